/*
 * Renders one purchased-course row from the DBUserGoods held by a StudyCenterBaseCourseModel. The
 * constructor looks up views once. Each bind rebuilds the title as a chain of tag spans followed
 * by the goods name, enables or disables the text views from the sign status, and fills the
 * secondary line with either the remaining validity days or a time range. Clicks on the content
 * area are passed, with the goods and the bind position, to the model's listener. The progress
 * helpers choose either a single progress bar or up to four labelled progress texts, and remove
 * the right margin of the last visible text.
 */
package com.zaltenex.newclass.studycenter.home.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.edu24.data.db.entity.DBUserGoods;
import com.edu24.data.server.entity.Category;
import com.edu24.data.server.sc.entity.BrandBean;
import com.zaltenex.newclass.storage.DbStore;
import com.zaltenex.newclass.studycenter.home.model.StudyCenterBaseCourseModel;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.TimeFormatConst;
import com.lorlanex.android.platform.widgets.text.IconTextSpan;
import com.lorlanex.android.studycenter.R;

import java.text.SimpleDateFormat;

/**
 * V lets subclasses bind models derived from StudyCenterBaseCourseModel while reusing this row
 * logic.
 */
public class StudyCenterBaseCourseItemViewHolder<V extends StudyCenterBaseCourseModel> extends BaseViewHolder<V> {

    /**
     * Callbacks for row actions, supplied through the model; within this class only
     * onCourseItemClickListener is invoked.
     */
    public interface CourseEventListener {
        void onClickSignCourse(DBUserGoods userGoods);

        void onSetCourseToTop(DBUserGoods userGoods);

        void onCancelCourseToTop(DBUserGoods userGoods);

        void onHideCourse(DBUserGoods userGoods);

        void onCancelHideCourse(DBUserGoods userGoods);

        void onCourseItemClickListener(View view, DBUserGoods goods, int position);

        void onRefreshAdapter();
    }

    public static final int GOODS_USER_CENTER = 0;
    public static final int GOODS_EXCHANGE = 1;

    // 是否上架
    public static final int GOODS_IS_UP = 1;
    public static final int GOODS_IS_NOT_UP = 0;

    public static final int GOODS_HIDE_TYPE = -1;  // 隐藏
    public static final int GOODS_CANCEL_HIDE_TYPE = 0; // 取消隐藏

    public ConstraintLayout rootViewLayout;
    public View mGoodsContentView;
    private TextView secondCategoryView;
    private TextView goodsNameView;
    private TextView deadlineTimeView;
    private View mDividerView;
    private TextView videoProgressView;
    private TextView liveProgressView;
    private TextView paperProgressView;
    private TextView homeworkProgressView;
    private TextView mCSProProgressText;
    private ProgressBar mCSProProgress;

    private View studyGoodsBeanDivideView;

    private static final SimpleDateFormat SIMPLE_DATE_FORMAT = new SimpleDateFormat("yyyy.MM.dd");

    /**
     * Durations in seconds, to match surplusTime in onBindViewHolder: one_day is 86400 and
     * thirty_day is 2,592,000.
     */
    public long one_day = 86400L;
    public long thirty_day = 30 * one_day;

    /**
     * The deadline, info divider and bean divide views are set GONE here, and nothing in this
     * class makes them visible again.
     */
    public StudyCenterBaseCourseItemViewHolder(View itemView) {
        super(itemView);
        rootViewLayout = itemView.findViewById(R.id.root_view);
        secondCategoryView = itemView.findViewById(R.id.study_goods_bean_second_category_view);
        goodsNameView = itemView.findViewById(R.id.study_goods_bean_goods_name_view);
        deadlineTimeView = itemView.findViewById(R.id.study_goods_bean_distance_exam_date_view);
        deadlineTimeView.setVisibility(View.GONE);
        mDividerView = itemView.findViewById(R.id.study_goods_bean_info_divide_view);
        mDividerView.setVisibility(View.GONE);
        mGoodsContentView = itemView.findViewById(R.id.study_goods_bean_content_layout);
        videoProgressView = itemView.findViewById(R.id.study_goods_bean_video_progress_view);
        liveProgressView = itemView.findViewById(R.id.study_goods_bean_live_progress_view);
        paperProgressView = itemView.findViewById(R.id.study_goods_bean_paper_progress_view);
        homeworkProgressView = itemView.findViewById(R.id.study_goods_bean_homework_progress_view);
        mCSProProgressText = itemView.findViewById(R.id.cspro_study_progress_text);
        mCSProProgress = itemView.findViewById(R.id.cspro_study_progress);
        studyGoodsBeanDivideView = itemView.findViewById(R.id.study_goods_bean_divide_view);
        studyGoodsBeanDivideView.setVisibility(View.GONE);
    }

