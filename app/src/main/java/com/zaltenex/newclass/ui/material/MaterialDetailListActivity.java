/*
 * Shows a list of downloadable study materials and lets the user download, pause, resume and open
 * them, with a multi-select batch download mode. onCreate reads the launch extras to choose
 * between loading by product or by material group. The presenter's results arrive through the view
 * callbacks, which store the list in mDetailDownloadBeans and hand it to the adapter. Single and
 * batch downloads run in RxJava chains that look up or start downloads on an io thread, write the
 * download id into the material's database record, and report back on the main thread. Progress is
 * polled: a message posted to mUIHandler reaches onHandleMessage, which asks the presenter to
 * refresh the beans, and onRefreshDownloadingMaterialState queues the next one after REFRESH_DELAY
 * until onNoDownloadingMaterial or onDestroy clears the queue.
 */
package com.zaltenex.newclass.ui.material;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.edu24.data.DataApiFactory;
import com.edu24.data.db.entity.DBMaterialDetailInfo;
import com.zaltenex.android.ebookviewsdk.EBookSDKController;
import com.zaltenex.newclass.base.AppBaseActivity;
import com.zaltenex.newclass.download.bean.AbsDownloadBean;
import com.zaltenex.newclass.ebook.reading.BookReadingActivity;
import com.zaltenex.newclass.storage.SPProxy;
import com.zaltenex.newclass.ui.pdfview.PdfViewActivity;
import com.zaltenex.newclass.utils.AppPathUtil;
import com.zaltenex.newclass.utils.NetUtils;
import com.zaltenex.newclass.utils.Network;
import com.zaltenex.newclass.utils.StudyCenterRouter;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.halzhang.android.download.DownloadManager;
import com.halzhang.android.download.MyDownloadInfo;
import com.lorlanex.android.base.module.ModuleBaseActivity;
import com.lorlanex.android.platform.utils.NetworkUtils;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.CommonDialog;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.MyDividerItemDecoration;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.service.ServiceFactory;
import com.lorlanex.android.studycenter.R;
import com.yy.android.educommon.log.YLog;
import com.yy.android.educommon.utils.AppUtils;
import com.yy.android.educommon.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Description :  资料详情列表
 */
public class MaterialDetailListActivity extends AppBaseActivity implements IMaterialDetailListActPresenter.IMaterialDetailListActView, View.OnClickListener {
    private TitleBar mTitleBar;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private LoadingDataStatusView mLoadingDataStatusView;

    private MaterialDetailListAdapter mMaterialDetailListAdapter;
    private IMaterialDetailListActPresenter mMaterialDetailListActPresenter;

    /**
     * Backing list for selection, counting and batch download. It is replaced only when a
     * non-empty list arrives in onGetMaterialListSuccess, and popMobileFlowDialogNotice and
     * onSelectMaterialDownload iterate it on an io thread.
     */
    private List<MaterialDetailDownloadBean> mDetailDownloadBeans = new ArrayList<>();

    //是否是编辑模式
    private boolean mIsInEditMode;
    private long mMaterialGroupId;// 资料组Id
    /**
     * Sent to the presenter together with the group id, and saved and restored with it; it
     * defaults to 0 when no extra is given.
     */
    private int mMaterialPublicType;

    /**
     * Bottom bar holding the select-all and download buttons; toggleEditMode shows it only while
     * editing.
     */
    private View mBottomLayoutView;
    private Button mOptionOneBtn;
    private Button mOptionSecondBtn;
    /**
     * Created lazily by the first download, pause or resume action. While it is still null,
     * onRefreshDownloadingMaterialState queues nothing, so polling only runs after such an action
     * on this screen.
     */
    private ModuleBaseActivity.UIHandler mUIHandler;
    /**
     * Delay in milliseconds, as passed to sendMessageDelayed, between polling messages.
     */
    private static final int REFRESH_DELAY = 2000;// 更新资料下载进度的延时时间

