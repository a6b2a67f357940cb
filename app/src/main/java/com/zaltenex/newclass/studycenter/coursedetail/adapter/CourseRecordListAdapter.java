/*
 * Binds the replay lesson list: each ProductRecordLessonInfo row shows a padded index, title,
 * duration or a publish-date notice, study progress, a downloaded label, a playing indicator and
 * an ordinary or custom homework entry. Callers pass in shared state (current lesson, last studied
 * lesson, listener) through setters that only store values, so rows already on screen change only
 * when rebound. setCustomHomeworkFinish is the one method that updates an item and refreshes its
 * row. Taps on the row, the homework area and the custom homework area go to
 * OnCourseRecordItemClickListener with the position captured at bind time.
 */
package com.zaltenex.newclass.studycenter.coursedetail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.models.CourseRecordDetailBean;
import com.zaltenex.newclass.studycenter.coursedetail.viewholder.RecordItemNewViewHolder;
import com.zaltenex.newclass.utils.StringUtils;
import com.lorlanex.android.platform.utils.TimeUtils;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;
import com.lorlanex.android.studycenter.R;
import com.lorlanex.android.studycenter.model.ProductRecordLessonInfo;

import java.util.Date;

/**
 * Description :课程回放列表 adapter
 */
public class CourseRecordListAdapter extends AbstractBaseRecycleViewAdapter<ProductRecordLessonInfo> {
    /**
     * Passed to the view holder's setRecordType; every row here is bound as a video row.
     */
    public static final int ITEM_TYPE_RECORD_VIDEO = 1;     //回放视频
    public static final int ITEM_TYPE_RECORD_HOMEWORK = 2;  //回放作业
    public static final int ITEM_TYPE_RECORD_CUSTOM_HOMEWORK = 3;
    /**
     * Status value that marks a lesson as published; any other status is shown as not yet
     * available.
     */
    private static final int ITEM_ENABLE_TRUE = 1;                  //上架
    private static final int ITEM_ENABLE_FALSE = 0;                 //下架
    public OnCourseRecordItemClickListener mOnCourseRecordItemClickListener;
    /**
     * Compared with each row's lesson id so the title can mark the last studied lesson.
     */
    private long mLastStudyLessonId;    //上次学习的课节id
    /**
     * The row whose lesson id matches gets the highlighted title and, if its video is valid, the
     * playing indicator.
     */
    private int mCurrentLessonId; //当前课节 系列课 ID
    private CourseRecordDetailBean mCurrentPlayRecordBean; //当前播放历史记录对象信息

    /**
     * Marks the first item with a matching homework id as finished (status 1) and redraws only
     * that row; with no match the list stays as it is.
     */
    public void setCustomHomeworkFinish(long homeworkId) {
        for (int i = 0; i < mDatas.size(); i++) {
            ProductRecordLessonInfo item = mDatas.get(i);
            if (item.getHomeworkId() == homeworkId) {
                item.setCustomHomeworkStatus(1);
                notifyItemChanged(i);
                break;
            }
        }
    }

    public void setCurrentLessonId(int currentLessonId) {
        this.mCurrentLessonId = currentLessonId;
    }

    public int getCurrentLessonId() {
        return mCurrentLessonId;
    }

    /**
     * Only stored; rows already bound keep the old mark until they are bound again.
     */
    public void setLastStudyLessonId(long lastStudyLessonId) {
        mLastStudyLessonId = lastStudyLessonId;
    }

    /**
     * 设置当前所播放的课程历史记录对象.
     */
    public void setCurrentPlayRecord(CourseRecordDetailBean courseRecordDetailBean) {
        this.mCurrentPlayRecordBean = courseRecordDetailBean;
    }

    public void setOnCourseRecordItemClickListener(OnCourseRecordItemClickListener onCourseRecordItemClickListener) {
        this.mOnCourseRecordItemClickListener = onCourseRecordItemClickListener;
    }

    public CourseRecordListAdapter(Context context) {
        super(context);
    }

