/*
 * Loads material detail lists for the detail screen and keeps their download state current. Each
 * load calls the server, turns each returned item into a DBMaterialDetailInfo for the current
 * user, saves those records to the database, wraps each one in a MaterialDetailDownloadBean bound
 * to the shared DownloadManager and hands the list to the view on the main thread. If a group load
 * fails, that group is reloaded from the database instead. refreshDownloadBeanList attaches
 * finished-download info to existing beans and tells the view whether anything is still
 * downloading. Every subscription goes into the view's CompositeSubscription.
 */
package com.zaltenex.newclass.ui.material;

import com.edu24.data.DataApiFactory;
import com.edu24.data.db.DaoFactory;
import com.edu24.data.db.entity.DBMaterialDetailInfo;
import com.edu24.data.db.entity.DBMaterialDetailInfoDao;
import com.edu24.data.server.IServerApi;
import com.edu24.data.server.material.entity.MaterialDetailBean;
import com.edu24.data.server.material.response.MaterialDetailListRes;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.halzhang.android.download.DownloadManager;
import com.halzhang.android.download.MyDownloadInfo;
import com.yy.android.educommon.log.YLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class MaterialDetailListActPresenter implements IMaterialDetailListActPresenter {


    public IMaterialDetailListActView mMaterialDetailListActView;
    /**
     * This manager is handed to every bean built here, so all beans read their download info from
     * the same manager.
     */
    private DownloadManager mDownloadManager;

    /**
     * Both references are kept for the presenter's lifetime, and the view must return a live
     * CompositeSubscription whenever a load starts.
     */
    public MaterialDetailListActPresenter(IMaterialDetailListActView mMaterialDetailListActView, DownloadManager mDownloadManager) {
        this.mMaterialDetailListActView = mMaterialDetailListActView;
        this.mDownloadManager = mDownloadManager;
    }


    @Override
    public void getMaterialDetailListByGroupId(long materialGroupId, int status) {


        IServerApi serverApi = DataApiFactory.getInstance().getServerApi();

        // In RxJava 1 the subscribeOn nearest the source decides where work runs, so the request
        // and the mapping run on the io scheduler; the later mainThread subscribeOn only moves
        // doOnSubscribe, so the loading indicator appears on the main thread.
        mMaterialDetailListActView.getCompositeSubscription().add(serverApi.getMaterialDetailList(
                materialGroupId,
                status,
                StudyCenterUserHelper.getAuthorization()).flatMap(new Func1<MaterialDetailListRes, Observable<List<MaterialDetailDownloadBean>>>() {
            @Override
            public Observable<List<MaterialDetailDownloadBean>> call(MaterialDetailListRes materialDetailListRes) {

                List<MaterialDetailDownloadBean> materialDetailDownloadBeanList = null;

                // A null response or null data emits a null list, which onNext turns into
                // onNoMaterialListData; an empty data list instead yields an empty, non-null list
                // and goes to onGetMaterialListSuccess.
                if (materialDetailListRes != null && materialDetailListRes.data != null) {

                    List<MaterialDetailBean> materialDetailBeanList = materialDetailListRes.data;
                    materialDetailDownloadBeanList = new ArrayList<>(materialDetailBeanList.size());
                    List<DBMaterialDetailInfo> dbMaterialDetailInfoList = new ArrayList<>(materialDetailBeanList.size());

                    for (MaterialDetailBean materialDetailBean : materialDetailBeanList) {
                        DBMaterialDetailInfo dbMaterialDetailInfo = new DBMaterialDetailInfo();
                        dbMaterialDetailInfo.setMaterialID(materialDetailBean.id);
                        dbMaterialDetailInfo.setMaterialName(materialDetailBean.name);
                        dbMaterialDetailInfo.setMaterialUploadStatus(materialDetailBean.status);
                        dbMaterialDetailInfo.setMaterialFileFormat(materialDetailBean.fileFormat);
                        dbMaterialDetailInfo.setMaterialSizeByte(materialDetailBean.size);
                        dbMaterialDetailInfo.setMaterialDownloadUrl(materialDetailBean.encriptDownloadUrl);
                        dbMaterialDetailInfo.setMaterialFirstCategoryID(materialDetailBean.firstCategory);
                        dbMaterialDetailInfo.setMaterialSecondCategoryID(materialDetailBean.secondCategory);
                        dbMaterialDetailInfo.setMaterialCategoryID(materialDetailBean.categoryId);
                        // The requested group id and the current user id on each record let
                        // getMaterialGroupListFromLocal find these rows later.
                        dbMaterialDetailInfo.setMaterialGroupID(materialGroupId);
                        dbMaterialDetailInfo.setUserID(StudyCenterUserHelper.getUserId());
                        dbMaterialDetailInfo.setUserType(materialDetailBean.useType);
                        dbMaterialDetailInfoList.add(dbMaterialDetailInfo);


                    }

                    // The list is saved on the io thread before the beans are built, so a later
                    // offline fallback reads this result; the beans wrap the same record objects
                    // that were saved.
                    DataApiFactory.getInstance().getDBApi().saveDBMaterialDetailInfoList(dbMaterialDetailInfoList,
                            StudyCenterUserHelper.getUserId());

                    for (DBMaterialDetailInfo dbMaterialDetailInfo : dbMaterialDetailInfoList) {
                        // Each bean looks up its download info at construction through the shared
                        // manager.
                        MaterialDetailDownloadBean myCourseDownloadBean = new MaterialDetailDownloadBean(dbMaterialDetailInfo, mDownloadManager);
                        materialDetailDownloadBeanList.add(myCourseDownloadBean);
                    }
                }

                return Observable.just(materialDetailDownloadBeanList);

            }
        }).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mMaterialDetailListActView.showRefreshLoadingData();
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<MaterialDetailDownloadBean>>() {
            @Override
            public void onCompleted() {

                // Only one of onCompleted and onError runs, so each of them hides the indicator.
                mMaterialDetailListActView.dissRefreshLoadingData();
            }

            @Override
            public void onError(Throwable e) {

                YLog.error(this, e);

                mMaterialDetailListActView.dissRefreshLoadingData();

                // Any failure, whether in the request or in the mapping, falls back to the rows an
                // earlier load saved for this group.
                getMaterialGroupListFromLocal(materialGroupId);

            }

            @Override
            public void onNext(List<MaterialDetailDownloadBean> materialDetailDownloadBeanList) {

                if (materialDetailDownloadBeanList != null) {
                    mMaterialDetailListActView.onGetMaterialListSuccess(materialDetailDownloadBeanList);
                } else {
                    mMaterialDetailListActView.onNoMaterialListData();
                }

            }
        }));


    }


    /**
     * Same pipeline as the group load, but against the product endpoint; the first parameter goes
     * to getProductMaterialDetailList as its first argument.
     */
    @Override
    public void getMaterialDetailListByProductId(int materialGroupId, int status) {


        IServerApi serverApi = DataApiFactory.getInstance().getServerApi();

        mMaterialDetailListActView.getCompositeSubscription().add(serverApi.getProductMaterialDetailList(
                materialGroupId,
                status,
                StudyCenterUserHelper.getAuthorization()).flatMap(new Func1<MaterialDetailListRes, Observable<List<MaterialDetailDownloadBean>>>() {
            @Override
            public Observable<List<MaterialDetailDownloadBean>> call(MaterialDetailListRes materialDetailListRes) {

                List<MaterialDetailDownloadBean> materialDetailDownloadBeanList = null;

                if (materialDetailListRes != null && materialDetailListRes.data != null) {

                    List<MaterialDetailBean> materialDetailBeanList = materialDetailListRes.data;
                    materialDetailDownloadBeanList = new ArrayList<>(materialDetailBeanList.size());
                    List<DBMaterialDetailInfo> dbMaterialDetailInfoList = new ArrayList<>(materialDetailBeanList.size());

                    for (MaterialDetailBean materialDetailBean : materialDetailBeanList) {
                        DBMaterialDetailInfo dbMaterialDetailInfo = new DBMaterialDetailInfo();
                        dbMaterialDetailInfo.setMaterialID(materialDetailBean.id);
                        dbMaterialDetailInfo.setMaterialName(materialDetailBean.name);
                        dbMaterialDetailInfo.setMaterialUploadStatus(materialDetailBean.status);
                        dbMaterialDetailInfo.setMaterialFileFormat(materialDetailBean.fileFormat);
                        dbMaterialDetailInfo.setMaterialSizeByte(materialDetailBean.size);
                        dbMaterialDetailInfo.setMaterialDownloadUrl(materialDetailBean.encriptDownloadUrl);
                        dbMaterialDetailInfo.setMaterialFirstCategoryID(materialDetailBean.firstCategory);
                        dbMaterialDetailInfo.setMaterialSecondCategoryID(materialDetailBean.secondCategory);
                        // Unlike the group load, no group id is set on these records.
                        dbMaterialDetailInfo.setMaterialCategoryID(materialDetailBean.categoryId);
                        dbMaterialDetailInfo.setUserID(StudyCenterUserHelper.getUserId());
                        dbMaterialDetailInfo.setUserType(materialDetailBean.useType);
                        dbMaterialDetailInfoList.add(dbMaterialDetailInfo);


                    }

                    DataApiFactory.getInstance().getDBApi().saveDBMaterialDetailInfoList(dbMaterialDetailInfoList,
                            StudyCenterUserHelper.getUserId());

                    for (DBMaterialDetailInfo dbMaterialDetailInfo : dbMaterialDetailInfoList) {
                        MaterialDetailDownloadBean myCourseDownloadBean = new MaterialDetailDownloadBean(dbMaterialDetailInfo, mDownloadManager);
                        materialDetailDownloadBeanList.add(myCourseDownloadBean);
                    }
                }

                return Observable.just(materialDetailDownloadBeanList);

            }
        }).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mMaterialDetailListActView.showRefreshLoadingData();
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<MaterialDetailDownloadBean>>() {
            @Override
            public void onCompleted() {

                mMaterialDetailListActView.dissRefreshLoadingData();
            }

            @Override
            public void onError(Throwable e) {

                YLog.error(this, e);

                // On failure the indicator is only hidden: product lists have no local fallback,
                // and the view gets neither list callback.
                mMaterialDetailListActView.dissRefreshLoadingData();
            }

            @Override
            public void onNext(List<MaterialDetailDownloadBean> materialDetailDownloadBeanList) {

                if (materialDetailDownloadBeanList != null) {
                    mMaterialDetailListActView.onGetMaterialListSuccess(materialDetailDownloadBeanList);
                } else {
                    mMaterialDetailListActView.onNoMaterialListData();
                }

            }
        }));


    }

    /**
     * Offline path for group loads: on the io scheduler it reads the saved records for this group
     * and user and emits beans for them, or null when there are none, which the view receives as
     * onNoMaterialListData.
     */
    private void getMaterialGroupListFromLocal(long materialGroupId) {

        mMaterialDetailListActView.getCompositeSubscription().add(Observable.create(new Observable.OnSubscribe<List<MaterialDetailDownloadBean>>() {
            @Override
            public void call(Subscriber<? super List<MaterialDetailDownloadBean>> subscriber) {

                List<MaterialDetailDownloadBean> materialDetailDownloadBeanList;

                // Filtering on both group id and the current user id keeps other users' rows for
                // the same group out of the list.
                List<DBMaterialDetailInfo> dbMaterialDetailInfoList = DaoFactory.getInstance().getDBMaterialDetailInfoDao().
                        queryBuilder().where(DBMaterialDetailInfoDao.Properties.MaterialGroupID.eq(materialGroupId),
                                DBMaterialDetailInfoDao.Properties.UserID.eq(StudyCenterUserHelper.getUserId())).list();

                if (dbMaterialDetailInfoList != null && dbMaterialDetailInfoList.size() > 0) {

                    materialDetailDownloadBeanList = new ArrayList<>(dbMaterialDetailInfoList.size());

                    for (DBMaterialDetailInfo dbMaterialDetailInfo : dbMaterialDetailInfoList) {
                        MaterialDetailDownloadBean myCourseDownloadBean = new MaterialDetailDownloadBean(dbMaterialDetailInfo, mDownloadManager);
                        materialDetailDownloadBeanList.add(myCourseDownloadBean);
                    }

                    // The return stops the null emission below from following a list that was
                    // already emitted.
                    subscriber.onNext(materialDetailDownloadBeanList);
                    subscriber.onCompleted();
                    return;

                }

                subscriber.onNext(null);
                subscriber.onCompleted();

            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<MaterialDetailDownloadBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Errors are only logged here, because the caller's onError has already hidden the
                // loading indicator.
                YLog.error(this, e);
            }

            @Override
            public void onNext(List<MaterialDetailDownloadBean> materialDetailDownloadBeanList) {

                if (materialDetailDownloadBeanList != null) {
                    mMaterialDetailListActView.onGetMaterialListSuccess(materialDetailDownloadBeanList);
                } else {
                    mMaterialDetailListActView.onNoMaterialListData();
                }
            }
        }));
    }

    /**
     * Runs on the io scheduler and changes the beans passed in, so the view's own list holds the
     * new finished info by reference when onRefreshDownloadingMaterialState fires.
     */
    @Override
    public void refreshDownloadBeanList(List<MaterialDetailDownloadBean> materialDetailDownloadBeanList) {

        mMaterialDetailListActView.getCompositeSubscription().add(Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {


                // Stays true unless the manager returns no in-progress downloads of the material
                // type, and this flag alone picks the view callback.
                boolean haveDownloading = true;
                List<MyDownloadInfo> downloadingList = mDownloadManager.getDownloadingInfoListByType(new String[]{"material/pdfepub"});

                if (downloadingList == null || downloadingList.size() <= 0) {
                    haveDownloading = false;
                }

                // Only these finished downloads are attached to beans; in-progress ones are only
                // counted above.
                List<MyDownloadInfo> downloadSuccessList = mDownloadManager.getDownloadFileByType("material/pdfepub");

                // Finished downloads are indexed by their id cast to int, matching the cast of
                // each bean's download id below; for example, a finished entry with id 42 is
                // attached to the bean whose record has download id 42.
                Map<Integer, MyDownloadInfo> downloadInfoMap = new HashMap<>();
                for (MyDownloadInfo downloadInfo : downloadSuccessList) {
                    downloadInfoMap.put((int) downloadInfo.mId, downloadInfo);
                }

                for (MaterialDetailDownloadBean materialDetailDownloadBean : materialDetailDownloadBeanList) {

                    // A bean without a record, or whose id has no finished entry, keeps its
                    // current info.
                    if (materialDetailDownloadBean.mDBMaterialDetailInfo != null) {
                        int id = (int) materialDetailDownloadBean.mDBMaterialDetailInfo.getSafeDownloadID();
                        if (downloadInfoMap.get(id) != null) {
                            materialDetailDownloadBean.setDownloadInfo(downloadInfoMap.get(id));
                        }
                    }
                }

                subscriber.onNext(haveDownloading);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                YLog.error(this, e);
            }

            @Override
            public void onNext(Boolean b) {

                // True hands the same list back for the view to redraw progress, and false tells
                // the view nothing is downloading.
                if (b) {
                    mMaterialDetailListActView.onRefreshDownloadingMaterialState(materialDetailDownloadBeanList);
                } else {
                    mMaterialDetailListActView.onNoDownloadingMaterial();
                }
            }
        }));
    }
}
