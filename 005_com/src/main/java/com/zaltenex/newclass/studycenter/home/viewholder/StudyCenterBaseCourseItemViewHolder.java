/*
 * Renders one purchased course row in the study center list from a model that wraps a DBUserGoods.
 * Binding builds a title made of span badges (a purchase-type tag, the second category name and a
 * Pro brand label) followed by the plain course name. It disables the text views when sign status
 * is 2, and fills the subtitle with either the remaining days or the agreement name with start–end
 * dates. Clicks on the content area go to the model's CourseEventListener together with the goods
 * and the bound position. The progress helpers fill either a single CSPro progress bar or up to
 * four labelled progress texts, whose right margins depend on which of them have text.
 */
package com.zaltenex.newclass.studycenter.home.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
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
 * V lets subclasses such as the child-course holder bind their own model type, while this class
 * still reads the goods and the listener through StudyCenterBaseCourseModel.
 */
public class StudyCenterBaseCourseItemViewHolder<V extends StudyCenterBaseCourseModel> extends BaseViewHolder<V> {
    private final static SimpleDateFormat SIMPLE_DATE_FORMAT = new SimpleDateFormat("yyyy.MM.dd");

    public static final int GOODS_USER_CENTER = 0;//学习页面课程
    public static final int GOODS_EXCHANGE = 1;//激活码兑换
    public static final int GOODS_IS_UP = 1;//置顶标志
    public static final int GOODS_IS_NOT_UP = 0;//未置顶标志
    public static final int GOODS_HIDE_TYPE = -1;//隐藏标志
    public static final int GOODS_CANCEL_HIDE_TYPE = 0;//隐藏标志取消，该值和置顶的值一样，需要和GOODS_IS_UP区分是隐藏操作还是置顶操作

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

    /**
     * Milliseconds in a day: 1000*60*60*24 = 86,400,000, which fits in int before it is widened to
     * long.
     */
    public long one_day = 1000 * 60 * 60 * 24;

    /**
     * Callbacks for actions on a course item; within this class only onCourseItemClickListener is
     * called, from the content-area click.
     */
    public static interface CourseEventListener {
        void onClickSignCourse(DBUserGoods dbStudyGoodsBean);//点击签到

        void onSetCourseToTop(DBUserGoods dbStudyGoodsBean);//置顶

        void onCancelCourseToTop(DBUserGoods dbStudyGoodsBean);//取消置顶

        void onHideCourse(DBUserGoods dbStudyGoodsBean);//隐藏

        void onCancelHideCourse(DBUserGoods dbStudyGoodsBean);//取消隐藏

        void onCourseItemClickListener(View viewHolder, DBUserGoods dbStudyGoodsBean, int position);

        void onRefreshAdapter();
    }

    public StudyCenterBaseCourseItemViewHolder(View itemView) {
        super(itemView);

        // Each view is looked up once per holder; if the layout lacks one of these ids,
        // findViewById returns null and later calls on that field throw.
        rootViewLayout = (ConstraintLayout) itemView.findViewById(R.id.root_view);
        secondCategoryView = (TextView) itemView.findViewById(R.id.study_goods_bean_second_category_view);
        goodsNameView = (TextView) itemView.findViewById(R.id.study_goods_bean_goods_name_view);
        deadlineTimeView = (TextView) itemView.findViewById(R.id.study_goods_bean_distance_exam_date_view);
        // The deadline text, info divider and goods divider start hidden; nothing in this class
        // makes them visible again, since binding only toggles their enabled state.
        deadlineTimeView.setVisibility(View.GONE);

        mDividerView = itemView.findViewById(R.id.study_goods_bean_info_divide_view);
        mDividerView.setVisibility(View.GONE);

        mGoodsContentView = itemView.findViewById(R.id.study_goods_bean_content_layout);

        videoProgressView = (TextView) itemView.findViewById(R.id.study_goods_bean_video_progress_view);
        liveProgressView = (TextView) itemView.findViewById(R.id.study_goods_bean_live_progress_view);
        paperProgressView = (TextView) itemView.findViewById(R.id.study_goods_bean_paper_progress_view);
        homeworkProgressView = (TextView) itemView.findViewById(R.id.study_goods_bean_homework_progress_view);

        mCSProProgressText = (TextView) itemView.findViewById(R.id.cspro_study_progress_text);
        mCSProProgress = (ProgressBar) itemView.findViewById(R.id.cspro_study_progress);

        studyGoodsBeanDivideView = itemView.findViewById(R.id.study_goods_bean_divide_view);

        studyGoodsBeanDivideView.setVisibility(View.GONE);
    }

