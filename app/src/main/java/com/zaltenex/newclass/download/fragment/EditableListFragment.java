/*
 * A reusable list page with an edit mode for multi-select deletion, built on a RecyclerView and an
 * EditableListAdapter supplied by the subclass. onCreateView inflates the layout, creates the
 * adapter, watches its selection LiveData to update the delete and select-all labels, and only
 * then calls initViews. toggleEditMode switches the adapter's mode and the bottom bar. The delete
 * button runs onDeleteSelect on an io thread behind a progress dialog, then clears the selection
 * and calls onDeleteSelectFinish on the main thread.
 */
package com.zaltenex.newclass.download.fragment;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.newclass.base.AppBaseFragment;
import com.zaltenex.newclass.download.EditableListAdapter;
import com.zaltenex.newclass.message.CommonDownloadMessage;
import com.zaltenex.newclass.message.CommonDownloadMessageType;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.studycenter.R;
import com.yy.android.educommon.log.YLog;

import de.greenrobot.event.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * 定义一个可编辑的列表页面
 */
public abstract class EditableListFragment extends AppBaseFragment {

    private static final String TAG = "EditableListFragment";
    private EditableListAdapter mAdapter;
    private TextView mSelectTv;
    private TextView mDeleteTv;
    protected Group mEditViewGroup;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout's root attributes are not turned into layout
        // params here.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.cspro_fragment_downloaded_list, null);
        mSelectTv = contentView.findViewById(R.id.tv_select);
        mDeleteTv = contentView.findViewById(R.id.tv_delete);
        mEditViewGroup = contentView.findViewById(R.id.g_bottom);
        RecyclerView recyclerView = contentView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // The adapter is created before initViews, so fields a subclass sets in initViews are not
        // yet set when onCreateAdapter runs.
        mAdapter = onCreateAdapter();
        recyclerView.setAdapter(mAdapter);
        // The fragment's view is the lifecycle owner here, so updates follow this view's lifecycle
        // rather than the activity's.
        mAdapter.getLiveData().observe(getViewLifecycleOwner(), new Observer<SparseIntArray>() {
            @Override
            public void onChanged(@Nullable SparseIntArray sparseIntArray) {
                // A null array is treated as no selection.
                int size = sparseIntArray == null ? 0 : sparseIntArray.size();
                if (size == 0) {
                    mDeleteTv.setText("删除");
                    mDeleteTv.setTextColor(ContextCompat.getColor(EditableListFragment.this.getContext(), R.color.selector_download_enable_text_color));
                    mDeleteTv.setEnabled(false);
                } else {
                    mDeleteTv.setEnabled(true);
                    mDeleteTv.setTextColor(0xFFE06165);
                    mDeleteTv.setText("删除(" + size + ")");
                }
                // The label changes to cancel-all when every item is selected; with an empty list
                // and no selection both counts are zero, so it also reads cancel-all.
                if (size == mAdapter.getItemCount()) {
                    mSelectTv.setText("取消全选");
                } else {
                    mSelectTv.setText("全选");
                }
            }
        });
        mSelectTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapter.toggleSelectAll();
                // toggleSelectAll only changes the selection state; the notify rebinds the rows so
                // the checkboxes show it.
                mAdapter.notifyDataSetChanged();
            }
        });
        mDeleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditableListFragment.this.deleteSelect();
            }
        });

        initViews(contentView);
        return contentView;
    }

    public void toggleEditMode() {
        // Leaving edit mode clears the selection first, so the next edit session starts empty.
        if (mAdapter.isEditMode()) {
            mAdapter.unSelectAll();
            mAdapter.setEditMode(false);
            mAdapter.notifyDataSetChanged();
            mEditViewGroup.setVisibility(View.GONE);
        } else {
            mAdapter.setEditMode(true);
            mAdapter.notifyDataSetChanged();
            mEditViewGroup.setVisibility(View.VISIBLE);
        }
    }

    public boolean isEditMode() {
        return mAdapter.isEditMode();
    }

    /**
     * 如果需要定制其他的 View，则可以重写这个方法
     */
    protected void initViews(View contentView) {

    }

    /**
     * Called from onCreateView; the result replaces mAdapter each time the view is created.
     */
    public abstract EditableListAdapter onCreateAdapter();

    public EditableListAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * Runs on an io scheduler thread, so overrides must not touch views; an exception thrown here
     * is routed to onError.
     */
    @WorkerThread
    protected void onDeleteSelect() {

    }

    protected void onDeleteSelectFinish() {
        // By default, tells other screens the downloaded list changed and rebinds the rows;
        // subclasses may replace this.
        EventBus.getDefault().post(new CommonDownloadMessage(CommonDownloadMessageType.KEY_DOWNLOAD_ALREADY_DOWNLOAD_UPDATE));
        mAdapter.notifyDataSetChanged();
    }

    // 想要执行删除操作？回调给子类，让它们自行处理
    private void deleteSelect() {
        // With two subscribeOn calls, the one nearest subscribe starts the subscription, and so
        // the progress dialog, on the main thread, while the upstream one moves the deletion to
        // io.
        Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // 执行删除的操作
                onDeleteSelect();
                // Emits true once deletion returns; no per-item result is passed on.
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        ProgressDialogUtil.show(getActivity(), false);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, "onError: ", e);
                        // On failure the dialog is still dismissed and the finish step still runs,
                        // but the selection is kept.
                        ProgressDialogUtil.dismiss();
                        onDeleteSelectFinish();
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // The selection is cleared before the finish step so a reload does not
                        // keep positions that may now point at other items.
                        getAdapter().unSelectAll();
                        ProgressDialogUtil.dismiss();
                        onDeleteSelectFinish();
                    }
                });
    }
}
