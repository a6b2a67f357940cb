/*
 * Drives the subject screens of course 3001 in Robolectric against a StubServer. setUp starts the
 * server, calls signIn, then clears what the server received so far. It then builds HomeActivity
 * and writes three subjects into its disk cache, so every test starts with subjects 101 and 102 in
 * the plan and 103 outside it. The subject-manager tests also write a plan-service flag before
 * opening the dialog through CommonCategoryManagerImpl. The plan-chooser and prepare-before-class
 * tests launch through each activity's static start method, then rebuild the activity from the
 * intent recorded on HomeActivity. Requests are checked afterwards with received.
 */
package com.zaltenex.newclass.studycenter;

import static com.zaltenex.newclass.order.OrderJobsTestSupport.showsText;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.hasText;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.signIn;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.startServer;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.lorlanex.android.platform.cache.SimpleDiskLruCache;
import com.lorlanex.android.service.ServiceFactory;
import com.zaltenex.newclass.HomeActivity;
import com.zaltenex.newclass.R;
import com.zaltenex.newclass.studycenter.category.StudyGoodsCategoryMgrDialog;
import com.zaltenex.newclass.studycenter.category.bean.CategoryManagerParams;
import com.zaltenex.newclass.studycenter.category.utils.CategoryUtils;
import com.zaltenex.newclass.studycenter.category.widgets.CommonCategoryManagerImpl;
import com.zaltenex.newclass.studycenter.resource.ResourceUrlActivity;
import com.zaltenex.newclass.studycenter.studyplan.ChooseFitStudyPlanActivity;
import com.zaltenex.newclass.studycenter.studyplan.PrepareBeforeClassActivity;
import com.zaltenex.newclass.studycenter.studyplan.bean.ChooseFitStudyParams;
import com.zaltenex.newclass.studycenter.studyplan.bean.PrepareBeforeClassParams;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import stubs.server.StubServer;

/** My course page's subjects: the subject manager, preparing before class and choosing a study plan, with the subjects the course page cached. */
@RunWith(RobolectricTestRunner.class)
public class StudyPlanTest {

    /**
     * The same goods id builds the cache key, the plan-service flag key and every params object,
     * so the screens read the subjects seeded here.
     */
    private static final int GOODS_ID = 3001;
    /**
     * Subjects 101 and 102 have isInStudyPlan true and 103 false, with sort 1 to 3; the first
     * test's visible group of unselected subjects depends on 103 staying out of the plan.
     */
    private static final String SUBJECTS = "[{\"category\":101,\"categoryName\":\"初级会计实务\",\"name\":\"初级会计实务\",\"isInStudyPlan\":true,\"isDragEnable\":true,\"sort\":1,\"type\":1},"
            + "{\"category\":102,\"categoryName\":\"经济法基础\",\"name\":\"经济法基础\",\"isInStudyPlan\":true,\"isDragEnable\":true,\"sort\":2,\"type\":1},"
            + "{\"category\":103,\"categoryName\":\"财务管理\",\"name\":\"财务管理\",\"isInStudyPlan\":false,\"isDragEnable\":true,\"sort\":3,\"type\":1}]";

    private StubServer mServer;
    private FragmentActivity mHome;

    @Before
    public void setUp() throws Exception {
        mServer = startServer();
        signIn();
        mServer.clearReceived();
        // The activity is built before the cache is seeded because SimpleDiskLruCache.newInstance
        // takes it as its context.
        mHome = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // what my course page keeps of the course's subjects
        SimpleDiskLruCache cache = SimpleDiskLruCache.newInstance(mHome);
        // The key comes from the same CategoryUtils helper the app code uses, so a lookup for
        // goods 3001 by that key finds this JSON.
        cache.set(CategoryUtils.INSTANCE.getCategoryListKey(GOODS_ID), SUBJECTS);
    }

