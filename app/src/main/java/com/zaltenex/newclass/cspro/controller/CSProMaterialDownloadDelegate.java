/*
 * Turns a download request into a download-manager entry for a CSPro material file.
 * downloadMaterial checks the network first. For resource type 2 it always fetches the material's
 * name and package URL through a lazily created CSProKnowledgeResourcePresenter. For other types
 * it fetches the owning material file's id, name, URL and size, but only when the URL or id is
 * missing. Both paths end in addToDownload, which looks for an existing download by resource id on
 * the io scheduler. Then, on the main thread, it either reports a duplicate or builds a
 * CSProDownloadInfo from the constructor's course fields plus the parameters and starts the
 * download.
 */
package com.zaltenex.newclass.cspro.controller;

import android.content.Context;
import android.text.TextUtils;

import com.edu24.data.DataApiFactory;
import com.edu24.data.db.DaoFactory;
import com.edu24.data.db.entity.DBCSProMaterial;
import com.edu24.data.db.entity.DBCSProMaterialDao;
import com.edu24.data.server.cspro.entity.CSProResourceDetailBean;
import com.zaltenex.newclass.cspro.entity.CSProDownloadInfo;
import com.zaltenex.newclass.cspro.entity.CSProMaterialDownloadBean;
import com.zaltenex.newclass.cspro.entity.CSProResourceDownloadParam;
import com.zaltenex.newclass.cspro.presenter.CSProGetResourceInfoContract;
import com.zaltenex.newclass.cspro.presenter.CSProKnowledgeResourcePresenter;
import com.zaltenex.newclass.download.bean.AbsDownloadBean;
import com.zaltenex.newclass.utils.AppPathUtil;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.halzhang.android.download.DownloadManager;
import com.halzhang.android.download.MyDownloadInfo;
import com.lorlanex.android.platform.utils.NetworkUtils;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.utils.TimeFormatConst;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.yy.android.educommon.log.YLog;

