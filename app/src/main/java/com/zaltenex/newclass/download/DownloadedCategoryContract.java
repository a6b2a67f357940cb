package com.zaltenex.newclass.download;

import android.util.SparseArray;

import com.zaltenex.newclass.download.bean.DownloadCategory;
import com.lorlanex.android.platform.BasePresenter;
import com.lorlanex.android.platform.BaseView;

/**
 * Pairs a presenter that loads downloaded categories for a goods id with a view that receives them
 * as a SparseArray, or a Throwable on failure.
 */
public interface DownloadedCategoryContract {

    interface Presenter extends BasePresenter {
        void getDownloadedCategory(int goodId);
    }

    interface View extends BaseView<Presenter> {
        void onSuccess(SparseArray<DownloadCategory> downloadCategory);
        void onFailure(Throwable throwable);
    }
}
