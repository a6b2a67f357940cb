/*
 * Lists the downloaded courses of one goods item, grouped under category headers in a
 * RecyclerView, and lets the user select and delete them. onCreate reads the DownloadGood extra,
 * builds the adapter over the shared mPairs list and asks the presenter to load. Results arrive in
 * onGetDownloadedCategoryCourseSuccess, which refills mPairs in place. The selection lives in the
 * adapter as a set of flat row positions, and a LiveData republishes it to drive the delete and
 * select-all labels. Deleting runs on an io thread, then posts an EventBus update, clears the
 * selection and reloads.
 */
package com.zaltenex.newclass.download;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.db.DaoFactory;
import com.zaltenex.newclass.base.AppBaseActivity;
import com.zaltenex.newclass.download.bean.DownloadCourse;
import com.zaltenex.newclass.download.bean.DownloadGood;
import com.zaltenex.newclass.message.CommonDownloadMessage;
import com.zaltenex.newclass.message.CommonDownloadMessageType;
import com.halzhang.android.download.DownloadManager;
import com.halzhang.android.download.MyDownloadInfo;
import com.lorlanex.android.platform.utils.Formatter;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.studycenter.R;
import com.yy.android.educommon.log.YLog;
import com.yy.android.educommon.utils.FileUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * 已下载课程课程目录
 */
public class DownloadedCategoryCourseActivity extends AppBaseActivity implements DownloadedCategoryCourseContract.View {

    private static final String TAG = "DownloadedCategoryCourse";
    /**
     * Each pair holds a category title and that category's courses. The adapter keeps this same
     * list object, so it must be changed in place (clear/addAll) and never reassigned, or the
     * adapter would keep showing the old list.
     */
    private List<Pair<String, List<DownloadCourse>>> mPairs = new ArrayList<>(0);
    private DownloadedCategoryCoursePresenter mPresenter;
    private CategoryCourseAdapter mAdapter;

    private TextView mSelectTv;
    private TextView mDeleteTv;

