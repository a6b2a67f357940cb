/*
 * Shows the downloads that are not yet finished and lets the user pause or resume them one at a
 * time or all at once. In edit mode the user can instead select rows and delete them. onCreate
 * wires a DownloadingAdapter to the shared mDownloadingDBBeans list and asks DownloadingPresenter
 * for data. Each reply, success or failure, queues a delayed message on mUIHandler, and handling
 * that message queries again, so the list is re-read about every REFRESH_DELAY milliseconds while
 * isActive holds. mIsInEditMode decides what the two bottom buttons and row clicks do.
 * toggleEditMode switches it and relabels the title bar and buttons, while the adapter keeps the
 * set of selected download ids.
 */
package com.zaltenex.newclass.download;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;

import androidx.core.content.ContextCompat;

import com.zaltenex.newclass.base.AppBaseActivity;
import com.zaltenex.newclass.download.bean.AbsDownloadBean;
import com.zaltenex.newclass.download.bean.DownloadingDBBean;
import com.zaltenex.newclass.message.CommonDownloadMessage;
import com.zaltenex.newclass.message.CommonDownloadMessageType;
import com.zaltenex.newclass.storage.PrefStore;
import com.zaltenex.newclass.storage.SPProxy;
import com.zaltenex.newclass.utils.DialogUtil;
import com.zaltenex.newclass.utils.NetUtils;
import com.zaltenex.newclass.utils.Network;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.halzhang.android.download.DownloadManager;
import com.halzhang.android.download.MyDownloadInfo;
import com.lorlanex.android.base.module.ModuleBaseActivity;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.CommonDialog;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.studycenter.R;
import com.yy.android.educommon.log.YLog;
import com.yy.android.educommon.utils.FileUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class DownloadingActivity extends AppBaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, DownloadingContract.View {

    private static final String                 TAG            = "DownloadingActivity";
    /**
     * Milliseconds between a reply from the presenter and the next query; both onGetSuccess and
     * onGetFailure use it, so polling goes on after errors too.
     */
    private static final int                    REFRESH_DELAY  = 2000;
    /**
     * Shared by reference with mDownloadingAdapter, so it is only cleared and refilled in place;
     * assigning a new list here would leave the adapter showing the old rows.
     */
    private              List<DownloadingDBBean> mDownloadingDBBeans;
    private              DownloadingPresenter mPresenter;
    Button    mTvOptionLeft;
    Button    mTvOptionRight;
    ListView mChapterList;
    private TitleBar                    titleBar;
    private DownloadManager             mDownloadManager;
    private DownloadingAdapter          mDownloadingAdapter;
    /**
     * Starts false; toggleEditMode is the only place that flips it, and onClick, onItemClick and
     * the refreshBottom methods all branch on it.
     */
    private boolean                     mIsInEditMode;
    private ModuleBaseActivity.UIHandler mUIHandler;
    /**
     * Set in onDestroy and read by isActive, because isFinishing is false when the activity is
     * destroyed without finishing, for example on a configuration change.
     */
    private boolean                     mDestroyed;

    @Override
    protected void onHandleMessage(Activity activity, Message msg) {
        super.onHandleMessage(activity, msg);

        mPresenter.getDownloadBean();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_downloading);

        // Created before the adapter because the adapter keeps this exact list instance.
        mDownloadingDBBeans = new ArrayList<>(0);
        mTvOptionLeft = (Button) findViewById(R.id.btn_option_1);
        mTvOptionRight = (Button) findViewById(R.id.btn_option_2);
        mChapterList = (ListView) findViewById(R.id.lv_chapter);
        titleBar = findViewById(R.id.title_bar);

        mDownloadManager = DownloadManager.getInstance(getApplicationContext());
        // The edit flag in PrefStore is shared state that the adapter also writes; it is reset
        // here because the page always opens outside edit mode.
        PrefStore.getInstance().setIsEditMode(false);

        initHeader();
        initBottom();

        mDownloadingAdapter = new DownloadingAdapter(mDownloadManager, mDownloadingDBBeans);
        mChapterList.setAdapter(mDownloadingAdapter);
        mChapterList.setOnItemClickListener(this);

        // Created before the first query, because both reply callbacks post to it.
        mUIHandler = new ModuleBaseActivity.UIHandler(this);
        this.mPresenter = new DownloadingPresenter(mDownloadManager, this);
        mPresenter.getDownloadBean();
    }

    private void initBottom() {
        mTvOptionLeft.setOnClickListener(this);
        mTvOptionRight.setOnClickListener(this);

        mTvOptionLeft.setText(R.string.start_all);
        mTvOptionRight.setText(R.string.pause_all);
        mTvOptionRight.setTextColor(getResources().getColor(R.color.common_black_text_333333));
        mTvOptionRight.setEnabled(true);
    }

    private void initHeader() {
        String action = getIntent().getAction();
        // When opened from the download notification, the title bar shows a back label on its
        // left.
        if (TextUtils.equals("com.hal.android.intent.action.DOWNLOAD_NOTIFICATION_CLICKED", action)) {
            titleBar.setLeftText(R.string.back);
        }

        titleBar.setOnLeftClickListener(new TitleBar.OnLeftClickListener() {
            @Override
            public void onLeftClick(View v, TitleBar titleBar) {
                DownloadingActivity.this.finish();
                // Only the shared PrefStore flag is cleared here; mIsInEditMode dies with the
                // activity.
                PrefStore.getInstance().setIsEditMode(false);
            }
        });

        titleBar.setOnRightClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onRightClick(View v, TitleBar titleBar) {
                // 判断是否是处于Edit模式
                if (!mIsInEditMode) {
                    //  Bi 下载页-管理功能触发
                    StatAgent.onEvent(getApplicationContext(), "Downloading_control");
                }
                toggleEditMode();
                // Runs after the toggle, so entering edit mode with nothing selected shows a
                // disabled plain delete button.
                refreshBottomRight();
            }
        });
    }

    private void onDeleteDownloadingBean() {
        // Only reached from the delete dialog's callbacks, which run in edit mode, so this toggle
        // leaves edit mode and clears the selection. The count drops to 0 only when the
        // all-selected path emptied the list first; after a partial delete the rows stay until the
        // next poll.
        toggleEditMode();
        CommonDownloadMessage.newMessage(CommonDownloadMessageType.KEY_DOWNLOAD_REMOVE_DOWNLOADING).post();
        if (mDownloadingAdapter.getCount() == 0) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.btn_option_1) {
            if (mIsInEditMode) {
                // In edit mode this button selects or clears everything. An empty list counts as
                // all selected because 0 equals 0, so a press then just clears.
                if (mDownloadingAdapter.isAllSelected()) {
                    mDownloadingAdapter.clearAllSelect();
                } else {
                    mDownloadingAdapter.selectAll();
                }
                refreshBottomLeft();
                refreshBottomRight();
                mDownloadingAdapter.notifyDataSetChanged();
            } else {
                //  Bi 全部开始
                StatAgent.onEvent(getApplicationContext(), "Downloading_AllStart");
                // No network shows a toast and stops. 2G or 3G stops too unless mobile downloads
                // are allowed in settings; every other network type goes on.
                Network.Type networkType = NetUtils.getConnectedNetworkType(DownloadingActivity.this);
                if (networkType == Network.Type.NO_NET) {
                    ToastUtil.showMessage(getApplicationContext(), "当前无网络...");
                    return;
                }
                boolean mAllow3GDown = SPProxy.g().isAllowMobileNetworkDownload();
                if (!mAllow3GDown) {
                    if (networkType == Network.Type.G3 || networkType == Network.Type.G2) {
                        // 当前是3G或者2G网络
                        ToastUtil.showMessage(getApplicationContext(), getString(R.string.tips_network_setting));
                        return;
                    }
                }
                // Only downloads of these three mime types are resumed.
                mDownloadManager.resumeAllDownloadByType(new String[]{"video/edu5", "video/cspro",
                        "video/course_schedule"});
                mDownloadingAdapter.notifyDataSetChanged();
            }
        } else if (viewId == R.id.btn_option_2) {
            if (mIsInEditMode) {
                new CommonDialog.Builder(this)
                        .setMessage("是否确定删除已选中的文件")
                        .setLeftButton(R.string.cancel, null)
                        .setRightButton(R.string.ok, new CommonDialog.OnButtonClickListener() {
                            @Override
                            public void onClick(CommonDialog dialog, int which) {
                                // Read before the work starts, because the loop below calls
                                // removeSelect on each id. Afterwards the set is empty, and
                                // isAllSelected would compare 0 with the row count.
                                final boolean deleteAll = mDownloadingAdapter.isAllSelected();
                                Observable.create(new Observable.OnSubscribe<Boolean>() {
                                    @Override
                                    public void call(Subscriber<? super Boolean> subscriber) {
                                        // Runs on an io thread because of the subscribeOn that
                                        // follows.
                                        long[] allSelectIds = mDownloadingAdapter.getAllSelectIds();
                                        for (long id : allSelectIds) {
                                            // The info is fetched before deleteDownload so its
                                            // mime type and file name can still be used after the
                                            // record is removed.
                                            MyDownloadInfo info = mDownloadManager.getDownloadInfoById(id);
                                            mDownloadManager.deleteDownload(id);
                                            mDownloadingAdapter.removeSelect(id);
                                            if (info != null && info.mId == id) {
                                                String mimeType = info.mMimeType;
                                                // Only edu5 and course_schedule downloads have their
                                                // lesson link removed; for any other type, such as
                                                // cspro, only the file is deleted.
                                                if (mimeType.equals("video/edu5") || mimeType.equals("video/course_schedule")) {
                                                    DatabaseUtils.removeLessonDownloadIdByDownloadId(
                                                            id, StudyCenterUserHelper.getUserId());
                                                }
                                                FileUtils.delete(info.mFileName);
                                            }
                                        }
                                        subscriber.onNext(true);
                                        subscriber.onCompleted();
                                    }
                                })
                                        .subscribeOn(Schedulers.io())
                                        .doOnSubscribe(new Action0() {
                                            @Override
                                            public void call() {
                                                ProgressDialogUtil.show(DownloadingActivity.this);
                                            }
                                        })
                                        .subscribeOn(AndroidSchedulers.mainThread())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Subscriber<Boolean>() {

                                            @Override
                                            public void onCompleted() {
                                                ProgressDialogUtil.dismiss();
                                                // Emptying the list at once makes getCount return 0,
                                                // so onDeleteDownloadingBean closes the page.
                                                if (deleteAll) {
                                                    mDownloadingDBBeans.clear();
                                                    mDownloadingAdapter.notifyDataSetChanged();
                                                }
                                                onDeleteDownloadingBean();
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                YLog.error(this, e);
                                                ProgressDialogUtil.dismiss();
                                                // An error still dismisses the dialog and leaves
                                                // edit mode through the same path, but no success
                                                // toast is shown.
                                                onDeleteDownloadingBean();
                                            }

                                            @Override
                                            public void onNext(Boolean aBoolean) {
                                                if (aBoolean) {
                                                    ToastUtil.showMessage(getApplicationContext(), "删除下载任务成功...");
                                                }
                                            }
                                        });
                            }
                        })
                        .show();
            } else {
                //  Bi 全部暂停
                StatAgent.onEvent(getApplicationContext(), "Downloading_AllSuspend");
                Network.Type networkType = NetUtils.getConnectedNetworkType(DownloadingActivity.this);
                if (networkType == Network.Type.NO_NET) {
                    ToastUtil.showMessage(getApplicationContext(), "当前无网络...");
                    return;
                }
                boolean mAllow3GDown = SPProxy.g().isAllowMobileNetworkDownload();
                if (!mAllow3GDown) {
                    if (networkType == Network.Type.G3 || networkType == Network.Type.G2) {
                        // 当前为2G/3G网络 显示通知
                        ToastUtil.showMessage(getApplicationContext(), getString(R.string.tips_network_setting));
                        return;
                    }
                }
                // Pausing goes through the same network checks as starting. On no network, or on a
                // blocked mobile network, nothing is stopped.
                ToastUtil.showMessage(getApplicationContext(), "全部暂停");
                mDownloadManager.stopAllDownloadByType(new String[]{"video/edu5", "video/cspro",
                        "video/course_schedule"});
                mDownloadingAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Flips the mode and pushes it to the adapter. It then relabels the title and bottom buttons
     * to match, and redraws the rows so checkboxes appear or disappear.
     */
    private void toggleEditMode() {
        mIsInEditMode = !mIsInEditMode;
        mDownloadingAdapter.setInEditMode(mIsInEditMode);
        if (mIsInEditMode) {
            titleBar.setRightText("取消");

            mTvOptionLeft.setText("全选");
            mTvOptionRight.setText("删除");
            mTvOptionRight.setTextColor(ContextCompat.getColorStateList(this, R.color.selector_download_enable_text_color));
        } else {
            titleBar.setRightText(R.string.manager);

            mTvOptionLeft.setText("全部开始");
            mTvOptionRight.setText("全部暂停");
            mTvOptionRight.setTextColor(getResources().getColor(R.color.primary_black));
            mTvOptionRight.setEnabled(true);

            // Leaving edit mode drops the selection, so edit mode always starts with nothing
            // selected.
            mDownloadingAdapter.clearAllSelect();
        }
        mDownloadingAdapter.notifyDataSetChanged();
    }

    private void refreshBottomRight() {
        if (mIsInEditMode) {
            // Only relabels in edit mode. With none selected the delete button is disabled; with,
            // for example, 3 selected it shows delete_count formatted with 3 and is enabled.
            if (!mDownloadingAdapter.isHasSelected()) {
                mTvOptionRight.setEnabled(false);
                mTvOptionRight.setText(R.string.delete);
            } else {
                mTvOptionRight.setText(getString(R.string.delete_count, mDownloadingAdapter.getAllSelectIds().length));
                mTvOptionRight.setEnabled(true);
            }
        }

    }

    private void refreshBottomLeft() {
        if (mIsInEditMode) {
            // Sets the left label to "取消全选" when every row is selected and "全选" otherwise, so the
            // label names what a press will do.
            if (mDownloadingAdapter.isAllSelected()) {
                mTvOptionLeft.setText("取消全选");
            } else {
                mTvOptionLeft.setText("全选");
            }
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getItem looks up live info in DownloadManager, which is null when no record exists for
        // that id, for example after it was deleted since the last poll.
        MyDownloadInfo downloadBean = (MyDownloadInfo) mDownloadingAdapter.getItem(position);
        if (downloadBean == null) return;
        if (mIsInEditMode) {
            CheckBox cbItem = (CheckBox) view.findViewById(R.id.cb_select);
            // Toggling the checkbox fires the adapter's checked listener, which adds or removes
            // this row's id. That is why the button labels are refreshed after it.
            cbItem.toggle();
            refreshBottomLeft();
            refreshBottomRight();
            mDownloadingAdapter.notifyDataSetChanged();
        } else {
            //  Bi 单个点击
            StatAgent.onEvent(getApplicationContext(), "Downloading_Lessons");
            Network.Type networkType = NetUtils.getConnectedNetworkType(this);
            if (networkType == Network.Type.NO_NET) {
                ToastUtil.showMessage(getApplicationContext(), "当前无网络...");
                return;
            }
            boolean mAllow3GDown = SPProxy.g().isAllowMobileNetworkDownload();
            if (!mAllow3GDown) {
                if (networkType == Network.Type.G3 || networkType == Network.Type.G2) {
                    DialogUtil.showNetworkWarnDialog(this);
                    return;
                }
            }
            // Waiting, started and loading downloads are paused, stopped and failed ones are
            // resumed, and a finished one only triggers a redraw.
            switch (AbsDownloadBean.getState(downloadBean.mStatus, downloadBean.mControl)) {
                case AbsDownloadBean.STATE_WAITING:
                case AbsDownloadBean.STATE_STARTED:
                case AbsDownloadBean.STATE_LOADING:
                    // 暂停下载
                    mDownloadManager.stopDownload(downloadBean.mId);
                    mDownloadingAdapter.notifyDataSetChanged();
                    break;
                case AbsDownloadBean.STATE_STOPPED:
                case AbsDownloadBean.STATE_FAILURE:
                    // 继续下载
                    mDownloadManager.resumeDownload(downloadBean.mId);
                    mDownloadingAdapter.notifyDataSetChanged();
                    break;
                case AbsDownloadBean.STATE_SUCCESS:
                    mDownloadingAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        mDestroyed = true;
        // Drops any queued poll message so no query starts after destroy. A reply already in
        // flight is dropped by isActive.
        mUIHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void setPresenter(DownloadingContract.Presenter presenter) {

    }

    @Override
    public boolean isActive() {
        // The presenter checks this before delivering. Once finishing or destroyed, replies are
        // dropped and no further poll is scheduled.
        return !isFinishing() && !mDestroyed;
    }

    @Override
    public void onGetSuccess(List<DownloadingDBBean> beans) {
        // A null list keeps the current rows, but the next poll is still scheduled below.
        if (beans != null) {
            mDownloadingDBBeans.clear();
            mDownloadingDBBeans.addAll(beans);
            mDownloadingAdapter.notifyDataSetChanged();
        }
        this.mUIHandler.sendMessageDelayed(Message.obtain(), REFRESH_DELAY);
    }

    @Override
    public void onGetFailure(Throwable throwable) {
        YLog.error(this, throwable);
        // Failure schedules the next query as well, so one failed read does not end polling.
        this.mUIHandler.sendMessageDelayed(Message.obtain(), REFRESH_DELAY);
    }
}
