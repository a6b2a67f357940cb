/*
 * Binds one live-lesson row from the GoodsLiveDetailBean held in a LiveAuditorItemModel: the
 * cover, the live or booked counts, the category and start time, the teacher, the action button
 * and a course title with image tags. Clicks on the row and on the button go to the model's
 * listener, with the bean read back from the clicked view's tag. Whether the lesson is live, via
 * isCourseOnLive, decides the count badges and the time text, while the button uses a separate
 * time window from LiveTimeUtils.
 */
package com.zaltenex.newclass.mall.liveinfo.liveauditor;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.edu24.data.server.liveinfo.entity.GoodsLiveDetailBean;
import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.databinding.LiveAuditorItemBinding;
import com.zaltenex.newclass.mall.databinding.MallLiveDetailRecommendTagBinding;
import com.zaltenex.newclass.mall.liveinfo.widget.ViewSpan;
import com.lorlanex.android.liveplatform.LiveTimeUtils;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.TimeUtils;
import com.lorlanex.android.platform.widgets.CenterAlignImageSpan;
import com.lorlanex.android.platform.widgets.RoundedCornersTransformation;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

public class LiveAuditorItemViewHolder extends BaseViewHolder<LiveAuditorItemModel> {
  private LiveAuditorItemBinding mBinding;
  // 17:50
  protected static final SimpleDateFormat mHourSimpleDateFormat = new SimpleDateFormat("HH:mm");
  // 12.01 17:50
  protected static final SimpleDateFormat mDaySimpleDateFormat = new SimpleDateFormat("MM.dd HH:mm");
  /**
   * Set once by the adapter at construction; setCourseName reads it to decide on the hot tag.
   */
  private boolean showHotTag;

  public LiveAuditorItemViewHolder(LiveAuditorItemBinding binding, boolean showHotTag) {
    super(binding.getRoot());
    mBinding = binding;
    this.showHotTag = showHotTag;
  }

