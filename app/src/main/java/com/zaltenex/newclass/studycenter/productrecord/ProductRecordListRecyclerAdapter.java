/*
 * Shows a course's lessons in a RecyclerView as one header row followed by one row per
 * LessonDownloadBean. The header shows the course name and category, a rounded progress value, and
 * an empty-state view when there are no lessons. It also shows a recent-watch entry, found by
 * matching the play record's lesson id against the list. Each lesson row shows title, duration,
 * study state, unlock styling, a download tag and, in edit mode, a selection checkbox. The
 * play-record, course and progress setters store their value and rebind only position 0; taps go
 * to the click listener when one is set.
 */
package com.zaltenex.newclass.studycenter.productrecord;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.db.entity.DBLesson;
import com.edu24.data.db.entity.DBPlayRecord;
import com.edu24.data.server.entity.Course;
import com.zaltenex.newclass.studycenter.coursedetail.bean.LessonDownloadBean;
import com.zaltenex.newclass.widget.RoundProgressGroup;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.studycenter.R;

public class ProductRecordListRecyclerAdapter
        extends AbstractBaseRecycleViewAdapter<LessonDownloadBean> {

    /**
     * View type returned by getItemViewType for adapter position 0 only.
     */
    public static final int TYPE_HEADER_ITEM = 0;

    /**
     * View type for every position after 0, each mapped to mDatas at position minus one.
     */
    public static final int TYPE_LIST_ITEM = 1;

    /**
     * Status value for an unlocked lesson, compared against getSafeStatus by the style helpers.
     */
    private static final int ITEM_ENABLE_TRUE = 1;

    private static final int ITEM_ENABLE_FALSE = 0;

    // 是否在编辑状态
    private boolean mInEditMode;

    /**
     * Last play record, set through setRecentPlayInfo; its lesson id is looked up in mDatas on
     * every header bind.
     */
    private DBPlayRecord mPlayRecord;
    /**
     * Lesson matched to mPlayRecord during the last header bind, or null when none matched; the
     * recent-watch click reads it at tap time, not at bind time.
     */
    private LessonDownloadBean mPlayRecordRelationDBLesson;
    private Course mCourse;
    /**
     * Course progress drawn in the header after truncation to int, so 67.9 shows as 67.
     */
    private double mProgress;

    /**
     * Receives all row and header taps; every click handler checks it for null first, so taps do
     * nothing while it is unset.
     */
    public OnRecordLessonItemClickListener mOnRecordLessonItemClickListener;

    public void setOnRecordLessonItemClick(OnRecordLessonItemClickListener onRecordLessonItemClick) {
        this.mOnRecordLessonItemClickListener = onRecordLessonItemClick;
    }

    public ProductRecordListRecyclerAdapter(Context context) {
        super(context);
    }

    private View initItemLayoutInflater(ViewGroup parent, int resourse) {
        return LayoutInflater.from(parent.getContext()).inflate(resourse, parent, false);
    }

    /**
     * Builds a header holder for TYPE_HEADER_ITEM and a lesson holder for TYPE_LIST_ITEM, each
     * inflated without attaching to parent so RecyclerView can add it.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER_ITEM) {
            return new RecordListHeaderViewHolder(initItemLayoutInflater(parent, R.layout.product_record_list_header));
        } else if (viewType == TYPE_LIST_ITEM) {
            return new RecordListItemViewHolder(initItemLayoutInflater(parent, R.layout.item_product_record_list));
        }

        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int RealPosition) {
        if (holder instanceof RecordListHeaderViewHolder) {
            RecordListHeaderViewHolder recordListHeaderViewHolder = (RecordListHeaderViewHolder) holder;
            // With no lessons the header doubles as the empty page, since getItemCount still
            // returns 1 for it.
            if (mDatas == null || mDatas.size() == 0) {
                recordListHeaderViewHolder.mLoadingDataStatusView.showWhiteBgEmptyView("当前班次无讲信息");
                recordListHeaderViewHolder.mLoadingDataStatusView.setVisibility(View.VISIBLE);
            } else {
                recordListHeaderViewHolder.mLoadingDataStatusView.setVisibility(View.GONE);
            }

            // Course text is only written when course info has arrived, so until setCourseInfo
            // runs the header keeps the layout's texts.
            if (mCourse != null) {
                recordListHeaderViewHolder.mCourseName.setText(mCourse.name);
                recordListHeaderViewHolder.mCategoryName.setText(mCourse.category_name);
            }

            recordListHeaderViewHolder.mRoundProgressGroup.setRoundProgress((int) mProgress);
            // 在列表中查找最近播放的课程 找到则显示最近观看
            mPlayRecordRelationDBLesson = null;
            if (mPlayRecord != null && mDatas != null) {
                // 遍历所有课程 按最近学习的lesson id查找
                for (LessonDownloadBean dbLesson : this.mDatas) {
                    if (dbLesson.getLessonId() == mPlayRecord.getLid()) {
                        mPlayRecordRelationDBLesson = dbLesson;
                        break;
                    }
                }

                // The recent-watch row is hidden when the record's lesson is not in the current
                // list, even if a play record exists.
                if (mPlayRecordRelationDBLesson == null) {
                    recordListHeaderViewHolder.mRecentWatchLayout.setVisibility(View.GONE);
                } else {
                    // The shown name comes from the play record, not from the matched lesson bean.
                    recordListHeaderViewHolder.mRecentLessonName.setText(mContext.getString(R.string.product_record_lesson_last_learn_string, mPlayRecord.getName()));
                    recordListHeaderViewHolder.mRecentWatchLayout.setVisibility(View.VISIBLE);
                }
            } else {
                recordListHeaderViewHolder.mRecentWatchLayout.setVisibility(View.GONE);
            }

            recordListHeaderViewHolder.mRecentWatchLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnRecordLessonItemClickListener != null && mPlayRecordRelationDBLesson != null) {
                        mOnRecordLessonItemClickListener.onPlayRecordClick(mPlayRecordRelationDBLesson);
                    }
                }
            });
        } else if (holder instanceof RecordListItemViewHolder) {
            // Position 0 is the header, so adapter position 3 reads mDatas.get(2).
            final int orginPosition =  RealPosition - 1;
            RecordListItemViewHolder recordListItemViewHolder = (RecordListItemViewHolder) holder;
            final LessonDownloadBean downloadLessonBean = this.mDatas.get(orginPosition);
            final DBLesson lessonItem = downloadLessonBean.getLesson();

            // 课名
            recordListItemViewHolder.mLessonNameView.setText(lessonItem.getTitle());

            recordListItemViewHolder.mItemRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnRecordLessonItemClickListener != null) {
                        mOnRecordLessonItemClickListener.onLessonItemClick(downloadLessonBean);
                    }
                }
            });

            // 学习时长 如果时长为0 则不显示
            if (lessonItem.getSafeDuration() == 0) {
                recordListItemViewHolder.mLearnRecordLengthView.setVisibility(View.GONE);
                recordListItemViewHolder.mLearnTagDivideView.setVisibility(View.GONE);
            } else {
                recordListItemViewHolder.mLearnRecordLengthView.setText(String.valueOf(lessonItem.getSafeDuration()));
                recordListItemViewHolder.mLearnRecordLengthView.setVisibility(View.VISIBLE);
                recordListItemViewHolder.mLearnTagDivideView.setVisibility(View.VISIBLE);
            }

            // 是否解锁 1=已解锁；0=未解锁
            setTextViewStyle(recordListItemViewHolder.mLessonNameView, lessonItem.getSafeStatus());
            // 学习状态显示 -1: 未开始； 0: 观看中；1：已完成
            setStudyState(recordListItemViewHolder.mLearnTagView, lessonItem.getSafeStudyProgress());

            // 已解锁方可进入课程
            if (lessonItem.getSafeStatus() == 0) {
                recordListItemViewHolder.mLearnTagView.setEnabled(false);
                recordListItemViewHolder.mLearnTagView.setCompoundDrawablesWithIntrinsicBounds(null,
                        ContextCompat.getDrawable(mContext, R.mipmap.play_gray_icon), null, null);
            } else {
                recordListItemViewHolder.mLearnTagView.setEnabled(true);
                recordListItemViewHolder.mLearnTagView.setCompoundDrawablesWithIntrinsicBounds(null,
                        ContextCompat.getDrawable(mContext, R.mipmap.play_blue_icon), null, null);
            }

            // 下载状态信息
            int state = downloadLessonBean.getState();
            // State 0 hides the download tag; 2, 3, 4 and 6 show the in-progress text and 5 shows
            // the finished text.
            switch (state) {
                case 0:
                    recordListItemViewHolder.mDownloadTagView.setVisibility(View.GONE);
                    break;
                case 2:
                case 3:
                case 4:
                case 6:
                    recordListItemViewHolder.mDownloadTagView.setVisibility(View.VISIBLE);
                    setDownloadState(recordListItemViewHolder.mDownloadTagView, true);
                    break;
                case 5:
                    recordListItemViewHolder.mDownloadTagView.setVisibility(View.VISIBLE);
                    setDownloadState(recordListItemViewHolder.mDownloadTagView, false);
                    break;
            }

            // 下载编辑状态
            if (mInEditMode) {
                // 未下载且已解锁时才显示选择框
                if (downloadLessonBean.hasDownloaded() || lessonItem.getSafeStatus() == 0) {
                    recordListItemViewHolder.mItemCheckBox.setVisibility(View.GONE);
                } else {
                    recordListItemViewHolder.mItemCheckBox.setVisibility(View.VISIBLE);
                    recordListItemViewHolder.mItemCheckBox.setChecked(downloadLessonBean.isSelected);
                }
            } else {
                recordListItemViewHolder.mItemCheckBox.setVisibility(View.GONE);
            }

            // Comment and play-tag taps each forward the bean bound to this row, captured when the
            // row was bound.
            recordListItemViewHolder.mRecordCommentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnRecordLessonItemClickListener != null) {
                        mOnRecordLessonItemClickListener.onLessonCommentClick(downloadLessonBean);
                    }
                }
            });

            recordListItemViewHolder.mLearnTagView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnRecordLessonItemClickListener != null) {
                        mOnRecordLessonItemClickListener.onEnterVideoClick(downloadLessonBean);
                    }
                }
            });
        }
    }

    /**
     * Switching mode in either direction clears isSelected on every lesson, so a new edit session
     * starts with nothing chosen. Expects mDatas to be non-null and does not notify the adapter
     * itself, so the checkboxes change only when the list is redrawn.
     */
    public void setInEditMode(boolean inEditMode) {
        mInEditMode = inEditMode;

        for (LessonDownloadBean lesson : mDatas) {
            lesson.isSelected = false;
        }
    }

    /**
     * Holds the views of one lesson row, looked up once when the holder is created and reused on
     * each bind.
     */
    private class RecordListItemViewHolder extends RecyclerView.ViewHolder {
        private View mItemRootView;
        private CheckBox mItemCheckBox;
        private TextView mLessonNameView;
        private TextView mLearnTagView;
        private TextView mLearnRecordLengthView;
        private View mLearnTagDivideView;
        private TextView mDownloadTagView;
        private TextView mRecordCommentView;

        public RecordListItemViewHolder(View itemView) {
            super(itemView);
            mItemRootView = itemView.findViewById(R.id.item_root_view);
            mItemCheckBox = itemView.findViewById(R.id.item_product_record_list_cb_select);
            mLessonNameView = itemView.findViewById(R.id.item_product_record_list_name);
            mLearnTagView = itemView.findViewById(R.id.item_product_record_list_learn_tag);
            mLearnRecordLengthView = itemView.findViewById(R.id.item_product_record_list_length_view);
            mLearnTagDivideView = itemView.findViewById(R.id.item_product_record_list_tag_divider_view);
            mDownloadTagView = itemView.findViewById(R.id.item_product_record_list_download_tag);
            mRecordCommentView = itemView.findViewById(R.id.item_product_record_list_comment_view);
        }
    }

    /**
     * Each of these setters rebinds only position 0, so lesson rows keep their current views.
     */
    public void setRecentPlayInfo(DBPlayRecord playRecord) {
        this.mPlayRecord = playRecord;
        notifyItemChanged(0);
    }

    public void setCourseInfo(Course courseInfo) {
        mCourse = courseInfo;
        notifyItemChanged(0);
    }

    public void setCourseProgressInfo(double progress) {
        mProgress = progress;
        notifyItemChanged(0);
    }

    // 下载状态
    private void setDownloadState(TextView tv, boolean loading) {
        if (loading) {
            tv.setText("下载中");
        } else {
            tv.setText("已下载");
        }
    }

    /*
     * -1: 未开始；
     * 0: 观看中；
     * 1：已完成
     */
    private void setStudyState(TextView tv, int state) {
        // -1 clears the text so a recycled row shows no old label; values other than -1, 0 and 1
        // leave the text unchanged.
        switch (state) {
            case -1:
                tv.setText("");
                break;
            case 0:
                tv.setText("学习中");
                break;
            case 1:
                tv.setText("已完成");
                break;
        }
    }

    // 是否解锁 1=已解锁；0=未解锁，文字颜色
    private void setTextViewStyle(TextView textView, int isUnlock) {
        // Only the two known status values change the color.
        if (isUnlock == ITEM_ENABLE_FALSE) {
            textView.setTextColor(mContext.getResources().getColor(R.color.common_hint_text_color));
        } else if (isUnlock == ITEM_ENABLE_TRUE) {
            textView.setTextColor(mContext.getResources().getColor(R.color.common_black_text_333333));
        }
    }

    // 是否解锁 1=已解锁；0=未解锁，进入课程按钮状态
    private void setEnterVideoStyle(TextView textView, int isUnlock) {
        // Any value other than 0 enables the view, unlike setTextViewStyle, which reacts only to 0
        // and 1.
        if (isUnlock == ITEM_ENABLE_FALSE) {
            textView.setEnabled(false);
        } else {
            textView.setEnabled(true);
        }
    }

    /**
     * Holds the header's views; RecyclerView creates one of these for position 0.
     */
    private class RecordListHeaderViewHolder extends RecyclerView.ViewHolder {
        private TextView mCourseName;
        private TextView mCategoryName;
        private RoundProgressGroup mRoundProgressGroup;
        private LinearLayout mRecentWatchLayout;// 最近观看布局
        private TextView mRecentLessonName;
        private LoadingDataStatusView mLoadingDataStatusView;

        public RecordListHeaderViewHolder(View itemView) {
            super(itemView);
            mCourseName = itemView.findViewById(R.id.product_record_list_header_class_name);
            mCategoryName = itemView.findViewById(R.id.product_record_list_header_category_name);
            mRoundProgressGroup = itemView.findViewById(R.id.round_progress_group_view);
            mRecentWatchLayout = itemView.findViewById(R.id.product_record_list_header_recent_watch);
            mRecentLessonName = itemView.findViewById(R.id.product_record_list_header_course_recent);
            mLoadingDataStatusView = itemView.findViewById(R.id.product_record_list_header_status_view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first position is the header, whatever the data holds.
        if (position == 0) {
            return TYPE_HEADER_ITEM;
        }

        return TYPE_LIST_ITEM;
    }

    @Override
    public int getItemCount() {
        // Always counts the header, so 5 lessons give 6 and a null or empty list gives 1.
        return 1 + (mDatas == null || mDatas.size() == 0 ? 0 : mDatas.size());
    }

    /**
     * Each callback gets the LessonDownloadBean behind the tapped view; onPlayRecordClick gets the
     * lesson matched to the recent play record.
     */
    public interface OnRecordLessonItemClickListener {
        void onLessonItemClick(LessonDownloadBean lesson);

        void onPlayRecordClick(LessonDownloadBean lesson);

        void onEnterVideoClick(LessonDownloadBean lesson);

        void onLessonCommentClick(LessonDownloadBean lesson);
    }
}
