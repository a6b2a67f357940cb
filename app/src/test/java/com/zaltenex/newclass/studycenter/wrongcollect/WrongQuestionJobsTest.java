package com.zaltenex.newclass.studycenter.wrongcollect;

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
import android.view.ViewGroup;

import com.edu24.data.server.sc.entity.SCGoodsProductCategory;
import com.google.gson.Gson;
import com.zaltenex.newclass.HomeActivity;
import com.zaltenex.newclass.R;
import com.zaltenex.newclass.studycenter.homework.activity.OldQuestionAnswerActivity;
import com.zaltenex.newclass.studycenter.mokao.questionset.WrongQuestionSetActivity;
import com.zaltenex.newclass.studycenter.mokao.questionset.bean.QuestionSetParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import stubs.server.StubServer;

/**
 * J27: my wrong questions grouped by chapter; 重做 opens answering on the chapter's questions, and
 * clearing the subject's wrong questions asks first and then removes them on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class WrongQuestionJobsTest {

    @Test
    public void wrongQuestionsByChapterAreRedoneAndCleared() throws Exception {
        StubServer server = startServer();
        signIn();
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        SCGoodsProductCategory subject = new SCGoodsProductCategory();
        subject.category = 101;
        subject.categoryName = "初级会计实务";
        subject.setIsInStudyPlan(true);
        QuestionSetParams params = new QuestionSetParams();
        params.setGoodsId(5);
        params.setCategoryId(101);
        params.setScGoodsProductCategoryList(Collections.singletonList(subject));
        WrongQuestionSetActivity.Companion.startActivity(home, new Gson().toJson(params));
        Activity wrong = Robolectric.buildActivity(WrongQuestionSetActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        View root = wrong.getWindow().getDecorView();

        waitFor(() -> hasText(root, "第一章 会计概述") && findClickable(root, "重做") != null);
        findClickable(root, "重做").performClick();
        Intent redo = shadowOf(wrong).getNextStartedActivity();
        assertEquals(OldQuestionAnswerActivity.class.getName(), redo.getComponent().getClassName());

        server.clearReceived();
        wrong.findViewById(R.id.iv_sc_wqs_delete).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(hasText(ask.getWindow().getDecorView(), "是否清空当前科目全部错题？"));
        findClickable(ask.getWindow().getDecorView(), "全部清空").performClick();
        waitFor(() -> "移除错题完成".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.received().stream().anyMatch(r -> r.path.equals("/studycenter/removeUserErrorQuestionByCategory")
                && r.body.contains("categoryId=101")));
        settle(server);
    }


    /** The innermost shown, clickable view holding the text. */
    private static View findClickable(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findClickable(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return v.isClickable() && hasText(v, text) ? v : null;
    }
}