  @Override
  public void onBindViewHolder(Context context, LiveAuditorItemModel model, int position) {
    super.onBindViewHolder(context, model, position);

    // With no model or no course, the row keeps whatever an earlier bind set.
    if (model == null || model.getLiveCourse() == null) {
      return;
    }
    GoodsLiveDetailBean bean = model.getLiveCourse();

    // Both listeners look up the model's listener at click time, so a null listener ignores the
    // click. Each casts the view's tag, which is set to the bean right after.
    mBinding.tvState.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (model.getOnGoodsLiveItemClickListener() != null) {
          model.getOnGoodsLiveItemClickListener().onLiveStatusButtonClick((GoodsLiveDetailBean) v.getTag());
        }
      }
    });
    mBinding.tvState.setTag(bean);
    itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (model.getOnGoodsLiveItemClickListener() != null) {
          model.getOnGoodsLiveItemClickListener().onGoodsLiveItemClick((GoodsLiveDetailBean) v.getTag());
        }
      }
    });
    itemView.setTag(bean);


    // While the remote picture loads, the default cover is shown as a thumbnail with the same
    // center-crop and 4dp rounded corners.
    if (!TextUtils.isEmpty(bean.getTeacherLivePic())) {
      int radius = DisplayUtils.dip2px(itemView.getContext(), 4);
      RequestBuilder<Drawable> thumbnail = Glide.with(itemView.getContext())
          .load(R.mipmap.home_mall_default_cover)
          .transform(new CenterCrop(), new RoundedCornersTransformation(itemView.getContext(), radius, 0));
      Glide.with(itemView.getContext())
          .load(bean.getTeacherLivePic())
          .transform(new CenterCrop(), new RoundedCornersTransformation(itemView.getContext(), radius, 0))
          .thumbnail(thumbnail)
          .into(mBinding.ivLiveTeacherAvatar);
    } else {
      // Clearing cancels any Glide load still pending from the row's previous bind, so that load
      // cannot overwrite the default cover.
      Glide.with(itemView.getContext()).clear(mBinding.ivLiveTeacherAvatar);
      mBinding.ivLiveTeacherAvatar.setImageResource(R.mipmap.home_mall_default_cover);
    }

    // Each branch sets the visibility of all three count views, so a recycled row never keeps the
    // other state.
    if (LiveTimeUtils.isCourseOnLive(bean.startTime, bean.endTime)) {
      mBinding.ivLiveStatus.setVisibility(View.VISIBLE);
      mBinding.tvBookCount.setVisibility(View.VISIBLE);
      mBinding.ivLiveStatus.setBackgroundResource(R.drawable.mall_shape_bg_living);
      Glide.with(itemView.getContext())
          .load(R.mipmap.home_mall_ic_living)
          .into(mBinding.ivLiveStatus);
      mBinding.tvBookCount.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
      mBinding.tvBookCount.setPadding(
          DisplayUtils.dip2px(itemView.getContext(), 18),
          0,
          DisplayUtils.dip2px(itemView.getContext(), 5),
          0);
      // Live rows show the online count through getCountText; other rows show how many people have
      // booked.
      mBinding.tvBookCount.setText(getCountText(bean.liveOnlineNum) + "观看");
      mBinding.tvBookCount2.setVisibility(View.GONE);
    } else {
      mBinding.ivLiveStatus.setVisibility(View.GONE);
      mBinding.tvBookCount.setVisibility(View.GONE);
      mBinding.tvBookCount2.setVisibility(View.VISIBLE);
      mBinding.tvBookCount2.setText("已预约:" + bean.total + "人");
    }

    setLiveTimeShow(bean);

    mBinding.textTeacherName.setText("老师:" + bean.getTeacherName());

    setSubscribeStatusView(bean);

    setCourseName(context, bean);
  }

  /**
   * Builds the title as tag text, a space and the lesson title, then covers the tag characters
   * with an icon span. Free lessons get an empty tag and no icon, which leaves only a leading
   * space. Example: a hot summit lesson with the hot tag enabled becomes the hot prefix, then the
   * summit tag at index 2, then the title. Characters 0–2 become an inflated tag view through
   * ViewSpan, and characters 2–4 become the summit icon.
   */
  protected void setCourseName(Context context, GoodsLiveDetailBean goodsLiveItemBean) {
    Drawable drawable = null;
    String titleTag = "";

    if (goodsLiveItemBean.isSummit()) {
      titleTag = "峰会";
      drawable = context.getResources().getDrawable(R.mipmap.mall_live_auditorium_ic_live_summit);
    } else if (goodsLiveItemBean.isFree()) {
      // 不显示
    } else {
      titleTag = "精品";
      drawable = context.getResources().getDrawable(R.mipmap.mall_live_auditorium_ic_live_excellent);
    }

    String courseNamePlaceHolderStr = titleTag + " " + goodsLiveItemBean.getTitle();
    SpannableString courseNamePlaceHolderSpannableString = new SpannableString(courseNamePlaceHolderStr);
    if(goodsLiveItemBean.isHot() && showHotTag){
      String teacherLiveHotTagStr = "热门";
      courseNamePlaceHolderStr = teacherLiveHotTagStr + courseNamePlaceHolderStr;
      courseNamePlaceHolderSpannableString = new SpannableString(courseNamePlaceHolderStr);

      MallLiveDetailRecommendTagBinding liveDetailRecommendTagBinding =
              MallLiveDetailRecommendTagBinding.inflate(LayoutInflater.from(mContext), mBinding.getRoot(), false);
      ViewSpan viewSpan = new ViewSpan(liveDetailRecommendTagBinding.getRoot());
      courseNamePlaceHolderSpannableString.setSpan(viewSpan, 0, teacherLiveHotTagStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    if (drawable != null) {
      drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
      // The tag is found right after any hot prefix, because the prefix is inserted in front of
      // it.
      int indexOfTag = courseNamePlaceHolderStr.indexOf(titleTag);
      CenterAlignImageSpan articleImageSpan = new CenterAlignImageSpan(drawable);
      
      courseNamePlaceHolderSpannableString.setSpan(articleImageSpan, indexOfTag, indexOfTag + titleTag.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    mBinding.tvCourseName.setText(courseNamePlaceHolderSpannableString);
  }

  /**
   * An in-progress window from LiveTimeUtils takes priority and enables the enter button.
   * Otherwise a booked lesson (isSubscribe == 1) gets a disabled button, and any other lesson gets
   * an enabled, selected booking button.
   */
  private void setSubscribeStatusView(GoodsLiveDetailBean goodsLiveItemBean) {

    //如果正在直播中，则显示  进入直播
    long currentTime = System.currentTimeMillis();

    if (LiveTimeUtils.getAuditoriumStartTime(goodsLiveItemBean.startTime) <= currentTime && currentTime <= LiveTimeUtils.getAuditoriumEndTime(goodsLiveItemBean.endTime)) {
      mBinding.tvState.setSelected(false);
      mBinding.tvState.setEnabled(true);
      mBinding.tvState.setText("进入直播");
      return;
    }

    if (goodsLiveItemBean.isSubscribe == 1) {
      mBinding.tvState.setText("已预约");
      mBinding.tvState.setSelected(false);
      mBinding.tvState.setEnabled(false);
    } else {
      mBinding.tvState.setSelected(true);
      mBinding.tvState.setEnabled(true);
      mBinding.tvState.setText("立即预约");
    }

  }


  /**
   * Starts from the category alias, which must not be null because StringBuilder rejects a null
   * string. Lessons not yet live also get the start time: hours and minutes if the start is today,
   * otherwise month.day plus the time, for example "Alias | 17:50" followed by the start suffix.
   */
  private void setLiveTimeShow(GoodsLiveDetailBean goodsLiveItemBean) {
    StringBuilder stringBuilder = new StringBuilder(goodsLiveItemBean.getCategoryAlias());

    if (!LiveTimeUtils.isCourseOnLive(goodsLiveItemBean.startTime, goodsLiveItemBean.endTime)) {
      stringBuilder.append(" | ");
      if (TimeUtils.isToday(goodsLiveItemBean.startTime)) {
        stringBuilder.append(mHourSimpleDateFormat.format(goodsLiveItemBean.startTime)).append(" 开课");
      } else {
        stringBuilder.append(mDaySimpleDateFormat.format(goodsLiveItemBean.startTime)).append(" 开课");
      }
    }

    mBinding.tvCategoryName.setText(stringBuilder.toString());
  }

  /**
   * Counts below 10000 print as they are. Larger counts are divided by 10000 and shown with two
   * decimals plus the ten-thousand suffix; for example, 25000 gives 2.50 and 10000 gives 1.00.
   */
  private String getCountText(int liveOnlineNum) {
    if (liveOnlineNum < 10000) {
      return String.valueOf(liveOnlineNum);
    } else {
      DecimalFormat df = new DecimalFormat("##.00");
      return df.format(liveOnlineNum / 10000.0) + "万";
    }
  }
}
