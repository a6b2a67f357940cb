/*
 * View holder for one row of a course schedule list, binding a DBScheduleLesson as a recorded
 * video, a live session, a live replay, or a paper/material entry. Each public init method sets a
 * type label, order number, title badges, duration or time text, a study-progress icon and
 * download text, then finishes with refreshLineSate so the dividers follow whatever visibilities
 * the earlier steps left behind. The small setters (setRecordType, isPlaying, setTitleColor and
 * the like) act on this holder's own views, while the init methods act on the holder passed in.
 * The order of calls inside each init method matters because later steps read visibilities set by
 * earlier ones.
 */
package com.zaltenex.newclass.studycenter.courseschedule.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.edu24.data.db.entity.DBScheduleLesson;
import com.zaltenex.newclass.utils.StringUtils;
import com.lorlanex.android.liveplatform.LiveTimeUtils;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.text.IconTextSpan;
import com.lorlanex.android.studycenter.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.jetbrains.annotations.NotNull;

/**
 * Views are public fields so that the init methods can reach them through the holder passed in
 * rather than only through this.
 */
public class RecordItemNewViewHolder extends RecyclerView.ViewHolder {
    public View mRecordStatusLayoutView;
    public View mRecordFirstDivideView;
    public TextView mRecordDownloadStatusView;
    public View mRecordSecondDivideView;
    public TextView mRecordQuestionView;
    public View mRecordZeroDivideView;

    public TextView mTitleView;
    public TextView mRecordLessonTimeLengthView;
    public ImageView mRecordPlayStatusIconView;
    public TextView mRecordPlayStatusTvView;
    public Group mRecordHomeWorkGroup;
    public TextView mRecordHomeWorkStatusView;
    public View mRecordHomeWorkClickView;
    public ConstraintLayout mClRecordRootView;
    public View mTopLineView;
    public TextView mRecordTypeTvView;
    public TextView mRecordOrderNumberView;
    public ImageView mRecordProgressIvView;

    /**
     * Formats for the live time range: the start uses the month-day-hour-minute pattern and the
     * end uses only hour and minute, giving text shaped like "MM月dd日 HH:mm-HH:mm".
     */
    private SimpleDateFormat mDaySimpleDateFormat = new SimpleDateFormat("MM月dd日 HH:mm");
    private SimpleDateFormat mHourSimpleDateFormat = new SimpleDateFormat("HH:mm");
    private SimpleDateFormat mOtherDaySimpleDateFormat = new SimpleDateFormat("MM.dd HH:mm");

    /**
     * Looks up every child view once, when the holder is created; all later binding reuses these
     * references, so each id must exist in the row layout or the field stays null.
     */
    public RecordItemNewViewHolder(@NonNull @NotNull View itemView) {
        super(itemView);
        mTitleView = itemView.findViewById(R.id.item_course_record_detail_lesson_title);
        //标题旁边的时间
        mRecordLessonTimeLengthView = itemView.findViewById(R.id.item_course_record_detail_lesson_time_length);
        mRecordStatusLayoutView = itemView.findViewById(R.id.item_course_record_detail_status_layout);
        mRecordFirstDivideView = itemView.findViewById(R.id.item_course_record_detail_first_divide_view);
        mRecordDownloadStatusView = itemView.findViewById(R.id.item_course_record_detail_download_status_view);
        mRecordSecondDivideView = itemView.findViewById(R.id.item_course_record_detail_second_divide_view);
        mRecordQuestionView = itemView.findViewById(R.id.item_course_record_detail_homework_view);
        mRecordZeroDivideView = itemView.findViewById(R.id.item_course_record_detail_zero_divide_view);

        mRecordPlayStatusTvView = itemView.findViewById(R.id.tv_course_record_play_status);
        mRecordHomeWorkGroup = itemView.findViewById(R.id.group_course_homework);
        mRecordHomeWorkStatusView = itemView.findViewById(R.id.tv_right_homework_status);
        mRecordHomeWorkClickView = itemView.findViewById(R.id.v_course_homework_click);
        mClRecordRootView = itemView.findViewById(R.id.cl_record_root);
        mTopLineView = itemView.findViewById(R.id.v_record_top_line);

        mRecordPlayStatusIconView = itemView.findViewById(R.id.iv_course_record_play_status);
        mRecordTypeTvView = itemView.findViewById(R.id.tv_record_type);
        mRecordOrderNumberView = itemView.findViewById(R.id.tv_record_order_number);
        mRecordProgressIvView = itemView.findViewById(R.id.iv_record_progress);
    }

