/*
 * Binds recent live sessions to the rows of a RecyclerView calendar. A row's look depends on where
 * the current time falls against the session's start and end. A live session shows an icon, a bold
 * colored status and no playback views. An ended session shows its time range plus either a
 * playback button or a not-updated label. A session that has not started shows only its time
 * range. The bound RecentLive is stored as the row's tag, and the click listeners set up once per
 * holder read it back, so a recycled holder acts on its current item. Tapping a live row records
 * stat events and enters the channel; tapping the playback button opens the course live detail
 * screen.
 */
package com.zaltenex.newclass.studycenter.live.adpater;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.edu24.data.server.entity.RecentLive;
import com.zaltenex.newclass.studycenter.coursedetail.CourseLiveDetailActivity;
import com.zaltenex.newclass.studycenter.coursedetail.bean.CourseLiveDetailParams;
import com.lorlanex.android.liveplatform.LiveEntrance;
import com.lorlanex.android.liveplatform.LiveTimeUtils;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.ShapeSelectorUtils;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.utils.UIUtil;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;
import com.lorlanex.android.platform.widgets.text.StrokeRoundSpan;
import com.lorlanex.android.studycenter.R;

import java.text.SimpleDateFormat;

/**
 * 直播日历
 */
public class SCLiveCalendarAdapter extends AbstractBaseRecycleViewAdapter<RecentLive> {

