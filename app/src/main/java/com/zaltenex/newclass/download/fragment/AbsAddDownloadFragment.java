/*
 * Shows a list of download items with selection flags, lets the user pick the items that are not
 * yet downloaded and are downloadable, and starts those downloads off the main thread. The host
 * must be an AddDownloadActivity, because onAttach casts to it. Item taps and the select-all box
 * flip each bean's isSelected flag, and refreshBottomLayout works out the select-all and
 * start-button states from those flags. Subclasses supply onSetupDownloadInfo, which
 * refreshDownloadState runs on an IO thread. Subclasses may also override startDownload, which the
 * start button reaches through onAllSelectLessonDownload.
 */
package com.zaltenex.newclass.download.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.newclass.base.AppBaseFragment;
import com.zaltenex.newclass.download.activity.AddDownloadActivity;
import com.zaltenex.newclass.download.bean.AbsDownloadBean;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.message.LogicType;
import com.zaltenex.newclass.storage.storage.StorageManager;
import com.zaltenex.newclass.storage.storage.StorageVolume;
import com.zaltenex.newclass.utils.AppPathUtil;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.studycenter.R;
import com.jakewharton.rxbinding.view.RxView;
import com.yy.android.educommon.log.YLog;
import com.yy.android.educommon.utils.FileUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 添加下载的Fragment
 */
public abstract class AbsAddDownloadFragment extends AppBaseFragment implements View.OnClickListener {

    //数据Bean

    private RecyclerView mRecyclerView;
    /**
     * The adapter, the selection helpers and subclasses all share this list. It starts empty so
     * the loops work before setDownloadBeans is called, and setDownloadBeans swaps in the caller's
     * list without copying it.
     */
    protected List<AbsDownloadBean> mDownloadBeans = new ArrayList<>();
    private LoadingDataStatusView mLoadingDataStatusView;

    private AddDownloadListAdapter mRecordDownloadListAdapter;   //列表的适配器
    private AddDownloadActivity mParentActivity;