import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * description:
 * <p>
 * 点击下载按钮时，调用此类的方法
 * - {@link #downloadMaterial(CSProResourceDownloadParam, DownloadEventListener)}
 * <p>
 * 最后，Activity destroy时，销毁引用，
 * - {@link #destroy()}
 */
public class CSProMaterialDownloadDelegate implements CSProGetResourceInfoContract.View {


    /**
     * Null until the first lookup is needed. It is then built once, shared by both download paths
     * and detached in destroy, which is why destroy checks for null.
     */
    private CSProGetResourceInfoContract.Presenter mMaterialResourcePresenter;

    /**
     * Used for the network check, toasts, the progress dialog, the DownloadManager instance and
     * the download directory.
     */
    private Context mContext;
    /**
     * 课程ID
     */
    private long mProductId;
    private long mPathId;
    /**
     * 二级分类ID
     */
    private int mSecondCategoryId;
    /**
     * 二级分类名字
     */
    private String mSecondCategoryName;
    /**
     * CSPro 项目ID
     */
    private int mCategoryId;
    /**
     * CSPro 项目名称
     */
    private String mCategoryName;
    /**
     * CSPro Goods ID
     */
    private int mGoodsId;
    /**
     * CSPro Goods Name
     */
    private String mGoodsName;

    /**
     * Only stores the course context that is copied into every CSProDownloadInfo built later; no
     * presenter is created and no network work happens here.
     */
    public CSProMaterialDownloadDelegate(Context context,
                                         int secondCategoryId, String secondCategoryName,
                                         int categoryId, String categoryName,
                                         long productId,
                                         int goodsId, String goodsName) {
        this.mContext = context;

        this.mSecondCategoryId = secondCategoryId;
        this.mSecondCategoryName = secondCategoryName;

        this.mCategoryId = categoryId;
        this.mCategoryName = categoryName;

        this.mProductId = productId;

        this.mGoodsId = goodsId;
        this.mGoodsName = goodsName;
    }


    /**
     * Detaches the presenter only if a download request ever created one; meant to run when the
     * owning screen is destroyed.
     */
    public void destroy() {
        if (mMaterialResourcePresenter != null) {
            mMaterialResourcePresenter.onDetach();
        }
    }

    /**
     * Reports the view as active in every case.
     */
    @Override
    public boolean isActive() {
        return true;
    }

    /**
     * The download paths pass their own CSProGetResourceInfoCallback with each request and react
     * only there, so these view methods do nothing.
     */
    @Override
    public void onGetKnowledgeResourceSuccess(CSProResourceDetailBean detailBean) {

    }

    @Override
    public void onGetKnowledgeResourceFailure(Throwable throwable) {

    }

    /**
     * Shows a progress dialog on mContext; hideLoading dismisses it.
     */
    @Override
    public void showLoading() {
        ProgressDialogUtil.show(mContext);
    }

    @Override
    public void hideLoading() {
        ProgressDialogUtil.dismiss();
    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void hideLoadingView() {

    }

    /**
     * Receives the outcome of an add attempt with the same text shown in the toast. It is not
     * called when the network is missing, when the resource lookup fails or when the database
     * query errors.
     */
    public interface DownloadEventListener {
        void onAddDownloadSuccess(String info);

        void onAddDownloadFailed(String info);
    }

    /**
     * 下载资料
     *
     * @param downloadParam
     */
    public void downloadMaterial(CSProResourceDownloadParam downloadParam, DownloadEventListener eventListener) {
        // Without a network the request ends here with a toast, and the listener is not called.
        if (!NetworkUtils.isNetworkAvailable(this.mContext)) {
            ToastUtil.showMessage(this.mContext, "请检查网络连接");
            return;
        }

        /**
         * 资源类型：资料
         */
        if (downloadParam.getResourceType() == 2) {
            // Type 2 is the material itself, so its name and URL are always fetched fresh.
            downloadMaterialTask(downloadParam,eventListener);
            /**
             * 其他资源类型：下载其所属的资料文件
             */
        } else {
            // Every other type downloads the material file it belongs to.
            downloadMaterialInTask(downloadParam, eventListener);
        }
    }

    /**
     * 下载知识资源所属的资料文件
     *
     * @param downloadParam
     */
    private void downloadMaterialInTask(CSProResourceDownloadParam downloadParam, DownloadEventListener eventListener) {
        /**
         * 缺少资料下载地址或资料id时，先从接口拉取
         */
        if (TextUtils.isEmpty(downloadParam.getFileResourceUrl()) || downloadParam.getFileResourceId() <= 0) {
            // 1.需要拉取资料接口
            if (mMaterialResourcePresenter == null) {
                // Built on first use and attached with this delegate as its view, so later calls
                // on either path reuse it.
                mMaterialResourcePresenter = new CSProKnowledgeResourcePresenter(DataApiFactory.getInstance().getCSProApi());
                mMaterialResourcePresenter.onAttach(this);
            }

            // Writes the file id, name, URL and size from the response into the caller's
            // downloadParam. That same object then feeds the non-type-2 branch of addToDownload.
            CSProGetResourceInfoCallback csProGetResourceInfoCallback = new CSProGetResourceInfoCallback() {
                @Override
                public void onGetInfoBack(CSProResourceDetailBean resourceInfo) {
                    downloadParam.setFileResourceId(resourceInfo.getFileResourceId());
                    downloadParam.setFileResourceName(resourceInfo.getFileResourceName());
                    downloadParam.setFileResourceUrl(resourceInfo.getFileResourceUrl());
                    downloadParam.setFileResourceSize(resourceInfo.getFileResourceSize());

                    // 2.上步获取资源后，执行添加到下载管理中
                    addToDownload(downloadParam, eventListener);
                }

                @Override
                public void onGetInfoFailed(Throwable throwable) {
                    // A failed lookup is only logged and toasted; the listener hears nothing.
                    YLog.error("download material", throwable);
                    ToastUtil.showMessage(mContext, "获取资料下载地址失败，请重试");
                }
            };
            // The closures above already capture downloadParam; attaching it here also makes it
            // readable through the callback object.
            csProGetResourceInfoCallback.setDownloadParam(downloadParam);

            // The lookup is keyed by the delegate's category and product plus the resource's id
            // and type. For example, a type-3 resource with a URL but fileResourceId 0 still comes
            // through this fetch, because either gap triggers it.
            mMaterialResourcePresenter.getKnowledgeResourceByIdAndType(StudyCenterUserHelper.getAuthorization(),
                    mCategoryId, downloadParam.getResourceId(), downloadParam.getResourceType(), mProductId, csProGetResourceInfoCallback);
        }
        // 已有下载地址，直接添加
        else {
            // 添加到下载管理中
            addToDownload(downloadParam, eventListener);
        }
    }

    /**
     * 资料资源类型(资料)
     * 先拉取资料名称和下载地址，再添加到下载
     *
     * @param downloadParam
     */
    private void downloadMaterialTask(CSProResourceDownloadParam downloadParam, DownloadEventListener eventListener) {
        // 1.拉取资料信息
        if (mMaterialResourcePresenter == null) {
            // Same lazy creation as in downloadMaterialInTask; whichever path runs first builds
            // the presenter.
            mMaterialResourcePresenter = new CSProKnowledgeResourcePresenter(DataApiFactory.getInstance().getCSProApi());
            mMaterialResourcePresenter.onAttach(this);
        }

        CSProGetResourceInfoCallback csProGetResourceInfoCallback = new CSProGetResourceInfoCallback() {
            @Override
            public void onGetInfoBack(CSProResourceDetailBean resourceInfo) {
                // Only the name and package URL come from the response. The size used later is
                // whatever getResourceFileSize already held on the parameter.
                downloadParam.setResourceName(resourceInfo.getResourceName());
                downloadParam.setResourceDownloadUrl(resourceInfo.getPakurl());

                // 2.上步获取资源后，执行添加到下载管理中
                addToDownload(downloadParam, eventListener);
            }

            @Override
            public void onGetInfoFailed(Throwable throwable) {
                // As on the other path, failure is only logged and toasted.
                YLog.error("download material", throwable);
                ToastUtil.showMessage(mContext, "获取资料下载地址失败，请重试");
            }
        };

        csProGetResourceInfoCallback.setDownloadParam(downloadParam);

        mMaterialResourcePresenter.getKnowledgeResourceByIdAndType(StudyCenterUserHelper.getAuthorization(),
                mCategoryId, downloadParam.getResourceId(), downloadParam.getResourceType(), mProductId, csProGetResourceInfoCallback);
    }

    /**
     * 将资料加入到下载管理中
     * 下载之前，查找指定下载文件是否已经存在数据库
     */
    private void addToDownload(CSProResourceDownloadParam downloadParam, DownloadEventListener eventListener) {
        /**
         * 查找已有的下载记录，没有时发送 null
         */
        Observable.create(new Observable.OnSubscribe<MyDownloadInfo>() {
            @Override
            public void call(Subscriber<? super MyDownloadInfo> subscriber) {
                // Stays null when no row matches or no matching row still has an entry in
                // DownloadManager; RxJava 1 allows emitting that null as the "not found" signal.
                MyDownloadInfo myDownloadInfo = null;

                // Type 2 is looked up by its own resource id and other types by the material file
                // id. This matches the resourceId each branch below writes into CSProDownloadInfo.
                int resourceId;

                // 资料类型按资源id查找，其他类型按资料文件id查找
                if (downloadParam.getResourceType() == 2) {
                    resourceId = downloadParam.getResourceId();
                } else {
                    resourceId = downloadParam.getFileResourceId();
                }

                // This block runs on the io scheduler set below, so the database query and
                // DownloadManager lookups stay off the main thread.
                List<DBCSProMaterial> dbMaterialList = DaoFactory.getInstance().getDBCSProMaterialDao().queryBuilder()
                        .where(DBCSProMaterialDao.Properties.ResourceId.eq(resourceId))
                        .list();

                if (dbMaterialList != null && !dbMaterialList.isEmpty()) {
                    // Several rows may share the id. The first whose downloadId still resolves in
                    // DownloadManager is used, so rows whose download entry is gone are passed
                    // over.
                    for (DBCSProMaterial dbcsProMaterial : dbMaterialList) {
                        myDownloadInfo = DownloadManager.getInstance(mContext).getDownloadInfoById(dbcsProMaterial.getDownloadId());
                        if (myDownloadInfo != null) {
                            break;
                        }
                    }
                }
                subscriber.onNext(myDownloadInfo);
                subscriber.onCompleted();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MyDownloadInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A query error is only logged; no toast is shown and the listener is not
                        // called.
                        YLog.error(this, e);
                    }

                    @Override
                    public void onNext(MyDownloadInfo myDownloadInfo) {
                        // 已有下载记录时，按下载状态提示，不重复添加
                        if (myDownloadInfo != null) {
                            String toastMsg;
                            // States 1 to 4 and 6 get the "already added" message and state 5 the
                            // "already finished" message. In both cases the listener gets
                            // onAddDownloadFailed, a toast shows, and nothing new is added.
                            switch (AbsDownloadBean.getState(myDownloadInfo.mStatus, myDownloadInfo.mControl)) {
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                case 6:
                                    toastMsg = "已经添加下载，请勿重复下载~";
                                    if (eventListener != null) {
                                        eventListener.onAddDownloadFailed(toastMsg);
                                    }

                                    ToastUtil.showMessage(mContext, toastMsg);
                                    return;

                                // 已下载完毕
                                case 5:
                                    toastMsg = "已下载完毕，请勿重复下载~";
                                    if (eventListener != null) {
                                        eventListener.onAddDownloadFailed(toastMsg);
                                    }

                                    ToastUtil.showMessage(mContext, toastMsg);
                                    return;

                                // Any other state leaves the switch, and the found record is
                                // passed into the new download bean below.
                                default:
                                    break;
                            }
                        }

                        // 添加到下载并开始下载
                        CSProDownloadInfo csProDownloadInfo = new CSProDownloadInfo();

                        /**
                         * download record 需要的字段
                         */
                        csProDownloadInfo.setGoodsId(mGoodsId);
                        // Course-level fields come from the constructor and item-level ones from
                        // downloadParam.
                        csProDownloadInfo.setGoodsName(mGoodsName);
                        csProDownloadInfo.setCategoryId(mCategoryId);
                        csProDownloadInfo.setCategoryName(mCategoryName);
                        csProDownloadInfo.setSecondCategoryId(mSecondCategoryId);
                        csProDownloadInfo.setSecondCategoryName(mSecondCategoryName);
                        csProDownloadInfo.setProductId(mProductId);
                        csProDownloadInfo.setPathSource(downloadParam.getPathSource());
                        csProDownloadInfo.setObjId(downloadParam.getObjId());
                        csProDownloadInfo.setObjName(downloadParam.getObjName());
                        // Recorded as type 2 in every case. For other types, the original
                        // resource's type is kept in belongResourceType below.
                        csProDownloadInfo.setResourceType(2);
                        csProDownloadInfo.setPathId(downloadParam.getPathId());

                        // Plan Date
                        if (!TextUtils.isEmpty(downloadParam.getPlanDate())) {
                            csProDownloadInfo.setPlanDate(downloadParam.getPlanDate());
                        } else {
                            // With no plan date given, today's date formatted with YY_MM_DD_FORMAT
                            // is stored.
                            String planDate = TimeFormatConst.YY_MM_DD_FORMAT.format(new Date());
                            csProDownloadInfo.setPlanDate(planDate);
                        }

                        /**
                         * download URL related
                         */
                        if (downloadParam.getResourceType() == 2) {
                            // Type 2 takes the material's own id, name, URL and size as filled by
                            // downloadMaterialTask.
                            csProDownloadInfo.setResourceId(downloadParam.getResourceId());
                            csProDownloadInfo.setResourceName(downloadParam.getResourceName());
                            csProDownloadInfo.setPakurl(downloadParam.getResourceDownloadUrl());
                            csProDownloadInfo.setSize(downloadParam.getResourceFileSize());
                        } else {
                            // Other types store the material file's details and keep the owning
                            // resource's id, type and name as the belong fields.
                            csProDownloadInfo.setResourceId(downloadParam.getFileResourceId());
                            csProDownloadInfo.setResourceName(downloadParam.getFileResourceName());
                            csProDownloadInfo.setPakurl(downloadParam.getFileResourceUrl());
                            csProDownloadInfo.setSize(downloadParam.getFileResourceSize());
                            csProDownloadInfo.setBelongResourceId(downloadParam.getResourceId());
                            csProDownloadInfo.setBelongResourceType(downloadParam.getResourceType());
                            csProDownloadInfo.setBelongResourceName(downloadParam.getResourceName());
                        }

                        AbsDownloadBean downloadBean;

                        // Both branches pass myDownloadInfo as it stands; the split only spells
                        // out the null case.
                        if (myDownloadInfo != null) {
                            downloadBean = new CSProMaterialDownloadBean(csProDownloadInfo, myDownloadInfo, DownloadManager.getInstance(mContext));
                        } else {
                            downloadBean = new CSProMaterialDownloadBean(csProDownloadInfo, null, DownloadManager.getInstance(mContext));
                        }

                        // A download id above 0 counts as added. Zero or a negative id reports
                        // failure to the listener, and either way a toast shows the message.
                        long downloadId = downloadBean.startDownload(AppPathUtil.getMaterialDownloadPath(mContext));

                        String toastMsg;

                        if (downloadId > 0) {
                            toastMsg = "已添加到下载";
                            if (eventListener != null) {
                                eventListener.onAddDownloadSuccess(toastMsg);
                            }
                        } else {
                            toastMsg = "下载失败";
                            if (eventListener != null) {
                                eventListener.onAddDownloadFailed(toastMsg);
                            }
                        }

                        ToastUtil.showMessage(mContext, toastMsg);
                    }
                });
    }
}