    /**
     * Binds a recorded video lesson; position is only turned into the zero-padded order number.
     */
    public void initVideoViewHolder(Context context, RecordItemNewViewHolder recordItemViewHolder, DBScheduleLesson dbLesson,
                                     int position, boolean isCurrentPlayItem, boolean isLastPlayItem) {
        String indexString = getIndexString(position);
        // Type 1 makes the time-length view visible, which refreshLineSate later reads to decide
        // whether to show the zero divider.
        recordItemViewHolder.setRecordType(1);
        recordItemViewHolder.setLessonStudyState(dbLesson.getStudyProgress());
        setDownloadState(recordItemViewHolder, dbLesson.getDownloadState());
        recordItemViewHolder.mRecordLessonTimeLengthView.setText(StringUtils.generateTime(dbLesson.getDuration()));
        recordItemViewHolder.mRecordPlayStatusTvView.setVisibility(View.VISIBLE);
        recordItemViewHolder.setRecordOrderNumber(getIndexString(position));
        recordItemViewHolder.setRecordTitle(dbLesson.getName(), dbLesson.isUpdateLesson(), isLastPlayItem);
        setLessonTitleState(context, recordItemViewHolder, isCurrentPlayItem, dbLesson.getStudyProgress());

        // Shows the animated playing icon only for the current item; the play-status text ends
        // hidden either way.
        initPlaying(recordItemViewHolder, dbLesson, indexString, isCurrentPlayItem);

        // The question view and second divider are forced hidden before the status-layout check
        // below, so for videos that layout shows only when a download label is visible.
        recordItemViewHolder.mRecordQuestionView.setVisibility(View.GONE);
        recordItemViewHolder.mRecordSecondDivideView.setVisibility(View.GONE);
        // An unfinished homework record takes precedence over a finished one: "继续做" wins even when
        // hasDoHomework is also true, and the text is cleared when neither holds so a recycled row
        // drops its old label.
        if (dbLesson.isHasHomeworkRecord()) {
            recordItemViewHolder.mRecordHomeWorkStatusView.setText("继续做");
        } else {
            if (dbLesson.hasDoHomework()) {
                recordItemViewHolder.mRecordHomeWorkStatusView.setText("已完成");
            } else {
                recordItemViewHolder.mRecordHomeWorkStatusView.setText("");
            }
        }

        // Must run after setDownloadState so that it sees the download label's final visibility.
        if (recordItemViewHolder.mRecordDownloadStatusView.getVisibility() == View.VISIBLE || recordItemViewHolder.mRecordQuestionView.getVisibility() == View.VISIBLE) {
            recordItemViewHolder.mRecordStatusLayoutView.setVisibility(View.VISIBLE);
        } else {
            recordItemViewHolder.mRecordStatusLayoutView.setVisibility(View.GONE);
        }
        // Runs last so the dividers match the visibilities set above.
        refreshLineSate(recordItemViewHolder);
    }

    /**
     * 初始化直播回放信息
     */