    //View
    private CheckBox mTotalCheckBox;
    private TextView mStartDownloadView;
    private TextView mAvailableSpaceView;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException under any other host activity. After a download batch
        // starts, the reference is used to refresh the parent's downloading and downloaded views.
        mParentActivity = ((AddDownloadActivity) activity);
    }

    /**
     * Called on an IO thread by refreshDownloadState to load each bean's download status before
     * the list is redrawn on the main thread.
     */
    protected abstract void onSetupDownloadInfo();

    /**
     * 设置下载数据
     *
     * @param downloadBeans
     */
    public void setDownloadBeans(List<AbsDownloadBean> downloadBeans) {
        // This only replaces the reference. Once the view exists, the adapter keeps the old list
        // until refreshDownloadState calls setData again.
        mDownloadBeans = downloadBeans;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.course_record_download_frg_layout, null);
        mRecyclerView = view.findViewById(R.id.course_record_download_frg_recycler_view);
        mLoadingDataStatusView = view.findViewById(R.id.course_record_download_frg_loading_view);
        mTotalCheckBox = view.findViewById(R.id.course_record_download_select_total_cbx);
        mStartDownloadView = view.findViewById(R.id.course_record_download_start_view);
        mAvailableSpaceView = view.findViewById(R.id.course_record_download_space_desc);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecordDownloadListAdapter = new AddDownloadListAdapter(getContext());
        mRecyclerView.setAdapter(mRecordDownloadListAdapter);
        mRecordDownloadListAdapter.setOnDownloadItemClickListener(new AddDownloadListAdapter.OnDownloadItemClickListener() {
            @Override
            public void onCourseRecordDownloadItemClick(AbsDownloadBean downloadBean) {
                //已下载或不可下载时，Item点击无效
                if (!downloadBean.hasDownloaded() && downloadBean.canDownload()) {
                    // Only this bean's flag flips. The whole list is then redrawn and the bottom
                    // bar recomputed, so the select-all box and start button follow the change.
                    downloadBean.isSelected = !downloadBean.isSelected;
                    mRecordDownloadListAdapter.notifyDataSetChanged();
                    refreshBottomLayout();
                }

            }
        });
        // The adapter gets the same list object, so later flag changes show after
        // notifyDataSetChanged without another setData call.
        mRecordDownloadListAdapter.setData(mDownloadBeans);
        mRecordDownloadListAdapter.notifyDataSetChanged();
        initBottomLayoutView();
        return view;
    }


    /*底部有关控件初始化*/
    private void initBottomLayoutView() {
        // Free space is shown once at setup, since refreshCanUseSpace is called nowhere else.
        refreshCanUseSpace();
        mTotalCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // By the time this listener runs, the CheckBox has already toggled, so isChecked
                // gives the state the user just asked for.
                if (mTotalCheckBox.isChecked()) {
                    setAllLessonBeanSelectStatus(true);
                } else {
                    setAllLessonBeanSelectStatus(false);
                }
                mRecordDownloadListAdapter.notifyDataSetChanged();
            }
        });
        // throttleFirst drops clicks that come within one second of the first one, so a quick
        // double tap starts only one batch.
        RxView.clicks(mStartDownloadView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        onAllSelectLessonDownload();
                    }
                });
    }


    /**
     * 设置将全部可选Bean设置为已选择
     *
     * @param isSelected
     */
    private void setAllLessonBeanSelectStatus(boolean isSelected) {
        //所有可选Bean的状态都已和isSelected相同时，不需要再设置
        if (checkAllSelectedState(isSelected)) {
            // Returns early when nothing would change, and the box keeps the state the tap gave
            // it. An empty list, or one where every bean is downloaded or not downloadable, also
            // counts as unchanged, so the toast shows on every tap.
            ToastUtil.showMessage(getContext(), "当前全选不能生效！");
            return;
        }

        setTotalCheckBoxState(isSelected);
        //全部设置为已选或未选
        boolean isCanDownload = false;
        // Only beans that are not downloaded and are downloadable change. isCanDownload records
        // whether at least one such bean exists, so selecting all with none eligible leaves the
        // start button disabled.
        for (AbsDownloadBean bean : mDownloadBeans) {
            if (!bean.hasDownloaded() && bean.canDownload()) {
                isCanDownload = true;
                bean.isSelected = isSelected;
            }
        }
        if (isSelected) {
            setEnableStartDownloadView(isCanDownload);
        } else {
            setEnableStartDownloadView(false);
        }
    }

    /**
     * 设置开始下载View的选择状态
     */
    public void setEnableStartDownloadView(boolean canDownload) {
        if (canDownload) {
            mStartDownloadView.setEnabled(true);
        } else {
            mStartDownloadView.setEnabled(false);
        }

    }

    /**
     * 设置全选框是否选择
     *
     * @param isChecked
     */
    public void setTotalCheckBoxState(boolean isChecked) {
        if (isChecked) {
            mTotalCheckBox.setChecked(true);
        } else {
            mTotalCheckBox.setChecked(false);
        }
    }

    /**
     * 刷新缓存容量
     */
    private void refreshCanUseSpace() {
        // A null volume leaves the size string empty, and the label still shows with it.
        StorageVolume volume = StorageManager.getInstance(getContext(),getContext().getPackageName()).getDownloadStoragePath(getContext());
        String available = "";
        if (volume != null) {
            // The available-space value is multiplied by 1024 before Formatter turns it into a
            // readable size, so it is treated as kilobytes. For example, 2048 becomes 2,097,152
            // bytes.
            available = Formatter.formatFileSize(getContext(), FileUtils.getAvailableSpace(volume.getmPath()) * 1024L);
        }

        mAvailableSpaceView.setText(getString(R.string.course_record_download_available_space_string, available));
    }

    /**
     * 刷新下载状态和设置按钮
     */
    public void refreshBottomLayout() {
        // canDownload turns true when any downloadable bean is selected. isAllSelected turns false
        // only when a downloadable, not-downloaded bean is unselected. For example, A (selected),
        // B (downloaded, unselected) and C (not downloadable) give true and true. An empty list
        // gives false and true, so the box shows as checked.
        boolean canDownload = false;
        boolean isAllSelected = true;
        for (AbsDownloadBean bean : mDownloadBeans) {
            if (bean.canDownload()) {
                if (bean.isSelected) {
                    canDownload = true;
                } else if (!bean.hasDownloaded()) {
                    isAllSelected = false;
                }
            }
        }
        setEnableStartDownloadView(canDownload);
        setTotalCheckBoxState(isAllSelected);

    }

    /**
     * 判断所有可反选对象状态是否和isSelected相同*
     *
     * @param checkSelected 选择条件选中
     * @return 有不同的返回false
     */
    public boolean checkAllSelectedState(boolean checkSelected) {
        // Downloaded and non-downloadable beans are skipped. The XOR is true when a bean's flag
        // differs from checkSelected, and the first such mismatch returns false. A null or empty
        // list, or one with no eligible bean, returns true.
        if (mDownloadBeans != null && mDownloadBeans.size() > 0) {
            for (AbsDownloadBean bean : mDownloadBeans) {
                if (bean.hasDownloaded() || !bean.canDownload()) {
                    continue;
                }
                //isSelected 和 选择条件选中的状态不同
                if (checkSelected ^ bean.isSelected) {
                    return false;
                }

            }
        }
        return true;
    }


    @Override
    public void onClick(View v) {
        // No view ids are handled here, because the bottom controls get their own listeners in
        // initBottomLayoutView.
        switch (v.getId()) {
            default:
                break;
        }
    }

    /**
     * 刷新已下载/下载中的状态
     */
    public void refreshDownloadState() {
        // The subscription goes into the inherited mCompositeSubscription. onNext hands
        // mDownloadBeans to the adapter again on the main thread, which also picks up a list
        // replaced by setDownloadBeans.
        mCompositeSubscription.add(Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(final Subscriber<? super Boolean> subscriber) {
                onSetupDownloadInfo();
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        mRecordDownloadListAdapter.setData(mDownloadBeans);
                        mRecordDownloadListAdapter.notifyDataSetChanged();
                    }
                }));

    }


    /**
     * 选中课列表的下载
     */
    private void onAllSelectLessonDownload() {
        // Selected beans are gathered on an IO thread, and startDownload gets only a non-empty
        // list. onNext is still emitted when nothing is selected, so the UI reset below runs
        // either way.
        mCompositeSubscription.add(Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(final Subscriber<? super Boolean> subscriber) {
                List<AbsDownloadBean> downloadBeanList = new ArrayList<>();
                for (AbsDownloadBean mDownloadBean : mDownloadBeans) {
                    if (mDownloadBean.isSelected) {
                        downloadBeanList.add(mDownloadBean);
                    }
                }

                if (downloadBeanList.size() > 0) {
                    startDownload(downloadBeanList);
                }

                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                // The subscribeOn(mainThread) that follows puts this progress-dialog call on the
                // main thread, while the earlier subscribeOn keeps the collecting work on IO.
                ProgressDialogUtil.show(getActivity());
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        // onCompleted comes after onNext, so the dialog closes and the toast shows
                        // only after the list and bottom bar are reset.
                        ProgressDialogUtil.dismiss();
                        ToastUtil.showToastWithView(getContext(), R.layout.download_toast_layout, Gravity.CENTER);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the dialog closes, but the reset in onNext does not run and
                        // no toast appears.
                        YLog.error(this, e);
                        ProgressDialogUtil.dismiss();
                    }

                    @Override
                    public void onNext(Boolean isSuccess) {
                        mRecordDownloadListAdapter.notifyDataSetChanged();
                        // Posts ON_DOWNLOAD_ADD on the default EventBus, then clears the
                        // select-all box and disables the start button. The base startDownload has
                        // already cleared the flag of each bean it started.
                        EventBus.getDefault().post(new LogicMessage(LogicType.ON_DOWNLOAD_ADD));
                        setTotalCheckBoxState(false);
                        setEnableStartDownloadView(false);
                        if (mParentActivity != null) {
                            mParentActivity.refreshDownloadingState();
                            mParentActivity.refreshDownloadedState();
                        }
                    }
                }));
    }


    /**
     * 下载数据
     *
     * @param downloadBeanList
     */
    protected void startDownload(List<AbsDownloadBean> downloadBeanList) {
        // Every bean goes to the video download path. Each started bean's flag is reset, so a
        // later tap does not collect it again.
        for (int i = 0; i < downloadBeanList.size(); i++) {
            AbsDownloadBean bean = downloadBeanList.get(i);
            if (bean.isSelected) {
                bean.startDownload(AppPathUtil.getVideoDownloadPath(getActivity()));
                bean.isSelected = false;
            }
        }
    }


}
