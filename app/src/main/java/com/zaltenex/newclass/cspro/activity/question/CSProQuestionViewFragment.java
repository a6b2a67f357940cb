/*
 * Builds the FAQ request parameters and the FAQ list presenter for one question page. It combines
 * values pushed in through the setters with the page's homework data: the first topic, the
 * homework knowledges and the recorded answer details. Fields left unset stay at 0 or null and are
 * sent that way.
 */
package com.zaltenex.newclass.cspro.activity.question;

import com.edu24.data.server.entity.Homework;
import com.edu24.data.server.entity.QuestionKnowledge;
import com.zaltenex.newclass.faq.params.FAQQuestionAnswerParams;
import com.zaltenex.newclass.faq.presenter.FAQBaseListDataPresenter;
import com.zaltenex.newclass.faq.presenter.FAQCSProQuestionListDataPresenter;
import com.zaltenex.newclass.studycenter.homework.widget.QuestionViewFragment;

/**
 * Question page whose category, path, product and knowledge values feed the FAQ parameters and
 * presenter. The setters must be called before those are built.
 */
public class CSProQuestionViewFragment extends QuestionViewFragment {
    private int secondCategoryId;
    private int categoryId;
    private long pathId;
    private long productId;
    private int knowledgeId;
    private String knowledgeName;

    /**
     * Takes no arguments; every id and name comes in through the setters afterwards.
     */
    public static CSProQuestionViewFragment newInstance() {
        CSProQuestionViewFragment fragment = new CSProQuestionViewFragment();
        return fragment;
    }

    public void setKnowledgeName(String knowledgeNmae) {
        this.knowledgeName = knowledgeNmae;
    }

    public void setKnowledgeId(int knowledgeId) {
        this.knowledgeId = knowledgeId;
    }

    public void setSecondCategoryId(int secondCategoryId) {
        this.secondCategoryId = secondCategoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setPathId(long pathId) {
        this.pathId = pathId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    @Override
    public void setGoodsId(int goodsId) {
        // Writes the inherited goodsId field, which getFAQAnswerParams later copies into
        // params.goodsId.
        this.goodsId = goodsId;
    }

    @Override
    protected FAQQuestionAnswerParams getFAQAnswerParams() {
        FAQQuestionAnswerParams params = new FAQQuestionAnswerParams();
        Homework homework = getQuestionInfo().homework;
        // Only the first topic is used, so an empty topicList throws here.
        Homework.Topic topic = getQuestionInfo().homework.topicList.get(0);

        params.isAl = true;
        params.secondCategoryId = secondCategoryId;
        params.pid = -1;
        params.categoryId = categoryId;
        params.source = "question";
        params.questionId = topic.qId;
        // pathId is cast to int and sent as the FAQ lessonId.
        params.lessonId = (int) pathId;
        params.productId = productId;
        // 未指定知识点时，取与题目分类一致的第一个知识点
        if (knowledgeId > 0) {
            // A positive knowledgeId from the setter takes precedence over the homework's
            // knowledges; 0 or a negative value falls through to the search.
            params.knowledgeId = knowledgeId;
            params.knowledgeName = knowledgeName;
        } else if (getQuestionInfo().homework.knowledges != null) {
            // The first knowledge whose first, second and category ids all equal the homework's
            // wins. If none match, knowledgeId stays unset.
            for (QuestionKnowledge knowledge : getQuestionInfo().homework.knowledges) {
                if (knowledge.first_category == homework.firstCategory
                        && knowledge.second_category == homework.secondCategory
                        && knowledge.category_id == homework.categoryId) {
                    params.knowledgeId = knowledge.id;
                    params.knowledgeName = knowledge.name;
                    break;
                }
            }
        }
        // When there is no match, or the matched knowledge has a null name, the setter's
        // knowledgeName is used, and it may itself be null.
        if (params.knowledgeName == null) {
            params.knowledgeName = knowledgeName;
        }
        params.goodsId = goodsId;
        params.paperId = getQuestionInfo().paperId;

        //答题记录
        if (topic.answerDetail != null) {
            // userHomeworkId is preferred over userAnswerId; when both are 0 or less, answerId
            // keeps its default. questionAnswerDetail is read only when answerDetail is null, so a
            // present answerDetail with both ids at zero never falls back to it.
            if (topic.answerDetail.userHomeworkId > 0) {
                params.answerId = topic.answerDetail.userHomeworkId;
            } else if (topic.answerDetail.userAnswerId > 0) {
                params.answerId = topic.answerDetail.userAnswerId;
            }
        } else if (topic.questionAnswerDetail != null) {
            params.answerId = topic.questionAnswerDetail.id;
        }
        return params;
    }

    @Override
    protected FAQBaseListDataPresenter getFAQBaseListDataPresenter() {
        // The presenter is keyed by the first topic's qId, so topicList must not be empty here
        // either.
        return new FAQCSProQuestionListDataPresenter(getContext(), mCompositeSubscription, "question",
                secondCategoryId, this.categoryId, knowledgeId, getQuestionInfo().homework.topicList.get(0).qId);
    }

    /**
     * Returns the setter value rather than the homework's own second category, and
     * getQuestionCategoryId below does the same for the category.
     */
    @Override
    protected int getQuestionSecondCategory() {
        return secondCategoryId;
    }

    @Override
    protected int getQuestionCategoryId() {
        return categoryId;
    }
}
