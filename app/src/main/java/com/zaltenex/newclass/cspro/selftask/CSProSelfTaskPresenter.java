/*
 * Loads one type of self-study task list from the CS Pro API, adds local file paths for materials
 * whose downloads have finished, and reports the result to the attached view. getSelfTask builds a
 * single Rx chain. The request and a mapping step that queries the material table and the download
 * manager are subscribed on the io scheduler. The view's loading, success and failure callbacks
 * then run on the main thread, each guarded by isActive.
 */
package com.zaltenex.newclass.cspro.selftask;

import android.content.Context;

import com.edu24.data.DataApiFactory;
import com.edu24.data.db.DaoFactory;
import com.edu24.data.db.entity.DBCSProMaterial;
import com.edu24.data.db.entity.DBCSProMaterialDao;
import com.edu24.data.server.cspro.entity.CSProSelfTskBean;
import com.edu24.data.server.cspro.entity.CSProSelfTskItemBean;
import com.edu24.data.server.cspro.response.CSProSelfTskRes;
import com.zaltenex.newclass.download.bean.AbsDownloadBean;
import com.halzhang.android.download.DownloadManager;
import com.halzhang.android.download.MyDownloadInfo;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.mvp.BaseMvpPresenter;
import com.yy.android.educommon.log.YLog;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CSProSelfTaskPresenter extends BaseMvpPresenter<CSProSelfTaskConstract.View> implements CSProSelfTaskConstract.Presenter {
    @Override
    public void getSelfTask(final Context context, String token, long categoryId, long productId, final int selfTaskType, boolean showLoading) {
        // The response passes through unchanged, except that items with a finished material
        // download gain a file path; a null response or an empty data list is returned as is.
        Subscription subscription = DataApiFactory.getInstance().getCSProApi().getSelfTaskByType(token, categoryId, productId, selfTaskType)
                .map(new Func1<CSProSelfTskRes, CSProSelfTskRes>() {
                    @Override
                    public CSProSelfTskRes call(CSProSelfTskRes csProSelfTskRes) {
                        if (csProSelfTskRes != null && csProSelfTskRes.getData() != null && csProSelfTskRes.getData().size() > 0){
                            for (CSProSelfTskBean bean : csProSelfTskRes.getData()) {
                                for (CSProSelfTskItemBean result : bean.getResult()) {
                                    List<DBCSProMaterial> list = null;
                                    // Resource type 2 matches materials by their own ResourceId.
                                    // Any other type matches materials whose BelongResourceId
                                    // equals this item's resource id, so one item can map to
                                    // several rows.
                                    if (result.getResourceType() == 2) {
                                        list = DaoFactory.getInstance().getDBCSProMaterialDao().queryBuilder().where(DBCSProMaterialDao.Properties.ResourceId.eq(result.getResourceId())).list();
                                    }else {
                                        list = DaoFactory.getInstance().getDBCSProMaterialDao().queryBuilder().where(DBCSProMaterialDao.Properties.BelongResourceId.eq(result.getResourceId())).list();
                                    }
                                    MyDownloadInfo downloadInfo = null;
                                    //获取下载信息
                                    if(list == null || list.isEmpty()) continue;
                                    // Only the first material the download manager knows about is
                                    // used; later materials are not checked, even if only they
                                    // have a finished download.
                                    for (DBCSProMaterial dbMaterial : list) {
                                        downloadInfo = DownloadManager.getInstance(context).getDownloadInfoById(dbMaterial.getDownloadId());
                                        if (downloadInfo != null) break;
                                    }
                                    // The path is set only when the state derived from status and
                                    // control is 5; otherwise the item is left untouched.
                                    if(downloadInfo != null && AbsDownloadBean.getState(downloadInfo.mStatus, downloadInfo.mControl) == 5){
                                        result.setMaterialDownloadFilePath(downloadInfo.mFileName);
                                    }
                                }
                            }
                        }
                        return csProSelfTskRes;
                    }
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    if (showLoading && isActive()) getMvpView().showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CSProSelfTskRes>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, "getSelfTask failed", e);
                        // After the view detaches, errors are only logged.
                        if (isActive()) {
                            getMvpView().hideLoading();
                            getMvpView().onGetSelfTaskFailed(e, selfTaskType);
                        }
                    }

                    @Override
                    public void onNext(CSProSelfTskRes csProSelfTskRes) {
                        if (isActive()) {
                            if (isActive()) getMvpView().hideLoading();
                            // A response that arrives but is not successful is still reported
                            // through onGetSelfTaskFailed, with the server message wrapped in an
                            // HqException, so the view handles both failure paths the same way.
                            if (csProSelfTskRes.isSuccessful()) {
                                getMvpView().onGetSelfTaskSuccess(csProSelfTskRes.getData(), selfTaskType);
                            } else {
                                getMvpView().onGetSelfTaskFailed(new HqException(csProSelfTskRes.getMessage()), selfTaskType);
                            }

                        }
                    }
                });
        getCompositeSubscription().add(subscription);
    }
}