    private View initItemLayoutInflater(ViewGroup parent, int resourse) {
        return LayoutInflater.from(parent.getContext()).inflate(resourse, parent, false);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new RecordItemNewViewHolder(initItemLayoutInflater(viewGroup, R.layout.study_center_play_item_product_lesson));

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof RecordItemNewViewHolder) {
            initNewViewHolder(viewHolder, i);
        }
    }

    private void initNewViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        ProductRecordLessonInfo info = getItem(position);
        // A null item leaves the recycled row showing whatever it held before.
        if (info == null) {
            return;
        }
        RecordItemNewViewHolder recordItemViewHolder = (RecordItemNewViewHolder) viewHolder;
        String indexString = "";
        // The index is 1-based, two digits below 10 and has no trailing dot: position 0 gives
        // "01", position 9 gives "10".
        if (position < 9) {
            indexString = "0" + (position + 1);
        } else {
            indexString = String.valueOf(position + 1);
        }
        recordItemViewHolder.setRecordType(ITEM_TYPE_RECORD_VIDEO);
        // The row tap reports the position captured at this bind, not the item.
        recordItemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnCourseRecordItemClickListener != null) {
                    mOnCourseRecordItemClickListener.onCourseRecordItemClick(position);
                }
            }
        });
        // Published lessons show progress, a tip with the finish rate (the "%%" yields a literal
        // percent sign), the formatted duration, and the divider and play-status views.
        if (info.getSafeStatus() == ITEM_ENABLE_TRUE) {
            recordItemViewHolder.setLessonStudyState(info.getSafeStudyProgress());
            recordItemViewHolder.studyStateOnClickTips(mContext, info.getSafeStudyProgress(), String.format(" 已学%s%%", info.getFinish_rate()));
            recordItemViewHolder.mRecordLessonTimeLengthView.setText(StringUtils.generateTime(info.getSafeDuration()));
            recordItemViewHolder.mRecordZeroDivideView.setVisibility(View.VISIBLE);
            recordItemViewHolder.mRecordPlayStatusTvView.setVisibility(View.VISIBLE);
        } else {
            if (info.getExpectPublishTime() != null) {
                // The expected publish time is passed to Date as epoch milliseconds and shown as a
                // year-month-day date inside the expected-update sentence; without it the row
                // shows the not-updated text.
                String time = TimeUtils.format(new Date(info.getExpectPublishTime()), "yyyy年MM月dd日");
                recordItemViewHolder.mRecordLessonTimeLengthView.setText("预计" + time + "开始更新");
            } else {
                recordItemViewHolder.mRecordLessonTimeLengthView.setText("未更新");
            }
            recordItemViewHolder.mRecordZeroDivideView.setVisibility(View.INVISIBLE);
            recordItemViewHolder.mRecordPlayStatusTvView.setVisibility(View.INVISIBLE);
        }
        // Position 0 is checked first, so a one-item list gets only the start background. Rows in
        // between get the layout's own background (none) back.
        if (position == 0) {
            recordItemViewHolder.mClRecordRootView.setBackgroundResource(R.drawable.cspro_bg_study_log_group_start);
        } else if (position == getItemCount() - 1) {
            recordItemViewHolder.mClRecordRootView.setBackgroundResource(R.drawable.cspro_bg_study_log_group_end);
        } else {
            recordItemViewHolder.mClRecordRootView.setBackground(null);
        }

        // Only download state 5 counts as downloaded, the same value the download list labels as
        // cached.
        setDownloadState(recordItemViewHolder, isDownloadSuccess(info.getSafeDownloadState()));
        recordItemViewHolder.setRecordOrderNumber(indexString);
        // The third argument is true only for the lesson last studied.
        recordItemViewHolder.setRecordTitle(info.getTitle(), info.isUpdateLesson(), mLastStudyLessonId == info.getSafeLesson_id());
        // Matching the current lesson highlights the title. The playing indicator also needs a
        // valid video, and every other row clears both.
        if (mCurrentLessonId == info.getSafeLesson_id()) {
            recordItemViewHolder.setTitleColor(true);
            initPlaying(recordItemViewHolder, info.isValidVideo());
        } else {
            recordItemViewHolder.setTitleColor(false);
            initPlaying(recordItemViewHolder, false);
        }
        // Both are hidden on every bind, so the question view never affects the status-layout
        // check at the end.
        recordItemViewHolder.mRecordQuestionView.setVisibility(View.GONE);
        recordItemViewHolder.mRecordSecondDivideView.setVisibility(View.GONE);

        setHomework(info, recordItemViewHolder);

        // An unfinished homework record takes precedence over the done flag: a lesson with both
        // shows "continue", and one with neither gets empty text. This text is set even when
        // setHomework has hidden the ordinary homework group.
        if (info.isHasHomeworkRecord()) {
            recordItemViewHolder.mRecordHomeWorkStatusView.setText("继续做");
        } else {
            if (info.getSafeHasDoHomework()) {
                recordItemViewHolder.mRecordHomeWorkStatusView.setText("已完成");
            } else {
                recordItemViewHolder.mRecordHomeWorkStatusView.setText("");
            }
        }
        recordItemViewHolder.mRecordHomeWorkClickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnCourseRecordItemClickListener != null) {
                    mOnCourseRecordItemClickListener.onCourseRecordHomeWorkClick(position);
                }
            }
        });

        recordItemViewHolder.mRecordCustomHomeWorkRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnCourseRecordItemClickListener != null) {
                    mOnCourseRecordItemClickListener.onCourseRecordCustomHomeWorkClick(position);
                }
            }
        });

        // Because the question view was hidden above, the status layout shows exactly when the
        // downloaded label does.
        if (recordItemViewHolder.mRecordDownloadStatusView.getVisibility() == View.VISIBLE ||
                recordItemViewHolder.mRecordQuestionView.getVisibility() == View.VISIBLE) {
            recordItemViewHolder.mRecordStatusLayoutView.setVisibility(View.VISIBLE);
        } else {
            recordItemViewHolder.mRecordStatusLayoutView.setVisibility(View.GONE);
        }
    }

    /**
     * When a lesson reports both kinds, ordinary homework takes precedence and the custom homework
     * view is hidden.
     */
    private void setHomework(ProductRecordLessonInfo info, RecordItemNewViewHolder recordItemViewHolder) {
        if (info.hasHomework()) {
            if (info.hasOrdinaryHomework()){
                recordItemViewHolder.mRecordHomeWorkGroup.setVisibility(View.VISIBLE);
                recordItemViewHolder.mRecordCustomHomeWorkRootView.setVisibility(View.GONE);
            } else if (info.hasCustomHomework()) {
                recordItemViewHolder.mRecordHomeWorkGroup.setVisibility(View.GONE);
                recordItemViewHolder.mRecordCustomHomeWorkRootView.setVisibility(View.VISIBLE);
                // The icon, status text and deadline all come from the item's custom homework
                // status and deadline. The deadline helper also receives the divider placed before
                // the deadline.
                recordItemViewHolder.setCustomHomeworkIcon(info.getCustomHomeworkStatus(), recordItemViewHolder.mRecordCustomHomeWorkIconView);
                recordItemViewHolder.setCustomHomeworkStatusText(info.getCustomHomeworkStatus(), recordItemViewHolder.mRecordCustomHomeWorkStatusView);
                recordItemViewHolder.setCustomHomeworkDeadline(info.getDeadline(), recordItemViewHolder.mRecordCustomHomeWorkDeadlineView, recordItemViewHolder.mRecordCustomHomeWorkMiddleDividerView);
            }
        } else {
            recordItemViewHolder.mRecordHomeWorkGroup.setVisibility(View.GONE);
            recordItemViewHolder.mRecordCustomHomeWorkRootView.setVisibility(View.GONE);
        }
    }

    /**
     * 设置正在播放的view
     *
     * @param isShowPlaying 是否显示正在播放
     */
    private void initPlaying(RecordItemNewViewHolder viewHolder, boolean isShowPlaying) {
        // The play-status view's selected state follows the flag, along with the holder's own
        // playing display.
        viewHolder.mRecordPlayStatusTvView.setSelected(isShowPlaying);
        if (isShowPlaying) {
            viewHolder.isPlaying(true);
        } else {
            viewHolder.isPlaying(false);
        }
    }

    /**
     * 判断是否已下载
     */
    public boolean isDownloadSuccess(int downloadStatus) {
        // 5 is the download state the download list shows as cached.
        return downloadStatus == 5;
    }

    /**
     * 设置视频的下载状态
     */
    private void setDownloadState(RecordItemNewViewHolder recordItemViewHolder, boolean isAlreadyDownload) {
        // When not downloaded the label is GONE, which is what the status-layout check at the end
        // of binding looks for.
        if (isAlreadyDownload) {
            recordItemViewHolder.mRecordDownloadStatusView.setText("已下载");
            recordItemViewHolder.mRecordDownloadStatusView.setVisibility(View.VISIBLE);
        } else {
            recordItemViewHolder.mRecordDownloadStatusView.setVisibility(View.GONE);
        }
    }

    /**
     * All three callbacks receive an adapter position, not the item.
     */
    public interface OnCourseRecordItemClickListener {
        void onCourseRecordItemClick(int itemPosition); //回放点击

        void onCourseRecordHomeWorkClick(int itemPosition); //回放作业点击

        void onCourseRecordCustomHomeWorkClick(int itemPosition); //自建作业点击
    }
}
