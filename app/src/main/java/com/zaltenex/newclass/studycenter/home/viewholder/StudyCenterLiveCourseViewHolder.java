/*
 * Binds one upcoming or ongoing live lesson (a RecentLive taken from the model) into a
 * study-center card. onBindViewHolder records the adapter position on the bean and hands off to
 * refreshItemView. refreshItemView sets the title through setCourseName, wires the click and sets
 * the bottom margin. It then picks between a live state and a scheduled-time state. The click
 * listener reads the bean back from the item view's tag, not from the bind arguments, so the tag
 * set in refreshItemView is what a click reports.
 */
package com.zaltenex.newclass.studycenter.home.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.bumptech.glide.Glide;
import com.edu24.data.server.entity.RecentLive;
import com.zaltenex.newclass.studycenter.home.model.StudyCenterLiveModel;
import com.lorlanex.android.liveplatform.LiveTimeUtils;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.UIUtil;
import com.lorlanex.android.platform.widgets.text.StrokeRoundSpan;
import com.lorlanex.android.studycenter.R;

import java.text.SimpleDateFormat;

public class StudyCenterLiveCourseViewHolder extends BaseViewHolder<StudyCenterLiveModel> {

    View mContentView;
    TextView mCourseName;
    TextView mTextTime;
    TextView mTextSource;
    TextView mTextDay;
    ImageView mLivingImageView;
    ImageView mRoundPointView;
    Group mLivingGroup;
    Group mNormalGroup;

    /**
     * Scratch rectangle passed to every text-width measurement, so each measurement reuses one
     * Rect instead of creating its own.
     */
    private Rect mBounds = new Rect();
    /**
     * Formats the start day as two-digit month and day, e.g. "03月05日".
     */
    private SimpleDateFormat mDaySimpleDateFormat;
    /**
     * 24-hour "HH:mm" formatter used for both ends of the time range.
     */
    private SimpleDateFormat mHourSimpleDateFormat;

    public StudyCenterLiveCourseViewHolder(View itemView) {
        super(itemView);
        mDaySimpleDateFormat = new SimpleDateFormat("MM月dd日");
        mHourSimpleDateFormat = new SimpleDateFormat("HH:mm");
        mContentView = itemView.findViewById(R.id.content);
        mCourseName = (TextView) itemView.findViewById(R.id.course_name);
        mTextTime = (TextView) itemView.findViewById(R.id.tv_time);
        mTextSource = (TextView) itemView.findViewById(R.id.text_source);
        mTextDay = (TextView) itemView.findViewById(R.id.tv_day);
        mLivingImageView = (ImageView) itemView.findViewById(R.id.iv_live_status);
        mLivingGroup = itemView.findViewById(R.id.living_left_view);
        mNormalGroup = itemView.findViewById(R.id.normal_left_view);
        mRoundPointView = (ImageView) itemView.findViewById(R.id.image_round_point);
    }

    @Override
    public void onBindViewHolder(Context context, StudyCenterLiveModel data, int position) {
        RecentLive liveDetailBean = data.getLiveCourse();
        // The bean stores the adapter position minus one, so a card bound at position 3 carries 2.
        // The value lives on the shared data object, not on the holder.
        liveDetailBean.positionOfAdapter = position - 1;
        refreshItemView(context, liveDetailBean, data);
    }