    @Test
    public void subjectManagerShowsPlannedSubjectsApartAndOpensThePlanChooser() throws Exception {
        // With the flag at "1", subjects are split by plan membership, so 103 lands in the
        // separate unselected group checked below.
        setPlanService("1");
        View root = openSubjectManager();
        assertTrue(showsText(root, "初级会计实务"));
        assertTrue(showsText(root, "经济法基础"));
        assertTrue(showsText(root, "财务管理"));
        assertEquals(View.VISIBLE, root.findViewById(R.id.group_un_selected).getVisibility());

        // The dialog is hosted by HomeActivity, so the chooser it launches is recorded on mHome
        // rather than on the dialog.
        root.findViewById(R.id.sc_tv_adjust_prepare_exam_plan2).performClick();
        Intent started = shadowOf(mHome).getNextStartedActivity();
        assertEquals(ChooseFitStudyPlanActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void withoutAPlanServiceAllSubjectsShowAsOneGroup() throws Exception {
        // With the flag at "0" the dialog is expected to show the single all-subjects heading and
        // hide the unselected group, even though 103 is still outside the plan.
        setPlanService("0");
        View root = openSubjectManager();
        assertTrue(hasText(root, "全部科目"));
        assertEquals(View.GONE, root.findViewById(R.id.group_un_selected).getVisibility());
    }

    @Test
    public void choosingAStudyPlanSavesItWithTheChosenSubjects() throws Exception {
        // The constructor is given null; only goods id, order id 90001 and second category 21 are
        // filled in.
        ChooseFitStudyParams params = new ChooseFitStudyParams(null);
        params.setGoodsId(GOODS_ID);
        params.setOrderId(90001L);
        params.setSecondCategoryId(21);
        ChooseFitStudyPlanActivity.start(mHome, params);
        Intent started = shadowOf(mHome).getNextStartedActivity();
        // Building from the recorded intent is what hands the params extras to the page.
        FragmentActivity page = Robolectric.buildActivity(ChooseFitStudyPlanActivity.class, started).setup().get();
        View root = page.getWindow().getDecorView();

        // step 1 (subjects; those in the plan are chosen already) shows unless the course's default plan came first
        waitFor(() -> hasText(root, "确认选择，下一步") || hasText(root, "开始学习"));
        // The test accepts both starting states, so it only clicks through step 1 when that step's
        // button text is present.
        if (hasText(root, "确认选择，下一步")) {
            page.findViewById(R.id.sc_tv_choose_fit_study_plan_next).performClick();
        }
        // step 2: the course's default plan is chosen
        waitFor(() -> hasText(root, "开始学习") && hasText(root, "稳扎稳打计划"));
        page.findViewById(R.id.sc_tv_choose_fit_study_plan_next).performClick();

        // The wait ends once some saveUserStudyPlan request carries goodsPlanId=801. The category
        // check that follows can match any request to that path, not necessarily the same one.
        waitFor(() -> received("/studycenter/saveUserStudyPlan", "goodsPlanId=801"));
        assertTrue(received("/studycenter/saveUserStudyPlan", "\"category\":101"));
        // The page finishes after the save, and its last toast must name the chosen plan.
        waitFor(page::isFinishing);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("稳扎稳打计划"));
    }

    @Test
    public void preparingBeforeClassShowsTheGuideAndLeadsToThePlanChooser() throws Exception {
        PrepareBeforeClassParams params = new PrepareBeforeClassParams();
        params.setGoodsId(GOODS_ID);
        params.setOrderId(90001L);
        params.setSecondCategoryId(21);
        PrepareBeforeClassActivity.start(mHome, params);
        Intent started = shadowOf(mHome).getNextStartedActivity();
        FragmentActivity page = Robolectric.buildActivity(PrepareBeforeClassActivity.class, started).setup().get();

        // the only subject feature is of a kind not shown (optType 3), so its row goes once the guide is in
        waitFor(() -> page.findViewById(R.id.sc_cc_course_characteristics).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, page.findViewById(R.id.sc_cc_study_logic).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.sc_cc_test_preparation_guidance).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.sc_cc_study_plan).getVisibility());

        // The guide's study-logic entry has no link here, so the tap only raises the empty-link
        // toast instead of starting an activity.
        page.findViewById(R.id.sc_cc_study_logic).performClick();
        assertEquals("打开失败,链接为空", ShadowToast.getTextOfLatestToast());
        page.findViewById(R.id.sc_cc_study_plan).performClick();
        // The study-plan entry does have a target and opens ResourceUrlActivity from the page
        // itself.
        assertEquals(ResourceUrlActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        // Editing the plan both starts the chooser and finishes this page, which both assertions
        // below check.
        page.findViewById(R.id.cc_goto_edit_study_plan).performClick();
        assertEquals(ChooseFitStudyPlanActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    private void setPlanService(String value) {
        // The uid and goods id are joined with no separator before the suffix; for example, uid 7
        // gives "73001has_study_plan_service".
        String key = String.format("%s%shas_study_plan_service", ServiceFactory.getAccountService().getUid(), GOODS_ID);
        SimpleDiskLruCache.newInstance(mHome).set(key, value);
    }

    /** Opens the subject manager the way my course page does: a tap on its subject icon. */
    private View openSubjectManager() throws Exception {
        CategoryManagerParams params = new CategoryManagerParams();
        params.setMGoodsId(GOODS_ID);
        params.setMOrderId(90001L);
        params.setMSecondCategoryId(21);
        // The icon is never attached to a window. The test only needs the click listener the
        // manager puts on it, which the tap below relies on.
        View icon = new View(mHome);
        // The two lambdas answer with category 101 and with null for any id asked; the fragment
        // manager given here is the one searched for the dialog below.
        new CommonCategoryManagerImpl(mHome, icon, params, SimpleDiskLruCache.newInstance(mHome),
                mHome.getSupportFragmentManager(), () -> 101L, id -> null);
        icon.performClick();
        String tag = StudyGoodsCategoryMgrDialog.class.getName();
        // The dialog is looked up by its class name as tag, and the wait polls until the fragment
        // manager holds it.
        waitFor(() -> mHome.getSupportFragmentManager().findFragmentByTag(tag) != null);
        DialogFragment dialog = (DialogFragment) mHome.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(dialog.getView());
        View root = dialog.getView();
        // The root is handed back only when the dialog's view exists and is not GONE, so callers
        // can search it for text directly.
        assertFalse(root.getVisibility() == View.GONE);
        return root;
    }

    private boolean received(String path, String part) {
        for (StubServer.Request r : mServer.received()) {
            // Query and body are URL-decoded and joined with a space, so one contains check covers
            // both. A null part counts as empty. Decoding lets a percent-encoded form body match a
            // literal such as "\"category\":101".
            String all = (r.query == null ? "" : URLDecoder.decode(r.query, StandardCharsets.UTF_8)) + " "
                    + (r.body == null ? "" : URLDecoder.decode(r.body, StandardCharsets.UTF_8));
            if (r.path.equals(path) && all.contains(part)) {
                return true;
            }
        }
        // Nothing is removed from the server's log, so the same request can satisfy several
        // checks.
        return false;
    }
}
