/*
 * Shows one of two material download lists, either in progress or finished, chosen by
 * mDownloadType, and lets the user pause, resume, open, select and delete entries. onCreateView
 * wires the adapter and presenter, then asks the presenter for the stored records. The presenter
 * answers through the IMaterialDownManFrgView callbacks, which fill mDetailDownloadBeans and the
 * adapter. For the in-progress list, UIFrgHandler runs a repeating two-second refresh: each
 * presenter callback schedules the next tick. Edit mode, switched by the host activity, shows the
 * bottom bar; its buttons select all entries or delete the selected ones on an IO thread.
 */
package com.zaltenex.newclass.ui.material;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.db.DaoFactory;
import com.edu24.data.db.entity.DBMaterialDetailInfo;
import com.edu24.data.db.entity.DBMaterialDetailInfoDao;
import com.zaltenex.android.ebookviewsdk.EBookSDKController;
import com.zaltenex.newclass.base.AppBaseFragment;
import com.zaltenex.newclass.download.bean.AbsDownloadBean;
import com.zaltenex.newclass.ebook.reading.BookReadingActivity;
import com.zaltenex.newclass.ui.pdfview.PdfViewActivity;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.halzhang.android.download.DownloadManager;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.CommonDialog;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.MyDividerItemDecoration;
import com.lorlanex.android.service.ServiceFactory;
import com.lorlanex.android.studycenter.R;
import com.yy.android.educommon.log.YLog;
import com.yy.android.educommon.utils.AppUtils;
import com.yy.android.educommon.utils.FileUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * <pre>
 *     desc   : 资料下载管理列表
 * </pre>
 */

public class MaterialDownloadManageFragment extends AppBaseFragment implements View.OnClickListener, IMaterialDownManFrgPresenter.IMaterialDownManFrgView {


    private RecyclerView mRecyclerView;
    private LoadingDataStatusView mLoadingDataStatusView;
    /**
     * Either DOWN_LOADING_TYPE or DOWN_LOADED_TYPE. It is read in onCreateView, so setDownloadType
     * must run before the view is built, and it is restored from the saved state after recreation.
     */
    private int mDownloadType;
    private MaterialDownloadManageListAdapter mDownloadManageListAdapter;
    private DownloadManager mDownloadManager;
    private boolean mIsInEditMode;
    private View mBottomOptionLayoutView;
    private Button mOptionOneBtn;
    private Button mOptionSecondBtn;
    private MaterialDownloadManagerListActivity mParentActivity;
    /**
     * The list that selection, select-all and delete work on. It is replaced only by a non-empty
     * result in onGetDownloadDataSuccess, so an empty load leaves the previous contents in place.
     */
    private List<MaterialDetailDownloadBean> mDetailDownloadBeans = new ArrayList<>();
    private IMaterialDownManFrgPresenter mMaterialDownManFrgPresenter;
    /**
     * Created only for the in-progress list, so every null check on it turns the refresh loop off
     * for the finished list.
     */
    private UIFrgHandler mUIFrgHandler;

    /**
     * Milliseconds between the end of one in-progress refresh and the start of the next tick.
     */
    private static final int REFRESH_DELAY = 2000;

    public static final int DOWN_LOADING_TYPE = 0;
    public static final int DOWN_LOADED_TYPE = 1;