    public SCLiveCalendarAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each row is one sc_item_live_calendar layout, and viewType is ignored.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sc_item_live_calendar, parent, false);
        return new ViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holders of another type are skipped, and so are null items.
        if (holder == null || !(holder instanceof ViewHodler)) {
            return;
        }
        ViewHodler viewHodler = (ViewHodler) holder;
        RecentLive bean = getDatas().get(position);
        if (bean == null) {
            return;
        }
        // Stores the row's position on the item itself. The last row is flagged so that bindData
        // removes its bottom margin; for example, with 5 items position 4 is last.
        bean.positionOfAdapter = position;
        viewHodler.bindData(bean, position == getDatas().size() - 1);
    }

    /**
     * Caches the row's views plus two helpers per holder: mBounds is reused for each text
     * measurement, and mHourSimpleDateFormat formats times as 24-hour HH:mm.
     */
    static class ViewHodler extends RecyclerView.ViewHolder{
        ImageView mIvLiveStatus;
        TextView mTvLiveStatus;
        TextView mTvLiveTitle;
        TextView mTvClassName;
        TextView mTvPlayBackNoUpdate;
        TextView mTvPlayBack;
        ConstraintLayout mLiveInfo;
        View mDivideLine;
        View mDivideCycle;

        private Rect mBounds = new Rect();
        private SimpleDateFormat mHourSimpleDateFormat = new SimpleDateFormat("HH:mm");

        public ViewHodler(@NonNull final View itemView) {
            super(itemView);
            mIvLiveStatus = itemView.findViewById(R.id.iv_live_status);
            mTvLiveStatus = itemView.findViewById(R.id.tv_live_status);
            mTvLiveTitle = itemView.findViewById(R.id.tv_live_title);
            mTvClassName = itemView.findViewById(R.id.tv_class_name);
            mTvPlayBackNoUpdate = itemView.findViewById(R.id.tv_play_back_no_update);
            mTvPlayBack = itemView.findViewById(R.id.tv_play_back);
            mLiveInfo = itemView.findViewById(R.id.live_info);
            mDivideLine = itemView.findViewById(R.id.divide_line);
            mDivideCycle = itemView.findViewById(R.id.divide_cycle);

            // The playback button's rounded background is built once per holder, not on every
            // bind.
            Drawable bg = ShapeSelectorUtils.createRectangleShape(itemView.getContext(),
                    "#E7EFFF", "#E7EFFF", 0, DisplayUtils.dip2px(12));
            mTvPlayBack.setBackground(bg);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Here v is the row itself, so its tag is the RecentLive that bindData set.
                    Object tag = v.getTag();
                    if (tag == null || !(tag instanceof RecentLive)) {
                        return;
                    }
                    RecentLive live = (RecentLive) tag;
                    if (live == null) {
                        return;
                    }
                    //点击进入直播
                    if (LiveTimeUtils.isLiving(live.start_time, live.end_time)) {
                        //点击直播中
                        StatAgent.onEvent(itemView.getContext(), "MyLearning_RecentLive_clickOnlive");
                        //点击直播中添加直播埋点
                        StatAgent.onEnterLive(v.getContext(),
                                "学习中心直播日历",
                                live.getBelongSeatNum(),
                                live.getLiveLessonId(),
                                live.getLiveLessonName(),
                                0,
                                live.secondCategoryName,
                                live.secondCategoryId,
                                live.categoryName,
                                live.teacherId,
                                live.teacherName,
                                null, null, null, null,
                                live.id + "",
                                live.cname);

                        // The row's context is cast to Activity, so this adapter's RecyclerView
                        // must sit in an Activity, or the cast throws.
                        LiveEntrance.enterChannel((Activity) v.getContext(),
                                live.topid, live.sid, live.lastLessonId,
                                live.cname,
                                live.id, live.getLiveLessonId(),
                                live.secondCategoryId, live.secondCategoryName,
                                live.getLiveLessonName(), live.goodsId, live.productId);
                    } else if (LiveTimeUtils.isLiveEnd(live.end_time)) {
                        // Outside the live window, a tap only shows a toast saying whether the
                        // session has ended or has not yet started.
                        ToastUtil.showMessage(itemView.getContext(), "直播已结束");
                    } else {
                        ToastUtil.showMessage(itemView.getContext(), "直播尚未开始");
                    }
                }
            });
            mTvPlayBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the tag from itemView rather than v, because v is the playback button
                    // and only the row carries the RecentLive tag.
                    Object tag = itemView.getTag();
                    if (tag != null && tag instanceof RecentLive) {
                        RecentLive live = (RecentLive) tag;
                        CourseLiveDetailParams params = new CourseLiveDetailParams();
                        params.setCourseId(live.productId);
                        params.setProductName(live.productName);
                        params.setCategoryId(live.categoryId);
                        params.setGoodsId(live.goodsId);
                        params.setSecondCategory(live.secondCategoryId);
                        params.setEnterPlayLessonId(live.getCurrentLessonId());
                        params.setEnterLiveLessonId(live.task_id);
                        CourseLiveDetailActivity.showActivity(itemView.getContext(), params);
                    }
                }
            });
        }

        /**
         * Sets the tag first so both click listeners see this item. Every view that one branch
         * changes is set again in the other branch, because a recycled holder keeps whatever the
         * previous item set.
         */
        public void bindData(RecentLive bean, boolean isLast) {
            itemView.setTag(bean);
            if (LiveTimeUtils.isLiving(bean.start_time, bean.end_time)) {
                mTvPlayBack.setVisibility(View.GONE);
                mTvPlayBackNoUpdate.setVisibility(View.GONE);
                mIvLiveStatus.setVisibility(View.VISIBLE);
                Glide.with(itemView.getContext()).load(R.mipmap.ic_home_living).into(mIvLiveStatus);
                mTvLiveStatus.setTextSize(14);
                mTvLiveStatus.setText("直播中");
                mTvLiveStatus.setTextColor(0xFFE77B88);
                mTvLiveStatus.setTypeface(Typeface.DEFAULT_BOLD);
                mDivideCycle.setBackgroundResource(R.drawable.exam_channel_indicator_circle_bg);
            } else {
                mTvLiveStatus.setTextSize(12);
                // For example, a session from 09:00 to 10:30 shows "09:00-10:30" at 12sp.
                mTvLiveStatus.setText(mHourSimpleDateFormat.format(bean.start_time) + "-" + mHourSimpleDateFormat.format(bean.end_time));
                mIvLiveStatus.setVisibility(View.GONE);
                mTvLiveStatus.setTypeface(Typeface.DEFAULT);
                mTvLiveStatus.setTextColor(0xFF171920);
                mDivideCycle.setBackgroundResource(R.drawable.exam_channel_indicator_circle_bg1);
                // After the end time, the playback button shows only once isPlayBackUpdated is
                // true, and until then the not-updated label shows. Before the end time, neither
                // view shows.
                if (LiveTimeUtils.isLiveEnd(bean.end_time)) {
                    if (bean.isPlayBackUpdated()) {
                        mTvPlayBack.setVisibility(View.VISIBLE);
                        mTvPlayBackNoUpdate.setVisibility(View.GONE);
                    } else {
                        mTvPlayBack.setVisibility(View.GONE);
                        mTvPlayBackNoUpdate.setVisibility(View.VISIBLE);
                    }
                } else {
                    mTvPlayBack.setVisibility(View.GONE);
                    mTvPlayBackNoUpdate.setVisibility(View.GONE);
                }
            }

            // With no alias, the title is just the lesson name. With an alias, the alias is put in
            // front and drawn inside a stroked rounded box.
            String name = bean.getCategoryAliasName();
            if (TextUtils.isEmpty(name)) {
                mTvLiveTitle.setText(bean.getLiveLessonName());
            } else {
                SpannableString spanName = new SpannableString(name + bean.getLiveLessonName());
                // This is the TextView's own paint: it is measured at 10sp and then set back to
                // oldSize, otherwise the title itself would be drawn at the measuring size.
                Paint paint = mTvLiveTitle.getPaint();
                float oldSize = paint.getTextSize();
                int textSize = DisplayUtils.sp2px(itemView.getContext(), 10);
                paint.setTextSize(textSize);
                int width = UIUtil.getTextWidth(name, paint, mBounds);
                paint.setTextSize(oldSize);

                // The box is as wide as the alias text plus 4dp on each side. For example, a 40px
                // alias with 4dp equal to 12px gives 40 + 24 = 64px.
                StrokeRoundSpan span = new StrokeRoundSpan(0, DisplayUtils.dip2px(itemView.getContext(), 7),
                        width + 2 * DisplayUtils.dip2px(itemView.getContext(), 4),
                        DisplayUtils.dip2px(itemView.getContext(), 15),
                        DisplayUtils.dip2px(itemView.getContext(), 1),
                        Color.TRANSPARENT, Color.parseColor("#FF5E6374"),
                        textSize, Paint.Style.STROKE,
                        DisplayUtils.dip2px(itemView.getContext(), 0.5f),
                        0xFFA6A8B1);
                // The span covers only the alias prefix, from 0 to name.length(), so the lesson
                // name after it keeps its normal style.
                spanName.setSpan(span, 0, name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                mTvLiveTitle.setText(spanName);
            }
            // Both branches set the margin, so a holder that last showed the final row gets its
            // 12dp gap back.
            if (isLast) {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mLiveInfo.getLayoutParams();
                params.bottomMargin = 0;
                mLiveInfo.setLayoutParams(params);
            } else {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mLiveInfo.getLayoutParams();
                params.bottomMargin = DisplayUtils.dip2px(itemView.getContext(), 12);
                mLiveInfo.setLayoutParams(params);
            }

            mTvClassName.setText("来自： " + bean.goodsName);
        }
    }
}
