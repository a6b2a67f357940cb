/*
 * Shows the child books of one e-book category in a three-column grid and lets the user download
 * them, read them and, in edit mode, select and delete them. The category bean, the title and the
 * starting edit mode arrive as intent extras. listCategoryBooks is the state that the item click
 * callbacks, the bottom select and delete buttons, the download-success receiver and the progress
 * poller all read and change. Progress is polled once a second through a handler that copies byte
 * counts and status from the download controller into the matching beans; onStart starts that
 * chain, the isStop flag set in onStop ends it, and onDestroy clears it together with the receiver
 * registered in onCreate.
 */
package com.zaltenex.newclass.ebook.list;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.db.entity.DBEBook;
import com.zaltenex.android.ebookviewsdk.EBookSDKController;
import com.zaltenex.newclass.base.AppBaseActivity;
import com.zaltenex.newclass.download.ListUtils;
import com.zaltenex.newclass.ebook.download.EBookDownloadBean;
import com.zaltenex.newclass.ebook.download.EBookDownloadController;
import com.zaltenex.newclass.ebook.reading.BookReadingActivity;
import com.zaltenex.newclass.storage.SPProxy;
import com.zaltenex.newclass.utils.NetUtils;
import com.zaltenex.newclass.utils.Network;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.halzhang.android.download.DownloadManager;
import com.halzhang.android.download.MyDownloadInfo;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.SignalHandler;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.CommonDialog;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.studycenter.R;
import com.yy.android.educommon.log.YLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 电子书列表
 */
public class EBookCategoryListActivity extends AppBaseActivity implements View.OnClickListener {

    private TitleBar titleBar;
    private RelativeLayout bottomSelLayout;
    private Button mOptionSelect;// 左下角选择控件
    private Button mOptionDelete;// 右下角删除控件
    /**
     * Whether the grid is in multi-select delete mode; it gates item selection, shows the bottom
     * bar and blocks downloads while set.
     */
    private boolean mIsInEditMode;
    private String productName;
    /**
     * Starts as an empty list, so loops over it do nothing when the intent carries no children;
     * onCreate replaces it only with a non-empty childrenBooks list.
     */
    private List<EBookDownloadBean> listCategoryBooks = new ArrayList<>();
    private SignalRefreshHandler mRefreshHandler;
    /**
     * Message what-code used for every progress poll, so onDestroy can drop all pending polls with
     * one removeMessages call.
     */
    private static final int HANDLEMESSAGEFLAG = 0;
    private static final String TAG = "EBookCategoryActivity";
    private DownloadManager mDownloadManager;//下载器
    /**
     * Set in onStop and cleared in onStart or when a download starts; a poll that runs while it is
     * set returns without scheduling the next one, which ends the one-second polling chain.
     */
    private boolean isStop = false;//停止更新下载进度

    /**
     * @param activity
     * @param eBookDownloadInfo
     */
    public static void showActivity(Activity activity, EBookDownloadBean eBookDownloadInfo, String productName,boolean mIsInEditMode){
        // Started for a result with request code 1; the three extra keys must match the ones read
        // back in onCreate.
        Intent intent = new Intent(activity,EBookCategoryListActivity.class);
        intent.putExtra("categoryList",eBookDownloadInfo);
        intent.putExtra("productName",productName);
        intent.putExtra("mIsInEditMode", mIsInEditMode);
        activity.startActivityForResult(intent,1);
    }