    public void setDownloadType(int downloadType) {
        mDownloadType = downloadType;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast ties this fragment to MaterialDownloadManagerListActivity as host; any other
        // activity throws ClassCastException here.
        mParentActivity = (MaterialDownloadManagerListActivity) activity;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The saved key must match the one read in onCreate, or a recreated fragment falls back to
        // type 0, the in-progress list.
        outState.putInt("save_download_type", mDownloadType);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(savedInstanceState != null) {
            // Without saved state this keeps the value given to setDownloadType before the
            // fragment was attached.
            mDownloadType = savedInstanceState.getInt("save_download_type");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.material_down_man_frg_layout, null);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.material_down_man_frg_recycler_view);
        mLoadingDataStatusView = (LoadingDataStatusView) view.findViewById(R.id.material_down_man_frg_loading_view);
        mBottomOptionLayoutView = view.findViewById(R.id.material_download_man_bottom_layout);
        mOptionOneBtn = (Button) view.findViewById(R.id.btn_option_1);
        mOptionSecondBtn = (Button) view.findViewById(R.id.btn_option_2);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mDownloadManageListAdapter = new MaterialDownloadManageListAdapter(getActivity());
        mRecyclerView.setAdapter(mDownloadManageListAdapter);
        mRecyclerView.addItemDecoration(new MyDividerItemDecoration(getActivity(), 1, R.drawable.other_list_divider));
        mDownloadManager = DownloadManager.getInstance(getContext());
        // The adapter and the presenter both get the type here, and neither sees a later change to
        // mDownloadType.
        mDownloadManageListAdapter.setDownloadType(mDownloadType); // 设置类型
        mMaterialDownManFrgPresenter = new MaterialDownManFrgPresenter(this, mDownloadManager);
        mMaterialDownManFrgPresenter.setDownManType(mDownloadType); // 设置presenter逻辑处理类型
        // Listeners are set before any data arrives. initViewData then starts the refresh timer
        // for the in-progress list, and getDataFromLocal begins the first load.
        initListener();
        initViewData();
        getDataFromLocal();
        // 初始化电子书SDK
        EBookSDKController.getInstance().setParams(StudyCenterUserHelper.getUserId(), StudyCenterUserHelper.getAuthorization(),
                ServiceFactory.getAppService().getAppId(), AppUtils.getVersionName(getContext()), AppUtils.getVersionCode(getContext()));
        return view;
    }

    private void initListener() {
        mDownloadManageListAdapter.setOnMaterialItemClickListener(new MaterialDownloadManageListAdapter.OnMaterialDownloadItemClickListener() {
            @Override
            public void onMaterialItemClick(boolean isInEditMode, MaterialDetailDownloadBean mDownloadBean) {
                if(isInEditMode) { // 编辑模式
                    // The selection flag lives on the bean itself. Both bottom buttons are then
                    // recomputed from the whole list, so their labels always match the current
                    // selection.
                    mDownloadBean.isSelected = !mDownloadBean.isSelected;
                    refreshBottomLeft(); // 更新底部左侧按钮的状态，如：未选中为"全选"，选中为"取消全选"
                    refreshBottomRight(); // 更新底部右侧按钮的状态，如：未选中为"删除"，选中数量如：“删除（3）”
                    mDownloadManageListAdapter.notifyDataSetChanged(); // 更新item的选择状态
                } else {
                    // In the in-progress list a row tap acts like the row's button: it pauses an
                    // active or waiting download, resumes a stopped one, or opens a finished one.
                    // Other states do nothing.
                    if(mDownloadType == DOWN_LOADING_TYPE) { // 下载中列表
                        switch (mDownloadBean.getState()) { // 1~3暂停，4恢复，5打开文件
                            case AbsDownloadBean.STATE_WAITING:
                            case AbsDownloadBean.STATE_STARTED:
                            case AbsDownloadBean.STATE_LOADING:  // 暂停当前下载
                                // Only the download manager's state changes here. The bean's
                                // displayed state is refreshed by the next periodic tick, and
                                // notifyDataSetChanged just redraws the current values.
                                mDownloadManager.stopDownload(mDownloadBean.getDownloadId());
                                mDownloadManageListAdapter.notifyDataSetChanged();
                                break;
                            case AbsDownloadBean.STATE_STOPPED: // 恢复暂停的下载
                                mDownloadManager.resumeDownload(mDownloadBean.getDownloadId());
                                mDownloadManageListAdapter.notifyDataSetChanged();
                                break;
                            case AbsDownloadBean.STATE_SUCCESS:
                                readEpubOrPdfFile(mDownloadBean); // 通过点击整个item打开文件，epub和pdf格式
                                break;
                            default:
                                break;
                        }
                    } else if(mDownloadType == DOWN_LOADED_TYPE) { // 下载完成列表
                        // Every row in the finished list opens its file whatever its state.
                        readEpubOrPdfFile(mDownloadBean);
                    }
                }
            }

            @Override
            public void onMaterialDownloadBtnClick(MaterialDetailDownloadBean mDownloadBean) {
                // 可看做是 ListItem 的按钮点击事件了
                switch (mDownloadBean.getState()) { // 1~3暂停，4恢复，5打开文件
                    case AbsDownloadBean.STATE_WAITING:
                    case AbsDownloadBean.STATE_STARTED:
                    case AbsDownloadBean.STATE_LOADING:  // 暂停当前下载
                        mDownloadManager.stopDownload(mDownloadBean.getDownloadId());
                        mDownloadManageListAdapter.notifyDataSetChanged();
                        break;
                    case AbsDownloadBean.STATE_STOPPED: // 恢复暂停的下载
                        mDownloadManager.resumeDownload(mDownloadBean.getDownloadId());
                        mDownloadManageListAdapter.notifyDataSetChanged();
                        break;
                    case AbsDownloadBean.STATE_SUCCESS:
                        readEpubOrPdfFile(mDownloadBean); // 通过点击整个item打开文件，epub和pdf格式
                        break;
                    default:
                        break;
                }
            }
        });
        mOptionOneBtn.setOnClickListener(this);
        mOptionSecondBtn.setOnClickListener(this);
    }

    /**
     * The viewer is chosen from the stored material file format: "pdf" goes to PdfViewActivity and
     * "epub" goes to BookReadingActivity with the material ID as an int. Any other format, null
     * included, opens nothing and gives no message.
     */
    private void readEpubOrPdfFile(MaterialDetailDownloadBean mDownloadBean) {
        // 根据材料文件格式判断是电子书打开，还是PDF察看
        if("pdf".equals(mDownloadBean.mDBMaterialDetailInfo.getMaterialFileFormat())) {
            // pdf文件
            PdfViewActivity.showActivity(getActivity(), mDownloadBean.getFilePath(),
                    mDownloadBean.getFileName(), mDownloadBean.getB().getUserType() == 1);
        } else if("epub".equals(mDownloadBean.mDBMaterialDetailInfo.getMaterialFileFormat())) {
            // 电子书文件
            BookReadingActivity.start(getActivity(),
                    mDownloadBean.getFilePath(), mDownloadBean.mDBMaterialDetailInfo.getMaterialID().intValue());
        }
    }

    private void initViewData() {
        // The first refresh is only scheduled here. Later ones are scheduled by
        // onRefreshDownloadingMaterialState, so the loop keeps running only while the presenter
        // keeps reporting downloading items.
        if(mDownloadType == DOWN_LOADING_TYPE) {
            mUIFrgHandler = new UIFrgHandler(this);
            //启动刷新ui线程
            mUIFrgHandler.sendMessageDelayed(Message.obtain(), REFRESH_DELAY);
        }
    }

    /**
     * Called by the host activity. It returns the new mode so the caller can update its own UI.
     * Leaving edit mode does not clear the isSelected flags on the beans.
     */
    public boolean toggleEditMode() {
        mIsInEditMode = !mIsInEditMode;
        mBottomOptionLayoutView.setVisibility(mIsInEditMode ? View.VISIBLE : View.GONE);
        mDownloadManageListAdapter.setInEditMode(mIsInEditMode); // 设置ListView的编辑模式
        mDownloadManageListAdapter.notifyDataSetChanged(); // 更新界面
        return mIsInEditMode;
    }

    public void refreshBottomLeft() {
        // Passing true asks whether every bean is selected. If so, the left button offers to clear
        // the selection, otherwise it offers to select all.
        if(checkAllSelectedState(true)) {
            mOptionOneBtn.setText("取消全选");
        } else {
            mOptionOneBtn.setText("全选");
        }
    }

    public void refreshBottomRight() {
        // Passing false asks whether no bean is selected. Example: with 3 of 5 selected the check
        // fails, so the button is enabled and reads "删除(3)". With 0 selected it is disabled and
        // reads "删除".
        if(checkAllSelectedState(false)) {
            mOptionSecondBtn.setEnabled(false);
            mOptionSecondBtn.setText("删除");
        } else {
            mOptionSecondBtn.setEnabled(true);
            mOptionSecondBtn.setText("删除(" + getSelectedDownloadBeansCount() + ")");
        }
    }

    /**
     * 获取已选中的DownloadBean的数目
     */
    private int getSelectedDownloadBeansCount() {
        int count = 0;
        for(MaterialDetailDownloadBean downloadBean : mDetailDownloadBeans) {
            if(downloadBean.isSelected) {
                ++count;
            }
        }
        return count;
    }

    /**
     * Returns true when every bean's isSelected equals isTotal: all selected for true, none
     * selected for false. The XOR is true at the first mismatch, which ends the scan early. An
     * empty list returns true for both, so the left button shows "取消全选" and delete is disabled.
     */
    public boolean checkAllSelectedState(boolean isTotal) {
        boolean isAllSelect = true;
        for(MaterialDetailDownloadBean downloadBean : mDetailDownloadBeans) {
            if(isTotal ^ downloadBean.isSelected) {
                isAllSelect = false;
                break;
            }
        }
        return isAllSelect;
    }

    @Override
    public void onGetDownloadDataSuccess(List<MaterialDetailDownloadBean> downloadBeans) {
        // A null or empty result shows the empty view. For the in-progress list it also hides the
        // host's title-right view, which leaves nothing to edit.
        if(downloadBeans != null && downloadBeans.size() > 0) {
            mDetailDownloadBeans = downloadBeans;
            mDownloadManageListAdapter.setData(downloadBeans);
            mDownloadManageListAdapter.notifyDataSetChanged();
        } else {
            showEmptyView();
            if(mParentActivity != null && mDownloadType == DOWN_LOADING_TYPE) {
                mParentActivity.setTitleRightViewVisible(View.INVISIBLE);
            }
        }
    }

    @Override
    public CompositeSubscription getCompositeSubscription() {
        return mCompositeSubscription;
    }

    @Override
    public void showLoadingView() {
        // Both loading methods use the same shared ProgressDialogUtil that the delete flow uses.
        ProgressDialogUtil.show(getActivity());
    }

    @Override
    public void dissLoadingView() {
        ProgressDialogUtil.dismiss();
    }

    public void getDataFromLocal() {
        // 不可见状态
        mLoadingDataStatusView.setVisibility(View.INVISIBLE);
        // 去数据库中查询下载记录
        mMaterialDownManFrgPresenter.getDataFromDownloadInfo(mDownloadType);
    }

    /**
     * Gives the host direct access to the live list, not a copy, so changes made by the caller
     * show up here too.
     */
    public List<MaterialDetailDownloadBean> getDownloadInfoList() {
        return mDetailDownloadBeans;
    }

    private void showEmptyView() {
        if(mDownloadType == DOWN_LOADING_TYPE) {
            mLoadingDataStatusView.showEmptyView(R.mipmap.ic_empty_content, "当前还没有正在下载的资料");
        } else {
            mLoadingDataStatusView.showEmptyView(R.mipmap.ic_empty_content, "当前还没有下载完的资料");
        }
        mLoadingDataStatusView.setVisibility(View.VISIBLE);
    }

    private void deleteSelectDownloadMaterial() {
        // The subscription is held in the base fragment's CompositeSubscription together with the
        // presenter's work.
        mCompositeSubscription.add(Observable.create(new Observable.OnSubscribe<List<MaterialDetailDownloadBean>>() {
            @Override
            public void call(Subscriber<? super List<MaterialDetailDownloadBean>> subscriber) {
                // Runs on Schedulers.io() and reads mDetailDownloadBeans from that thread. Each
                // selected bean has three things removed: its download manager record, its
                // DownloadID link in the material table (reset to 0), and its file on disk.
                if(mDetailDownloadBeans != null && mDetailDownloadBeans.size() > 0) {
                    DBMaterialDetailInfoDao dbMaterialDetailInfoDao = DaoFactory.getInstance().getDBMaterialDetailInfoDao();
                    List<MaterialDetailDownloadBean> tempDownloadList = new ArrayList<>();
                    for(MaterialDetailDownloadBean downloadBean : mDetailDownloadBeans) {
                        if(downloadBean.isSelected) {
                            // 删除下载管理数据库的table记录
                            mDownloadManager.deleteDownload(downloadBean.getDownloadId());
                            // 更新 downloadid 字段值
                            List<DBMaterialDetailInfo> dbMaterialDetailInfos = dbMaterialDetailInfoDao.queryBuilder()
                                    .where(DBMaterialDetailInfoDao.Properties.MaterialID.eq(downloadBean.mDBMaterialDetailInfo.getMaterialID())).list();
                            // Only the first row that matches the material ID is reset. If no row
                            // matches, the download record and the file are still deleted.
                            if(dbMaterialDetailInfos != null && dbMaterialDetailInfos.size() > 0) {
                                dbMaterialDetailInfos.get(0).setDownloadID(0l);
                                dbMaterialDetailInfoDao.update(dbMaterialDetailInfos.get(0));
                            }
                            // 删除文件及文件夹
                            FileUtils.delete(downloadBean.getFilePath());
                            tempDownloadList.add(downloadBean);
                        }
                    }
                    if(tempDownloadList.size() > 0) {
                        subscriber.onNext(tempDownloadList);
                    } else {
                        // Null means nothing was deleted, so onNext does nothing and onCompleted
                        // only closes the progress dialog.
                        subscriber.onNext(null);
                    }
                    subscriber.onCompleted();
                } else {
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                }
            }
        }).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                ProgressDialogUtil.show(getActivity());
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<MaterialDetailDownloadBean>>() {
                    @Override
                    public void onCompleted() {
                        ProgressDialogUtil.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the dialog is closed, but the list, edit mode and files that
                        // were already deleted are left as they are.
                        YLog.error(this, e);
                        ProgressDialogUtil.dismiss();
                    }

                    @Override
                    public void onNext(List<MaterialDetailDownloadBean> materialList) {
                        if(materialList != null && materialList.size() > 0) {
                            // Deleted beans are removed from the adapter's list by equals. If it
                            // becomes empty, the empty view is shown.
                            mDownloadManageListAdapter.getDatas().removeAll(materialList);
                            if(mDownloadManageListAdapter.getDatas().size() == 0) {
                                showEmptyView();
                            }
                            // 本地已删除则退出编辑模式
                            if(mParentActivity != null) {
                                // Edit mode is left through the host activity rather than
                                // toggleEditMode directly, so the host can update its own edit
                                // controls as well.
                                mParentActivity.toggleEditMode();
                            }
                            // Toast提示
                            ToastUtil.showMessage(getContext(), "已删除");
                        }
                    }
                }));
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.btn_option_1) {
            if(mIsInEditMode) {
                // If everything is already selected, all beans are cleared, otherwise all are
                // selected. For example, 2 of 4 selected becomes 4 of 4. The buttons are then
                // recomputed from the new flags.
                boolean checkAllSelectTargetValue = checkAllSelectedState(true);
                for(MaterialDetailDownloadBean downloadBean : mDetailDownloadBeans) {
                    downloadBean.isSelected = !checkAllSelectTargetValue;
                }
                refreshBottomLeft(); // 更新底部左侧按钮的状态，如：未选中为"全选"，选中为"取消全选"
                refreshBottomRight(); // 更新底部右侧按钮的状态，如：未选中为"删除"，选中数量如：“删除（3）”
                mDownloadManageListAdapter.notifyDataSetChanged(); // 更新item的选择状态
            }
        } else if (viewId == R.id.btn_option_2) {
            // Deletion waits for the user to confirm. Cancel does nothing, and the dialog cannot
            // be dismissed any other way.
            new CommonDialog.Builder(getActivity())
                    .setTitle(R.string.tips)
                    .setMessage(getString(R.string.delete_download_material_notice))
                    .setLeftButton(R.string.cancel, null)
                    .setRightButton(R.string.ok, new CommonDialog.OnButtonClickListener() {
                        @Override
                        public void onClick(CommonDialog dialog, int which) {
                            deleteSelectDownloadMaterial();
                        }
                    })
                    .setCancelable(false)
                    .create()
                    .show();
        }
    }

    /**
     * The message content is ignored; each message is just one tick. With an empty list no refresh
     * is requested, and since no callback then schedules the next tick, the loop stops.
     */
    public void onHandleMessage(MaterialDownloadManageFragment fragment, Message msg) {
        //刷新下载列表
        if (mMaterialDownManFrgPresenter != null && mDetailDownloadBeans != null && mDetailDownloadBeans.size() > 0) {
            mMaterialDownManFrgPresenter.refreshDownloadingDataInfo(mDetailDownloadBeans);
        }
    }

    @Override
    public void onRefreshDownloadingMaterialState(List<MaterialDetailDownloadBean> downloadBeans, MaterialDownloadState changeState) {
        if (mDownloadManageListAdapter != null) {
            // The adapter gets the presenter's list, but mDetailDownloadBeans is not reassigned
            // here, so selection and delete keep using the list from the last full load.
            mDownloadManageListAdapter.setData(downloadBeans);
            mDownloadManageListAdapter.notifyDataSetChanged();
        }
        //每次成功刷新页面,延时2s继续启动下一次刷新;
        if (mUIFrgHandler != null) {
            mUIFrgHandler.sendMessageDelayed(Message.obtain(), REFRESH_DELAY);
        }
        // When the change state reports deleted entries, the host also reloads the finished list
        // so it stays in step with this one.
        if (changeState.isHaveDeleted && mParentActivity != null) {
            mParentActivity.refreshDownloadedFragment();
        }
    }

    @Override
    public void onNoDownloadingMaterial(MaterialDownloadState changeState) {
        if (mDownloadManageListAdapter != null) {
            //清除列表数据
            mDownloadManageListAdapter.clearData();
            mDownloadManageListAdapter.notifyDataSetChanged();
            showEmptyView();
        }
        //不再进行刷新
        if (mUIFrgHandler != null) {
            // Removing every queued message stops the loop until a new load schedules one again.
            // Only initViewData schedules the first tick.
            mUIFrgHandler.removeCallbacksAndMessages(null);
        }
        if (changeState.isHaveDeleted && mParentActivity != null) {
            mParentActivity.refreshDownloadedFragment();
        }
    }

    /**
     * The handler is built with no arguments on the UI thread in onCreateView, so it uses that
     * thread's looper. A delayed tick therefore runs on the UI thread, and the presenter calls
     * happen there.
     */
    static class UIFrgHandler extends Handler {
        private WeakReference<MaterialDownloadManageFragment> mRef;

        public UIFrgHandler(MaterialDownloadManageFragment fragment) {
            super();
            // A weak reference keeps a queued delayed message from holding the fragment in memory.
            // Once the fragment has been collected, a later tick is dropped.
            mRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            MaterialDownloadManageFragment fragment = mRef.get();
            if (fragment != null) {
                fragment.onHandleMessage(fragment, msg);
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mUIFrgHandler != null) {
            // Clears any pending tick so no refresh reaches a destroyed fragment through a weak
            // reference that has not yet been cleared.
            mUIFrgHandler.removeCallbacksAndMessages(null);
        }
    }
}