    @Override
    public void onBindViewHolder(Context context, final V model, final int position) {
        if (model == null) {
            return;
        }
        // The tag is set before the goods null check, so a recycled row gets a null tag rather
        // than keeping the previous item's goods.
        itemView.setTag(model.getGoods());
        DBUserGoods dbStudyGoodsBean = model.getGoods();
        if (dbStudyGoodsBean == null) {
            return;
        }
        refreshGoodsName(context, dbStudyGoodsBean);

        //今日签到
        if (dbStudyGoodsBean.getSignStatus().intValue() == 2) {
            // Sign status 2 disables the name, subtitle, deadline and divider views; any other
            // status re-enables them, which recycled holders need because a disabled state would
            // otherwise carry over.
            setViewToInvalidState();
        } else {
            setViewToValidState();
        }

        // Remaining validity in milliseconds, negative once the end time has passed.
        long expireTime = dbStudyGoodsBean.getEndTime() - System.currentTimeMillis();
        // Only strictly more than one day shows whole remaining days, using integer division: for
        // example 2.5 days = 216,000,000 / 86,400,000 = 2. One day or less, including expired
        // goods, shows the agreement name and dates instead.
        if (expireTime > one_day) {
            SpannableStringBuilder builder = new SpannableStringBuilder(String.format("剩余有效期 %s天", expireTime / one_day));
            secondCategoryView.setText(builder);
        } else {
            secondCategoryView.setText(dbStudyGoodsBean.getAgreementName() + "・" +
                    TimeFormatConst.STUDY_RECENT_TIME.format(dbStudyGoodsBean.getStartTime()) + "-" +
                    TimeFormatConst.STUDY_RECENT_TIME.format(dbStudyGoodsBean.getEndTime()));
        }

        // The listener is replaced on every bind and captures this bind's goods and position; if
        // the model has no listener, a click does nothing.
        mGoodsContentView.setOnClickListener(v -> {
            if (model.getCourseEventListener() != null) {
                model.getCourseEventListener().onCourseItemClickListener(v, dbStudyGoodsBean, position);
            }
        });
    }

    /**
     * 设置view
     */
    private void setViewToInvalidState() {
        hideStudyProgressView();
        goodsNameView.setEnabled(false);
        secondCategoryView.setEnabled(false);
        deadlineTimeView.setEnabled(false);
        mDividerView.setEnabled(false);
    }

    /**
     * 设置view
     */
    private void setViewToValidState() {
        goodsNameView.setEnabled(true);
        secondCategoryView.setEnabled(true);
        deadlineTimeView.setEnabled(true);
        mDividerView.setEnabled(true);
    }

    private void hideStudyProgressView() {
    }

    private void showStudyProgressView(Context context, DBUserGoods dbUserGoods) {
        // CSPro goods use the single progress bar, and all other goods use the per-type progress
        // texts.
        if (dbUserGoods.isCSPro()) {
            refreshCSProProgress(context, dbUserGoods);
        } else {
            refreshStudyProgress(context, dbUserGoods);
        }
    }

    private void refreshCSProProgress(Context context, DBUserGoods dbUserGoods) {
        // Empty progress leaves the text and the bar showing whatever they held before.
        if (!TextUtils.isEmpty(dbUserGoods.getProStudyProgress())) {
            mCSProProgressText.setText("学习进度 " + dbUserGoods.getProStudyProgress());
            // Drops the last character and parses the rest, so "45%" sets 45; a string whose
            // remainder is not an integer makes Integer.valueOf throw NumberFormatException.
            mCSProProgress.setProgress(Integer.valueOf(dbUserGoods.getProStudyProgress().substring(0, dbUserGoods.getProStudyProgress().length() - 1)));
        }
    }

