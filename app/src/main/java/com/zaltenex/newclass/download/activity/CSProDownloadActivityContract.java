/*
 * Pairs the download list screen with its presenter. The view receives loaded date groups or a
 * load error, and the presenter loads finished downloads for a goods id and deletes one download
 * by its download id, table key and file path.
 */
package com.zaltenex.newclass.download.activity;

import android.util.Pair;

import com.zaltenex.newclass.cspro.entity.CSProDownloadResource;
import com.lorlanex.android.platform.BasePresenter;
import com.lorlanex.android.platform.BaseView;

import java.util.List;

public interface CSProDownloadActivityContract {
    interface View extends BaseView<Presenter> {
        void onGetCSProDownloadVideoSuccess(List<Pair<String, List<CSProDownloadResource>>> pairs);
        void onGetCSProDownloadVideoFailure(Throwable throwable);
    }

    interface Presenter extends BasePresenter {
        void getCSProDownloadVideo(int goodsId);
        void deleteDownloadVideo(long downloadId, long dbId, String filePath);
    }
}
