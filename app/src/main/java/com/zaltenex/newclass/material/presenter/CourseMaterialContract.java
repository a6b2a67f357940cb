/*
 * Pairs the presenter and view interfaces for loading the material categories of one course. The
 * request is getCategoryList(goodsId), and the view answers through onGetCategoryList with the
 * list, through onGetCategoryListFailed, or through onError with a throwable.
 */
package com.zaltenex.newclass.material.presenter;

import com.edu24.data.server.material.entity.MaterialCategory;
import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;

import java.util.List;

public class CourseMaterialContract {

    public interface ICourseMaterialPresenter<V extends ICourseMaterialMvpView> extends MvpPresenter<V> {

        /**
         * 获取某个课程的资料分类列表
         *
         * @param goodsId
         */
        void getCategoryList(int goodsId);
    }

    public interface ICourseMaterialMvpView extends MvpView {
        /**
         * 获取资料分类列表成功
         *
         * @param categoryList
         */
        void onGetCategoryList(List<MaterialCategory> categoryList);

        /**
         * 获取资料分类列表失败
         */
        void onGetCategoryListFailed();

        void onError(Throwable e);
    }

}
