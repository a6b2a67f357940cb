/*
 * Walks a subject that has no study plan from the CSPro home to a saved custom plan. The second
 * subject tab shows the no-plan view, whose button opens the teacher detail page; its custom-plan
 * link starts the study setting activity, where the weekly-days dialog adds Sunday and the total
 * study length updates. Completing the setting first makes the server check whether setting 801 is
 * effective, then saves it for category 102 with days 1357. shownButton searches the view tree for
 * the no-plan button that is actually visible.
 */
package com.zaltenex.newclass.cspro;

import static com.zaltenex.newclass.order.OrderJobsTestSupport.hasText;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.settle;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.signIn;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.startServer;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.zaltenex.newclass.R;
import com.zaltenex.newclass.cspro.activity.CSProStudySettingActivity;
import com.zaltenex.newclass.cspro.activity.CSProTeacherDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;

/** CSPro: a subject without a plan opens the plan detail; the custom plan's weekly days are changed and saved. */
@RunWith(RobolectricTestRunner.class)
public class CSProStudySettingAdjustJobTest {

    @Test
    public void weeklyDaysAreChangedAndSaved() throws Exception {
        StubServer server = startServer();
        signIn();
        Activity cspro = CSProPlanJobTest.openCSProHome();
        View root = cspro.getWindow().getDecorView();
        waitFor(() -> hasText(root, "经济法基础"));
        ((TabLayout) root.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // Both parts are needed: the text can be present before the button is shown, and
        // performClick on a null result would throw.
        waitFor(() -> hasText(root, "本科目暂未设定学习规划") && shownButton(root) != null);
        shownButton(root).performClick();
        Intent detail = shadowOf(cspro).getNextStartedActivity();
        assertEquals(CSProTeacherDetailActivity.class.getName(), detail.getComponent().getClassName());

        Activity plan = Robolectric.buildActivity(CSProTeacherDetailActivity.class, detail).setup().get();
        waitFor(() -> hasText(plan.getWindow().getDecorView(), "经济法基础学习计划"));
        assertEquals(View.VISIBLE, plan.findViewById(R.id.tv_custom_study_plan).getVisibility());
        plan.findViewById(R.id.tv_custom_study_plan).performClick();
        Intent started = shadowOf(plan).getNextStartedActivity();
        assertEquals(CSProStudySettingActivity.class.getName(), started.getComponent().getClassName());

        Activity setting = Robolectric.buildActivity(CSProStudySettingActivity.class, started).setup().get();
        setting.findViewById(R.id.tv_perweek_study_days).performClick();
        // The dialog has its own window, not the setting activity's, so it is taken as the latest
        // dialog Robolectric recorded after the click.
        Dialog days = ShadowDialog.getLatestDialog();
        days.findViewById(R.id.layout_sunday).performClick(); // 1, 3, 5 and now 7
        days.findViewById(R.id.tv_sure).performClick();
        // Waiting on the total length shows that the dialog's new days were applied before the
        // setting is completed.
        waitFor(() -> hasText(setting.findViewById(R.id.tv_total_study_length), "8.0"));

        setting.findViewById(R.id.tv_complete).performClick();
        // Only the effectiveness check is awaited; the save is then asserted as already received,
        // so this test expects it by the time the check has arrived.
        waitFor(() -> server.received().stream().anyMatch(r -> r.path.equals("/cspro/isStudySettingEffectiveV3")
                && r.query.contains("settingId=801")));
        // The save sends a form body, so its fields are matched in r.body rather than r.query;
        // 1357 is Monday, Wednesday, Friday and Sunday as weekday numbers.
        assertTrue(server.received().stream().anyMatch(r -> r.path.equals("/cspro/saveStudySettingV5")
                && r.body.contains("categoryId=102") && r.body.contains("1357")));
        settle(server);
    }

    /** The shown no-plan button of the subject page on screen. */
    private static View shownButton(View v) {
        // A no_study_plan view counts only when it is itself shown, and its text_button must be
        // shown too; otherwise this branch yields null and the parent's loop moves on to the next
        // child.
        if (v.getId() == R.id.no_study_plan && v.isShown()) {
            View button = v.findViewById(R.id.text_button);
            return button != null && button.isShown() ? button : null;
        }
        // The search is depth-first in child order, so the first shown match wins; a leaf that is
        // not the no-plan view yields null.
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = shownButton(((android.view.ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
