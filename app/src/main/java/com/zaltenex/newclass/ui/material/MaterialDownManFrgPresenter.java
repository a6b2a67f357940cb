/*
 * Loads and refreshes the download lists for a material download-management screen, doing
 * download-manager and database work on the io scheduler and reporting to the view on the Android
 * main thread. A full load takes either in-progress or finished downloads of the material type,
 * joins them with stored material rows by download id and hands the view a list of beans. A
 * refresh re-attaches current download info to the beans the view already holds, drops finished
 * ones when the presenter serves the in-progress list, and tells the view whether anything is
 * still downloading.
 */
package com.zaltenex.newclass.ui.material;

import com.edu24.data.db.DaoFactory;
import com.edu24.data.db.entity.DBMaterialDetailInfo;
import com.edu24.data.db.entity.DBMaterialDetailInfoDao;
import com.halzhang.android.download.DownloadManager;
import com.halzhang.android.download.MyDownloadInfo;
import com.yy.android.educommon.log.YLog;

import com.zaltenex.newclass.download.bean.AbsDownloadBean;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class MaterialDownManFrgPresenter implements IMaterialDownManFrgPresenter {

    private IMaterialDownManFrgView mMaterialDownManFrgView;
    private DownloadManager mDownloadManager;
    /**
     * Left unset it stays 0, which the refresh treats as the in-progress list, so finished items
     * get removed.
     */
    private int mDownManType;

    @Override
    public void setDownManType(int type) {
        this.mDownManType = type;
    }

    public MaterialDownManFrgPresenter(IMaterialDownManFrgView view, DownloadManager downloadManager) {
        this.mMaterialDownManFrgView = view;
        this.mDownloadManager = downloadManager;
    }

    @Override
    public void getDataFromDownloadInfo(final int downloadType) {
        // Adding to the view's CompositeSubscription lets the view cancel this load along with its
        // other work.
        mMaterialDownManFrgView.getCompositeSubscription().add(Observable.create(new Observable.OnSubscribe<List<MaterialDetailDownloadBean>>() {
            @Override
            public void call(Subscriber<? super List<MaterialDetailDownloadBean>> subscriber) {
                try {
                    List<MyDownloadInfo> downloadInfoList = null;
                    // 0 selects in-progress downloads and 1 finished ones; any other value leaves
                    // the list null, which leads to emitting null.
                    if (downloadType == 0) {
                        downloadInfoList = mDownloadManager.getDownloadingInfoListByType(new String[]{"material/pdfepub"});
                    }else if (downloadType == 1) {
                        downloadInfoList = mDownloadManager.getSuccessDownloadInfoByType("material/pdfepub");
                    }

                    if (downloadInfoList != null && downloadInfoList.size() > 0 ){
                        List<MaterialDetailDownloadBean> downloadBeanList = new ArrayList<>(downloadInfoList.size());

                        //联合查询数据库中相关数据
                        List<Integer> downloadMaterialIds = new ArrayList<>();
                        for (MyDownloadInfo myDownloadInfo : downloadInfoList) {
                            // Ids are narrowed to int to build the IN query below.
                            downloadMaterialIds.add((int) myDownloadInfo.mId);
                        }
                        // One IN query fetches every matching stored row; beans follow the order
                        // the query returns, and download entries with no stored row get no bean.
                        List<DBMaterialDetailInfo> dbMaterialDetailInfoList = DaoFactory.getInstance().getDBMaterialDetailInfoDao().queryBuilder().where(DBMaterialDetailInfoDao.Properties.DownloadID.in(downloadMaterialIds)).list();

                        if (dbMaterialDetailInfoList != null && dbMaterialDetailInfoList.size() > 0) {

                            for (DBMaterialDetailInfo dbMaterialDetailInfo: dbMaterialDetailInfoList) {
                                MaterialDetailDownloadBean downloadBean = new MaterialDetailDownloadBean(dbMaterialDetailInfo, mDownloadManager);
                                downloadBeanList.add(downloadBean);
                            }
                        }

                        // Can emit an empty list when no stored rows match, unlike the null
                        // emitted when the download manager returns nothing.
                        subscriber.onNext(downloadBeanList);
                        subscriber.onCompleted();
                    }else {
                        subscriber.onNext(null);
                        subscriber.onCompleted();
                    }
                }catch (Exception e){
                    // A failure reaches onError, which only logs and hides the loading view, so
                    // the view gets no data callback.
                    subscriber.onError(e);
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Runs as the chain is subscribed, before the query work is scheduled on
                        // io.
                        mMaterialDownManFrgView.showLoadingView();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<MaterialDetailDownloadBean>>() {
                    @Override
                    public void onCompleted() {
                        // Loading is hidden on completion and on error alike.
                        mMaterialDownManFrgView.dissLoadingView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, e);
                        mMaterialDownManFrgView.dissLoadingView();
                    }

                    @Override
                    public void onNext(List<MaterialDetailDownloadBean> materialDetailDownloadBeans) {
                        mMaterialDownManFrgView.onGetDownloadDataSuccess(materialDetailDownloadBeans);
                    }
                }));
    }

    /*
     * 刷新下载中的数据列表
     */
    @Override
    public void refreshDownloadingDataInfo(final List<MaterialDetailDownloadBean> materialDetailDownloadBeans) {
        // The list passed in is updated in place and, for the in-progress type, shortened; that
        // same list is then handed back to the view.
        mMaterialDownManFrgView.getCompositeSubscription().add(Observable.create(new Observable.OnSubscribe<MaterialDownloadState>() {

            @Override
            public void call(Subscriber<? super MaterialDownloadState> subscriber) {
                MaterialDownloadState materialDownloadState = new MaterialDownloadState();

                // Used only for isHaveDownloading: when null or empty the flag is set false,
                // otherwise it keeps the initial value from MaterialDownloadState.
                List<MyDownloadInfo> downloadingInfoList = mDownloadManager.getDownloadingInfoListByType(new String[]{"material/pdfepub"});

                if( downloadingInfoList == null || downloadingInfoList.size() <= 0) {
                    materialDownloadState.isHaveDownloading = false;
                }

                List<MyDownloadInfo> downloadInfoList = mDownloadManager.getDownloadFileByType("material/pdfepub");
                // Indexes every download of the material type by int id; a repeated id keeps the
                // last entry.
                Map<Integer, MyDownloadInfo> maps = new HashMap<>();
                for (MyDownloadInfo downloadInfo: downloadInfoList) {
                    maps.put((int) downloadInfo.mId, downloadInfo);
                }

                for (MaterialDetailDownloadBean materialDetailDownloadBean : materialDetailDownloadBeans){
                    if (materialDetailDownloadBean.mDBMaterialDetailInfo != null) {
                        // Beans without a stored row, or whose id has no download entry, keep the
                        // download info they already had.
                        int downloadId = (int)materialDetailDownloadBean.mDBMaterialDetailInfo.getSafeDownloadID();
                        if (maps.get(downloadId) != null) {
                            materialDetailDownloadBean.setDownloadInfo(maps.get(downloadId));
                        }
                    }
                }

                // 下载中列表移除已下载完成的资料
                if (mDownManType == 0) {
                    // Finished items leave the in-progress list through the iterator, and
                    // isHaveDeleted records that at least one was removed.
                    Iterator<MaterialDetailDownloadBean> iterator = materialDetailDownloadBeans.iterator();
                    while (iterator.hasNext()){
                        MaterialDetailDownloadBean materialDetailDownloadBean = iterator.next();
                        if (materialDetailDownloadBean.getState() == AbsDownloadBean.STATE_SUCCESS) {
                            iterator.remove();
                            materialDownloadState.isHaveDeleted = true;
                        }
                    }
                }

                subscriber.onNext(materialDownloadState);
                subscriber.onCompleted();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MaterialDownloadState>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged; the view receives no callback.
                        YLog.error(this, e);
                    }

                    @Override
                    public void onNext(MaterialDownloadState pdfDownloadState) {
                        // With downloads still running the view gets the updated list; otherwise
                        // it gets only the state, which still carries isHaveDeleted.
                        if (pdfDownloadState.isHaveDownloading) {
                            mMaterialDownManFrgView.onRefreshDownloadingMaterialState(materialDetailDownloadBeans, pdfDownloadState);
                        }else {
                            mMaterialDownManFrgView.onNoDownloadingMaterial(pdfDownloadState);
                        }
                    }
                }));
    }
}
