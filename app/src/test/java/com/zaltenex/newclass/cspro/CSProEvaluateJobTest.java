/*
 * The SignedInServer rule supplies the server and the signed-in account. The test starts the
 * evaluation center for goods 5 and waits for two rows. Their button labels tell an unfinished
 * test ("开始测试") from a finished one ("查看报告"). Tapping the first yields an intent to the assessment
 * screen carrying the type and goods id. Tapping the second yields the report intent, which the
 * test builds before waiting for the suggestion text and reading the radar.
 */
package com.zaltenex.newclass.cspro;

import static com.zaltenex.newclass.order.OrderJobsTestSupport.hasText;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.newclass.HomeActivity;
import com.zaltenex.newclass.R;
import com.zaltenex.newclass.cspro.activity.CSProAdmissionAssessmentActivity;
import com.zaltenex.newclass.cspro.activity.CSProEvaluateCenterActivity;
import com.zaltenex.newclass.cspro.activity.CSProEvaluateReportActivity;
import com.zaltenex.newclass.cspro.entity.CSProEvaluateType;
import com.zaltenex.newclass.cspro.widget.radarview.RadarView;
import com.zaltenex.newclass.order.SignedInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The CSPro entrance assessment center, opening a test of its type, and a finished test's report with its radar. */
@RunWith(RobolectricTestRunner.class)
public class CSProEvaluateJobTest {

    /**
     * A JUnit rule, so each test in the class gets the server and the sign-in without a setUp
     * method.
     */
    @Rule
    public final SignedInServer mServer = new SignedInServer();

    @Test
    public void centerOpensATestOfItsTypeAndAReportWithItsRadar() throws Exception {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // start only fires an intent from home; the test builds the center from the recorded
        // intent.
        CSProEvaluateCenterActivity.start(home, 5);
        Activity center = Robolectric.buildActivity(CSProEvaluateCenterActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView list = center.findViewById(R.id.cs_pro_evaluate_recycler_view);
        // getChildCount counts laid-out row views rather than adapter items, so waiting for 2
        // makes sure both rows can be read by position.
        waitFor(() -> list.getChildCount() == 2);
        View basic = list.getChildAt(0);
        View subject = list.getChildAt(1);
        assertEquals("开始测试", ((TextView) basic.findViewById(R.id.btn_begin_test)).getText().toString());
        assertEquals("查看报告", ((TextView) subject.findViewById(R.id.btn_begin_test)).getText().toString());

        // An unfinished test opens the test screen of its type for this goods.
        basic.findViewById(R.id.btn_begin_test).performClick();
        Intent test = shadowOf(center).getNextStartedActivity();
        assertEquals(CSProAdmissionAssessmentActivity.class.getName(), test.getComponent().getClassName());
        // The type travels as a Serializable under "intent_cspro_evaluate_type", and the goods id
        // passed to start travels as the int "goodsId".
        assertEquals(CSProEvaluateType.TYPE_BASIC, test.getSerializableExtra("intent_cspro_evaluate_type"));
        assertEquals(5, test.getIntExtra("goodsId", 0));

        // A finished test opens its report: the subjects' scores on the radar and the suggestion.
        subject.findViewById(R.id.btn_begin_test).performClick();
        Intent report = shadowOf(center).getNextStartedActivity();
        Activity reportPage = Robolectric.buildActivity(CSProEvaluateReportActivity.class, report).setup().get();
        View rRoot = reportPage.getWindow().getDecorView();
        waitFor(() -> hasText(rRoot, "民法基础较弱"));
        RadarView radar = reportPage.findViewById(R.id.radarView);
        // The radar gets one vertex label per subject, 5 in all, and the first data set's third
        // value must be exactly 4, with zero tolerance.
        assertEquals(5, radar.getVertexText().size());
        assertEquals(4f, radar.getData().get(0).getValues().get(2), 0f);
    }
}