    /**
     * 设置学习进度
     *
     * @param context
     * @param dbUserGoods
     */
    private void refreshStudyProgress(Context context, DBUserGoods dbUserGoods) {
        // The default gap after each progress text is 8% of screen width, for example 86px on a
        // 1080px-wide screen.
        int margin_right = (int) (DisplayUtils.getScreenWidth(context) * 0.08);
        // All four texts are made visible first and then hidden one by one when their text is
        // empty, which clears any GONE left over from a recycled bind.
        videoProgressView.setVisibility(View.VISIBLE);
        liveProgressView.setVisibility(View.VISIBLE);
        paperProgressView.setVisibility(View.VISIBLE);
        homeworkProgressView.setVisibility(View.VISIBLE);

        LinearLayout.LayoutParams videoProgressLayoutParams = (LinearLayout.LayoutParams) videoProgressView.getLayoutParams();
        LinearLayout.LayoutParams liveProgressLayoutParams = (LinearLayout.LayoutParams) liveProgressView.getLayoutParams();
        LinearLayout.LayoutParams paperProgressLayoutParams = (LinearLayout.LayoutParams) paperProgressView.getLayoutParams();
        if (!dbUserGoods.isCSPro()) {
            String videoProgressStr = dbUserGoods.getSafeVideoProgress();
            String liveProgressStr = dbUserGoods.getSafeLiveProgress();
            String paperProgressStr = dbUserGoods.getSafePaperProgress();
            String homeworkProgressStr = dbUserGoods.getSafeHomeworkProgress();
            // Only when all four types have text does the gap shrink to 4% of screen width (43px
            // on 1080px).
            if (!TextUtils.isEmpty(videoProgressStr) && !TextUtils.isEmpty(liveProgressStr) && !TextUtils.isEmpty(paperProgressStr)
                    && !TextUtils.isEmpty(homeworkProgressStr)) {
                margin_right = (int) (DisplayUtils.getScreenWidth(context) * 0.04);
            }
            // The homework view's right margin is never set here; only the other three are.
            videoProgressLayoutParams.rightMargin = margin_right;
            liveProgressLayoutParams.rightMargin = margin_right;
            paperProgressLayoutParams.rightMargin = margin_right;

            if (!TextUtils.isEmpty(homeworkProgressStr)) {
                homeworkProgressView.setText("作业 " + homeworkProgressStr);
            } else {
                homeworkProgressView.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(paperProgressStr)) {
                paperProgressView.setText("试卷模考 " + paperProgressStr);
            } else {
                paperProgressView.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(liveProgressStr)) {
                liveProgressView.setText("直播课 " + liveProgressStr);
            } else {
                liveProgressView.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(videoProgressStr)) {
                videoProgressView.setText("录播课 " + videoProgressStr);
            } else {
                videoProgressView.setVisibility(View.GONE);
            }

            // With no homework text, the last present text among paper, live and video gets a zero
            // margin; for example, if only video and live have text, live's margin becomes 0.
            if (TextUtils.isEmpty(homeworkProgressStr)) {
                if (!TextUtils.isEmpty(paperProgressStr)) {
                    paperProgressLayoutParams.rightMargin = 0;
                } else if (!TextUtils.isEmpty(liveProgressStr)) {
                    liveProgressLayoutParams.rightMargin = 0;
                } else if (!TextUtils.isEmpty(videoProgressStr)) {
                    videoProgressLayoutParams.rightMargin = 0;
                }
            }

        } else {
            // For CSPro goods only two texts are shown, the study length in minutes and the lesson
            // count, while paper and homework are hidden.
            videoProgressView.setText("累计时长 " + dbUserGoods.getStudyLength() + "分钟");
            liveProgressView.setText("知识点 " + dbUserGoods.getLessonCount() + "个");
            paperProgressView.setVisibility(View.GONE);
            homeworkProgressView.setVisibility(View.GONE);
            videoProgressLayoutParams.rightMargin = margin_right;
            liveProgressLayoutParams.rightMargin = margin_right;
            paperProgressLayoutParams.rightMargin = margin_right;
        }

        // Reassigning the params triggers a new layout; changing the margin fields alone does not
        // cause a remeasure.
        videoProgressView.setLayoutParams(videoProgressLayoutParams);
        liveProgressView.setLayoutParams(liveProgressLayoutParams);
        paperProgressView.setLayoutParams(paperProgressLayoutParams);
    }

    int newTagStartColor = Color.parseColor("#FFB68A");
    int newTagEndColor = Color.parseColor("#FE674F");
    private Rect mBounds = new Rect();