    /**
     * Returns early on a null model or null goods, so a row bound that way keeps the texts and
     * click listener from its previous binding.
     */
    @Override
    public void onBindViewHolder(Context context, V model, int position) {
        if (null == model) {
            return;
        }
        // Set before the goods check, so a model without goods stores a null tag instead of
        // leaving a recycled row's goods in place.
        itemView.setTag(model.getGoods());

        DBUserGoods goods = model.getGoods();
        if (goods == null) {
            return;
        }

        refreshGoodsName(context, goods);

        // Sign status 2 marks an expired course; the else branch is needed because a recycled
        // holder may still carry the disabled state from an expired row.
        if (goods.getSignStatus() == 2) {
            // 已过期
            setViewToInvalidState();
        }else {
            setViewToValidState();
        }

        // End time is in milliseconds, so dividing by 1000 gives seconds to compare with one_day;
        // an end time already past yields a negative value and takes the time-range branch.
        long surplusTime = (goods.getEndTime() - System.currentTimeMillis()) / 1000;
        if (surplusTime > one_day) {
            // 剩余超过一天，显示“剩余有效期357天”这类模式
            SpannableStringBuilder spannableString = new SpannableStringBuilder("剩余有效期 ");
            int timeStrStart = spannableString.length();
            // Integer division rounds the days down: 1.5 days left is 129600 s and shows as 1天,
            // while 357 days left shows 357天 without highlight.
            String timeStr = String.format("%s天", surplusTime / one_day);
            spannableString.append(timeStr);

            // The bound is inclusive: exactly 30 days (2,592,000 s) is highlighted, but 30 days
            // plus one second is not.
            if (surplusTime <= thirty_day) {
                // 到期30天内 - 剩余有效天数着重显示 #FE5745
                spannableString.setSpan(
                        new ForegroundColorSpan(0xFFFE5745), timeStrStart,
                        spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            secondCategoryView.setText(spannableString);
        } else {
            // 一天内，显示"综合 · 10：53-12：52"这种模式
            secondCategoryView.setText(goods.getAgreementName()
                    + "・"
                    + TimeFormatConst.STUDY_RECENT_TIME.format(goods.getStartTime())
                    + "-"
                    + TimeFormatConst.STUDY_RECENT_TIME.format(goods.getEndTime()));
        }


        // The lambda captures the model, goods and position from this bind, but it looks up the
        // listener on each click, so a listener set on the model later is still used.
        mGoodsContentView.setOnClickListener(v -> {
            if (model.getCourseEventListener() != null) {
                model.getCourseEventListener().onCourseItemClickListener(v, goods, position);
            }
        });
    }

    /**
     * 设置到过期时view的状态
     */
    private void setViewToInvalidState() {
        // 课程已过期，隐藏课程进度和学习进度
        hideStudyProgressView();
        goodsNameView.setEnabled(false);
        secondCategoryView.setEnabled(false);
        deadlineTimeView.setEnabled(false);
        mDividerView.setEnabled(false);
    }

    private void setViewToValidState(){
        goodsNameView.setEnabled(true);
        secondCategoryView.setEnabled(true);
        deadlineTimeView.setEnabled(true);
        mDividerView.setEnabled(true);
    }

    private void hideStudyProgressView() {
        // 列表上不显示课程或学习进度
    }

    /**
     * CSPro goods get the single progress bar; other goods get the labelled progress texts.
     */
    private void showStudyProgressView(Context mContext, DBUserGoods goods) {
        if (goods.isCSPro()) {
            refreshCSProProgress(mContext, goods);
        } else {
            refreshStudyProgress(mContext, goods);
        }
    }

    private void refreshCSProProgress(Context context, DBUserGoods dbUserGoods) {
        // The progress string must end with exactly one non-digit character: "45%" sets the text
        // 学习进度 45% and progress 45. An empty value leaves the previous text and bar untouched, and
        // a prefix that is not an integer throws NumberFormatException.
        if (!TextUtils.isEmpty(dbUserGoods.getProStudyProgress())) {
            mCSProProgressText.setText("学习进度 " + dbUserGoods.getProStudyProgress());
            mCSProProgress.setProgress(Integer.valueOf(dbUserGoods.getProStudyProgress().substring(0, dbUserGoods.getProStudyProgress().length() - 1)));
        }
    }

    private void refreshStudyProgress(Context context, DBUserGoods dbUserGoods) {
        // The gap between progress texts is 8% of the screen width, narrowed to 4% when all four
        // progress strings exist; on a 1080 px screen that is 86 px or 43 px.
        int divideWidth = (int) (DisplayUtils.getScreenWidth(context) * 0.08);

        // All four are made visible first because a recycled holder may have some set GONE; the
        // empty ones are hidden again below.
        videoProgressView.setVisibility(View.VISIBLE);
        liveProgressView.setVisibility(View.VISIBLE);
        paperProgressView.setVisibility(View.VISIBLE);
        homeworkProgressView.setVisibility(View.VISIBLE);

        // These casts require the progress views to sit directly inside a LinearLayout.
        LinearLayout.LayoutParams firstLayoutParams = (LinearLayout.LayoutParams) videoProgressView.getLayoutParams();
        LinearLayout.LayoutParams secondLayoutParams = (LinearLayout.LayoutParams) liveProgressView.getLayoutParams();
        LinearLayout.LayoutParams thirdLayoutParams = (LinearLayout.LayoutParams) paperProgressView.getLayoutParams();

        if (!dbUserGoods.isCSPro()) {
            String videoProgressString = dbUserGoods.getSafeVideoProgress();
            String liveProgressString = dbUserGoods.getSafeLiveProgress();
            String paperProgressString = dbUserGoods.getSafePaperProgress();
            String homeworkProgressString = dbUserGoods.getSafeHomeworkProgress();

            if (!TextUtils.isEmpty(videoProgressString)
                    && !TextUtils.isEmpty(liveProgressString)
                    && !TextUtils.isEmpty(paperProgressString)
                    && !TextUtils.isEmpty(homeworkProgressString)) {
                divideWidth = (int) (DisplayUtils.getScreenWidth(context) * 0.04);
            }
            firstLayoutParams.rightMargin = divideWidth;
            secondLayoutParams.rightMargin = divideWidth;
            thirdLayoutParams.rightMargin = divideWidth;
            if (!TextUtils.isEmpty(homeworkProgressString)) {
                homeworkProgressView.setText("作业 " + homeworkProgressString);
            } else {
                homeworkProgressView.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(paperProgressString)) {
                paperProgressView.setText("试卷模考 " + paperProgressString);
            } else {
                paperProgressView.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(liveProgressString)) {
                liveProgressView.setText("直播课 " + liveProgressString);
            } else {
                liveProgressView.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(videoProgressString)) {
                videoProgressView.setText("录播课 " + videoProgressString);
            } else {
                videoProgressView.setVisibility(View.GONE);
            }

            // Each flag is true only when the matching string is non-empty, mirroring the
            // visibility set above.
            boolean homeworkVisible = true, paperVisible = true, liveVisible = true, videoVisible = true;
            if (TextUtils.isEmpty(homeworkProgressString)) {
                homeworkVisible = false;
            }
            if (TextUtils.isEmpty(paperProgressString)) {
                paperVisible = false;
            }
            if (TextUtils.isEmpty(liveProgressString)) {
                liveVisible = false;
            }
            if (TextUtils.isEmpty(videoProgressString)) {
                videoVisible = false;
            }
            // When homework is hidden, the rightmost visible text among paper, live and video
            // loses its right margin, so no gap trails the row; for example, with only video and
            // live present, live's margin becomes 0.
            if (homeworkVisible) {

            } else {
                if (paperVisible) {
                    thirdLayoutParams.rightMargin = 0;
                } else {
                    if (liveVisible) {
                        secondLayoutParams.rightMargin = 0;
                    } else {
                        if (videoVisible) {
                            firstLayoutParams.rightMargin = 0;
                        }
                    }
                }
            }
        } else {
            // This branch shows the study length in minutes and the lesson count in the first two
            // texts and hides the other two.
            videoProgressView.setText("累计时长 " + dbUserGoods.getStudyLength() + "分钟");
            liveProgressView.setText("知识点 " + dbUserGoods.getLessonCount() + "个");
            paperProgressView.setVisibility(View.GONE);
            homeworkProgressView.setVisibility(View.GONE);
            firstLayoutParams.rightMargin = divideWidth;
            secondLayoutParams.rightMargin = divideWidth;
            thirdLayoutParams.rightMargin = divideWidth;
        }

        // Writing the params back requests a layout, so the margin changes take effect.
        videoProgressView.setLayoutParams(firstLayoutParams);
        liveProgressView.setLayoutParams(secondLayoutParams);
        paperProgressView.setLayoutParams(thirdLayoutParams);
    }

    int newTagStartColor = Color.parseColor("#FFB68A");
    int newTagEndColor = Color.parseColor("#FE674F");
    private Rect mBounds = new Rect();

    /**
     * 课程行标题
     * <p>
     * 依次拼接 标签：赠品，集训课；专业：课程分类；产品线：品牌；最后是课程名称
     */
    private void refreshGoodsName(Context context, DBUserGoods goods) {
        // buyType 2 gives the 赠品 tag and 5 gives the 集训课 tag; any other value adds no type tag.
        String newTagStr = null; // 课程类型标签 赠品，集训课
        if (goods.getBuyType() == 2) {
            // 赠品课程  buyType 2
            newTagStr = "赠品";
        } else if (goods.getBuyType() == 5) {
            // 集训营课程
            newTagStr = "集训课";
        }

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // Offset where the next span starts; it stays 0 when no type tag was added, so the
        // category span then begins at index 0.
        int nameLengthLength = 0;
        // 课程类型标签
        if (!TextUtils.isEmpty(newTagStr)) {
            spannableStringBuilder.append(newTagStr);

            IconTextSpan newSpan = new IconTextSpan(
                    context,
                    R.color.transparent,
                    newTagStr,
                    DisplayUtils.dip2px(context, 16),
                    R.color.study_center_up_text_color,
                    R.color.study_center_up_text_color);
            newSpan.setRightMarginDpValue(7);

            // INCLUSIVE_EXCLUSIVE keeps the span from growing over text appended after it.
            spannableStringBuilder.setSpan(newSpan, 0, newTagStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            nameLengthLength = spannableStringBuilder.length();
        }

        // 学科名称
        String secondCategoryName = goods.getSecondCategoryName();
        // When the goods carry no category name, the stored category for the goods' second
        // category id supplies it; if none is found, the category tag is skipped.
        if (TextUtils.isEmpty(secondCategoryName)) {
            Category examCategory = DbStore.g().getCategoryStorage().getCategoryById(goods.getSecondCategory());
            if (null != examCategory) {
                secondCategoryName = examCategory.name;
            }
        }

        if (!TextUtils.isEmpty(secondCategoryName)) {
            spannableStringBuilder.append(secondCategoryName);

            IconTextSpan newSpan = new IconTextSpan(
                    context,
                    R.color.transparent,
                    secondCategoryName,
                    DisplayUtils.dip2px(context, 16),
                    R.color.primary_color,
                    R.color.primary_color);
            newSpan.setRightMarginDpValue(7);

            spannableStringBuilder.setSpan(newSpan, nameLengthLength, nameLengthLength + secondCategoryName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        // Recomputed from the builder length because the category tag may or may not have been
        // appended.
        nameLengthLength = spannableStringBuilder.length();
        // Pro 标签展示
        String proTagStr = "";// 产品线名称  云私塾Pro/其他品牌名
        int bgStartColor = 0;
        int bgEndColor = 0;
        // Pro goods use the brand name, falling back to 云私塾Pro when the brand or its name is
        // missing, with a blue gradient; other goods keep an empty string and get no pro tag.
        if (goods.isStudyPro() || goods.isCsPro1()) {
            BrandBean brandBean = goods.getBrandBean();
            if (brandBean != null) {
                proTagStr = brandBean.getName();
            }
            if (TextUtils.isEmpty(proTagStr)) {
                proTagStr = "云私塾Pro";
            }
            bgStartColor = Color.parseColor("#8CC3FF");
            bgEndColor = Color.parseColor("#5A82FF");
        }

        if (!TextUtils.isEmpty(proTagStr)) {
            spannableStringBuilder.append(proTagStr);
            IconTextSpan newSpan = new IconTextSpan(
                    context,
                    R.color.home_tab_course_item_icon_bg,
                    proTagStr,
                    DisplayUtils.dip2px(context, 16));
            newSpan.setRightMarginDpValue(7);
            newSpan.setTextSize(12);
            newSpan.setBgStartColor(bgStartColor);
            newSpan.setBgEndColor(bgEndColor);

            spannableStringBuilder.setSpan(newSpan, nameLengthLength, nameLengthLength + proTagStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        // The goods name follows the tags as plain text; with no tags and no name, the title is
        // set empty.
        if (!TextUtils.isEmpty(goods.getGoodsName())) {
            spannableStringBuilder.append(goods.getGoodsName());
        }
        goodsNameView.setText(spannableStringBuilder);
    }

    /**
     * Counts decimal digits by repeated division: 0 and 9 give 1, 10 gives 2 and 12345 gives 5,
     * while any negative number gives 1.
     */
    private int getNumCount(long num) {
        int count = 1;
        while ((num = num / 10) > 0) {
            count++;
        }
        return count;
    }

    private void setViewToInvalid() {
    }
}
