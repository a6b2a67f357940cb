/*
 * Declares the presenter and view pair for a download list that serves either videos or materials.
 * The presenter loads or deletes by goods id and resource type, and the view receives date groups
 * or a load error.
 */
package com.zaltenex.newclass.download.activity;

import android.util.Pair;

import com.zaltenex.newclass.cspro.entity.CSProDownloadResource;
import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;

import java.util.List;

public interface CSProDownloadResourceContract {

    interface Presenter extends MvpPresenter<DownloadResourceView> {

        void getCSProDownloadResource(int goodsId, int resourceType);
        void deleteDownloadVideo(long downloadId, long dbId, String filePath, int resourceType);
    }

    interface DownloadResourceView extends MvpView{
        void onGetCSProDownloadVideoSuccess(List<Pair<String, List<CSProDownloadResource>>> pairs);
        void onGetCSProDownloadVideoFailure(Throwable throwable);
    }

}