    public void initLiveVideoViewHolder(Context context, RecordItemNewViewHolder recordItemViewHolder, DBScheduleLesson dbLesson,
                                         int position, boolean isCurrentPlayItem, boolean isLastPlayItem,
                                         boolean isLastChild, boolean hasLessonHomework) {
        // Type 3 labels the row as a replay and shows the time length; no order number is set
        // here, so the order-number view keeps its state from the last bind.
        recordItemViewHolder.setRecordType(3);
        recordItemViewHolder.mRecordQuestionView.setVisibility(View.GONE);

        // Clears the root's top margin; this assumes the root's parent is a ConstraintLayout,
        // otherwise the cast fails.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) recordItemViewHolder.mClRecordRootView.getLayoutParams();
        lp.topMargin = 0;
        recordItemViewHolder.mClRecordRootView.setLayoutParams(lp);
        recordItemViewHolder.setRecordTitle(dbLesson.getName(),dbLesson.isUpdateLesson(),isLastPlayItem);
        setLessonTitleState(context, recordItemViewHolder, isCurrentPlayItem, dbLesson.getStudyProgress());
        recordItemViewHolder.mRecordLessonTimeLengthView.setText(StringUtils.generateTime(dbLesson.getDuration()));
        recordItemViewHolder.setLessonStudyState(dbLesson.getStudyProgress());
        setDownloadState(recordItemViewHolder, dbLesson.getDownloadState());

        // Unlike recorded videos, the play-status view is not marked selected here; only the icon
        // changes with isCurrentPlayItem.
        if (isCurrentPlayItem) {
            recordItemViewHolder.isPlaying(true);
        } else {
            recordItemViewHolder.isPlaying(false);
        }
        if (recordItemViewHolder.mRecordDownloadStatusView.getVisibility() == View.VISIBLE || recordItemViewHolder.mRecordQuestionView.getVisibility() == View.VISIBLE) {
            recordItemViewHolder.mRecordStatusLayoutView.setVisibility(View.VISIBLE);
        } else {
            recordItemViewHolder.mRecordStatusLayoutView.setVisibility(View.GONE);
        }

        refreshLineSate(recordItemViewHolder);
    }

    /**
     * indexString and dbLesson are accepted but only isPlaying decides the result: the text view's
     * selected state and the playing icon.
     */
    private void initPlaying(RecordItemNewViewHolder viewHolder, DBScheduleLesson dbLesson, String indexString, boolean isPlaying) {
        viewHolder.mRecordPlayStatusTvView.setSelected(isPlaying);

        if (isPlaying) {
            viewHolder.isPlaying(true);
        } else {
            viewHolder.isPlaying(false);
        }
    }

    /**
     * Only state 5 counts as success here, while setDownloadState also labels state 200 as
     * downloaded.
     */
    public boolean isDownloadSuccess(int downloadState) {
        return downloadState == 5;
    }

