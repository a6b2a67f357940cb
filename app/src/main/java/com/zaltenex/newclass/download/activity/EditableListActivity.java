/*
 * Provides a base screen with a vertical list whose rows can be switched into a selection mode and
 * deleted in bulk. The subclass supplies the adapter. The title bar's right button flips the
 * adapter between normal and edit mode and shows or hides the bottom bar. Selection changes arrive
 * through the adapter's LiveData and set the delete and select-all labels. Deleting runs
 * onDeleteSelect on an IO thread behind a progress dialog, then returns to the main thread to
 * close the dialog and call onDeleteSelectFinish.
 */
package com.zaltenex.newclass.download.activity;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.newclass.base.AppBaseActivity;
import com.zaltenex.newclass.download.EditableListAdapter;
import com.zaltenex.newclass.message.CommonDownloadMessage;
import com.zaltenex.newclass.message.CommonDownloadMessageType;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.studycenter.R;
import com.yy.android.educommon.log.YLog;

import de.greenrobot.event.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public abstract class EditableListActivity extends AppBaseActivity {
    private static final String TAG = "EditableListActivity";

    /**
     * Built once in onCreate by onCreateAdapter, so getAdapter returns null if called before
     * onCreate.
     */
    private EditableListAdapter mAdapter;
    private TextView mSelectTv;
    private TextView mDeleteTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloaded_category_course);
        mSelectTv = findViewById(R.id.tv_select);
        mDeleteTv = findViewById(R.id.tv_delete);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        mAdapter = onCreateAdapter();
        recyclerView.setAdapter(mAdapter);
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setOnRightClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onRightClick(View rightView, TitleBar titleBar) {
                // Leaving edit mode clears the selection first, so rows picked earlier are not
                // still selected the next time edit mode is entered; the full refresh redraws
                // every row in the new mode.
                if (mAdapter.isEditMode()) {
                    mAdapter.unSelectAll();
                    mAdapter.setEditMode(false);
                    mAdapter.notifyDataSetChanged();
                    titleBar.setRightText("管理");
                    findViewById(R.id.g_bottom).setVisibility(View.GONE);
                } else {
                    mAdapter.setEditMode(true);
                    mAdapter.notifyDataSetChanged();
                    titleBar.setRightText("取消");
                    findViewById(R.id.g_bottom).setVisibility(View.VISIBLE);
                }
            }
        });


        mAdapter.getLiveData().observe(this, new Observer<SparseIntArray>() {
            @Override
            public void onChanged(@Nullable SparseIntArray sparseArray) {
                // A null array counts as nothing selected. For example, 3 selected out of 5 rows
                // enables the button with the label "删除(3)" in the fixed highlight colour, and the
                // select-all label stays "全选" because 3 differs from 5.
                int selectCount = (sparseArray == null ? 0 : sparseArray.size());
                if (selectCount == 0) {
                    mDeleteTv.setText("删除");
                    mDeleteTv.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.selector_download_enable_text_color));
                    mDeleteTv.setEnabled(false);
                } else {
                    mDeleteTv.setEnabled(true);
                    mDeleteTv.setTextColor(0xFFE06165);
                    mDeleteTv.setText("删除(" + selectCount + ")");
                }

                // With an empty list, 0 equals 0, so the label reads "取消全选" even though nothing
                // can be selected.
                if (selectCount == mAdapter.getItemCount()) {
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
                mAdapter.notifyDataSetChanged();
            }
        });

        mDeleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteSelect();
            }
        });
    }

    /**
     * 创建具体的Adapter
     */
    public abstract EditableListAdapter onCreateAdapter();

    /**
     * Get Adapter
     */
    public EditableListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 删除选中的文件(程序执行在后台线程中)
     */
    @WorkerThread
    protected void onDeleteSelect() {

    }

    /**
     * 回调
     */
    protected void onDeleteSelectFinish() {
        // Runs on the main thread after every delete attempt, whether it succeeded or failed; it
        // broadcasts the downloaded-list update message before refreshing this list. A subclass
        // that overrides this method loses both steps unless it calls super.
        EventBus.getDefault().post(new CommonDownloadMessage(CommonDownloadMessageType.KEY_DOWNLOAD_ALREADY_DOWNLOAD_UPDATE));
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 删除选中的文件
     */
    private void deleteSelect() {
        Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // Runs on the IO scheduler set by the first subscribeOn, so onDeleteSelect and any
                // override must not touch views; a single true is emitted only after it returns.
                onDeleteSelect();
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // The later subscribeOn applies to this action, so the dialog is shown on
                        // the main thread before the work moves to the IO thread.
                        ProgressDialogUtil.show(EditableListActivity.this, false);
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()) //定制Action0在主线程中执行
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {

                    // Left empty because onNext already closes the dialog and runs the finish
                    // callback; doing it here as well would run them twice.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure still closes the dialog and calls onDeleteSelectFinish, so the
                        // list is refreshed to show whatever was deleted before the error.
                        YLog.error(this, "onError: ", e);
                        ProgressDialogUtil.dismiss();
                        onDeleteSelectFinish();
                    }

                    @Override
                    public void onNext(Boolean result) {
                        ProgressDialogUtil.dismiss();
                        onDeleteSelectFinish();
                    }
                });
    }
}