    public void refreshItemView(Context context, RecentLive goodsLiveItemBean, final StudyCenterLiveModel model) {
        setCourseName(context, goodsLiveItemBean);
        // A new listener is set on every bind, so a recycled holder forwards clicks to the current
        // model's listener. If the model has no listener, a click does nothing.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (model.getOnGoodsLiveItemClickListener() != null) {
                    model.getOnGoodsLiveItemClickListener().onGoodsLiveItemClick((RecentLive) v.getTag());
                }
            }
        });
        // The tag must hold the current bean, because the click handler casts and forwards
        // v.getTag().
        itemView.setTag(goodsLiveItemBean);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mContentView.getLayoutParams();
        // Only the model marked as the last live item gets a zero bottom margin; every other card
        // keeps a 10dp gap.
        if (model.isLastLiveData()) {
            layoutParams.bottomMargin = 0;
        } else {
            layoutParams.bottomMargin = DisplayUtils.dip2px(10);
        }
        // In the live state the living group shows, with the live image loaded through Glide and
        // the first indicator dot. Otherwise the normal group shows a range such as "09:00-10:30"
        // plus the start day, with the second dot.
        if (LiveTimeUtils.isCourseOnLive(goodsLiveItemBean.start_time, goodsLiveItemBean.end_time)) {
            mLivingGroup.setVisibility(View.VISIBLE);
            mNormalGroup.setVisibility(View.GONE);
            Glide.with(itemView.getContext())
                    .load(R.mipmap.ic_home_living)
                    .into(mLivingImageView);
            mRoundPointView.setImageResource(R.drawable.exam_channel_indicator_circle_bg);
        } else {
            mLivingGroup.setVisibility(View.GONE);
            mNormalGroup.setVisibility(View.VISIBLE);
            mTextTime.setText(mHourSimpleDateFormat.format(goodsLiveItemBean.start_time) + "-" + mHourSimpleDateFormat.format(goodsLiveItemBean.end_time));
            mTextDay.setText(mDaySimpleDateFormat.format(goodsLiveItemBean.start_time));
            mRoundPointView.setImageResource(R.drawable.exam_channel_indicator_circle_bg1);
        }
        // The source line is prefixed with "来自：" and is set in both states.
        mTextSource.setText("来自：" + goodsLiveItemBean.goodsName);
    }

    /**
     * When getCategoryAliasName(4) is empty, the title is just the lesson name. Otherwise the
     * alias is drawn as an outlined rounded tag in front of the lesson name.
     */
    protected void setCourseName(Context context, RecentLive goodsLiveItemBean) {
        String aliasName = goodsLiveItemBean.getCategoryAliasName(4);
        if (TextUtils.isEmpty(aliasName)) {
            mCourseName.setText(goodsLiveItemBean.getLiveLessonName());
        } else {
            SpannableString spannableString = new SpannableString(aliasName + goodsLiveItemBean.getLiveLessonName());
            Paint tp = mCourseName.getPaint();
            // The TextView's own paint is switched to 10sp only to measure the alias, then
            // restored to its original size. Leaving 10sp on it would change the size the TextView
            // draws with.
            float drawTextSize = tp.getTextSize();
            int countTextSize = DisplayUtils.sp2px(context, 10);
            tp.setTextSize(countTextSize);
            int width = UIUtil.getTextWidth(aliasName, tp, mBounds);
            tp.setTextSize(drawTextSize);
            // The span is given the measured alias width plus 4dp twice, e.g. a 40px alias at
            // density 2 gives 40 + 2 × 8 = 56px. It also receives the same 10sp size used for
            // measuring.
            StrokeRoundSpan bgColorSpan = new StrokeRoundSpan(0, DisplayUtils.dip2px(context, 7),
                    width + 2 * DisplayUtils.dip2px(context, 4), DisplayUtils.dip2px(context, 15), DisplayUtils.dip2px(context, 1), 0, Color.parseColor("#FF5E6374"), countTextSize, Paint.Style.STROKE, DisplayUtils.dip2px(context, 0.5f), 0xFFA6A8B1);
            // The span covers exactly the alias characters; the lesson name after it keeps plain
            // styling.
            spannableString.setSpan(bgColorSpan, 0, aliasName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mCourseName.setText(spannableString);
        }
    }

    /**
     * Callback supplied by the model; it receives the bean found in the clicked item's tag.
     */
    public interface OnGoodsLiveItemClickListener {
        void onGoodsLiveItemClick(RecentLive goodsLiveItem);
    }
}
