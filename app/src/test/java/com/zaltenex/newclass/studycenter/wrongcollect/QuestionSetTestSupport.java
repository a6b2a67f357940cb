package com.zaltenex.newclass.studycenter.wrongcollect;

import static com.zaltenex.newclass.order.OrderJobsTestSupport.hasText;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.waitFor;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.edu24.data.server.sc.entity.SCGoodsProductCategory;
import com.google.gson.Gson;
import com.zaltenex.newclass.R;
import com.zaltenex.newclass.studycenter.mokao.questionset.bean.QuestionSetParams;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import stubs.server.StubServer;

/** What the wrong-question, favourite and question-record tests share: the set screens' parameters, clearing a subject's set, finding what to tap. */
public final class QuestionSetTestSupport {

    private QuestionSetTestSupport() {
    }

    /** The set screens' parameters (JSON): goods 5, subject 101 初级会计实务 in the study plan. */
    static String subjectParams() {
        SCGoodsProductCategory subject = new SCGoodsProductCategory();
        subject.category = 101;
        subject.categoryName = "初级会计实务";
        subject.setIsInStudyPlan(true);
        QuestionSetParams params = new QuestionSetParams();
        params.setGoodsId(5);
        params.setCategoryId(101);
        params.setScGoodsProductCategoryList(Collections.singletonList(subject));
        return new Gson().toJson(params);
    }

    /** Delete asks (question) first; 全部清空 then has the server remove subject 101's set (path) and says done (toast). */
    static void clearSubject(Activity set, StubServer server, String question, String toast, String path)
            throws InterruptedException {
        server.clearReceived();
        set.findViewById(R.id.iv_sc_wqs_delete).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(hasText(ask.getWindow().getDecorView(), question));
        findClickable(ask.getWindow().getDecorView(), "全部清空").performClick();
        waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.received().stream().anyMatch(r -> r.path.equals(path) && r.body.contains("categoryId=101")));
    }

    /** The innermost shown, clickable view holding the text. */
    public static View findClickable(View v, String text) {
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
