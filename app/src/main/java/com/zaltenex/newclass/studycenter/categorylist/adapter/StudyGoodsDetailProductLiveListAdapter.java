/*
 * Shows up to 50 lesson rows in a RecyclerView, taken from live sessions, recorded lessons or
 * audio lessons according to the object type the caller sets. The caller sets objType and then
 * passes the matching list to its setter; each setter trims the list and refreshes the whole
 * adapter. getItemCount and onBindViewHolder both pick the list by objType, so any type other than
 * 13, 0 or 24 shows no rows. Every row uses one layout, and ItemViewHolder has one setData
 * overload per data type that fills the index, the title with its badge, the time text and the
 * progress icon. Row clicks go to the registered ItemOnClickListener, and lastPlayLessonId and
 * isShowStartStudy are shared state read on each bind.
 */
package com.zaltenex.newclass.studycenter.categorylist.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.db.entity.DBLesson;
import com.edu24.data.server.entity.StageLive;
import com.edu24.data.server.response.StudyCenterMP3LessonRes;
import com.zaltenex.newclass.utils.StringUtils;
import com.lorlanex.android.liveplatform.LiveTimeUtils;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.TimeUtils;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.text.IconTextSpan;
import com.lorlanex.android.studycenter.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class StudyGoodsDetailProductLiveListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * One list per data kind; only the one chosen by objType is read when counting and binding.
     */
    private List<StageLive> mLiveDatas = new ArrayList<>();
    private List<DBLesson> mRecordDatas = new ArrayList<>();
    private List<StudyCenterMP3LessonRes.AudioLesson> mMp3Datas = new ArrayList<>();

    /**
     * 13 selects live sessions, 0 selects recorded lessons and 24 selects audio lessons. Setting
     * it does not refresh the list, so set it before calling the matching data setter, which calls
     * notifyDataSetChanged.
     */
    private int objType;
    private Context mContext;
    /**
     * 内容是否可用 1：可用 其它：不可用
     */
    public static final int ITEM_ENABLE_TRUE = 1;
    /**
     * Cap applied by every data setter: a list of 80 lessons keeps only the first 50, shown as
     * rows 01 to 50.
     */
    private static final int MAX_COUNT = 50;

    /**
     * When true, the row at position 0 shows the start-study badge. Clicking that row also calls
     * hideStartStudyFlag. The setter does not refresh rows already bound.
     */
    private boolean isShowStartStudy = false;

    public boolean isShowStartStudy() {
        return isShowStartStudy;
    }

    public void setShowStartStudy(boolean showStartStudy) {
        isShowStartStudy = showStartStudy;
    }

    public void setObjType(int objType) {
        this.objType = objType;
    }

    /**
     * The list must not be null, because its size is read first. The adapter keeps a reference to
     * the caller's list, or to a subList view of its first 50 items, and does not copy it.
     */
    public void setLiveDatas(List<StageLive> mLiveDatas) {
        if (mLiveDatas.size() > MAX_COUNT) {
            mLiveDatas = mLiveDatas.subList(0, MAX_COUNT);
        }
        this.mLiveDatas = mLiveDatas;
        notifyDataSetChanged();
    }

    public void setRecordDatas(List<DBLesson> records) {
        if (records.size() > MAX_COUNT) {
            records = records.subList(0, MAX_COUNT);
        }
        this.mRecordDatas = records;
        notifyDataSetChanged();
    }

    public void setMp3Datas(List<StudyCenterMP3LessonRes.AudioLesson> audios) {
        if (audios.size() > MAX_COUNT) {
            audios = audios.subList(0, MAX_COUNT);
        }
        this.mMp3Datas = audios;
        notifyDataSetChanged();
    }

    private int mCurrentPlayGroupIndex = -1;
    private int mCurrentPlayChildIndex = -1;

    /**
     * Live rows show the start with month, day, hour and minute and the end with hour and minute
     * only, joined by a dash. The formats use the default locale.
     */
    private SimpleDateFormat mDaySimpleDateFormat = new SimpleDateFormat("MM月dd日 HH:mm");
    private SimpleDateFormat mHourSimpleDateFormat = new SimpleDateFormat("HH:mm");
    /**
     * Compared with each row's lesson id or ids during bind to show the "上次学到" badge. The setter
     * does not refresh, so the new value only appears when rows are bound again.
     */
    private long lastPlayLessonId;

    public void setLastPlayLessonId(long lastPlayLessonId) {
        this.lastPlayLessonId = lastPlayLessonId;
    }

    public void setItemOnClickListener(ItemOnClickListener mItemListener) {
        this.mItemOnClickListener = mItemListener;
    }

    private ItemOnClickListener mItemOnClickListener;

    /**
     * lessonOnClick receives the live lesson id, the recorded lesson's safe lesson id or the audio
     * id, together with the row position. hideStartStudyFlag follows only when the clicked row's
     * start badge is visible.
     */
    interface ItemOnClickListener {
        void lessonOnClick(int lessonId, int position);
        void hideStartStudyFlag();
    }

    public StudyGoodsDetailProductLiveListAdapter(Context context) {
        this.mContext = context;
    }

    private View initItemLayoutInflater(ViewGroup parent, int resourse) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return LayoutInflater.from(parent.getContext())
                .inflate(resourse, parent, false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is only one view type, so viewType is ignored and all three data kinds share this
        // layout.
        return new ItemViewHolder(initItemLayoutInflater(parent, R.layout.study_goods_detail_product_child_item));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        // These branches must match getItemCount; otherwise a position could index a list other
        // than the one that was counted.
        if (objType == 13) {
            viewHolder.setData(mLiveDatas.get(position), position);
        } else if (objType == 0) {
            viewHolder.setData(mRecordDatas.get(position), position);
        } else if (objType == 24) {
            viewHolder.setData(mMp3Datas.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        if (objType == 13) {
            return mLiveDatas.size();
        } else if (objType == 0) {
            return mRecordDatas.size();
        } else if (objType == 24) {
            return mMp3Datas.size();
        } else {
            return 0;
        }
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private TextView mIndexTv, mNameView, mRightTv, mTimeTv, mStartTv, mTagTv, mLastTv;
        private ImageView mIconTv;
        private TextView mResourseTypeTv;
        private int mCurClickPos = -1;

        public ItemViewHolder(View itemView) {
            super(itemView);
            mIndexTv = itemView.findViewById(R.id.index_tv);
            mNameView = itemView.findViewById(R.id.name_view);
            mRightTv = itemView.findViewById(R.id.right_tv);
            mIconTv = itemView.findViewById(R.id.icon_tv);
            mTimeTv = itemView.findViewById(R.id.time_tv);
            mStartTv = itemView.findViewById(R.id.start_tv);
            mTagTv = itemView.findViewById(R.id.tag_tv);
            mLastTv = itemView.findViewById(R.id.last_tv);
            mResourseTypeTv = itemView.findViewById(R.id.sc_tv_resourse_type);
        }

        /**
         * Binds a recorded lesson. Status 1 together with the update flag shows the "新" badge. An
         * available lesson shows its formatted duration, while any other status shows the expected
         * publish date, or "未更新" when there is none.
         */
        public void setData(DBLesson data, final int postion) {
            if (isShowStartStudy && postion == 0) {
                mStartTv.setVisibility(View.VISIBLE);
            } else {
                mStartTv.setVisibility(View.GONE);
            }

            // The listener captures this bind's data and position, and each rebind replaces it.
            // The start badge's visibility is read at click time, not at bind time.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemOnClickListener != null) {
                        mItemOnClickListener.lessonOnClick(data.getSafeLesson_id(), postion);
                        if (mStartTv.getVisibility() == View.VISIBLE) {
                            mItemOnClickListener.hideStartStudyFlag();
                        }
                    }
                }
            });
            // The tag is the position as a string, for example "3" for the fourth row.
            itemView.setTag(postion + "");
            if (data != null) {
                mResourseTypeTv.setText("录播");
                //设置图标
                setStudyProgressIcon(mIconTv, data.getSafeStudyProgress());
                // Progress 0 means learning, 1 means finished and any other value means not
                // started. The finish rate is only shown in the toast that appears when the icon
                // is clicked.
                setStudyProgressTips(data.getFinish_rate(), data.getSafeStudyProgress());

                //设置名称
                mIndexTv.setText(getIndexString(postion));
                mRightTv.setVisibility(View.GONE);
                mTagTv.setVisibility(View.GONE);
                mLastTv.setVisibility(View.GONE);
                // If the lesson counts as newly updated, the "新" badge wins over the last-played
                // badge, because setLastView checks isUpdate first.
                setLastView(data.getTitle(), data.getSafeStatus() == 1 && data.isUpdateLesson(),
                        lastPlayLessonId == data.getSafeLesson_id());
                //设置时间
                if (data.getSafeStatus() == ITEM_ENABLE_TRUE) {
                    mTimeTv.setText(StringUtils.getFormatFileLength(data.getSafeDuration()));
                } else {
                    if (data.getExpectPublishTime() != null) {
                        String time = TimeUtils.format(new Date(data.getExpectPublishTime()), "yyyy年MM月dd日");
                        mTimeTv.setText("预计" + time + "开始更新");
                    } else {
                        mTimeTv.setText("未更新");
                    }
                }
            }
        }

        /**
         * Binds a live session. The time text, a "直播中" label or a replay note are chosen by
         * comparing the current time with the session's start and end.
         */
        public void setData(final StageLive data, final int postion) {
            //设置开始学习标志位
            if (isShowStartStudy && postion == 0) {
                mStartTv.setVisibility(View.VISIBLE);
            } else {
                mStartTv.setVisibility(View.GONE);
            }
            itemView.setTag(postion + "");
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemOnClickListener != null && data != null) {
                        mItemOnClickListener.lessonOnClick(data.getLiveLessonId(), postion);
                        if (mStartTv.getVisibility() == View.VISIBLE) {
                            mItemOnClickListener.hideStartStudyFlag();
                        }
                    }
                }
            });
            if (data != null) {
                mResourseTypeTv.setText("直播");
                //设置图标
                if (data.status == 1) {
                    setStudyProgressIcon(mIconTv, 1);
                    setLessonStudyProgressTips("已学完", data.getFinish_rate());
                } else {
                    setStudyProgressIcon(mIconTv, -1);
                    setLessonStudyProgressTips("未开始", data.getFinish_rate());
                }

                //设置名称
                mIndexTv.setText(getIndexString(postion));
                //设置时间
                String startTime = mDaySimpleDateFormat.format(new Date(data.start_time));
                String endTime = mHourSimpleDateFormat.format(new Date(data.end_time));
                // For example, a session from 19:00 to 21:00 on one day gives the month and day,
                // then "19:00-21:00".
                String timeString = startTime + "-" + endTime;
                final long currentTime = System.currentTimeMillis();

                mRightTv.setVisibility(View.GONE);
                mTagTv.setVisibility(View.GONE);
                mLastTv.setVisibility(View.GONE);

                // 设置lastview 数据
                setLastView(data.name, false, false);

                // 任一关联课节为上次播放的课节时，标记为上次学到
                if (data.lesson_id != null && data.lesson_id.length > 0) {
                    // A live session can map to several lesson ids. If any of them matches the
                    // last played lesson, the title is rebuilt with the "上次学到" badge, and the loop
                    // stops at the first match.
                    for (int l : data.lesson_id) {
                        if (l == lastPlayLessonId) {
                            setLastView(data.name, false, true);
                            break;
                        }
                    }
                }
                // Before the adjusted start, only the time range shows. Between the adjusted start
                // and end, the right label reads "直播中". After the adjusted end, " 回放已上传" is
                // appended when the session has lesson ids.
                if (currentTime >= LiveTimeUtils.getLiveStartTime(data.start_time)) {
                    if (currentTime > LiveTimeUtils.getLiveEndTime(data.end_time)) {
                        if (data.status == 1) {

                        }
                        if ((data.lesson_id != null && data.lesson_id.length > 0)) {
                            timeString += " 回放已上传";
                        }
                    } else {
                        mRightTv.setVisibility(View.VISIBLE);
                        mRightTv.setText("直播中");
                    }
                }
                mTimeTv.setText(timeString);
            }
        }

        /**
         * Binds an audio lesson. A progress log with status 1 means finished, otherwise a finish
         * rate above 0 means learning, and anything else means not learned.
         */
        public void setData(final StudyCenterMP3LessonRes.AudioLesson data, final int postion) {
            if (isShowStartStudy && postion == 0) {
                mStartTv.setVisibility(View.VISIBLE);
            } else {
                mStartTv.setVisibility(View.GONE);
            }
            itemView.setTag(postion + "");
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemOnClickListener != null) {
                        mItemOnClickListener.lessonOnClick(data.getId(), postion);
                        if (mStartTv.getVisibility() == View.VISIBLE) {
                            mItemOnClickListener.hideStartStudyFlag();
                        }
                    }
                }
            });

            if (data != null) {
                mResourseTypeTv.setText("音频");
                //设置名称
                mIndexTv.setText(getIndexString(postion));
                mRightTv.setVisibility(View.GONE);
                mTagTv.setVisibility(View.GONE);
                mLastTv.setVisibility(View.GONE);

                // 设置lastview 数据
                setLastView(data.getTitle(), false, lastPlayLessonId == data.getId());

                // The duration is treated as seconds by generateTime.
                mTimeTv.setText(generateTime(data.getDuration()));
                if (data.getStudyProgressLog() != null && data.getStudyProgressLog().getStatusX() == ITEM_ENABLE_TRUE) {
                    //学习完成
                    setStudyProgressIcon(mIconTv, 1);
                    setLessonStudyProgressTips("已学完", data.getFinish_rate());
                } else if (data.getFinish_rate() > 0) {
                    //学习中
                    setStudyProgressIcon(mIconTv, 0);
                    setLessonStudyProgressTips("学习中", data.getFinish_rate());
                } else {
                    //未完成
                    setStudyProgressIcon(mIconTv, -1);
                    setLessonStudyProgressTips("未学习", data.getFinish_rate());
                }
            }
        }

        /**
         * 设置学习进度icon
         *
         * @param iconTv  控件
         * @param studyProgress 0 学习中，1 已学完，其它 未开始
         */
        private void setStudyProgressIcon(ImageView iconTv, int studyProgress) {
            // Uses the same 0, 1 and other-value mapping as setStudyProgressTips, so the icon and
            // the toast text agree for recorded lessons.
            if (studyProgress == 0) {
                iconTv.setImageResource(R.drawable.study_center_ic_video_learning);//学习中
            } else if (studyProgress == 1) {
                iconTv.setImageResource(R.drawable.study_center_ic_video_completed);//已学完
            } else {
                iconTv.setImageResource(R.drawable.study_center_ic_video_not_start);//未开始
            }
        }

        /**
         * 设置学习进度提示
         *
         * @param finishRate 完成率
         * @param studyProgress  学习进度
         */
        private void setStudyProgressTips(int finishRate, int studyProgress) {
            if (studyProgress == 0) {
                setLessonStudyProgressTips("学习中", finishRate);
            } else if (studyProgress == 1) {
                setLessonStudyProgressTips("已学完", finishRate);
            } else {
                setLessonStudyProgressTips("未开始", finishRate);
            }
        }

        /**
         * Shows whole minutes when there is at least one: 125 gives "2分钟" and drops the 5 seconds,
         * while 45 gives "45秒". Zero gives "0秒".
         */
        private String generateTime(long time) {
            long minute = time / 60;
            long second = time % 60;
            if (minute > 0) {
                return minute + "分钟";
            } else
                return second + "秒";
        }


        private void setLastView(String title, boolean isUpdate, boolean isAfterLastStudy) {
            // Builds the title as an optional badge, a spacer space, then the title. The badge is
            // drawn by an IconTextSpan laid over a single placeholder space at index 0. Only one
            // of the two badges can appear.
            SpannableStringBuilder builder = new SpannableStringBuilder();
            if (isUpdate) {
                // The builder is still empty here, so length is 0 and the span covers index 0 to
                // 1, the same range as in the other branch.
                int length = builder.length();
                builder.append(" ");
                IconTextSpan mNewIconSpan =
                        new IconTextSpan(itemView.getContext(), Color.TRANSPARENT,
                                "新", DisplayUtils.dip2px(itemView.getContext(), 16), R.color.sc_new_course_text_color, R.color.sc_new_course_text_color);
                mNewIconSpan.setRightMarginDpValue(2);
                mNewIconSpan.setRadius(DisplayUtils.dip2px(itemView.getContext(), 3));
                builder.setSpan(mNewIconSpan, length, length + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(" ");
            } else if (isAfterLastStudy) {
                builder.append(" ");
                IconTextSpan mNewIconSpan = new IconTextSpan(itemView.getContext(), R.color.sc_last_study_bg_color, "上次学到", DisplayUtils.dip2px(itemView.getContext(), 16),
                        R.color.sc_last_study_text_color, Color.WHITE);
                mNewIconSpan.setRightMarginDpValue(2);
                mNewIconSpan.setRadius(DisplayUtils.dip2px(itemView.getContext(), 3));
                builder.setSpan(mNewIconSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(" ");
            }
            // A null or empty title becomes an empty string, so the row shows only the badge, if
            // there is one.
            title = TextUtils.isEmpty(title) ? "" : title;
            builder.append(title);
            mNameView.setText(builder);
        }

        private void setLessonStudyProgressTips(final String lessonStatus, final int finishRate) {
            // Each bind replaces the icon's click listener. Clicking the icon shows the status and
            // rate in a toast, for example "学习中40%".
            mIconTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtil.showMessage(mContext, lessonStatus + finishRate + "%");
                }
            });
        }

        /**
         * When flg is true, the tag view is shown and the name moves to a 24dp left margin. When
         * false, the tag is hidden and the margin is 6dp. The layout params are applied again so
         * the new margin takes effect.
         */
        private void setTagView(boolean flg) {
            if (mTagTv != null) {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mNameView.getLayoutParams();
                if (flg) {
                    mTagTv.setVisibility(View.VISIBLE);
                    layoutParams.leftMargin = DisplayUtils.dip2px(itemView.getContext(), 24);
                } else {
                    mTagTv.setVisibility(View.GONE);
                    layoutParams.leftMargin = DisplayUtils.dip2px(itemView.getContext(), 6);
                }
                mNameView.setLayoutParams(layoutParams);
            }
        }

        /**
         * Makes one-based indexes at least two digits long: position 0 gives "01", 8 gives "09"
         * and 9 gives "10".
         */
        private String getIndexString(int position) {
            String courseIndex = "";
            if (position < 9) {
                courseIndex = "0" + (position + 1);
            } else {
                courseIndex = String.valueOf(position + 1);
            }
            return courseIndex;
        }
    }
}
