/*
 * Covers the FAQ question flows under Robolectric with the SignedInServer stub. The tests list a
 * goods' questions, check one list row's reply text, ask a new question with input checks, and
 * follow up through the subject, textbook, chapter and knowledge pickers. They also check what the
 * pickers refuse to confirm and post an AI question with a chosen answer type. Each screen is
 * built from the intent the previous one started, so a flow moves in the order a user would.
 * Results arrive asynchronously, so checks poll with waitFor. Posted requests are verified through
 * the server's record: find reads a posted body, and findList locates the question list without
 * knowing its view id.
 */
package com.zaltenex.newclass.faq;

import static com.zaltenex.newclass.order.OrderJobsTestSupport.showsText;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.rowAt;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.hasText;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.waitFor;
import static com.zaltenex.newclass.studycenter.homework.AnswerJobsTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.newclass.HomeActivity;
import com.zaltenex.newclass.R;
import com.edu24.data.server.faq.entity.FAQQuestion;
import com.zaltenex.newclass.faq.params.FAQCommonAnswerParams;
import com.zaltenex.newclass.faq.ui.FAQItemView;
import com.zaltenex.newclass.order.SignedInServer;
import com.zaltenex.newclass.utils.StudyCenterRouter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/** FAQ: a subject's FAQ list through route /faq, and asking a question through /faqCommitQuestionWithSearch. */
@RunWith(RobolectricTestRunner.class)
public class FaqJobsTest {

    @Rule
    public final SignedInServer mServer = new SignedInServer();

