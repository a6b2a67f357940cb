/*
 * Declares the question-set presenter and view pair. getSecondCategoryList answers through
 * onGetSecondCategoryList or onGetSecondCategoryListFailed. getCategoryList(goodsId) answers
 * through onGetCategoryList, which carries QuestionSetCategory items, or through
 * onGetCategoryListFailed.
 */
package com.zaltenex.newclass.material.presenter;

import com.edu24.data.server.sc.entity.QuestionSetCategory;
import com.edu24.data.server.sc.entity.QuestionSetSecondCategory;
import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;

import java.util.List;

/**
 * Description : 题单presenter接口
 */
public class QuestionSetContract {

    public interface IQuestionSetPresenter<V extends IQuestionSetMvpView> extends MvpPresenter<V> {

        /**
         * 获取二级分类列表
         */
        void getSecondCategoryList();

        /**
         * 获取某个课程的资料分类列表
         *
         * @param goodsId
         */
        void getCategoryList(int goodsId);

    }

    public interface IQuestionSetMvpView extends MvpView {
        /**
         * 获取二级分类列表成功
         *
         * @param secondCategoryList
         */
        void onGetSecondCategoryList(List<QuestionSetSecondCategory> secondCategoryList);

        /**
         * 获取二级分类列表失败
         */
        void onGetSecondCategoryListFailed();


        /**
         * 获取题单分类列表成功
         *
         * @param secondCategoryList
         */
        void onGetCategoryList(List<QuestionSetCategory> secondCategoryList);

        /**
         * 获取题单分类列表失败
         */
        void onGetCategoryListFailed();


        /**
         * Unlike the two failure callbacks, which carry no cause, this one receives the throwable
         * itself.
         */
        void onError(Throwable e);
    }
}
