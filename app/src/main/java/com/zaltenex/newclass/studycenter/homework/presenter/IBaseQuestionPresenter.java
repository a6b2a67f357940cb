package com.zaltenex.newclass.studycenter.homework.presenter;

/**
 * @brief 试题操作层接口设计
 */
public interface IBaseQuestionPresenter {

    /**
     * 收藏试题
     * @param questionId 试题id
     */
    void collectQuestion(long questionId);

    /**
     * 取消收藏试题
     * @param questionId 试题id
     */
    void cancelCollectQuestion(long questionId);

    /**
     * 删除错题试题
     * @param goodsId
     * @param productId
     * @param questionId 试题id
     * @param topicId
     */
    void delErrQuestion(long goodsId, long productId, long questionId, long topicId);
}
