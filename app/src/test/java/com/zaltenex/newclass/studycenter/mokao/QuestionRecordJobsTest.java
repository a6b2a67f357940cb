/*
 * Opens the practice history screen for goods 5 and category 101 and waits until both a homework
 * lesson and a paper are listed. Tapping delete opens a confirmation dialog. Confirming it must
 * send the clear request with the goods id and remove the rows. A second delete, with the list
 * empty, must show a toast and open no dialog.
 */
package com.zaltenex.newclass.studycenter.mokao;

import static com.zaltenex.newclass.order.OrderJobsTestSupport.hasText;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.settle;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.signIn;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.startServer;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.waitFor;
import static com.zaltenex.newclass.studycenter.wrongcollect.QuestionSetTestSupport.findClickable;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.google.gson.Gson;
import com.zaltenex.newclass.HomeActivity;
import com.zaltenex.newclass.R;
import com.zaltenex.newclass.studycenter.mokao.questionset.QuestionRecordActivity;
import com.zaltenex.newclass.studycenter.mokao.questionset.bean.QuestionSetParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/**
 * My practice history lists what I did (homework, papers); clearing it asks first, clears it on
 * the server, and with nothing left a second clear only says there is nothing to clear.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionRecordJobsTest {

    @Test
    public void practiceHistoryIsListedAndCleared() throws Exception {
        StubServer server = startServer();
        signIn();
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        QuestionSetParams params = new QuestionSetParams();
        params.setGoodsId(5);
        params.setCategoryId(101);
        // The screen takes its params as a JSON string, so they are serialized with Gson.
        QuestionRecordActivity.Companion.startActivity(home, new Gson().toJson(params));
        Activity records = Robolectric.buildActivity(QuestionRecordActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        View root = records.getWindow().getDecorView();
        // Both kinds of record must be on screen before the delete, so that the later check that a
        // row is gone means something.
        waitFor(() -> hasText(root, "第1讲 会计要素") && hasText(root, "初级会计实务模拟试卷一"));

        // Earlier traffic is dropped so the check below can only match the clear request.
        server.clearReceived();
        records.findViewById(R.id.iv_sc_record_delete).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(hasText(ask.getWindow().getDecorView(), "是否清空当前科目全部做题记录？"));
        // findClickable looks inside the dialog's views for the clickable element labelled 全部清空.
        findClickable(ask.getWindow().getDecorView(), "全部清空").performClick();
        // The row disappears only after the server call has been answered, so this wait also
        // orders the request check after it.
        waitFor(() -> !hasText(root, "第1讲 会计要素"));
        assertTrue(server.received().stream().anyMatch(r -> r.path.equals("/studycenter/clearUserDoneRecord")
                && r.query.contains("goodsId=5")));

        records.findViewById(R.id.iv_sc_record_delete).performClick();
        assertEquals("暂无数据需要清空~", ShadowToast.getTextOfLatestToast());
        // getLatestDialog still returns the confirmation from before, now closed. Had a new dialog
        // opened, it would be returned and would be showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        settle(server);
    }
}
