/*
 * Handles download items whose payload is a CSProDownloadInfo. It fills in each bean's status from
 * DownloadManager and, when a batch starts, either starts the items directly or first requests the
 * missing package URLs through a batch presenter. One item of resource type 2, or one without a
 * pakurl, sends the whole batch down the request path. onGetResourceDetailBatchSuccess then copies
 * the returned URLs onto matching beans and starts every bean still selected. The presenter is
 * created in onCreate and detached in onDetach.
 */
package com.zaltenex.newclass.download.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.cspro.entity.CSProResourceDetailBean;
import com.zaltenex.newclass.cspro.entity.CSProBaseDownloadInfo;
import com.zaltenex.newclass.cspro.entity.CSProDownloadInfo;
import com.zaltenex.newclass.cspro.presenter.CSProGetResourceInfoBatchContract;
import com.zaltenex.newclass.cspro.presenter.CSProGetResourceInfoBatchPresenter;
import com.zaltenex.newclass.download.bean.AbsDownloadBean;
import com.zaltenex.newclass.utils.AppPathUtil;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.halzhang.android.download.DownloadManager;
import com.halzhang.android.download.MyDownloadInfo;
import com.lorlanex.android.platform.utils.ToastUtil;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

/**
 * CSPro下载Fragment，此类主要有CSPro独特的下载接口，和逻辑
 */
public class CSProAddDownloadFragment extends AbsAddDownloadFragment implements CSProGetResourceInfoBatchContract.BatchView {

    /**
     * The argument Bundle is empty, and the list arrives later through setDownloadBeans.
     */
    public static CSProAddDownloadFragment newInstance() {
        Bundle args = new Bundle();
        CSProAddDownloadFragment fragment = new CSProAddDownloadFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private CSProGetResourceInfoBatchPresenter mResourcePresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This fragment is attached as the presenter's BatchView, and the batch callbacks below
        // are that view's overrides.
        mResourcePresenter = new CSProGetResourceInfoBatchPresenter(DataApiFactory.getInstance().getCSProApi());
        mResourcePresenter.onAttach(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mResourcePresenter.onDetach();
    }

    /**
     * 初始化下载信息
     */
    @Override
    protected void onSetupDownloadInfo() {
        // Runs on an IO thread from refreshDownloadState. Beans with a download id of zero or less
        // are skipped and keep their current info.
        for (int i = 0; i < mDownloadBeans.size(); i++) {
            AbsDownloadBean bean = mDownloadBeans.get(i);
            long downloadId = bean.getDownloadId();
            if (downloadId > 0) {
                MyDownloadInfo downloadInfo = DownloadManager.getInstance(getContext()).getDownloadInfoById(downloadId);
                bean.setDownloadInfo(downloadInfo);
            }
        }
    }

    @Override
    protected void startDownload(List<AbsDownloadBean> downloadBeanList) {
        StringBuffer resourceIdString = null;
        StringBuffer resourceTypeString = null;
        // Each qualifying item overwrites categoryId and productId, so the request uses the last
        // one's values. Ids and types build up as comma-joined lists in the same order.
        int categoryId = 0;
        long productId = 0;
        for (int i = 0; i < downloadBeanList.size(); i++) {
            CSProDownloadInfo downInfo = (CSProDownloadInfo) (downloadBeanList.get(i).getB());
            if (downInfo.getResourceType() == 2 || TextUtils.isEmpty(downInfo.getPakurl())) {  //讲义或没有下载地址的资源需请求下载接口
                if (resourceIdString == null) {
                    resourceIdString = new StringBuffer();
                    resourceTypeString = new StringBuffer();
                }
                categoryId = downInfo.getCategoryId();
                productId = downInfo.getProductId();
                resourceIdString.append(downInfo.getResourceId() + ",");
                resourceTypeString.append(downInfo.getResourceType() + ",");
            }
        }

        // When even one item needs a URL, nothing starts here, and starting waits for
        // onGetResourceDetailBatchSuccess.
        if (resourceIdString != null) {
            // Drops the trailing comma. For example, ids 11 and 12 with types 2 and 1 give "11,12"
            // and "2,1".
            resourceIdString.delete(resourceIdString.length() - 1, resourceIdString.length());
            resourceTypeString.delete(resourceTypeString.length() - 1, resourceTypeString.length());
            //拆出的资源去请求下载接口
            mResourcePresenter.getKnowledgeResourceBatch(StudyCenterUserHelper.getAuthorization(),
                    categoryId, resourceIdString.toString(), resourceTypeString.toString(), productId);
        } else {
            // Used only when every item already has a URL. Type 1 goes to the video path and all
            // other types go to the material path.
            for (int i = 0; i < downloadBeanList.size(); i++) {
                AbsDownloadBean bean = downloadBeanList.get(i);
                if (bean.isSelected) {
                    CSProBaseDownloadInfo downloadInfo = (CSProBaseDownloadInfo) bean.getB();
                    if (downloadInfo.getResourceType() == 1) {
                        bean.startDownload(AppPathUtil.getVideoDownloadPath(getActivity()));
                    } else {
                        bean.startDownload(AppPathUtil.getMaterialDownloadPath(getActivity()));
                    }
                    bean.isSelected = false;
                }
            }
        }
    }

    @Override
    public CompositeSubscription getCompositeSubscription() {
        return mCompositeSubscription;
    }

    @Override
    public void onGetResourceDetailBatchSuccess(List<CSProResourceDetailBean> csProResourceDetailBeans) {
        // Each returned detail is matched to the first bean with the same resource id, and its
        // pakurl is copied over. A detail with no matching bean is ignored.
        for (CSProResourceDetailBean csProResourceDetailBean : csProResourceDetailBeans) {
            for (int i = 0; i < mDownloadBeans.size(); i++) {
                CSProDownloadInfo downInfo = (CSProDownloadInfo) (mDownloadBeans.get(i).getB());
                if (downInfo.getResourceId() == csProResourceDetailBean.getResourceId()) {
                    downInfo.setPakurl(csProResourceDetailBean.getPakurl());
                    break;
                }
            }
        }

        // Starts every bean still selected, including beans the response did not cover. Type 1
        // goes to the video path and all other types to the material path, and each flag is
        // cleared as its bean starts.
        for (int i = 0; i < mDownloadBeans.size(); i++) {
            AbsDownloadBean bean = mDownloadBeans.get(i);
            if (bean.isSelected) {
                CSProBaseDownloadInfo downloadInfo = (CSProBaseDownloadInfo) bean.getB();
                if (downloadInfo.getResourceType() == 1){
                    bean.startDownload(AppPathUtil.getVideoDownloadPath(getActivity()));
                } else {
                    bean.startDownload(AppPathUtil.getMaterialDownloadPath(getActivity()));
                }
                bean.isSelected = false;
            }
        }
    }

    @Override
    public void onGetResourceDetailBatchFailure(Throwable throwable) {
        // No bean starts on failure, so the selection flags of the requested beans stay set.
        ToastUtil.showMessage(getActivity(), "获取资料下载地址失败，请重试或联系客服反馈", 4000);
    }
}
