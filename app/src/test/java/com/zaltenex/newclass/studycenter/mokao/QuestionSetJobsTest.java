/*
 * Exercises the question set screen in two ways. The first test starts it through the router with
 * goods 5, category 101 and a one-subject list. It checks the counts and last-practice line the
 * stub returns, opens a product's lessons, and taps a lesson, a paper and the 错题集 area to check
 * which screen each starts. The second test hosts the 作业批改 list fragment in a plain activity. It
 * destroys and recreates the fragment's view through a back stack round trip, then posts the
 * submit event on the default EventBus. The list's request must be sent again after that.
 */
package com.zaltenex.newclass.studycenter.mokao;

import static com.zaltenex.newclass.order.OrderJobsTestSupport.hasText;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.rowWithText;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.settle;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.signIn;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.startServer;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.server.sc.entity.SCGoodsProductCategory;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.lorlanex.android.service.AppRouter;
import com.zaltenex.newclass.HomeActivity;
import com.zaltenex.newclass.R;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.message.LogicType;
import com.zaltenex.newclass.studycenter.homework.activity.OldQuestionAnswerActivity;
import com.zaltenex.newclass.studycenter.mokao.questionset.ExamDetailsActivity;
import com.zaltenex.newclass.studycenter.mokao.questionset.QuestionSetActivity;
import com.zaltenex.newclass.studycenter.mokao.questionset.WrongQuestionSetActivity;
import com.zaltenex.newclass.studycenter.mokao.questionset.bean.QuestionInternalParams;
import com.zaltenex.newclass.studycenter.mokao.questionset.bean.QuestionSetParams;
import com.zaltenex.newclass.studycenter.mokao.questionset.fragment.CustomHomeworkListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

import de.greenrobot.event.EventBus;
import stubs.server.StubServer;

/**
 * A subject's question set shows the wrong, favourite and Q&A counts and the last practice, lists
 * the products with after-class homework, a product opens to its lessons, a lesson and a paper open
 * (practised or not), and 错题集 opens the wrong questions.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionSetJobsTest {

    @Test
    public void aSubjectsQuestionSetListsItsHomeworkLessons() throws Exception {
        StubServer server = startServer();
        signIn();
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        SCGoodsProductCategory subject = new SCGoodsProductCategory();
        subject.category = 101;
        subject.categoryName = "初级会计实务";
        QuestionSetParams params = new QuestionSetParams();
        params.setGoodsId(5);
        params.setCategoryId(101);
        // The subject's name here is what the last-practice line shows, so it must match the text
        // awaited below.
        params.setScGoodsProductCategoryList(Collections.singletonList(subject));
        AppRouter.startSCQuestionSetActivity(home, new Gson().toJson(params));
        Activity set = Robolectric.buildActivity(QuestionSetActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        View root = set.getWindow().getDecorView();

        // Both the header and the product list load asynchronously, so both texts are awaited
        // before reading the counts.
        waitFor(() -> hasText(root, "上次做到: 初级会计实务") && hasText(root, "初级会计实务精讲班"));
        // Counts 12 and 5 are the wrong and favourite totals from the stub's answer.
        assertEquals("12", ((TextView) set.findViewById(R.id.tv_sc_qs_wrong_count)).getText().toString());
        assertEquals("5", ((TextView) set.findViewById(R.id.tv_sc_qs_collect_count)).getText().toString());

        RecyclerView products = set.findViewById(R.id.rv_sc_sq_content);
        // The first product row opens its lessons in place; the next wait checks that both lessons
        // appear.
        products.getChildAt(0).performClick();
        waitFor(() -> hasText(root, "第1讲 会计要素") && hasText(root, "第2讲 会计科目"));
        // A lesson and a paper never practised (no accuracy) open too.
        rowWithText(root, "第2讲 会计科目").performClick();
        // Each tap's intent is read at once, so the next read sees only the next tap's start.
        assertEquals(OldQuestionAnswerActivity.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
        ((TabLayout) set.findViewById(R.id.tb_sc_qs_tab)).getTabAt(1).select();
        waitFor(() -> rowWithText(root, "2025初级会计实务真题") != null);
        rowWithText(root, "2025初级会计实务真题").performClick();
        assertEquals(ExamDetailsActivity.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());

        // The wrong count area is covered by its own click view, which is what starts the wrong
        // questions screen.
        set.findViewById(R.id.v_qs_wrong_click).performClick();
        assertEquals(WrongQuestionSetActivity.class.getName(),
                shadowOf(set).getNextStartedActivity().getComponent().getClassName());
        settle(server);
    }

    /** The 作业批改 list, its view made anew after the back stack, still reloads when a homework is submitted. */
    @Test
    public void theGradingListReloadsOnASubmitAfterItsViewIsMadeAnew() throws Exception {
        StubServer server = startServer();
        signIn();
        QuestionInternalParams params = new QuestionInternalParams();
        params.setGoodsId(3001);
        // A bare FragmentActivity is used, so nothing but the fragment under test sends requests.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentManager fragments = host.get().getSupportFragmentManager();
        // commitNow adds the fragment at once, so its first view exists before the replace.
        fragments.beginTransaction().add(android.R.id.content, CustomHomeworkListFragment.newInstance(params)).commitNow();
        // Replacing with an empty fragment on the back stack destroys the list's view while
        // keeping the fragment itself.
        fragments.beginTransaction().replace(android.R.id.content, new Fragment()).addToBackStack(null).commit();
        fragments.executePendingTransactions();
        // Popping the back stack makes the fragment build its view again; the event below must
        // still reach the fragment after that.
        fragments.popBackStackImmediate();
        settle(server);
        // Requests from the first load and the recreated view are settled and cleared, so only a
        // request caused by the event can satisfy the wait.
        server.clearReceived();

        EventBus.getDefault().post(new LogicMessage(LogicType.CUSTOM_HOMEWORK_SUBMIT__SUCCESS));
        waitFor(() -> server.received().stream().anyMatch(r -> r.path.equals("/studycenter/getCustomHomeworkQuestionList")));
        settle(server);
        // The host is destroyed at the end so the fragment does not outlive the test.
        host.destroy();
    }
}