    @Test
    public void faqListOfAGoodsShowsItsCategoriesQuestions() throws Exception {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // As the course screens open it: second category 10, goods 5, no default category.
        StudyCenterRouter.startFaq(home, 10, 0, "全部科目", 0, 5, 0, false);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(FaqGroupListActivity.class.getName(), started.getComponent().getClassName());
        // The list screen is built from the router's own intent, so the extras passed to startFaq
        // are what it reads.
        Activity list = Robolectric.buildActivity(FaqGroupListActivity.class, started).setup().get();

        View root = list.getWindow().getDecorView();
        // findList is called afresh on each poll, because the list it looks for has fewer than two
        // rows until the data arrives.
        waitFor(() -> findList(root) != null && hasText(findList(root), "长期股权投资的成本法和权益法有什么区别？"));
        RecyclerView recycler = findList(root);
        // Scrolling to the last item makes its row laid out, so its text can be found.
        recycler.scrollToPosition(recycler.getAdapter().getItemCount() - 1);
        waitFor(() -> hasText(recycler, "合同的效力待定情形有哪些？"));
        // These checks run only after the list has shown data, so both requests must already have
        // been made; passport= only checks that the parameter was sent.
        assertTrue(mServer.received("/faq/getUserGoodsCategories", "goodsId=5"));
        assertTrue(mServer.received("/faq/getFAQListData", "passport="));
        // no type preset: the type filter reads 全部
        assertEquals("全部", ((TextView) list.findViewById(R.id.tv_faq_type_name)).getText().toString());
        // The round 提问 in the list's corner opens the ask page.
        tap(list.findViewById(R.id.cl_faq_input));
        assertEquals(FAQCommitQuestionWithSearchActivity.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aListRowReusedForAnAnswerWithoutTextDropsTheEarlierReply() {
        // The row is built on its own, without a list, so reuse is simulated by calling setContent
        // on the same view again.
        FAQItemView row = new FAQItemView(RuntimeEnvironment.getApplication());
        FAQQuestion first = answered("成本法按投资成本计量。");
        row.setContent(first);
        assertEquals("成本法按投资成本计量。", ((TextView) row.findViewById(R.id.text_reply_content)).getText().toString());
        // answered(null) still creates a content object; nulling it afterwards tests a reply with
        // no content at all, not just no text.
        FAQQuestion second = answered(null);
        second.question_answer.content = null;
        row.setContent(second);
        assertEquals("", ((TextView) row.findViewById(R.id.text_reply_content)).getText().toString());
        // The row is filled again before the empty-string case, so that case also starts from
        // shown text and must clear it.
        row.setContent(first);
        row.setContent(answered(""));
        assertEquals("", ((TextView) row.findViewById(R.id.text_reply_content)).getText().toString());
    }

    /**
     * Builds an answered question in which only the reply text varies; content is always present
     * unless the caller nulls it.
     */
    private static FAQQuestion answered(String reply) {
        FAQQuestion question = new FAQQuestion();
        question.source = "ucenter";
        question.category_name = "会计实务";
        question.status = 1;
        question.title = "长期股权投资怎么核算？";
        question.user_name = "学员小王";
        question.question_answer = new FAQQuestion.QuestionAnswerBean();
        question.question_answer.content = new FAQQuestion.QuestionAnswerBean.ContentBean();
        question.question_answer.content.text = reply;
        return question;
    }

    @Test
    public void askingChecksItsInputThenPostsTheQuestion() throws Exception {
        FAQCommonAnswerParams params = new FAQCommonAnswerParams();
        params.goodsId = 5;
        params.secondCategoryId = 10;
        // Category 101 is the value that later shows up in both the search request and the posted
        // question.
        params.categoryId = 101;
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        StudyCenterRouter.startFaqCommitQuestionWithSearch(home, params);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(FAQCommitQuestionWithSearchActivity.class.getName(), started.getComponent().getClassName());
        Activity ask = Robolectric.buildActivity(FAQCommitQuestionWithSearchActivity.class, started).setup().get();

        TextView publish = ask.findViewById(R.id.tv_publish);
        EditText title = ask.findViewById(R.id.et_question_title);
        EditText content = ask.findViewById(R.id.et_question_content);
        // Publish is on only while the title or the body has text.
        title.setText("长");
        title.setText("");
        assertFalse(publish.isEnabled());
        title.setText("长期股权投资怎么核算？");
        assertTrue(publish.isEnabled());
        // An emoji pasted into the body is filtered out.
        content.setText("成本法和权益法");
        content.setSelection(content.length());
        // The surrogate pair is a single emoji; the body's input filter drops it, so the text is
        // unchanged.
        content.getText().append("\uD83D\uDE00");
        assertEquals("成本法和权益法", content.getText().toString());
        // The related-question search runs while the title is typed.
        waitFor(() -> mServer.received("/faq/getSolutionQuestionList", "categoryId=101"));

        publish.performClick();
        waitFor(() -> mServer.received("/faq/addQuestion", "categoryId=101"));
        // The body is form-encoded, so it is URL-decoded before the field checks.
        StubServer.Request sent = find("/faq/addQuestion");
        assertNotNull(sent);
        String body = java.net.URLDecoder.decode(sent.body, "UTF-8");
        assertTrue(body, body.contains("questionText=长期股权投资怎么核算？"));
        assertTrue(body, body.contains("questionDetail=成本法和权益法"));
        assertTrue(body, body.contains("goodsId=5"));
        // questionType=1 is what this plain ask screen sends; the expected value is taken as it
        // stands.
        assertTrue(body, body.contains("questionType=1"));
        // On success the screen finishes and shows the success toast, which is checked after the
        // finish.
        waitFor(ask::isFinishing);
        assertEquals(ask.getString(R.string.result_commit_faq_question_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void followUpPicksSubjectMaterialChapterAndKnowledgeThenPostsUnderTheParent() throws Exception {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // 9001 is the parent question; it comes back as pid=9001 in the posted follow-up.
        FAQAskQuestionSelectMaterialActivity.showActivity(home, 9001L, "ucenter", 10);
        Activity pick = Robolectric.buildActivity(FAQAskQuestionSelectMaterialActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // The subject list is asked for once the exam has textbooks.
        waitFor(() -> mServer.received("/faq/getUserGoodsCategories", "passport="));
        // Next with no subject chosen is refused with a toast, and the test stays on the picker.
        pick.findViewById(R.id.tv_next).performClick();
        assertEquals("请先选择科目", ShadowToast.getTextOfLatestToast());

        // Two subjects: a tap lists them once they have come.
        waitFor(() -> {
            pick.findViewById(R.id.select_category_view).performClick();
            return org.robolectric.shadows.ShadowDialog.getLatestDialog()
                    instanceof com.lorlanex.android.platform.widgets.SelectListDialog;
        });
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        RecyclerView subjects = dialog.findViewById(R.id.recycler_view);
        rowAt(subjects, 0).performClick();
        // The subject's only textbook is chosen without asking.
        TextView material = pick.findViewById(R.id.text_teach_material_name);
        // With one textbook in the subject, its name is filled in without a second dialog.
        waitFor(() -> "2026年会计实务教材".contentEquals(material.getText()));
        // Choosing knowledge before a chapter is refused, because the knowledge list depends on
        // the chapter.
        pick.findViewById(R.id.select_knowledge_view).performClick();
        assertEquals("请先选择章节", ShadowToast.getTextOfLatestToast());

        // The chapter tree: open a chapter and a section, tick a point, confirm.
        pick.findViewById(R.id.select_chapter_view).performClick();
        Intent chapterIntent = shadowOf(pick).getNextStartedActivity();
        // The chapter picker receives the textbook id 501, which the follow-up post later also
        // carries as tech_id.
        assertEquals(501, chapterIntent.getIntExtra("tech_id", 0));
        Activity chapters = Robolectric.buildActivity(FAQSelectChapterActivity.class, chapterIntent).setup().get();
        RecyclerView tree = chapters.findViewById(R.id.recycler_view);
        waitFor(() -> tree.getAdapter() != null && tree.getAdapter().getItemCount() == 2);
        // Confirm with nothing ticked is refused and the picker stays open.
        chapters.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请先选择相应的章节", ShadowToast.getTextOfLatestToast());
        // Row 0 opens a chapter and row 1 opens its section, so the point to tick moves into row
        // 2.
        rowAt(tree, 0).performClick();
        rowAt(tree, 1).performClick();
        assertTrue(hasText(rowAt(tree, 2), "一、会计要素"));
        rowAt(tree, 2).performClick();
        chapters.findViewById(R.id.tv_confirm).performClick();
        assertTrue(chapters.isFinishing());
        // The chosen chapter name appears on the picker right after confirm, without the test
        // delivering an activity result.
        assertTrue(hasText(pick.findViewById(R.id.text_chapter_name), "一、会计要素"));

        pick.findViewById(R.id.select_knowledge_view).performClick();
        Activity knowledge = Robolectric.buildActivity(FAQSelectKnowledgeActivity.class,
                shadowOf(pick).getNextStartedActivity()).setup().get();
        RecyclerView points = knowledge.findViewById(R.id.recycler_view);
        // The knowledge list is requested for chapter 603, the chapter ticked above; the same id
        // is posted as chapterId.
        waitFor(() -> mServer.received("/faq/getKnowleageList", "chapter_id=603") && points.getAdapter().getItemCount() == 2);
        rowAt(points, 0).performClick();
        knowledge.findViewById(R.id.tv_confirm).performClick();
        assertTrue(knowledge.isFinishing());

        pick.findViewById(R.id.tv_next).performClick();
        Intent started = shadowOf(pick).getNextStartedActivity();
        assertEquals(FAQCommitAppendQuestionActivity.class.getName(), started.getComponent().getClassName());
        Activity append = Robolectric.buildActivity(FAQCommitAppendQuestionActivity.class, started).setup().get();
        TextView commit = append.findViewById(R.id.commit_button);
        // Commit stays disabled until the detail field has text.
        assertFalse(commit.isEnabled());
        ((EditText) append.findViewById(R.id.commit_question_detail_text)).setText("权益法下的调整还是不明白");
        // Leaving with text typed asks first.
        append.findViewById(R.id.title_bar).findViewById(R.id.platform_title_bar_left).performClick();
        assertFalse(append.isFinishing());
        assertTrue(hasText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "退出后内容将不保存，确定放弃编辑吗？"));
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        commit.performClick();
        waitFor(() -> mServer.received("/faq/addQuestion", "pid=9001"));
        String body = java.net.URLDecoder.decode(find("/faq/addQuestion").body, "UTF-8");
        assertTrue(body, body.contains("questionDetail=权益法下的调整还是不明白"));
        // Knowledge 701 is the first point ticked in the knowledge picker.
        assertTrue(body, body.contains("knowledgeId=701") && body.contains("chapterId=603"));
        // The textbook's id (not the subject's) goes as tech_id.
        assertTrue(body, body.contains("tech_id=501"));
        waitFor(append::isFinishing);
        // The commit message closes the picker too.
        assertTrue(pick.isFinishing());
    }

    @Test
    public void aChapterOrKnowledgeTickedThenUntickedIsNotConfirmed() throws Exception {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        FAQSelectChapterActivity.showActivity(home, 501);
        Activity chapters = Robolectric.buildActivity(FAQSelectChapterActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView tree = chapters.findViewById(R.id.recycler_view);
        waitFor(() -> tree.getAdapter() != null && tree.getAdapter().getItemCount() == 2);
        rowAt(tree, 0).performClick();
        rowAt(tree, 1).performClick();
        // Two clicks on the same point tick and then untick it.
        rowAt(tree, 2).performClick();
        rowAt(tree, 2).performClick();
        chapters.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请先选择相应的章节", ShadowToast.getTextOfLatestToast());
        assertFalse(chapters.isFinishing());

        FAQSelectKnowledgeActivity.showActivity(home, 603);
        Activity knowledge = Robolectric.buildActivity(FAQSelectKnowledgeActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView points = knowledge.findViewById(R.id.recycler_view);
        waitFor(() -> points.getAdapter().getItemCount() == 2);
        // The same tick-then-untick on the first knowledge point.
        rowAt(points, 0).performClick();
        rowAt(points, 0).performClick();
        knowledge.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请先选择相应的知识点", ShadowToast.getTextOfLatestToast());
        assertFalse(knowledge.isFinishing());
    }

    @Test
    public void anAiQuestionTakesTheChosenAnswerType() throws Exception {
        com.zaltenex.newclass.faq.params.FAQCSProAnswerParams params = new com.zaltenex.newclass.faq.params.FAQCSProAnswerParams();
        params.source = "app_yss";
        params.goodsId = 5;
        params.productId = 66;
        params.secondCategoryId = 10;
        params.categoryId = 101;
        params.knowledgeId = 7001;
        // videoAskQuestionPosition is expected verbatim in the posted body.
        params.videoAskQuestionPosition = 120;
        params.isAl = true;
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        StudyCenterRouter.startFaqCommitQuestionWithSearch(home, params);
        Activity ask = Robolectric.buildActivity(FAQCommitQuestionWithSearchActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // The answer types come from the server; the teacher is chosen instead of the default AI.
        RecyclerView types = ask.findViewById(R.id.rv_answer_type);
        // Two answer types come from the server; the test waits for both before picking one.
        waitFor(() -> types.getAdapter() != null && types.getAdapter().getItemCount() == 2);
        assertTrue(showsText(types, "老师答疑"));
        // Row 1 is the teacher type, posted below as selectedFaqAnswerType=2.
        rowAt(types, 1).performClick();
        ((EditText) ask.findViewById(R.id.et_question_title)).setText("固定资产当月增加当月提折旧吗？");
        ask.findViewById(R.id.tv_publish).performClick();
        // With these params the question goes to addCSProFAQQuestion rather than addQuestion.
        waitFor(() -> mServer.received("/faq/addCSProFAQQuestion", "knowledgeId=7001"));
        String body = java.net.URLDecoder.decode(find("/faq/addCSProFAQQuestion").body, "UTF-8");
        assertTrue(body, body.contains("selectedFaqAnswerType=2") && body.contains("videoAskQuestionPosition=120"));
        waitFor(ask::isFinishing);
    }

    /**
     * Returns the earliest request whose path matches exactly, or null if there is none; if a path
     * was posted twice, the later post is never seen.
     */
    private StubServer.Request find(String path) {
        for (StubServer.Request r : mServer.get().received()) {
            if (r.path.equals(path)) {
                return r;
            }
        }
        return null;
    }

    /**
     * A depth-first search that returns the first RecyclerView with an adapter and at least two
     * items. It returns null when there is none, which lets a caller keep polling. The two-item
     * floor skips lists that are empty or still loading.
     */
    private static RecyclerView findList(View v) {
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null
                && ((RecyclerView) v).getAdapter().getItemCount() >= 2) {
            return (RecyclerView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