    /**
     * Maps a numeric download state to a label, hiding the view for any state not listed so that a
     * recycled row drops its previous label.
     */
    private void setDownloadState(RecordItemNewViewHolder recordItemViewHolder, int state) {
        // 绘制下载状态
        String downloadTips = null;
        // States 2, 3, 4 and 192 give "下载中"; 5 and 200 give "已下载"; anything else, such as 0,
        // leaves downloadTips null.
        switch (state) {
            case 2:
            case 3:
            case 4:
            case 192:
                downloadTips = "下载中";
                break;
            case 5:
            case 200:
                downloadTips = "已下载";
                break;
            default:
                break;
        }
        // TextUtils.isEmpty treats null as empty, so the default branch lands here and hides the
        // view.
        if (TextUtils.isEmpty(downloadTips)) {
            recordItemViewHolder.mRecordDownloadStatusView.setVisibility(View.GONE);
        } else {
            recordItemViewHolder.mRecordDownloadStatusView.setText(downloadTips);
            recordItemViewHolder.mRecordDownloadStatusView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only the boolean affects the result: true gives the highlighted bold title through
     * setTitleColor, false the normal style.
     */
    private void setLessonTitleState(Context context, RecordItemNewViewHolder recordItemViewHolder, boolean isChangePlayMode, int lessonStudyState) {
        if (isChangePlayMode) {
            recordItemViewHolder.setTitleColor(true);
        } else {
            recordItemViewHolder.setTitleColor(false);
        }
    }

    /**
     * 试卷、资料排课信息
     */
    public void initPaperInfo(Context context, RecordItemNewViewHolder recordItemViewHolder, DBScheduleLesson dbLesson,
                               int position, boolean isCurrentPlayItem, boolean isLastPlayItem) {
        // Binds a paper or material entry; dbLesson.getRelationType() must be non-null because
        // equals is called on it, and "material_base" selects material while any other value
        // selects paper.
        String indexString = getIndexString(position);
        recordItemViewHolder.setLessonStudyState(dbLesson.getStudyProgress());
        // The "资料"/"试卷" text and the visibility set here are overridden below: setRecordType with
        // 4 or 6 hides the time-length view, so refreshLineSate then hides the zero divider.
        recordItemViewHolder.mRecordLessonTimeLengthView.setText(dbLesson.getRelationType().equals("material_base") ? "资料" : "试卷");
        // This VISIBLE does not last, because setRecordType runs later in this method.
        recordItemViewHolder.mRecordLessonTimeLengthView.setVisibility(View.VISIBLE);
        recordItemViewHolder.mRecordPlayStatusTvView.setVisibility(View.GONE);
        recordItemViewHolder.mRecordDownloadStatusView.setVisibility(View.GONE);
        recordItemViewHolder.setRecordOrderNumber(indexString);
        recordItemViewHolder.setRecordTitle(dbLesson.getName(),dbLesson.isUpdateLesson(),isLastPlayItem);
        setLessonTitleState(context, recordItemViewHolder, false, dbLesson.getStudyProgress());
        recordItemViewHolder.mRecordQuestionView.setVisibility(View.GONE);
        recordItemViewHolder.mRecordHomeWorkStatusView.setText("");

        if (recordItemViewHolder.mRecordDownloadStatusView.getVisibility() == View.VISIBLE || recordItemViewHolder.mRecordQuestionView.getVisibility() == View.VISIBLE) {
            recordItemViewHolder.mRecordStatusLayoutView.setVisibility(View.VISIBLE);
        } else {
            recordItemViewHolder.mRecordStatusLayoutView.setVisibility(View.GONE);
        }
        // Runs after the status-layout check and before refreshLineSate, so the time-length view
        // is GONE when the dividers are computed.
        recordItemViewHolder.setRecordType(dbLesson.getRelationType().equals("material_base")?6:4);
        refreshLineSate(recordItemViewHolder);
    }

    /**
     * Binds a live session; the play-status text and the study icon depend on the current time
     * compared with the lesson's live window.
     */
    public void initLiveCourseView(Context context, int listPosition, boolean isExpanded, RecordItemNewViewHolder recordItemViewHolder,
                                    boolean isCurrentPlayItem, DBScheduleLesson lesson, View.OnClickListener liveRemindClickListener) {
        recordItemViewHolder.mRecordDownloadStatusView.setVisibility(View.GONE);
        recordItemViewHolder.mRecordQuestionView.setVisibility(View.GONE);

        recordItemViewHolder.setRecordType(2);
        recordItemViewHolder.setRecordOrderNumber(getIndexString(listPosition));

        recordItemViewHolder.mTitleView.setText(lesson.getName());
        // Both timestamps are epoch milliseconds, formatted in the device's default time zone.
        String startStr = mDaySimpleDateFormat.format(new Date(lesson.getStartTime()));
        String endStr = mHourSimpleDateFormat.format(new Date(lesson.getEndTime()));
        recordItemViewHolder.mRecordLessonTimeLengthView.setVisibility(View.VISIBLE);
        recordItemViewHolder.mRecordLessonTimeLengthView.setText(startStr + "-" + endStr);

        // 直播已学完时，其回放也全部标记为已学完
        if (lesson.getStudyProgress() == 1) {
            // Mutates the lesson's playback children in place, so the replay rows bound later from
            // the same objects show them as finished; a null or empty list is skipped.
            if (lesson.getPlaybackVideoList() != null && lesson.getPlaybackVideoList().size() > 0) {
                for (DBScheduleLesson childDBLesson :lesson.getPlaybackVideoList()) {
                    if (childDBLesson.getStudyProgress() != 1) {
                        childDBLesson.setStudyProgress(1);
                    }
                }
            }
        }

        // The three branches are before the live start, after the live end, and in between; the
        // bounds come from LiveTimeUtils, not directly from the raw start and end times.
        long currentTime = System.currentTimeMillis();
        if (currentTime < LiveTimeUtils.getLiveStartTime(lesson.getStartTime())) {
            recordItemViewHolder.mRecordPlayStatusTvView.setVisibility(View.GONE);
        } else if (currentTime > LiveTimeUtils.getLiveEndTime(lesson.getEndTime())) {
            recordItemViewHolder.mRecordPlayStatusTvView.setSelected(false);

            // After the live ends, any progress other than 1, including 0, is shown with the
            // not-started icon.
            if (lesson.getStudyProgress() == 1) {
                recordItemViewHolder.setLessonStudyState(1);
            } else {
                recordItemViewHolder.setLessonStudyState(-1);
            }
            // With replays present only the text is hidden; without replays isPlaying(false) hides
            // both the text and the icon.
            if (lesson.getPlaybackVideoList() != null && lesson.getPlaybackVideoList().size() > 0) {
                recordItemViewHolder.mRecordPlayStatusTvView.setVisibility(View.GONE);
            } else {
                recordItemViewHolder.isPlaying(false);
            }
        } else {
            // Only the in-progress window shows the "直播中" label.
            recordItemViewHolder.isLiveBroadcasting(true);
        }


        // The current-play flag picks between the highlighted and the normal title style; the
        // study progress passed along does not change it.
        if (isCurrentPlayItem) {
            setLessonTitleState(context, recordItemViewHolder, true, lesson.getStudyProgress());
        } else {
            setLessonTitleState(context, recordItemViewHolder, false, lesson.getStudyProgress());
        }

        refreshLineSate(recordItemViewHolder);
    }

    /**
     * Pads single-digit positions with a leading zero, for example 3 gives "03" and 12 gives "12".
     */
    private String getIndexString(int position) {
        String indexString = "";
        if (position < 10) {
            indexString = "0" + position;
        } else {
            indexString = position + "";
        }
        return indexString;
    }

    /**
     * 刷新课程分割线的状态
     */
    private void refreshLineSate(RecordItemNewViewHolder recordItemViewHolder) {

        // A visible time-length view brings the zero divider with it, so this must run after
        // setRecordType or any explicit visibility change.
        if (recordItemViewHolder.mRecordLessonTimeLengthView.getVisibility() == View.VISIBLE) {
            recordItemViewHolder.mRecordZeroDivideView.setVisibility(View.VISIBLE);
        } else {
            recordItemViewHolder.mRecordZeroDivideView.setVisibility(View.GONE);
        }

        if (recordItemViewHolder.mRecordDownloadStatusView.getVisibility() == View.VISIBLE) {
        }


        // The second divider follows the question view, which every init method hides, so this
        // divider ends hidden as well.
        if (recordItemViewHolder.mRecordQuestionView.getVisibility() == View.VISIBLE) {
            recordItemViewHolder.mRecordSecondDivideView.setVisibility(View.VISIBLE);
        } else {
            recordItemViewHolder.mRecordSecondDivideView.setVisibility(View.GONE);
        }
    }

    /**
     * 正在播放改许成的UI处理
     *
     * @param isPlaying
     */
    public void isPlaying(boolean isPlaying) {
        // Both branches hide the text view; true swaps in the playing icon loaded through Glide,
        // false hides the icon too.
        if (isPlaying) {
            mRecordPlayStatusTvView.setVisibility(View.GONE);
            mRecordPlayStatusIconView.setVisibility(View.VISIBLE);
            // Glide ties the load to the icon view's context, so loading a new image into the same
            // view replaces any earlier load.
            Glide.with(mRecordPlayStatusIconView.getContext())
                    .load(R.mipmap.sc_mp3_playing_ic)
                    .into(mRecordPlayStatusIconView);
        } else {
            // Hiding both views leaves no play indicator for a row that is not playing.
            mRecordPlayStatusTvView.setVisibility(View.GONE);
            mRecordPlayStatusIconView.setVisibility(View.GONE);
        }
    }

    /**
     * 当前是否需要处于直播中
     *
     * @param isLiveBroadcasting
     */
    public void isLiveBroadcasting(boolean isLiveBroadcasting) {
        // A false argument changes nothing, so callers that need to hide the live label must do it
        // themselves, as the other branches of initLiveCourseView do.
        if (isLiveBroadcasting) {
            mRecordPlayStatusTvView.setVisibility(View.VISIBLE);
            mRecordPlayStatusIconView.setVisibility(View.GONE);
            mRecordPlayStatusTvView.setText("直播中");
        }
    }

    /**
     * 排课类型 1.录播 2.直播 3.直播回放 4.试卷 5.未上传 6.资料
     */
    public void setRecordType(int type) {
        // Types 1 to 3 show the time-length view and types 4 to 6 hide it; any other value changes
        // neither the label nor the visibility.
        if (type == 1) {
            mRecordTypeTvView.setText("录播");
            mRecordLessonTimeLengthView.setVisibility(View.VISIBLE);
        } else if (type == 2) {
            mRecordTypeTvView.setText("直播");
            mRecordLessonTimeLengthView.setVisibility(View.VISIBLE);
        } else if (type == 3) {
            mRecordTypeTvView.setText("回放");
            mRecordLessonTimeLengthView.setVisibility(View.VISIBLE);
        } else if (type == 4) {
            mRecordTypeTvView.setText("试卷");
            mRecordLessonTimeLengthView.setVisibility(View.GONE);
        } else if (type == 5) {
            mRecordTypeTvView.setText("未上传");
            mRecordLessonTimeLengthView.setVisibility(View.GONE);
        } else if (type == 6) {
            mRecordTypeTvView.setText("资料");
            mRecordLessonTimeLengthView.setVisibility(View.GONE);
        }
    }

    /**
     * 设置序号
     */
    public void setRecordOrderNumber(String ordernumber) {
        // An empty or null number makes the view INVISIBLE rather than GONE, so it keeps its space
        // in the layout.
        if (!TextUtils.isEmpty(ordernumber)) {
            mRecordOrderNumberView.setVisibility(View.VISIBLE);
            mRecordOrderNumberView.setText(ordernumber);
        } else {
            mRecordOrderNumberView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 设置标题
     */

    public void setRecordTitle(String title,boolean isUpdateLesson,boolean isLastPlayItem) {
        // Builds the title from scratch each time, so badges from an earlier bind never carry
        // over.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // The new-lesson badge takes precedence: the last-played badge is drawn only when
        // isUpdateLesson is false.
        if (isUpdateLesson){
            int startIndex = spannableStringBuilder.length();
            spannableStringBuilder.append(" ");
            IconTextSpan iconTextSpan = new IconTextSpan(itemView.getContext(), 0, "新",
                    DisplayUtils.dip2px(itemView.getContext(), 16.0f),
                    R.color.sc_new_course_text_color,
                    R.color.sc_new_course_text_color);
            iconTextSpan.setRightMarginDpValue(2);
            iconTextSpan.setRadius(DisplayUtils.dip2px(itemView.getContext(), 3.0f));

            // The span covers only the single space at startIndex, and SPAN_EXCLUSIVE_EXCLUSIVE
            // keeps it from spreading onto the text appended after it; for a title "Intro" the
            // result is the badge space, a plain space, then "Intro".
            spannableStringBuilder.setSpan(iconTextSpan, startIndex, startIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append(" ");
        }else if (isLastPlayItem){//上次学到排除新课
            // Same layout as the new-lesson badge: a badge over one space, followed by a plain
            // space that separates it from the title.
            int startIndex = spannableStringBuilder.length();
            spannableStringBuilder.append(" ");

            IconTextSpan iconTextSpan = new IconTextSpan(itemView.getContext(), R.color.sc_last_study_bg_color,
                    "上次学到",DisplayUtils.dip2px(itemView.getContext(), 16.0f),
                    R.color.sc_last_study_text_color,-1);
            iconTextSpan.setRightMarginDpValue(2);
            iconTextSpan.setRadius(DisplayUtils.dip2px(itemView.getContext(), 3.0f));
            spannableStringBuilder.setSpan(iconTextSpan, startIndex, startIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannableStringBuilder.append(" ");

        }

        // A null or empty title leaves only the badge, if there is one.
        spannableStringBuilder.append(TextUtils.isEmpty(title)?"":title);
        mTitleView.setText(spannableStringBuilder);
    }

    /**
     * 学习状态
     * -1 未开始  0 学习中  1 已学完
     */
    public void setLessonStudyState(int state) {
        // Values other than -1, 0 and 1 leave the previous icon in place.
        switch (state) {
            case 1:
                mRecordProgressIvView.setImageResource(R.drawable.study_center_ic_video_completed);
                break;
            case 0:
                mRecordProgressIvView.setImageResource(R.drawable.study_center_ic_video_learning);
                break;
            case -1:
                mRecordProgressIvView.setImageResource(R.drawable.study_center_ic_video_not_start);
                break;
            default:
                break;
        }
    }

    /**
     * 点击学习状态图标时提示学习状态和完成率
     */
    public void studyStateOnClickTips(final Context context, int lessonStudyState, Object finishRate) {
        // Unknown states leave the status empty, so the toast shows only the rate.
        String studyStatus = "";
        switch (lessonStudyState) {
            case -1:
                studyStatus = "未开始";
                break;
            case 0:
                studyStatus = "学习中";
                break;
            case 1:
                studyStatus = "已学完";
                break;
        }
        // Computed once here, so the toast reflects the state at bind time, not at click time.
        final String finalStudyStatus = studyStatus;
        mRecordProgressIvView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The format joins the status and the rate and adds a literal percent sign; state
                // 0 with a rate of 40 shows "学习中40%".
                ToastUtil.showMessage(context, String.format("%s%s%%", finalStudyStatus, finishRate));
            }
        });
    }

    /**
     * 课程标题颜色
     */
    public void setTitleColor(boolean isPlaying) {
        // Color and fake-bold are set together on both the title and the order number, so a
        // recycled row in either state is fully reset.
        if (isPlaying) {
            mTitleView.setTextColor(itemView.getContext().getResources().getColor(R.color.primary_color));
            mRecordOrderNumberView.setTextColor(itemView.getContext().getResources().getColor(R.color.primary_color));
            mTitleView.getPaint().setFakeBoldText(true);
            mRecordOrderNumberView.getPaint().setFakeBoldText(true);
        } else {
            mTitleView.getPaint().setFakeBoldText(false);
            mRecordOrderNumberView.getPaint().setFakeBoldText(false);
            mTitleView.setTextColor(itemView.getContext().getResources().getColor(R.color.primary_black));
            mRecordOrderNumberView.setTextColor(itemView.getContext().getResources().getColor(R.color.gray_bfc8d1));
        }
    }

    /**
     * Writes to the order-number view with the same rules as setRecordOrderNumber, INVISIBLE when
     * the string is empty, and does not touch the download label.
     */
    public void setDownloadStatus(String ordernumber) {
        if (!TextUtils.isEmpty(ordernumber)) {
            mRecordOrderNumberView.setVisibility(View.VISIBLE);
            mRecordOrderNumberView.setText(ordernumber);
        } else {
            mRecordOrderNumberView.setVisibility(View.INVISIBLE);
        }
    }
}