    /**
     * Appends the segments in order and keeps index at the start of the next span; each span
     * covers exactly the characters just appended.
     */
    private void refreshGoodsName(Context context, DBUserGoods dbUserGoods) {
        String tagStr = null;
        // buyType 2 and buyType 5 each get their own tag text; any other type gets no tag.
        if (dbUserGoods.getBuyType() == 2) {
            tagStr = "赠品";
        } else if (dbUserGoods.getBuyType() == 5) {
            tagStr = "集训课";
        }

        SpannableStringBuilder builder = new SpannableStringBuilder();
        int index = 0;
        if (!TextUtils.isEmpty(tagStr)) {
            builder.append(tagStr);
            IconTextSpan sp = new IconTextSpan(context,
                    R.color.transparent, tagStr,
                    DisplayUtils.dip2px(context, 16),
                    R.color.study_center_up_text_color,
                    R.color.study_center_up_text_color);
            sp.setRightMarginDpValue(7);
            // INCLUSIVE_EXCLUSIVE means text inserted at the span start joins the span, while text
            // appended after its end stays outside it.
            builder.setSpan(sp, 0, tagStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            index = builder.length();
        }
        //第二分类名称为空时，从本地分类表中按第二分类 id 取名称
        String secondCategroyStr = dbUserGoods.getSecondCategoryName();
        if (TextUtils.isEmpty(secondCategroyStr)) {
            // Falls back to the locally stored category table by second-category id; if there is
            // no match, the category segment is left out.
            Category cat = DbStore.g().getCategoryStorage().getCategoryById(dbUserGoods.getSecondCategory());
            if (cat != null) {
                secondCategroyStr = cat.name;
            }
        }
        if (!TextUtils.isEmpty(secondCategroyStr)) {
            builder.append(secondCategroyStr);
            IconTextSpan sp = new IconTextSpan(context,
                    R.color.transparent, secondCategroyStr,
                    DisplayUtils.dip2px(context, 16),
                    R.color.primary_color,
                    R.color.primary_color);
            sp.setRightMarginDpValue(7);
            // The span starts at index, so a 2-character tag makes the category span cover [2, 2 +
            // length).
            builder.setSpan(sp, index, index + secondCategroyStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        // Recomputed outside the if so the brand label starts after whatever was appended, even
        // when no category was added.
        index = builder.length();

        String ztLabel = "";
        int startColor = 0;
        int endColor = 0;
        //学研Pro
        if (dbUserGoods.isStudyPro() || dbUserGoods.isCsPro1()) {
            // Only StudyPro or CsPro1 goods reach this point; the brand name comes from BrandBean,
            // and a missing or empty name falls back to the fixed default label.
            BrandBean brandBean = dbUserGoods.getBrandBean();
            if (brandBean != null) {
                ztLabel = brandBean.getName();
            }
            if (TextUtils.isEmpty(ztLabel)) {
                ztLabel = "云私塾Pro";
            }
            startColor = Color.parseColor("#8CC3FF");
            endColor = Color.parseColor("#5A82FF");
        }

        if (!TextUtils.isEmpty(ztLabel)) {
            builder.append(ztLabel);
            IconTextSpan sp = new IconTextSpan(context,
                    R.color.home_tab_course_item_icon_bg, ztLabel,
                    DisplayUtils.dip2px(context, 16));
            sp.setRightMarginDpValue(7);
            sp.setTextSize(12);
            // The badge background is a gradient from startColor to endColor, both set in the Pro
            // branch above.
            sp.setBgStartColor(startColor);
            sp.setBgEndColor(endColor);
            builder.setSpan(sp, index, index + ztLabel.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        // The goods name is appended without a span, so it renders as ordinary text after the
        // badges.
        if (!TextUtils.isEmpty(dbUserGoods.getGoodsName())) {
            builder.append(dbUserGoods.getGoodsName());
        }

        goodsNameView.setText(builder);
    }

    /**
     * 获取数字位数
     *
     * @return
     */
    private int getNumCount(long number) {
        // Counts decimal digits by dividing by 10 until one digit remains: 0 gives 1 and 12345
        // gives 5, while a negative input fails the test at once and gives 1.
        int index = 1;
        while (number / 10 > 0) {
            number = number / 10;
            index++;
        }
        return index;
    }

    private void setViewToInvalid() {
    }

}
