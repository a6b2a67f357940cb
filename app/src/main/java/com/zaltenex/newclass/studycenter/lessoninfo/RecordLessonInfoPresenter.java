/*
 * Loads a lesson's material record, starts or reuses its download, and reports whether the
 * download is complete. Each step is an RxJava chain that does its work on the io scheduler and
 * calls the view on the Android main thread. getMaterialLessonInfo fetches the record from the
 * server and saves it in the local database for the current user, and on any error it reads that
 * saved copy instead. addMaterialDownload and refreshMaterialDownloadStatus both act on the
 * MaterialDetailDownloadBean that the load step handed to the view. Every subscription goes into
 * the view's CompositeSubscription, so the view decides when pending work and callbacks stop.
 */
package com.zaltenex.newclass.studycenter.lessoninfo;

import android.content.Context;

import com.edu24.data.DataApiFactory;
import com.edu24.data.db.DaoFactory;
import com.edu24.data.db.entity.DBMaterialDetailInfo;
import com.edu24.data.db.entity.DBMaterialDetailInfoDao;
import com.edu24.data.server.IServerApi;
import com.edu24.data.server.material.entity.MaterialDetailBean;
import com.edu24.data.server.material.response.MaterialLessonDetailRes;
import com.zaltenex.newclass.ui.material.MaterialDetailDownloadBean;
import com.zaltenex.newclass.utils.AppPathUtil;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.halzhang.android.download.DownloadManager;
import com.halzhang.android.download.MyDownloadInfo;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.yy.android.educommon.log.YLog;

import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Keeps the view, the download manager and the Context for its whole life, and checks none of them
 * for null, so the caller must pass usable instances.
 */
public class RecordLessonInfoPresenter implements IRecordLessonInfoPresenter {

    private IRecordLessonInfoView mRecordLessonInfoView;

    /**
     * Passed into every MaterialDetailDownloadBean built here, and used to read a download's state
     * by its id.
     */
    private DownloadManager mDownloadManager;

    /**
     * Used to get the DownloadManager instance and the material download directory.
     */
    private Context mContext;

    public RecordLessonInfoPresenter(IRecordLessonInfoView recordLessonInfoView, DownloadManager downloadManager, Context context) {
        mRecordLessonInfoView = recordLessonInfoView;
        mDownloadManager = downloadManager;
        mContext = context;
    }