    /**
     * Product id and type are read from the intent only in ACTION_LIST_PRODUCT_MATERIAL mode and
     * are not written in onSaveInstanceState. The id is also passed to PdfViewActivity.
     */
    private int mProductId;
    private int mProductType;
    /**
     * Read from the intent in both modes, defaulting to 0, and passed on to PdfViewActivity.
     */
    private int mGoodsId;
    public static final int ACTION_LIST_PRODUCT_MATERIAL = 1;// 根据产品Id获取对应的资料列表
    public static final int ACTION_LIST_GROUP_MATERIAL = 2;// 获取资料组下所有资料列表（传统方式）
    /**
     * Holds one of the two ACTION_ constants. It selects the presenter query, the label of the
     * right title button and what a tap on that button does.
     */
    private int mAction;

    /**
     * 启动资料详情列表 Activity
     *
     * @param context
     * @param productId   产品Id
     * @param productType 产品类型
     * @param action      获取列表的方式
     */
    public static void showActivity(Context context, int productId, int productType, int action, int materialGoodsId) {
        // Product-mode launcher. It is the only overload that sets extra_action, so the two group
        // launchers always reach group mode through onCreate's default.
        Intent intent = new Intent(context, MaterialDetailListActivity.class);
        intent.putExtra("extra_product_id", productId);
        intent.putExtra("extra_product_type", productType);
        intent.putExtra("extra_action", action);
        intent.putExtra("extra_material_goods_id", materialGoodsId);
        context.startActivity(intent);
    }