    private DownloadGood mGood;
    /**
     * Copied from mGood so every reload, from the event handler or after deletion, queries the
     * same goods id.
     */
    private int mGoodsId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloaded_category_course);

        // The key must match the one written in start(); without the extra the screen closes
        // before any view or presenter is set up.
        mGood = getIntent().getParcelableExtra("extra_download_good");
        if (mGood == null) {
            ToastUtil.showMessage(this, "打开失败，请重试");
            finish();
            return;
        }

        mSelectTv = findViewById(R.id.tv_select);
        mDeleteTv = findViewById(R.id.tv_delete);

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new CategoryCourseAdapter(mPairs, mGood.mSecondCategoryId);
        recyclerView.setAdapter(mAdapter);

        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setOnRightClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onRightClick(View v, TitleBar titleBar) {
                // Leaving edit mode clears the selection so stale checks do not reappear on the
                // next entry; the bottom bar with the select-all and delete actions is shown only
                // while editing.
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
        titleBar.setTitle(mGood.mGoodName);
        mGoodsId = mGood.mGoodId;

        mPresenter = new DownloadedCategoryCoursePresenter(DownloadManager.getInstance(this), DaoFactory.getInstance().getDaoSession(), this);
        mPresenter.getDownloadedCategoryCourse(mGoodsId);
        // Every selection change (checkbox, select all, clear) calls setValue on this LiveData, so
        // this observer is the single place that updates the bottom-bar labels.
        mAdapter.mLiveData.observe(this, new Observer<SparseIntArray>() {
            @Override
            public void onChanged(@Nullable SparseIntArray sparseIntArray) {
                // A null value is treated as an empty selection.
                int size = sparseIntArray == null ? 0 : sparseIntArray.size();
                if (size == 0) {
                    mDeleteTv.setText("删除");
                    mDeleteTv.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.selector_download_enable_text_color));
                    mDeleteTv.setEnabled(false);
                } else {
                    mDeleteTv.setEnabled(true);
                    mDeleteTv.setTextColor(0xffE06165);
                    mDeleteTv.setText("删除(" + size + ")");
                }

                // Compares the selection count with the total row count: 3 rows with 3 selected
                // shows the cancel label, 2 of 3 shows select all. With no rows, 0 equals 0, so
                // the cancel label is shown.
                if (size == mAdapter.getItemCount()) {
                    // 已经全选
                    mSelectTv.setText("取消全选");
                } else {
                    mSelectTv.setText("全选");
                }
            }
        });
        mSelectTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // toggleSelectAll changes only the selection data; the full rebind is what makes
                // the visible checkboxes follow it.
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

        EventBus.getDefault().register(this);
    }

    /**
     * Called on the main thread for update messages posted by this screen's own delete or by other
     * senders. The selection is cleared before reloading because its keys are flat positions that
     * no longer match after the list changes.
     */
    public void onEventMainThread(CommonDownloadMessage msg) {
        switch (msg.type) {
            case KEY_DOWNLOAD_ALREADY_DOWNLOAD_UPDATE:
                mAdapter.unSelectAll();
                mPresenter.getDownloadedCategoryCourse(mGoodsId);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void deleteSelect() {
        // Selection keys are flat adapter positions, so they are only meaningful against
        // the list as it was when selected; the courses are resolved here on the main thread.
        final List<DownloadCourse> selected = new ArrayList<>();
        // A key beyond the current item count resolves to null through getItem; such entries are
        // skipped by the null check in the loop below.
        for (int k = 0; k < mAdapter.mSelectArray.size(); k++) {
            selected.add((DownloadCourse) mAdapter.getItem(mAdapter.mSelectArray.keyAt(k)));
        }
        // The first subscribeOn (io) decides where this body runs, while the later subscribeOn
        // (main thread) makes the doOnSubscribe action, and so the progress dialog, run on the
        // main thread. The results are delivered back on the main thread.
        Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                int size = selected.size();
                for (int i = 0; i < size; i++) {
                    DownloadCourse item = selected.get(i);
                    if (item != null) {
                        // mDownloadIds and mLessonIds are read at the same index j, so both are
                        // treated as parallel lists with at least mCount entries.
                        for (int j = 0; j < item.mCount; j++) {
                            long downloadId = item.mDownloadIds.get(j);
                            // The download record is read before deleteDownloaded runs, so its
                            // file path is still available afterwards. The file is removed only
                            // when the presenter reports success and a record existed.
                            MyDownloadInfo downloadInfo = DownloadManager.getInstance(getApplicationContext()).getDownloadInfoById(downloadId);
                            if (mPresenter.deleteDownloaded(item.mGoodId,
                                    item.mCategoryId,
                                    item.mCourseId,
                                    item.mLessonIds.get(j),
                                    downloadId)) {
                                if (downloadInfo != null) {
                                    FileUtils.delete(downloadInfo.mPath);
                                }
                            }
                        }
                    }
                }
                // Emits true once every selected course has been processed; a false result from
                // deleteDownloaded for one lesson does not stop the loop or change this value.
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        ProgressDialogUtil.show(DownloadedCategoryCourseActivity.this, false);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    // Nothing to do here, because onNext already handles the single emitted value.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Runs the same steps as onNext, so lessons already deleted before the
                        // error are still reflected in the reloaded list and in other subscribers.
                        YLog.error(this, "onError: ", e);
                        EventBus.getDefault().post(new CommonDownloadMessage(CommonDownloadMessageType.KEY_DOWNLOAD_ALREADY_DOWNLOAD_UPDATE));
                        ProgressDialogUtil.dismiss();
                        mAdapter.unSelectAll();
                        mAdapter.notifyDataSetChanged();
                        mPresenter.getDownloadedCategoryCourse(mGoodsId);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // The broadcast also reaches onEventMainThread in this activity, which
                        // clears the selection and reloads as well.
                        EventBus.getDefault().post(new CommonDownloadMessage(CommonDownloadMessageType.KEY_DOWNLOAD_ALREADY_DOWNLOAD_UPDATE));
                        ProgressDialogUtil.dismiss();
                        mAdapter.unSelectAll();
                        mAdapter.notifyDataSetChanged();
                        mPresenter.getDownloadedCategoryCourse(mGoodsId);
                    }
                });
    }

    /**
     * The presenter is created directly in onCreate with this view, so the contract's setter is
     * not needed here.
     */
    @Override
    public void setPresenter(DownloadedCategoryCourseContract.Presenter presenter) {
        // ignore
    }

    @Override
    public boolean isActive() {
        // Reports false once finish() has been called, including the early exit in onCreate when
        // the extra is missing.
        return !isFinishing();
    }

    @Override
    public void onGetDownloadedCategoryCourseSuccess(List<Pair<String, List<DownloadCourse>>> pairs) {
        // Refilling the shared list keeps the adapter's reference valid; a null or empty result
        // leaves the screen empty.
        mPairs.clear();
        if (pairs != null && pairs.size() > 0) {
            mPairs.addAll(pairs);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetDownloadedCategoryCourseFailure(Throwable throwable) {
        // Only logs the message; the list keeps whatever it showed before.
        YLog.error(this, "onGetDownloadedCategoryCourseFailure: ", throwable.getMessage());
    }

    /**
     * Writes the same extra key that onCreate reads back.
     */
    public static void start(Context context, DownloadGood good) {
        Intent starter = new Intent(context, DownloadedCategoryCourseActivity.class);
        starter.putExtra("extra_download_good", good);
        context.startActivity(starter);
    }

    /**
     * Flattens the category pairs into one run of rows; the section index is the pair index. For
     * example, category sizes [2,3] give rows 0–1 in section 0 and rows 2–4 in section 1.
     */
    private static class CategoryCourseAdapter extends RecyclerView.Adapter<CategoryCourseAdapter.CCViewHolder> implements SectionIndexer {

        /**
         * Passed on unchanged to the detail screen when a row is opened.
         */
        private int mSecondCategoryId;
        private boolean mEditMode;
        /**
         * Keys are flat row positions and each value equals its key, so only the presence of a key
         * matters.
         */
        private SparseIntArray mSelectArray = new SparseIntArray(0);
        private List<Pair<String, List<DownloadCourse>>> mPairs;
        /**
         * Every update publishes the same SparseIntArray instance, so observers always see the
         * live set rather than a copy.
         */
        private MutableLiveData<SparseIntArray> mLiveData;

        private CategoryCourseAdapter(List<Pair<String, List<DownloadCourse>>> pairs, int secondId) {
            mPairs = pairs;
            mSecondCategoryId = secondId;
            mLiveData = new MutableLiveData<>();
        }

        @NonNull
        @Override
        public CCViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new CCViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_downloaded_category_course, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull CCViewHolder ccViewHolder, int i) {
            // getItem returns null for a position outside the flattened range; binding then stops
            // and leaves the holder unchanged.
            DownloadCourse item = (DownloadCourse) getItem(i);
            if (item == null) {
                return;
            }
            // The header is shown only on the first row of its section. With sizes [2,3], position
            // 2 maps to section 1, whose first row is 2, so the header shows; position 3 also maps
            // to start 2, so it is hidden.
            int s = getSectionForPosition(i);
            int p = getPositionForSection(s);
            if (p == i) {
                ccViewHolder.showSection();
            } else {
                ccViewHolder.hideSection();
            }

            // The category name is set on every row, even where the header group is hidden.
            ccViewHolder.mCategoryNameTv.setText(mPairs.get(s).first);
            ccViewHolder.mCourseNameTv.setText(item.name);
            ccViewHolder.mTotalSize.setText(Formatter.formatFileSize(item.mTotalSize));
            ccViewHolder.mCountTv.setText("已下载" + item.mCount);

            ccViewHolder.mCheckBox.setVisibility(isEditMode() ? View.VISIBLE : View.GONE);
            // the position tag must be current before setChecked triggers the listener
            ccViewHolder.mCheckBox.setTag(R.id.tag_position, i);
            // Because the tag was set first, the listener fired by setChecked writes the same
            // state back into mSelectArray and republishes it.
            ccViewHolder.mCheckBox.setChecked(mSelectArray.indexOfKey(i) > -1);

            ccViewHolder.itemView.setTag(item);
        }

        @Nullable
        private Object getItem(int position) {
            // Walks cumulative offsets: with sizes [2,3] and position 3, the first pair covers 0–1
            // (listSize becomes 2), and the second covers 2–4, so it returns courses.get(1).
            int listSize = 0;
            for (int i = 0; i < mPairs.size(); i++) {
                if (position >= listSize && position < listSize + mPairs.get(i).second.size()) {
                    List<DownloadCourse> courses = mPairs.get(i).second;
                    return courses.get(position - listSize);
                }
                listSize += mPairs.get(i).second.size();
            }
            return null;
        }

        @Override
        public int getItemCount() {
            int size = 0;
            // Sums the sizes of all sections, giving 0 when mPairs is null or empty.
            if (mPairs != null) {
                for (Pair<String, List<DownloadCourse>> pair : mPairs) {
                    size += pair.second.size();
                }
            }
            return size;
        }

        @Override
        public Object[] getSections() {
            // Returns one header title per pair, in list order.
            String[] sections = new String[mPairs.size()];
            for (int i = 0; i < mPairs.size(); i++) {
                sections[i] = mPairs.get(i).first;
            }
            return sections;
        }

        @Override
        public int getPositionForSection(int section) {
            // Clamps the section into [0, size-1]. With sizes [2,3], section 1 sums the first list
            // to give 2. With an empty mPairs the clamp yields -1, the loop does not run, and the
            // result is 0.
            if (section < 0) {
                section = 0;
            }
            if (section > mPairs.size() - 1) {
                section = mPairs.size() - 1;
            }
            int nSection = 0;
            //如果点击为第一组section值为0，直接返回0即可
            if (nSection == section)
                return 0;
                //如果不是第一组数据，需要累加计算应该滚动到的position
            else {
                int pos = 0;
                for (int i = 0; i < section; i++) {
                    pos += mPairs.get(i).second.size();
                }
                return pos;
            }
        }

        @Override
        public int getSectionForPosition(int position) {
            // Position 0 returns section 0 without checking, even for an empty list; any position
            // past the end also falls through to 0.
            if (position == 0) {
                return 0;
            }
            int secpos = 0;
            for (int i = 0; i < mPairs.size(); i++) {
                if (position >= secpos && position < secpos + mPairs.get(i).second.size())
                    return i;
                secpos += mPairs.get(i).second.size();
            }
            return 0;
        }

        void selectAll() {
            // Marks every flat position from 0 to count-1.
            int itemCount = getItemCount();
            for (int i = 0; i < itemCount; i++) {
                mSelectArray.put(i, i);
            }
            mLiveData.setValue(mSelectArray);
        }

        void unSelectAll() {
            mSelectArray.clear();
            mLiveData.setValue(mSelectArray);
        }

        void toggleSelectAll() {
            // Treats "all selected" as the selection count equalling the row count, the same test
            // the activity's observer uses for its label.
            if (mSelectArray.size() == getItemCount()) {
                unSelectAll();
            } else {
                selectAll();
            }
        }

        boolean isEditMode() {
            return mEditMode;
        }

        void setEditMode(boolean editMode) {
            mEditMode = editMode;
        }

        /**
         * Converts a flat position into a section and an offset. With sizes [2,3], pos 4 gives
         * section 1 starting at 2, so index 2 of the second list is removed. It neither notifies
         * the adapter nor shifts the selection keys above pos.
         */
        void removeItem(int pos) {
            int s = getSectionForPosition(pos);
            int p = getPositionForSection(s);
            int posInSection = pos - p;
            mPairs.get(s).second.remove(posInSection);
        }

        /**
         * The checkbox listener is attached once per holder and reads the row position from the
         * view tag, so a recycled holder always acts on its latest bound row.
         */
        private class CCViewHolder extends RecyclerView.ViewHolder {
            TextView mCategoryNameTv;
            TextView mCourseNameTv;
            TextView mCountTv;
            TextView mTotalSize;
            CheckBox mCheckBox;

            public CCViewHolder(@NonNull View itemView) {
                super(itemView);
                mCategoryNameTv = itemView.findViewById(R.id.tv_category_name);
                mCourseNameTv = itemView.findViewById(R.id.tv_course_name);
                mCountTv = itemView.findViewById(R.id.tv_download_count);
                mTotalSize = itemView.findViewById(R.id.tv_total_size);
                mCheckBox = itemView.findViewById(R.id.cb_select);
                mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // The tag is missing until the first bind, so check changes before then
                        // leave the selection untouched.
                        Object tag = buttonView.getTag(R.id.tag_position);
                        if (tag != null) {
                            int position = (int) tag;
                            if (isChecked) {
                                mSelectArray.put(position, position);
                            } else {
                                int i = mSelectArray.indexOfKey(position);
                                if (i > -1) {
                                    mSelectArray.removeAt(i);
                                }
                            }
                            mLiveData.setValue(mSelectArray);
                        }
                    }
                });
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // In edit mode a row tap toggles the checkbox, which routes through the
                        // checkbox listener above.
                        if (isEditMode()) {
                            mCheckBox.toggle();
                        } else {
                            // The course comes from the itemView tag set in onBindViewHolder, not
                            // from the adapter position.
                            DownloadCourse downloadCourse = (DownloadCourse) v.getTag();
                            AlreadyDownloadDetailActivity.start(v.getContext(),
                                    downloadCourse.mLessonIds,
                                    downloadCourse.mGoodId,
                                    downloadCourse.mCategoryId,
                                    downloadCourse.mCourseId,
                                    downloadCourse.name,
                                    downloadCourse.type,
                                    mSecondCategoryId);
                        }
                    }
                });
            }

            /**
             * The header group is included in every row's layout; only its visibility changes per
             * position.
             */
            public void showSection() {
                itemView.findViewById(R.id.g_section).setVisibility(View.VISIBLE);
            }

            public void hideSection() {
                itemView.findViewById(R.id.g_section).setVisibility(View.GONE);
            }
        }
    }
}
