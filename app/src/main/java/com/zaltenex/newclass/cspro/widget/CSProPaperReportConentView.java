/*
 * Builds the shareable exercise-report card: category, user name, question count, accuracy and
 * time spent, plus avatar and, in the CS Pro variant, a brand logo. setData fills the text, picks
 * the branding by isCSPro, then starts Glide loads for the logo and avatar. Each load that
 * finishes, whether it succeeds or fails, calls mOnLoadImageListener with a fresh getShareBitmap
 * snapshot when the listener is set, so one setData can deliver two bitmaps. setCSPro must be
 * called before setData for the branding choice to take effect.
 */
package com.zaltenex.newclass.cspro.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zaltenex.newclass.cspro.CsProPrefUtil;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.zaltenex.newclass.widget.ShareImageContentView;
import com.lorlanex.android.platform.widgets.CircleImageView;
import com.lorlanex.android.studycenter.R;
import com.yy.android.educommon.log.YLog;

public class CSProPaperReportConentView extends ShareImageContentView {

    CircleImageView mIvAvatar;
    TextView mTvUsername;
    TextView mTvCategoryName;
    TextView mTotalCountTv;
    TextView mRightRateTv;
    TextView mTimeTv;
    private TextView mTopMsgView;
    private ImageView mLogoIv;
    private TextView mCompleteExerciseDescTv;
    private Context mContext;
    /**
     * Defaults to the CS Pro branding; only setCSPro changes it.
     */
    private boolean isCSPro = true;

    public CSProPaperReportConentView(Context context) {
        this(context, null);
    }

    public CSProPaperReportConentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CSProPaperReportConentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Kept for the preference lookup of the logo URL in setData.
        mContext = context;
        View view = LayoutInflater.from(getContext()).inflate(R.layout.cspro_paper_report_share_content_layout, this, true);
        mTvUsername = view.findViewById(R.id.tv_username);
        mIvAvatar = view.findViewById(R.id.iv_avatar);
        mTvCategoryName = view.findViewById(R.id.tv_category_name);
        mTotalCountTv = view.findViewById(R.id.total_count_tv);
        mRightRateTv = view.findViewById(R.id.right_rate_tv);
        mTimeTv = view.findViewById(R.id.time_tv);
        mTopMsgView = view.findViewById(R.id.tv1);
        mLogoIv = view.findViewById(R.id.iv_mono_logo);
        mCompleteExerciseDescTv = view.findViewById(R.id.tv_complete_the_exercise_desc);
    }

    /**
     * @param categoryName
     * @param count        道数
     * @param rate         正确率
     * @param time
     * @param userName     nickname
     */
    public void setData(String categoryName, int count, int rate, int time, String userName) {
        // The rate is shown as given, with a "%" unit appended and no scaling.
        mTvCategoryName.setText(categoryName);
        mTvUsername.setText(userName);

        setQuestionTextView(mTotalCountTv, count + "", "道", "本次做题");
        setQuestionTextView(mRightRateTv, rate + "", "%", "正确率");
        int useTime;
        // Under a minute stays in seconds; otherwise minutes are rounded up. For example, 45 shows
        // 45 seconds, 120 shows 2 minutes, and 125 gives 125 % 60 = 5, so 2 + 1 = 3 minutes.
        if (time < 60) {
            useTime = time;
        } else {
            useTime = ((time % 60) == 0) ? (time / 60) : (time / 60 + 1);
        }
        setQuestionTextView(mTimeTv, useTime + "", time < 60 ? "秒" : "分钟", "练习用时");
        // The non-CS Pro card swaps the top text for a fixed label and hides both the logo and the
        // completion description; no logo load is started in that case.
        if (!isCSPro) {
            mTopMsgView.setText("示例学院");
            mLogoIv.setVisibility(GONE);
            mCompleteExerciseDescTv.setVisibility(GONE);
        } else {
            mLogoIv.setVisibility(VISIBLE);
            // 加载logo
            String colorImgUrl = CsProPrefUtil.INSTANCE.getMonoImgUrl(mContext);
            // With an empty stored URL the logo view stays visible but no load runs, so no logo
            // callback reaches mOnLoadImageListener.
            if (!TextUtils.isEmpty(colorImgUrl)) {
                loadBrandLogo(colorImgUrl);
            }
        }
        // The avatar is loaded in both branches, so at least this load reports a bitmap when the
        // listener is set.
        loadAvatar(StudyCenterUserHelper.getAvatar());
    }

    /**
     * Splits the text into three styled ranges: value, unit and title. For example, "12" + "道" +
     * "\n本次做题" gives an 8-character string, with [0,2) at 28dp, [2,3) at 12dp in textBlackColor,
     * and [3,8) at 12dp in the lighter grey.
     */
    private void setQuestionTextView(TextView index, String count, String countUnit, String title) {
        String mCount = count + countUnit + "\n" + title;
        int textBlackColor = 0xff010b16;
        SpannableString spannableString = new SpannableString(mCount);
        int pos = 0, length = count.length();
        // The true flag makes the size dp rather than pixels.
        spannableString.setSpan(new AbsoluteSizeSpan(28, true), pos, length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(textBlackColor), pos, length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        pos = length;
        length += countUnit.length();
        spannableString.setSpan(new AbsoluteSizeSpan(12, true), pos, length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(textBlackColor), pos, length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        pos = length;
        // The last range runs from after the unit to the end, so it also covers the newline.
        length = mCount.length();
        spannableString.setSpan(new AbsoluteSizeSpan(12, true), pos, length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(0xffb0b0b0), pos, length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        index.setText(spannableString);
    }

    public void loadAvatar(String url) {
        Glide.with(getContext()).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // The default avatar is only set when a listener exists; returning true stops
                // Glide from passing the failure on to the target.
                if (mOnLoadImageListener != null) {
                    mIvAvatar.setImageResource(R.mipmap.default_ic_avatar);
                    mOnLoadImageListener.onLoadSuccess(getShareBitmap());
                }
                // Because of the true return, the image view is left untouched by Glide when no
                // listener is set.
                return true;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (mOnLoadImageListener != null) {
                    mIvAvatar.setImageDrawable(resource);
                    mOnLoadImageListener.onLoadSuccess(getShareBitmap());
                }
                // Returning false lets Glide also apply the drawable to the target as it normally
                // would.
                return false;
            }
        }).into(mIvAvatar);
    }

    public void loadBrandLogo(final String url) {
        Glide.with(getContext()).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                if (mOnLoadImageListener != null) {
                    mLogoIv.setVisibility(GONE);
                    mOnLoadImageListener.onLoadSuccess(getShareBitmap());
                }
                // Failures are logged whether or not a listener is set, together with the URL that
                // failed.
                YLog.error("loadBrandLogo.onLoadFailed", e);
                YLog.error("loadBrandLogo.url", url);
                return true;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (mOnLoadImageListener != null) {
                    mLogoIv.setImageDrawable(resource);
                    mOnLoadImageListener.onLoadSuccess(getShareBitmap());
                }
                return false;
            }
        }).into(mLogoIv);
    }

    /**
     * Affects only later setData calls; the current card is not redrawn.
     */
    public void setCSPro(boolean CSPro) {
        isCSPro = CSPro;
    }
}
