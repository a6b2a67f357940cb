/*
 * Contract between a lesson material screen and its presenter. The presenter loads a lesson's
 * material, starts or reuses its download and checks whether that download finished, and it
 * reports each result through the nested view callbacks. The view supplies the
 * CompositeSubscription that holds the presenter's subscriptions, and it shows and hides the
 * loading indicator.
 */
package com.zaltenex.newclass.studycenter.lessoninfo;

import com.zaltenex.newclass.ui.material.MaterialDetailDownloadBean;

import rx.subscriptions.CompositeSubscription;

public interface IRecordLessonInfoPresenter {

    void getMaterialLessonInfo(int lessonId);

    void addMaterialDownload(MaterialDetailDownloadBean materialDetailDownloadBean);

    void refreshMaterialDownloadStatus(MaterialDetailDownloadBean materialDetailDownloadBean);

    interface IRecordLessonInfoView {
        void getMaterialLessonInfoSuccess(MaterialDetailDownloadBean materialDetailDownloadBean);

        /**
         * 添加下载
         * @param isAddDownload true添加下载成功已开始下载
         */
        void onAddMaterialDownloadRes(boolean isAddDownload);

        CompositeSubscription getCompositeSubscription();

        void showLoadingView();

        void dissLoadingView();

        /**
         * 是否已经下载完成
         * @param isDownloaded true表示已下载完成
         */
        void onDownloadStatus(boolean isDownloaded);

    }

}