    private EBookAdapter eBookAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ebook_category_list);
        mDownloadManager = DownloadManager.getInstance(getApplicationContext());
        // Listens for the download-success broadcast for the whole life of the activity and is
        // paired with unregisterReceiver in onDestroy.
        registerReceiver(mReceiver,new IntentFilter("download.intent.action.SUCCESS"));
        EBookDownloadBean eBookDownloadInfo = getIntent().getParcelableExtra("categoryList");
        productName = getIntent().getStringExtra("productName");
        mIsInEditMode = getIntent().getBooleanExtra("mIsInEditMode",false);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.ebook_category_list_view);
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        bottomSelLayout = (RelativeLayout) findViewById(R.id.rlyt_bottom_bar);
        mOptionSelect = (Button)findViewById(R.id.btn_option_1);
        mOptionDelete = (Button)findViewById(R.id.btn_option_2);
        mOptionSelect.setOnClickListener(this);
        mOptionDelete.setOnClickListener(this);
        mOptionDelete.setText(R.string.delete);
        initHeader();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this,3));
        if(eBookDownloadInfo != null){
            // A null category or an empty children list leaves the default empty list in place, so
            // the grid is shown empty.
            if(eBookDownloadInfo.childrenBooks != null && eBookDownloadInfo.childrenBooks.size() > 0)
                listCategoryBooks = eBookDownloadInfo.childrenBooks;
        }
        eBookAdapter = new EBookAdapter(this, ListUtils.orderEBookDownloadInfo(listCategoryBooks));
        recyclerView.setAdapter(eBookAdapter);
        eBookAdapter.setOnEBookClickListener(onEBookClickListener);
        // Pre-inverted because toggleEditMode flips the flag before applying it; for example, an
        // extra of true becomes false here and true again inside the toggle, which shows the
        // bottom bar and sets the right title text to cancel.
        mIsInEditMode = !mIsInEditMode;
        toggleEditMode();
        mRefreshHandler = new SignalRefreshHandler(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        isStop = false;
        // First progress poll one second after the screen starts; later polls are scheduled by
        // onSingalHandleMessage itself.
        mRefreshHandler.sendSignalMessageDelayed(mRefreshHandler.obtainMessage(HANDLEMESSAGEFLAG), 1000);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Polls already queued still fire, but they return early without rescheduling.
        isStop = true;
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(mReceiver);//解除注册广播
        // Drops any queued poll so none runs after the activity is destroyed.
        mRefreshHandler.removeMessages(HANDLEMESSAGEFLAG);
        super.onDestroy();
    }

    /**
     * 初始化头部
     */
    private void initHeader() {
        if (!TextUtils.isEmpty(productName)){
            titleBar.setTitle(productName);
        }
        titleBar.setOnLeftClickListener(new TitleBar.OnLeftClickListener() {
            @Override
            public void onLeftClick(View v, TitleBar titleBar) {
                finish();
            }
        });

        // The bottom button labels are recomputed from the current selections before the mode
        // flips; toggleEditMode itself does not clear selections.
        titleBar.setOnRightClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onRightClick(View view, TitleBar titleBar) {
                refreshBottomLeft();
                refreshBottomRight();
                toggleEditMode();
            }
        });
    }

    /**
     * 切换编辑模式
     * @return
     */
    public boolean toggleEditMode() {
        // Flips first and then applies the new state to the bottom bar, the right title text and
        // the adapter, redrawing every item; returns the new mode.
        mIsInEditMode = !mIsInEditMode;
        bottomSelLayout.setVisibility(mIsInEditMode ? View.VISIBLE : View.GONE);
        if (mIsInEditMode) {
            titleBar.setRightText(R.string.cancel);
        } else {
            titleBar.setRightText(R.string.delete);
        }
        eBookAdapter.setInEditMode(mIsInEditMode);
        eBookAdapter.notifyDataSetChanged();
        return mIsInEditMode;
    }

    /**
     * 更新底部UI右下角
     */
    private void refreshBottomRight() {
        // Delete is disabled exactly when no book is selected, which includes an empty list.
        if (checkAllSelectedState(false)) {
            mOptionDelete.setEnabled(false);
        } else {
            mOptionDelete.setEnabled(true);
        }
    }

    /**
     * 更新底部UI 左下角的控件
     *
     */
    private void refreshBottomLeft() {
        // The left button offers cancel-all only when every book is selected and select-all
        // otherwise; an empty list counts as all selected.
        if (checkAllSelectedState(true)) {
            mOptionSelect.setText(getResources().getString(
                    R.string.cancel_all_select_notice));
        } else {
            mOptionSelect.setText(getResources().getString(
                    R.string.all_select_notice));
        }
    }

    /**
     * 检查所有选中文件的状态
     *
     */
    private boolean checkAllSelectedState(
            boolean checkSelected) {
        // Returns true when every non-null book's isSelected equals checkSelected, and the XOR is
        // true at the first mismatch. Example: with books selected then unselected, checkSelected
        // true returns false at the second book and checkSelected false returns false at the
        // first. Null entries are skipped, and an empty list returns true.
        for (EBookDownloadBean eBookDownloadInfo : listCategoryBooks) {
            if (eBookDownloadInfo != null) {
                if (checkSelected ^ eBookDownloadInfo.isSelected) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 点击事件
     * @param v
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_option_1) { // 全选、取消全选
            if(mIsInEditMode) {
                // True only when every book is already selected, in which case the press clears
                // them all.
                boolean clearAll = checkAllSelectedState(true);
                for (EBookDownloadBean eBookDownloadInfo : listCategoryBooks) {
                    // Select-all marks only books that have been downloaded or are downloading.
                    // Any other book is cleared, because only those books can be deleted.
                    // Cancel-all clears every book.
                    eBookDownloadInfo.isSelected = !clearAll && eBookDownloadInfo.hasDownloaded();
                }
                // Recomputed after the change so the labels and the delete enablement match the
                // new selections.
                refreshBottomLeft();
                refreshBottomRight();
                if (eBookAdapter != null) {
                    eBookAdapter.notifyDataSetChanged();
                }
            }
        } else if (id == R.id.btn_option_2) { // 删除
            if(mIsInEditMode){
                // Nothing is deleted until the user confirms, and either button leaves edit mode
                // afterwards.
                new CommonDialog.Builder(EBookCategoryListActivity.this)
                        .setTitle(R.string.tips)
                        .setMessage(R.string.book_delete_notice)
                        .setRightButton(R.string.ok, new CommonDialog.OnButtonClickListener() {
                            @Override
                            public void onClick(CommonDialog dialog, int which) {
                                for (EBookDownloadBean eBookDownloadInfo : listCategoryBooks) {
                                    // Only selected books that are downloaded or downloading are
                                    // deleted, and the selection flag is cleared on each one
                                    // handled.
                                    if (eBookDownloadInfo.isSelected && eBookDownloadInfo.hasDownloaded()) {
                                        //删除图书文件和数据信息
                                        EBookDownloadController.deleteEBookDownloadFile(EBookCategoryListActivity.this,eBookDownloadInfo);
                                        eBookDownloadInfo.isSelected = false;
                                        // The reading certificate is removed only for a book with
                                        // a record whose download reports complete here; this
                                        // check runs after deleteEBookDownloadFile, so it sees the
                                        // state that call leaves behind.
                                        if(eBookDownloadInfo.getB() != null && eBookDownloadInfo.isDownloadComplete(mDownloadManager))
                                            removeEBookSignFile(StudyCenterUserHelper.getUserId(),eBookDownloadInfo.getBookId());//删除电子书证件
                                    }
                                }
                                // One full redraw after the loop, then toggleEditMode leaves edit
                                // mode, since the dialog opens only while editing.
                                eBookAdapter.notifyDataSetChanged();
                                toggleEditMode();
                            }
                        }).setLeftButton(R.string.cancel, new CommonDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(CommonDialog dialog, int which) {
                        // Cancelling also leaves edit mode and keeps the current selections.
                        toggleEditMode();
                    }
                }).show();
            }
        }
    }

    /***
     * 删除阅读电子书的证书文件
     * @param uid 用户ID
     * @param bookID:电子书ID
     */
    private void removeEBookSignFile(long uid, int bookID) {
        // The path comes from the reading SDK for this user and book. An empty path, or one that
        // is not an existing regular file, means there is nothing to delete, and a failed delete
        // is only logged.
        String filePath = EBookSDKController.getInstance().getEbookSDK().getPemFilePath(uid, bookID);
        if (!TextUtils.isEmpty(filePath)) {
            File pem = new File(filePath);
            if (pem.isFile() && pem.exists()) {
                boolean isDelete = pem.delete();
                if (isDelete) {
                    YLog.info(this, "sign file is delete success " + filePath);
                } else {
                    YLog.info(this, "sign file delete fail " + filePath);
                }
            }
        }
    }

    /**
     * 注册下载完成广播
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The broadcast is not matched to a book, so every book is checked; one downloaded and
            // complete book is enough to trigger a single full refresh.
            if("download.intent.action.SUCCESS".equals(action)){
                boolean isNeedReflesh = false;//判断是否要刷新界面
                for(EBookDownloadBean bean : listCategoryBooks){
                    if(bean.hasDownloaded() && bean.isDownloadComplete(mDownloadManager))//如果下载完成后，刷新界面
                    {
                        isNeedReflesh = true;
                    }
                }
                if(isNeedReflesh)
                    eBookAdapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * 刷新更新列表
     */
    private static class SignalRefreshHandler extends SignalHandler<EBookCategoryListActivity> {

        /**
         * The static handler reaches the activity only through its owner and forwards the message
         * only while that owner is present.
         */
        public SignalRefreshHandler(EBookCategoryListActivity owner) {
            super(owner);
        }

        @Override
        protected void handleMessage(EBookCategoryListActivity owner, Message msg) {
            if (owner != null) {
                owner.onSingalHandleMessage(msg);
            }
        }
    }

    /**
     * 刷新更新列表
     * @param msg
     */
    private void onSingalHandleMessage(Message msg) {
        // Returning here ends the chain, since the next poll is scheduled only further down.
        if(isStop)//如果退出当前界面，则停止下载进度更新
            return;
        List<MyDownloadInfo> listDownloads = EBookDownloadController.getDownloadingFiles(this);
        // A null or empty download list also ends the chain.
        if(listDownloads == null)
            return;
        if (listDownloads.size() > 0) {
            for (MyDownloadInfo info : listDownloads) {
                // Each download is matched to a book by download id, and the search stops at the
                // first match.
                for (int i = 0; i < listCategoryBooks.size(); i++) {
                    EBookDownloadBean eBookDownloadInfo = listCategoryBooks.get(i);
                    if(eBookDownloadInfo.getDownloadId() == info.mId){
                        // Total bytes, status and current bytes are copied into the book's own
                        // download info before that index is redrawn.
                        eBookDownloadInfo.getDownloadInfo().mTotalBytes = info.mTotalBytes;
                        eBookDownloadInfo.getDownloadInfo().mStatus = info.mStatus;
                        eBookDownloadInfo.getDownloadInfo().mCurrentBytes = info.mCurrentBytes;
                        eBookAdapter.notifyItemChanged(i);//刷新当前项目
                        // One more poll is scheduled for each download that found a book; when no
                        // download matches any book, polling stops until onStart or a new download
                        // restarts it.
                        mRefreshHandler.sendSignalMessageDelayed(mRefreshHandler.obtainMessage(HANDLEMESSAGEFLAG), 1000);
                        break;
                    }
                }
            }
        }
    }

    /**
     * 判断网络的连接性开始下载电子书
     * @param eBookDownloadInfo
     */
    private void startDownloadFile(EBookDownloadBean eBookDownloadInfo){
        // Checks run in order: no network, mobile 2G or 3G while mobile downloads are disallowed,
        // edit mode, then the book itself. The first failed check shows its toast and stops,
        // except that a null bean or book record returns silently.
        Network.Type netWorkType = NetUtils.getConnectedNetworkType(this);
        if(netWorkType == Network.Type.NO_NET){//如果无网络则提示用户无网络
            ToastUtil.showMessage(this, R.string.no_net_notice);
            return;
        }
        boolean is3GAllowDownload = SPProxy.g().isAllowMobileNetworkDownload();
        // Only the 2G and 3G types are held back by the mobile setting; any other connected type
        // passes this check.
        if(!is3GAllowDownload && (netWorkType == Network.Type.G3 || netWorkType == Network.Type.G2)){//当用户禁止3G网络下载时如果处于3G网络则提示用户无法下载
            ToastUtil.showMessage(this, R.string.net_set_difference);
            return;
        }
        if(mIsInEditMode){
            ToastUtil.showMessage(getApplicationContext(),R.string.book_edit_can_not_download_notice);
            return;
        }
        if(eBookDownloadInfo != null && eBookDownloadInfo.getB() != null){
            if(TextUtils.isEmpty(eBookDownloadInfo.getB().getBookResourceUrl())){
                ToastUtil.showMessage(getApplicationContext(),R.string.book_resource_url_none_notice);
                return;
            }
            // hasDownloaded covers both finished and in-progress downloads, so this method does
            // not queue a second download for the same book.
            if(eBookDownloadInfo.hasDownloaded()){//如果电子书已经下载或者被标记为已下载
                ToastUtil.showMessage(getApplicationContext(),R.string.book_already_in_download_list);
                return;
            }
            EBookDownloadController.downloadBook(this,eBookDownloadInfo,mDownloadManager);
            Log.i("download file","downloading file is"+ eBookDownloadInfo.getBookId());
            // Clears isStop and sends a new poll so the new download's progress is copied into the
            // list even if an earlier chain had ended.
            isStop = false;
            eBookAdapter.notifyDataSetChanged();
            mRefreshHandler.sendSignalMessageDelayed(mRefreshHandler.obtainMessage(HANDLEMESSAGEFLAG), 1000);
        }
    }

    /**
     * 电子书单击回调
     */
    public EBookListActivity.OnEBookClickListener onEBookClickListener = new EBookListActivity.OnEBookClickListener() {
        @Override
        public void onDownloadClick(EBookDownloadBean eBookDownloadInfo) {
            startDownloadFile(eBookDownloadInfo);
        }

        @Override
        public void onLayoutClick(EBookDownloadBean eBookDownloadInfo) {
            DBEBook dbeBook = eBookDownloadInfo.getB();
            // A click on a book without a record is ignored.
            if (dbeBook == null) return;
            //如果电子书连接为空或者电子书的出版时间大于当前时间(既当前阶段电子书未出版)则提示用户开放时间
            if(TextUtils.isEmpty(dbeBook.getBookResourceUrl()) || dbeBook.getBookPublishTime() >= System.currentTimeMillis()){
                ToastUtil.showMessage(getApplicationContext(),R.string.current_no_publish_notice);
                return;
            }
            if (mIsInEditMode) {//处于编辑模式，可以多选
                if(eBookDownloadInfo.hasDownloaded()){//如果处于已下载状态（该状态包含下载完成和正在下载）则设置为可以选择
                    eBookDownloadInfo.isSelected = !eBookDownloadInfo.isSelected;
                    refreshBottomLeft();
                    refreshBottomRight();
                    if (eBookAdapter != null) {
                        eBookAdapter.notifyDataSetChanged();
                    }
                }else{//否则则提示不可选
                    ToastUtil.showMessage(getApplicationContext(),R.string.current_can_not_download_notice);
                }
                // Edit mode never starts a read or a download.
                return;
            } else{
                //下载完成则阅读
                if(eBookDownloadInfo.isDownloadComplete(mDownloadManager)){
                    // A complete download opens in the reader; reading offline requires a
                    // certificate the SDK already holds for this book, and without one the user is
                    // told to connect.
                    StatAgent.onEvent(getApplicationContext(), "LearningCenter_Ebook_Read");
                    int bookId = eBookDownloadInfo.getBookId();
                    if(!NetUtils.isNetConnected(getApplicationContext()) && !EBookSDKController.getInstance().hasSign(bookId)){
                        ToastUtil.showMessage(getApplicationContext(),R.string.book_open_network_tips);
                        return;
                    }
                    BookReadingActivity.start(EBookCategoryListActivity.this, eBookDownloadInfo.getFilePath(), bookId);
                }else{//否则开始下载
                    // An incomplete book goes through the same checks as the download button.
                    startDownloadFile(eBookDownloadInfo);
                }
            }
        }
    };
}