    /**
     * 启动资料详情列表Activity
     *
     * @param context
     * @param materialGroupId 资料组Id
     */
    public static void showActivity(Context context, long materialGroupId, int materialPublicType) {
        // Group-mode launcher. It leaves extra_action unset and adds FLAG_ACTIVITY_NEW_TASK, which
        // lets it be started from a non-Activity context; the goods id stays 0.
        Intent intent = new Intent(context, MaterialDetailListActivity.class);
        intent.putExtra("extra_material_group_id", materialGroupId);
        intent.putExtra("extra_material_is_public", materialPublicType);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 启动资料详情列表Activity
     *
     * @param context
     * @param materialGroupId 资料组Id
     */
    public static void showActivity(Context context, long materialGroupId, int materialPublicType, int materialGoodsId) {
        // Same as the two-argument group launcher, but it also carries the goods id that is later
        // passed to PdfViewActivity.
        Intent intent = new Intent(context, MaterialDetailListActivity.class);
        intent.putExtra("extra_material_group_id", materialGroupId);
        intent.putExtra("extra_material_is_public", materialPublicType);
        intent.putExtra("extra_material_goods_id", materialGoodsId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the group id and public type survive recreation. onCreate reads them back only when
        // the intent carries no group id.
        outState.putLong("save_material_group_id", mMaterialGroupId);
        outState.putInt("save_material_is_public", mMaterialPublicType);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_material_detail_list);

        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.material_detail_list_swipe_refresh_layout);
        mRecyclerView = (RecyclerView) findViewById(R.id.material_detail_list_recycler_view);
        mLoadingDataStatusView = (LoadingDataStatusView) findViewById(R.id.material_detail_list_loading_status_view);
        mBottomLayoutView = findViewById(R.id.material_detail_list_download_bottom_layout);
        mOptionOneBtn = (Button) findViewById(R.id.btn_option_1);
        mOptionSecondBtn = (Button) findViewById(R.id.btn_option_2);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addItemDecoration(new MyDividerItemDecoration(this, 1));

        mMaterialDetailListAdapter = new MaterialDetailListAdapter(this);
        mRecyclerView.setAdapter(mMaterialDetailListAdapter);

        // Must run after the adapter and both bottom buttons exist, because it registers listeners
        // on them.
        initListener();
        Intent intent = getIntent();
        // A missing extra_action defaults to group mode, which the group launchers rely on.
        mAction = intent.getIntExtra("extra_action", ACTION_LIST_GROUP_MATERIAL);
        if (mAction == ACTION_LIST_PRODUCT_MATERIAL) {
            mProductId = intent.getIntExtra("extra_product_id", 0);
            mProductType = intent.getIntExtra("extra_product_type", -1);
            // In product mode the right title button opens cache management instead of toggling
            // edit mode.
            mTitleBar.setRightText("管理缓存");
        } else {
            mMaterialGroupId = intent.getLongExtra("extra_material_group_id", 0);
            mMaterialPublicType = intent.getIntExtra("extra_material_is_public", 0);
            if (mMaterialGroupId == 0 && savedInstanceState != null) {//传统获取资料方式如果当前为0，则尝试从savedInstanceState中获取之前的状态
                mMaterialGroupId = savedInstanceState.getLong("save_material_group_id");
                mMaterialPublicType = savedInstanceState.getInt("save_material_is_public");
            }
        }

        mGoodsId = intent.getIntExtra("extra_material_goods_id", 0);

        mMaterialDetailListActPresenter = new MaterialDetailListActPresenter(this,
                DownloadManager.getInstance(getApplicationContext()));
        // Pull-to-refresh reloads with the same mode and ids as the first load.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getMaterialListFromServer();
            }
        });

        // Initial load. Results come back through onGetMaterialListSuccess or
        // onNoMaterialListData.
        getMaterialListFromServer();
        // Configures the e-book controller singleton on every create with the current user id,
        // authorization, app id and version name and code, before any epub can be opened from this
        // list.
        EBookSDKController.getInstance().setParams(StudyCenterUserHelper.getUserId(), StudyCenterUserHelper.getAuthorization(),
                ServiceFactory.getAppService().getAppId(), AppUtils.getVersionName(this), AppUtils.getVersionCode(this));
    }

    private void initListener() {
        mTitleBar.setOnRightClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onRightClick(View v, TitleBar titleBar) {
                if (mAction == ACTION_LIST_PRODUCT_MATERIAL) {
                    // 跳到缓存管理Activity
                    MaterialDownloadManagerListActivity.showActivity(v.getContext());
                } else {
                    // Swipe refresh is disabled while editing, so a pull cannot reload the list in
                    // the middle of a selection. The bottom buttons are recomputed both when
                    // entering and when leaving edit mode.
                    if (toggleEditMode()) {//下载状态
                        mTitleBar.setRightText("完成");
                        mSwipeRefreshLayout.setEnabled(false);
                    } else {//完成状态
                        mTitleBar.setRightText("批量下载");
                        mSwipeRefreshLayout.setEnabled(true);
                    }
                    refreshBottomLeft();
                    refreshBottomRight();
                }
            }
        });

        mMaterialDetailListAdapter.setOnMaterialItemClickListener(new MaterialDetailListAdapter.OnMaterialItemClickListener() {
            @Override
            public void onMaterialItemClick(boolean isInEditMode, MaterialDetailDownloadBean bean) {
                // In edit mode a tap toggles the selection only on beans that are not yet
                // downloaded, so downloaded rows never change their flag here. Outside edit mode
                // only an item in STATE_SUCCESS is opened.
                if (isInEditMode) {
                    if (!bean.hasDownloaded()) {
                        bean.isSelected = !bean.isSelected;
                        refreshBottomLeft();
                        refreshBottomRight();
                        mMaterialDetailListAdapter.notifyDataSetChanged();
                    }
                } else {
                    if (bean.getState() == AbsDownloadBean.STATE_SUCCESS) {
                        // 读pdf或者epub文件
                        readEpubOrPdfFile(bean);
                    }
                }
            }

            @Override
            public void onMaterialDownloadBtnClick(boolean isInEditMode, MaterialDetailDownloadBean bean) {
                // The download button does nothing in edit mode.
                if (!isInEditMode) {
                    if (!bean.hasDownloaded()) {// 新增状态下载时
                        // A new download stops early when there is no network. On G2 or G3 the
                        // mobile-data preference must be on, otherwise a toast is shown and the
                        // settings screen opens. Any other network type skips the preference
                        // check.
                        if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {

                            ToastUtil.showMessage(getApplicationContext(), "当前无网络！");
                            return;
                        }
                        Network.Type type = NetUtils.getConnectedNetworkType(getApplicationContext());
                        if (type == Network.Type.G3 || type == Network.Type.G2) {

                            boolean is3G = SPProxy.g().isAllowMobileNetworkDownload();
                            if (!is3G) {

                                ToastUtil.showMessage(getApplicationContext(), "请打开允许流量模式下下载");
                                StudyCenterRouter.startSetupAct(MaterialDetailListActivity.this);
                                return;
                            }
                        }
                        addMaterialDownload(bean);
                    } else {// 已经下载了
                        // An existing download is handled by its state: waiting, started or
                        // loading pauses it, stopped resumes it, and success opens the file. Any
                        // other state does nothing.
                        switch (bean.getState()) {
                            case AbsDownloadBean.STATE_WAITING:
                            case AbsDownloadBean.STATE_STARTED:
                            case AbsDownloadBean.STATE_LOADING:
                                //暂停下载
                                DownloadManager.getInstance(getApplicationContext()).stopDownload(bean.getDownloadId());
                                if (mUIHandler == null) {
                                    mUIHandler = new ModuleBaseActivity.UIHandler(MaterialDetailListActivity.this);
                                }
                                // An immediate, not delayed, message triggers one refresh through
                                // onHandleMessage, so the row shows the paused or resumed state
                                // without waiting REFRESH_DELAY.
                                mUIHandler.sendMessage(Message.obtain());// 刷新下载列表进度条显示
                                mMaterialDetailListAdapter.notifyDataSetChanged();
                                break;
                            case AbsDownloadBean.STATE_STOPPED:
                                //恢复下载
                                DownloadManager.getInstance(getApplicationContext()).resumeDownload(bean.getDownloadId());
                                if (mUIHandler == null) {
                                    mUIHandler = new ModuleBaseActivity.UIHandler(MaterialDetailListActivity.this);
                                }
                                mUIHandler.sendMessage(Message.obtain());// 刷新下载列表进度条显示
                                mMaterialDetailListAdapter.notifyDataSetChanged();
                                break;
                            case AbsDownloadBean.STATE_SUCCESS:
                                // 读pdf或者epub文件
                                readEpubOrPdfFile(bean);
                                break;
                        }
                    }
                }
            }
        });

        mOptionOneBtn.setOnClickListener(this);
        mOptionSecondBtn.setOnClickListener(this);
    }

    /**
     * 点击已下载的资料项，查看对应的资料内容
     *
     * @param bean
     */
    private void readEpubOrPdfFile(MaterialDetailDownloadBean bean) {
        // Chooses the viewer from the record's format string. For pdf it passes the file path and
        // name, whether the user type from bean.getB() equals 1, and the product and goods ids.
        // For epub it passes the path and the material id narrowed to int. Any other format opens
        // nothing.
        if ("pdf".equals(bean.mDBMaterialDetailInfo.getMaterialFileFormat())) {
            PdfViewActivity.showActivity(MaterialDetailListActivity.this,
                    bean.getFilePath(),
                    bean.getFileName(),
                    bean.getB().getUserType() == 1,
                    mProductId,
                    mGoodsId);
        } else if ("epub".equals(bean.mDBMaterialDetailInfo.getMaterialFileFormat())) {
            BookReadingActivity.start(MaterialDetailListActivity.this, bean.getFilePath(), bean.mDBMaterialDetailInfo.getMaterialID().intValue());
        }
    }

    private void getMaterialListFromServer() {
        // Chooses the presenter query from mAction; called from onCreate and from pull-to-refresh.
        if (mAction == ACTION_LIST_PRODUCT_MATERIAL) {
            mMaterialDetailListActPresenter.getMaterialDetailListByProductId(mProductId, mProductType);
        } else {
            mMaterialDetailListActPresenter.getMaterialDetailListByGroupId(mMaterialGroupId, mMaterialPublicType);
        }
    }

    @Override
    public CompositeSubscription getCompositeSubscription() {
        // Returns the base activity's subscription; every Rx chain in this class is added to it.
        return mCompositeSubscription;
    }

    @Override
    public void onGetMaterialListSuccess(List<MaterialDetailDownloadBean> materialDetailBeanList) {
        // A non-empty result replaces both mDetailDownloadBeans and the adapter data. A null or
        // empty result shows the empty view and hides the right title button but keeps the
        // previous beans, so the bottom-button checks still read the old list.
        if (materialDetailBeanList != null && materialDetailBeanList.size() > 0) {
            mTitleBar.setRightVisibility(View.VISIBLE);
            mLoadingDataStatusView.setVisibility(View.GONE);
            mDetailDownloadBeans = materialDetailBeanList;
            mMaterialDetailListAdapter.setData(materialDetailBeanList);
            mMaterialDetailListAdapter.notifyDataSetChanged();
        } else {

            mLoadingDataStatusView.showEmptyView("当前还没有可下载的资料呢~");
            mLoadingDataStatusView.setVisibility(View.VISIBLE);
            mTitleBar.setRightVisibility(View.INVISIBLE);
        }

        // The bottom labels are recomputed in both branches so that they match whatever list is
        // current.
        refreshBottomLeft();
        refreshBottomRight();
    }

    @Override
    public void onNoMaterialListData() {
        // Same display as the empty branch of onGetMaterialListSuccess, but the bottom buttons are
        // not recomputed here.
        mLoadingDataStatusView.showEmptyView("当前还没有可下载的资料呢~");
        mLoadingDataStatusView.setVisibility(View.VISIBLE);
        mTitleBar.setRightVisibility(View.INVISIBLE);
    }

    @Override
    public void showRefreshLoadingData() {
        mSwipeRefreshLayout.setRefreshing(true);// 开始动画，显示进度条
    }

    @Override
    public void dissRefreshLoadingData() {
        mSwipeRefreshLayout.setRefreshing(false);//结束动画，隐藏进度条
    }

    public boolean toggleEditMode() {
        // Flips edit mode, shows the bottom bar only while editing, and returns the new mode so
        // callers can set the title label. Selection flags are left as they are.
        mIsInEditMode = !mIsInEditMode;

        mBottomLayoutView.setVisibility(mIsInEditMode ? View.VISIBLE : View.GONE);
        mMaterialDetailListAdapter.setInEditMode(mIsInEditMode);
        mMaterialDetailListAdapter.notifyDataSetChanged();
        return mIsInEditMode;
    }

    public void refreshBottomLeft() {
        // The label reads 取消全选 when every undownloaded bean is selected, and 全选 otherwise. With no
        // undownloaded beans the check is true, so the label reads 取消全选.
        if (checkAllSelectedState(true)) {
            mOptionOneBtn.setText("取消全选");
        } else {
            mOptionOneBtn.setText("全选");
        }
    }

    public void refreshBottomRight() {
        // The button is disabled when no undownloaded bean is selected and enabled with a count
        // otherwise. Example: with undownloaded A selected and B unselected,
        // checkAllSelectedState(false) fails at A, so the button is enabled and reads 下载(1).
        if (checkAllSelectedState(false)) {
            mOptionSecondBtn.setEnabled(false);
            mOptionSecondBtn.setText("下载");
        } else {
            mOptionSecondBtn.setEnabled(true);
            int selectedCount = getSelectedDownloadBeansCount();
            mOptionSecondBtn.setText("下载(" + selectedCount + ")");
        }
    }

    private int getSelectedDownloadBeansCount() {
        int count = 0;

        // Counts beans that are selected and not downloaded; selected beans that are already
        // downloaded are not counted.
        for (MaterialDetailDownloadBean bean : mDetailDownloadBeans) {
            if (bean.isSelected && !bean.hasDownloaded()) {
                count++;
            }
        }
        return count;
    }

    public boolean checkAllSelectedState(boolean isSelected) {

        boolean replay = true;

        // Returns true when every undownloaded bean has isSelected equal to the argument. The XOR
        // is true exactly when the two differ, which ends the scan; downloaded beans are skipped,
        // and an empty list returns true. Example: with A undownloaded and selected, B
        // undownloaded and unselected, and C downloaded, the call with true stops at B and the
        // call with false stops at A, so both return false.
        for (MaterialDetailDownloadBean bean : mDetailDownloadBeans) {
            if (!bean.hasDownloaded() && isSelected ^ bean.isSelected) {
                replay = false;
                break;
            }
        }
        return replay;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_option_1) {// 全选按钮
            if (mIsInEditMode) {
                // Select-all acts as a toggle. If every undownloaded bean is already selected, all
                // beans, downloaded ones included, are cleared; otherwise all are set. Both
                // buttons are ignored outside edit mode.
                boolean select = checkAllSelectedState(true);

                for (MaterialDetailDownloadBean bean : mDetailDownloadBeans) {
                    bean.isSelected = !select;
                }

                refreshBottomLeft();
                refreshBottomRight();
                mMaterialDetailListAdapter.notifyDataSetChanged();
            }
        } else if (id == R.id.btn_option_2) {// 批量下载按钮
            if (mIsInEditMode) {
                // Batch download stops when there is no network. On G2 or G3 with mobile data
                // disallowed it opens the settings screen. With mobile data allowed, a notice
                // dialog leads to popMobileFlowDialogNotice and the method returns. Other network
                // types start the batch directly.
                Network.Type type = NetUtils.getConnectedNetworkType(getApplicationContext());
                if (type == Network.Type.NO_NET) {
                    ToastUtil.showMessage(getApplicationContext(), "当前无网络...");
                    return;
                }
                if (type == Network.Type.G3 || type == Network.Type.G2) {

                    boolean is3G = SPProxy.g().isAllowMobileNetworkDownload();
                    if (!is3G) {// 允许流量模式未开启

                        ToastUtil.showMessage(getApplicationContext(), "请打开允许非wifi模式下下载");
                        StudyCenterRouter.startSetupAct(MaterialDetailListActivity.this);
                        return;
                    } else {

                        // setCancelable(false) means the user must tap cancel or OK. Cancel has no
                        // listener and only closes the dialog.
                        new CommonDialog.Builder(MaterialDetailListActivity.this)
                                .setTitle(R.string.tips)
                                .setMessage(getString(R.string.material_download_mobile_flow_notice))
                                .setLeftButton(R.string.cancel, null)
                                .setRightButton(R.string.ok, new CommonDialog.OnButtonClickListener() {
                                    @Override
                                    public void onClick(CommonDialog dialog, int which) {

                                        popMobileFlowDialogNotice();
                                    }
                                })
                                .setCancelable(false)
                                .create()
                                .show();
                        return;
                    }
                }

                onSelectMaterialDownload();
            }
        }
    }

    /**
     * 用于弹出移动网络流量使用提示框
     */
    private void popMobileFlowDialogNotice() {
        // Totals the selection on an io thread. The outer subscribeOn(mainThread) makes the
        // doOnSubscribe progress dialog appear on the main thread, the inner subscribeOn(io) runs
        // the loop, and observeOn delivers the result back to the main thread.
        getCompositeSubscription().add(Observable.create(new Observable.OnSubscribe<MaterialMobileFlowNoticeModel>() {
            @Override
            public void call(Subscriber<? super MaterialMobileFlowNoticeModel> subscriber) {

                MaterialMobileFlowNoticeModel materialMobileFlowNoticeModel = new MaterialMobileFlowNoticeModel();
                long totalSelectSize = 0;
                int totalSelectCount = 0;

                for (MaterialDetailDownloadBean bean : mDetailDownloadBeans) {

                    DBMaterialDetailInfo info = bean.mDBMaterialDetailInfo;

                    if (bean.isSelected && !bean.hasDownloaded()) {
                        totalSelectCount++;
                        // The size is summed into a long. Example: two selected undownloaded items
                        // of 1048576 and 524288 bytes give a count of 2 and a total of 1572864,
                        // which Utils.getUnitStringSize formats for the message.
                        totalSelectSize += (info.getMaterialSizeByte());
                    }
                }

                materialMobileFlowNoticeModel.materialCount = totalSelectCount;
                materialMobileFlowNoticeModel.materialTotalSize = totalSelectSize;

                subscriber.onNext(materialMobileFlowNoticeModel);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        ProgressDialogUtil.show(MaterialDetailListActivity.this);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MaterialMobileFlowNoticeModel>() {
                    @Override
                    public void onCompleted() {
                        ProgressDialogUtil.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, e);
                        ProgressDialogUtil.dismiss();
                    }

                    @Override
                    public void onNext(MaterialMobileFlowNoticeModel materialMobileFlowNoticeModel) {
                        // When nothing is selected a toast is shown instead of the confirmation.
                        // Confirming runs onSelectMaterialDownload.
                        if (materialMobileFlowNoticeModel != null && materialMobileFlowNoticeModel.materialCount > 0) {

                            new CommonDialog.Builder(MaterialDetailListActivity.this)
                                    .setTitle(R.string.tips)
                                    .setMessage(getString(R.string.material_download_sure_mobile_flow_notice, materialMobileFlowNoticeModel.materialCount,
                                            Utils.getUnitStringSize(materialMobileFlowNoticeModel.materialTotalSize)))
                                    .setLeftButton(R.string.cancel, null)
                                    .setRightButton(R.string.ok, new CommonDialog.OnButtonClickListener() {
                                        @Override
                                        public void onClick(CommonDialog dialog, int which) {
                                            onSelectMaterialDownload();
                                        }
                                    })
                                    .setCancelable(false)
                                    .create()
                                    .show();
                        } else {

                            ToastUtil.showMessage(getApplicationContext(), "未选中需要下载的资料");
                        }
                    }
                }));
    }

    /**
     * 点击单个资料下载
     *
     * @param bean
     */
    private void addMaterialDownload(MaterialDetailDownloadBean bean) {
        // Single-item download, threaded like popMobileFlowDialogNotice. It emits true when a
        // download id was attached to the record, whether that download was reused or newly
        // started.
        getCompositeSubscription().add(Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {

                boolean isAddDownload = false;
                // A bean without a database record emits false, so nothing is shown apart from
                // dismissing the progress dialog.
                if (bean.mDBMaterialDetailInfo != null) {
                    DBMaterialDetailInfo info = bean.mDBMaterialDetailInfo;
                    String downloadUrl = info.getMaterialDownloadUrl();
                    MyDownloadInfo thisInfo = DownloadManager.getInstance(getApplicationContext())
                            .getAlreadyDownloadInfoByUrl(downloadUrl);

                    // A download the manager already knows for the same URL is reused. Its id is
                    // written into the record and saved for the current user so the list can show
                    // its state.
                    if (thisInfo != null) {// 资料内部存储曾经下载过，则修改数据库字段的下载id，供于显示下载状态

                        isAddDownload = true;
                        long id = thisInfo.mId;
                        info.setDownloadID(id);
                        DataApiFactory.getInstance().getDBApi().
                                saveDBMaterialDetailInfo(info, StudyCenterUserHelper.getUserId());
                    } else {// 没有下载过

                        String downloadPath = null;
                        // 用户类型为1的资料下载到下载文件夹，其余放到临时缓存目录
                        if (bean.getB().getUserType() == 1) {
                            downloadPath = AppPathUtil.getMaterialDownloadPath(getApplicationContext());
                        } else {
                            downloadPath = AppPathUtil.getMaterialDownloadCachePath(getApplicationContext());
                        }
                        // startDownload receives the directory chosen above. A positive return is
                        // the new download id; anything else counts as not started, and nothing is
                        // saved.
                        long download = bean.startDownload(downloadPath);
                        if (download > 0) {
                            isAddDownload = true;
                            info.setDownloadID(download);
                            DataApiFactory.getInstance().getDBApi().
                                    saveDBMaterialDetailInfo(info, StudyCenterUserHelper.getUserId());
                        }
                    }
                }

                subscriber.onNext(isAddDownload);
                subscriber.onCompleted();
            }
        })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        ProgressDialogUtil.show(MaterialDetailListActivity.this);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        ProgressDialogUtil.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, e);
                        ProgressDialogUtil.dismiss();
                    }

                    @Override
                    public void onNext(Boolean isAddDownload) {
                        // On success the adapter redraws at once, and a delayed message starts
                        // progress polling after REFRESH_DELAY.
                        if (isAddDownload) {
                            ToastUtil.showMessage(getApplicationContext(), "开始下载！");
                            mMaterialDetailListAdapter.notifyDataSetChanged();
                            if (mUIHandler == null) {
                                mUIHandler = new ModuleBaseActivity.UIHandler(MaterialDetailListActivity.this);
                            }

                            mUIHandler.sendMessageDelayed(Message.obtain(), REFRESH_DELAY);//延时一段时间修改资料状态
                        }
                    }
                }));
    }

    /**
     * 资料批量下载
     */
    private void onSelectMaterialDownload() {

        // Batch variant. For each selected, undownloaded bean it reuses or starts a download as
        // addMaterialDownload does, but always into the material download path. The result is true
        // if at least one bean got an id.
        getCompositeSubscription().add(Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                boolean isAddDownload = false;
                for (MaterialDetailDownloadBean bean : mDetailDownloadBeans) {

                    DBMaterialDetailInfo info = bean.mDBMaterialDetailInfo;

                    if (bean.isSelected && !bean.hasDownloaded()) {

                        String downloadUrl = info.getMaterialDownloadUrl();
                        MyDownloadInfo thisInfo = DownloadManager.getInstance(getApplicationContext())
                                .getAlreadyDownloadInfoByUrl(downloadUrl);

                        if (thisInfo != null) {// 资料内部存储曾经下载过，则修改数据库字段的下载id，供于显示下载状态

                            isAddDownload = true;
                            long id = thisInfo.mId;
                            info.setDownloadID(id);
                            DataApiFactory.getInstance().getDBApi().
                                    saveDBMaterialDetailInfo(info, StudyCenterUserHelper.getUserId());
                        } else {// 没有下载过

                            long download = bean.startDownload(AppPathUtil.getMaterialDownloadPath(getApplicationContext()));
                            if (download > 0) {
                                isAddDownload = true;
                                info.setDownloadID(download);
                                DataApiFactory.getInstance().getDBApi().
                                        saveDBMaterialDetailInfo(info, StudyCenterUserHelper.getUserId());
                            }
                        }
                    }
                }

                subscriber.onNext(isAddDownload);
                subscriber.onCompleted();
            }
        })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        ProgressDialogUtil.show(MaterialDetailListActivity.this);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        ProgressDialogUtil.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, e);
                        ProgressDialogUtil.dismiss();
                        // On error, edit mode is left and the title label is reset, but no polling
                        // message is posted.
                        toggleEditMode();
                        mTitleBar.setRightText("批量下载");
                    }

                    @Override
                    public void onNext(Boolean isAddDownload) {
                        if (isAddDownload) {
                            ToastUtil.showMessage(getApplicationContext(), "开始下载！");
                        }
                        // A polling message is posted even when nothing new was added, so
                        // downloads already running keep refreshing.
                        if (mUIHandler == null) {
                            mUIHandler = new ModuleBaseActivity.UIHandler(MaterialDetailListActivity.this);
                        }

                        mUIHandler.sendMessageDelayed(Message.obtain(), REFRESH_DELAY);//延时一段时间修改资料状态

                        // Both outcomes leave edit mode and reset the title label, returning the
                        // screen to browsing.
                        toggleEditMode();
                        mTitleBar.setRightText("批量下载");
                    }
                }));
    }

    @Override
    protected void onHandleMessage(Activity activity, Message msg) {
        super.onHandleMessage(activity, msg);

        // The refresh is skipped while the activity is inactive or has no beans, and in that case
        // no further message is queued from here.
        if (isActive() && mMaterialDetailListActPresenter != null &&
                mDetailDownloadBeans != null && mDetailDownloadBeans.size() > 0) {
            mMaterialDetailListActPresenter.refreshDownloadBeanList(mDetailDownloadBeans);
        }
    }

    @Override
    public void onNoDownloadingMaterial() {
        // Ends polling: one final redraw, then every pending message on mUIHandler is removed.
        if (mMaterialDetailListAdapter != null) {
            mMaterialDetailListAdapter.notifyDataSetChanged();
        }

        if (mUIHandler != null) {
            mUIHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onRefreshDownloadingMaterialState(List<MaterialDetailDownloadBean> materialDetailBeanList) {

        // The adapter gets the refreshed list, while mDetailDownloadBeans keeps its current
        // reference. The next poll is queued only if mUIHandler exists, which continues the loop
        // with onHandleMessage.
        if (mMaterialDetailListAdapter != null) {
            mMaterialDetailListAdapter.setData(materialDetailBeanList);
            mMaterialDetailListAdapter.notifyDataSetChanged();
        }

        if (mUIHandler != null) {
            mUIHandler.sendMessageDelayed(Message.obtain(), REFRESH_DELAY);//延时一段时间修改资料状态
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pending polling messages are removed so that none reach onHandleMessage after
        // destruction.
        if (mUIHandler != null) {
            mUIHandler.removeCallbacksAndMessages(null);
        }
    }
}
