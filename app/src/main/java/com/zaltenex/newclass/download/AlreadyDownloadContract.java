/*
 * MVP contract for the downloads screen. The presenter fetches in-progress and finished downloads;
 * the view receives the current download as a pair and the finished items as a list of sparse
 * arrays.
 */
package com.zaltenex.newclass.download;

import android.util.Pair;
import android.util.SparseArray;

import com.zaltenex.newclass.download.bean.DownloadGood;
import com.halzhang.android.download.MyDownloadInfo;
import com.lorlanex.android.platform.BasePresenter;
import com.lorlanex.android.platform.BaseView;

import java.util.List;

public interface AlreadyDownloadContract {

    interface View extends BaseView<Presenter> {
        void onGetDownloading(Pair<Integer, MyDownloadInfo> info);
        void onGetDownloadFinish(List<SparseArray<DownloadGood>> data);
    }

    interface Presenter extends BasePresenter {
        void getDownloading();
        void getDownloadFinish();
    }
}