    /**
     * The view's success callback receives either a bean for the lesson's material, or null when
     * the response, its data or its material is missing. Only a thrown error starts the database
     * fallback; a null result does not.
     */
    @Override
    public void getMaterialLessonInfo(final int lessonId) {
        IServerApi iServerApi = DataApiFactory.getInstance().getServerApi();

        Observable<MaterialDetailDownloadBean> lessonDetailObservable = iServerApi.getLessonDetailWithMaterial(
                lessonId, StudyCenterUserHelper.getAuthorization())
                .flatMap(new Func1<MaterialLessonDetailRes, Observable<MaterialDetailDownloadBean>>() {
                    @Override
                    public Observable<MaterialDetailDownloadBean> call(MaterialLessonDetailRes
                                                                               materialLessonDetailRes) {
                        //根据网络获取的，保存到数据库中
                        if (materialLessonDetailRes != null && materialLessonDetailRes.data != null
                                && materialLessonDetailRes.data.material != null) {
                            MaterialDetailBean material = materialLessonDetailRes.data.material;
                            DBMaterialDetailInfo dbMaterialDetailInfo = new DBMaterialDetailInfo();
                            dbMaterialDetailInfo.setMaterialID(material.id);
                            dbMaterialDetailInfo.setMaterialName(material.name);
                            dbMaterialDetailInfo.setMaterialUploadStatus(material.status);
                            dbMaterialDetailInfo.setMaterialFileFormat(material.fileFormat);
                            dbMaterialDetailInfo.setMaterialSizeByte(material.size);
                            dbMaterialDetailInfo.setMaterialDownloadUrl(material.encriptDownloadUrl);
                            dbMaterialDetailInfo.setMaterialFirstCategoryID(material.firstCategory);
                            dbMaterialDetailInfo.setMaterialSecondCategoryID(material.secondCategory);
                            dbMaterialDetailInfo.setMaterialCategoryID(material.categoryId);
                            // The stored lesson id comes from the response, not from the lessonId
                            // argument, and getMaterialInfoFromDB later matches on this column
                            // together with the user id.
                            dbMaterialDetailInfo.setDbLessonID(materialLessonDetailRes.data.getSafeLesson_id());

                            dbMaterialDetailInfo.setUserID(StudyCenterUserHelper.getUserId());
                            dbMaterialDetailInfo.setUserType(material.useType);

                            // Runs on the io thread, so the database write finishes before the
                            // bean reaches the main thread; each successful fetch refreshes the
                            // copy that the offline path reads.
                            DataApiFactory.getInstance().getDBApi().saveDBMaterialDetailInfo(dbMaterialDetailInfo, StudyCenterUserHelper.getUserId());

                            MaterialDetailDownloadBean downloadBean = new MaterialDetailDownloadBean(dbMaterialDetailInfo, mDownloadManager);

                            return Observable.just(downloadBean);
                        } else {
                            // RxJava 1 accepts a null item, so the view must treat a null bean as
                            // meaning there is no material.
                            return Observable.just(null);
                        }
                    }
                });

        // The network call and the save inside flatMap run on io, and onNext and onError run on
        // the main thread, so the view callbacks below run on the UI thread.
        mRecordLessonInfoView.getCompositeSubscription().add(lessonDetailObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MaterialDetailDownloadBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure ends up here, including one thrown by the database save
                        // inside flatMap, and it is followed by a local lookup for the same
                        // lessonId.
                        YLog.error(this, e);

                        //查询本地数据库
                        getMaterialInfoFromDB(lessonId);
                    }

                    @Override
                    public void onNext(MaterialDetailDownloadBean materialDetailDownloadBean) {
                        mRecordLessonInfoView.getMaterialLessonInfoSuccess(materialDetailDownloadBean);
                    }
                }));


    }

    /**
     * Offline path: finds saved rows that match both the lesson id and the current user, and
     * reports the first match, or null if there is none, through the same success callback the
     * network path uses. The query sets no order.
     */
    private void getMaterialInfoFromDB(final int lessonId) {
        mRecordLessonInfoView.getCompositeSubscription().add(Observable.create(new Observable.OnSubscribe<MaterialDetailDownloadBean>() {
            @Override
            public void call(Subscriber<? super MaterialDetailDownloadBean> subscriber) {
                //查询数据库，设置下载状态
                List<DBMaterialDetailInfo> dbMaterialDetailInfoList = DaoFactory.getInstance().getDBMaterialDetailInfoDao().queryBuilder().where(DBMaterialDetailInfoDao.Properties.DbLessonID.eq(lessonId), new WhereCondition[]{DBMaterialDetailInfoDao.Properties.UserID.eq(StudyCenterUserHelper.getUserId())}).list();

                if (dbMaterialDetailInfoList != null && dbMaterialDetailInfoList.size() > 0) {
                    DBMaterialDetailInfo dbMaterialDetailInfo = dbMaterialDetailInfoList.get(0);
                    MaterialDetailDownloadBean downloadBean = new MaterialDetailDownloadBean(dbMaterialDetailInfo, mDownloadManager);

                    subscriber.onNext(downloadBean);
                    subscriber.onCompleted();
                } else {
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MaterialDetailDownloadBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Database errors are only logged, and the view gets no callback.
                        YLog.error(this, e);
                    }

                    @Override
                    public void onNext(MaterialDetailDownloadBean materialDetailDownloadBean) {
                        mRecordLessonInfoView.getMaterialLessonInfoSuccess(materialDetailDownloadBean);
                    }
                }));
    }

    /**
     * If the manager already has a download for the material's URL, its id is reused; otherwise a
     * new download starts into the app's material directory. Either way the id is written to the
     * entity and saved. The method emits false when the bean has no entity or when no download
     * could be added.
     */
    @Override
    public void addMaterialDownload(final MaterialDetailDownloadBean materialDetailDownloadBean) {
        // The first subscribeOn(io) is closest to the source, so the create body runs on io. The
        // later subscribeOn(mainThread) sets where doOnSubscribe runs, so showLoadingView is
        // called on the main thread before the work starts.
        mRecordLessonInfoView.getCompositeSubscription().add(Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {

                boolean isAddDownload = false;

                DBMaterialDetailInfo dbMaterialDetailInfo = materialDetailDownloadBean.mDBMaterialDetailInfo;
                if (dbMaterialDetailInfo != null) {
                    //查看下载库是否已经存在该下载地址
                    String downloadUrl = dbMaterialDetailInfo.getMaterialDownloadUrl();
                    MyDownloadInfo myDownloadInfo = DownloadManager.getInstance(mContext).getAlreadyDownloadInfoByUrl(downloadUrl);
                    // A match means the manager already knows this URL, so no second download is
                    // started.
                    if (myDownloadInfo != null) {
                        //添加下载成功
                        isAddDownload = true;
                        long downloadId = myDownloadInfo.mId;
                        dbMaterialDetailInfo.setDownloadID(downloadId);
                        DataApiFactory.getInstance().getDBApi().saveDBMaterialDetailInfo(dbMaterialDetailInfo, StudyCenterUserHelper.getUserId());
                    } else {
                        //执行下载
                        long downloadId = materialDetailDownloadBean.startDownload(AppPathUtil.getMaterialDownloadPath(mContext));
                        // An id of zero or less counts as failure, and nothing is saved. For
                        // example, an id of 57 gives true and downloadID 57, while -1 gives false.
                        if (downloadId > 0) {
                            //添加下载成功
                            isAddDownload = true;
                            dbMaterialDetailInfo.setDownloadID(downloadId);
                            DataApiFactory.getInstance().getDBApi().saveDBMaterialDetailInfo(dbMaterialDetailInfo, StudyCenterUserHelper.getUserId());
                        }
                    }
                }

                subscriber.onNext(isAddDownload);
                subscriber.onCompleted();

            }
        }).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mRecordLessonInfoView.showLoadingView();
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        ProgressDialogUtil.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, e);
                        // On error the view hides its loading indicator, and
                        // onAddMaterialDownloadRes is not called.
                        mRecordLessonInfoView.dissLoadingView();
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        mRecordLessonInfoView.onAddMaterialDownloadRes(aBoolean);
                    }
                }));
    }

    /**
     * Looks up the current download record by the bean's stored download id, attaches it to the
     * bean, and reports through onDownloadStatus whether it is complete.
     */
    @Override
    public void refreshMaterialDownloadStatus(final MaterialDetailDownloadBean materialDetailDownloadBean) {
        mRecordLessonInfoView.getCompositeSubscription().add(Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                MyDownloadInfo downloadInfo = mDownloadManager.getDownloadInfoById(materialDetailDownloadBean.getDownloadId());

                // The bean is changed on the io thread before onNext is posted, so when
                // onDownloadStatus arrives the view can read the fresh info from the bean.
                materialDetailDownloadBean.setDownloadInfo(downloadInfo);

                //200 表示下载完成
                if (downloadInfo.mStatus == 200) {
                    subscriber.onNext(true);
                } else {
                    subscriber.onNext(false);
                }

                subscriber.onCompleted();

            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Lookup failures are only logged, and onDownloadStatus is not called.
                        YLog.error(this, e);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        mRecordLessonInfoView.onDownloadStatus(aBoolean);
                    }
                }));
    }


}
