/*
 * Renders one FAQ list item by binding a FAQQuestion onto an inflated layout of text, badge and
 * image views. init() looks up every child view once, and setContent() then fills them all from a
 * single question, so init must have run before any setter is called. The reply area shows one of
 * three states (frozen, answered, or no answer yet), and each state sets the reply badges and
 * masks itself. Small rounded badges built by getSignTextSpan are embedded as spans in the title
 * and user-name text.
 */
package com.zaltenex.newclass.faq.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.bumptech.glide.Glide;
import com.edu24.data.server.entity.Category;
import com.edu24.data.server.faq.entity.FAQQuestion;
import com.zaltenex.newclass.storage.DbStore;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.Formatter;
import com.lorlanex.android.platform.widgets.SignTextSpan;
import com.lorlanex.android.studycenter.R;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class FAQItemView extends ConstraintLayout {
    FAQQuestionTypeView question_type;
    TextView text_exam_name;
    TextView text_question_content;
    TextView text_reply_content;
    TextView text_question_time;
    TextView text_like_count;
    TextView text_collection_count;
    TextView textAdopt;
    TextView textTeacherReply;
    TextView textUnread;
    TextView tvDetailMask;
    ImageView ivImageMask;

    ImageView ivImageUserHead;
    TextView textViewCount;
    TextView textUserName;
    ImageView ivImageQuestion;
    TextView textQuestionImageCount;

    Group groupQuestionContent;

    FAQQuestion faqQuestion;

    public FAQItemView(Context context) {
        super(context);
        init();
    }

    public FAQItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FAQItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();

    }

    private void init() {
        // Inflating with attachToRoot true makes the layout's views children of this
        // ConstraintLayout, so the lookups below search within this item.
        View view = LayoutInflater.from(getContext()).inflate(getLayoutResourceId(), this, true);
        question_type = view.findViewById(R.id.question_type);
        text_exam_name = view.findViewById(R.id.text_exam_name);
        text_question_content = view.findViewById(R.id.text_question_content);
        text_reply_content = view.findViewById(R.id.text_reply_content);
        text_question_time = view.findViewById(R.id.text_question_time);
        text_like_count = view.findViewById(R.id.text_like_count);
        text_collection_count = view.findViewById(R.id.text_collection_count);
        textAdopt = view.findViewById(R.id.tv_adopt);
        textTeacherReply = view.findViewById(R.id.teacher_reply);
        textUnread = view.findViewById(R.id.tv_unread_reply);
        tvDetailMask = view.findViewById(R.id.tv_detail_mask);
        ivImageMask = view.findViewById(R.id.iv_image_mask);

        ivImageUserHead = view.findViewById(R.id.iv_faq_user_head);
        textViewCount = view.findViewById(R.id.tv_faq_view);
        textUserName = view.findViewById(R.id.tv_faq_user_name);
        ivImageQuestion = view.findViewById(R.id.iv_faq_image);
        textQuestionImageCount = view.findViewById(R.id.tv_faq_image_count);

        groupQuestionContent = view.findViewById(R.id.group_question_content);
    }

    /**
     * Subclasses can override this to inflate another layout, but it must contain views with every
     * ID that init() looks up.
     */
    protected int getLayoutResourceId() {
        return R.layout.layout_faq_item;
    }

    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

    /**
     * Hides or shows every view in the question-content group together, which is what the
     * constraint-layout Group exists for.
     */
    public void setShowQuestion(boolean isShow) {
        groupQuestionContent.setVisibility(isShow ? VISIBLE : GONE);
    }

    /**
     * Rebinds every view on each call, so a recycled item shows no state left from a previous
     * question; title and user_name are used without null checks and must be present.
     */
    public void setContent(FAQQuestion faqQuestion) {
        this.faqQuestion = faqQuestion;
        question_type.setSource(faqQuestion.source, faqQuestion.is_al);

        String categoryName = "";
        // A category name carried on the question wins; otherwise the name is looked up by
        // category_id in local storage, leaving the label empty if nothing is found.
        if (TextUtils.isEmpty(faqQuestion.category_name)) {
            Category category = DbStore.g().getCategoryStorage().getCategoryById(faqQuestion.category_id);
            if (category != null) {
                categoryName = category.name;
            }
        } else {
            categoryName = faqQuestion.category_name;
        }
        text_exam_name.setText(categoryName);

        // Each reply branch sets the visibility of all four badges and masks explicitly, so none
        // keeps a value from an earlier bind.
        if (faqQuestion.is_frozen == 1) {
            text_reply_content.setText("问题已冻结");
            textTeacherReply.setVisibility(GONE);
            textAdopt.setVisibility(GONE);
            textUnread.setVisibility(GONE);
            tvDetailMask.setVisibility(GONE);
            ivImageMask.setVisibility(GONE);
        } else if (faqQuestion.status != 0 && faqQuestion.question_answer != null) {
            text_reply_content.setText("");
            textTeacherReply.setVisibility(VISIBLE);
            textAdopt.setVisibility(GONE);
            textUnread.setVisibility(GONE);
            tvDetailMask.setVisibility(GONE);
            ivImageMask.setVisibility(GONE);

            // The unread badge shows only on the viewer's own question whose answer is still
            // unread.
            if (faqQuestion.user_id == StudyCenterUserHelper.getUserId() && faqQuestion.question_answer.is_read == 0) {
                textUnread.setVisibility(VISIBLE);
            }
            if (faqQuestion.question_answer.is_best == 1) {
                textAdopt.setVisibility(VISIBLE);
            }

            if (faqQuestion.question_answer.content != null) {
                String contentString = faqQuestion.question_answer.content.text;
                if (!TextUtils.isEmpty(contentString)) {
                    contentString = Html.fromHtml(contentString).toString();
                    // Html.fromHtml adds trailing newlines after block tags, e.g. "<p>ok</p>"
                    // becomes "ok" plus newlines; stripping them keeps blank lines out of the
                    // preview and out of the line count.
                    while (contentString.endsWith("\n")) {
                        contentString = contentString.substring(0, contentString.length() - "\n".length());
                    }
                    StaticLayout staticLayout;

                    // The Builder API is used from API 23; older devices take the deprecated
                    // constructor with the same alignment and spacing, so both paths measure
                    // alike.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // Wrapping is measured with the reply view's paint at this item's current
                        // width, so the line count reflects how the plain text would wrap there.
                        StaticLayout.Builder builder = StaticLayout.Builder.obtain(contentString, 0, contentString.length(), text_reply_content.getPaint(), getWidth());
                        builder.setAlignment(Layout.Alignment.ALIGN_NORMAL).setLineSpacing(0, 1);
                        staticLayout = builder.build();
                    } else {
                        staticLayout = new StaticLayout(contentString, text_reply_content.getPaint(), getWidth(), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
                    }
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                    spannableStringBuilder.append(contentString);
                    // The detail mask appears when the answer has audio or wraps past three lines:
                    // a four-line text answer gets the mask without an icon, a two-line answer
                    // with audio gets it with the audio icon.
                    if (faqQuestion.question_answer.content.hasAudio() || staticLayout.getLineCount() > 3) {
                        tvDetailMask.setVisibility(VISIBLE);
                        if (faqQuestion.question_answer.content.hasAudio()) {
                            tvDetailMask.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.faq_ic_audio, 0, 0, 0);
                        } else {
                            // Clears any audio icon a previous bind may have set on the reused
                            // mask view.
                            tvDetailMask.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        }
                    }
                    text_reply_content.setText(spannableStringBuilder);
                }
            }
        } else {
            text_reply_content.setText("暂无老师回答");
            textTeacherReply.setVisibility(GONE);
            textAdopt.setVisibility(GONE);
            textUnread.setVisibility(GONE);
            tvDetailMask.setVisibility(GONE);
            ivImageMask.setVisibility(GONE);
        }
        SpannableStringBuilder titleSpannableStringBuilder = new SpannableStringBuilder();
        // The badge span is attached to a single leading space, so the tag draws in place of
        // character 0 and the title text follows it.
        SignTextSpan signTextSpan = setTypeTab(faqQuestion, text_question_content.getContext());
        signTextSpan.setRightMarginDpValue(DisplayUtils.dip2px(2.0f));
        titleSpannableStringBuilder.append(" ");
        titleSpannableStringBuilder.setSpan(signTextSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        titleSpannableStringBuilder.append(Html.fromHtml(faqQuestion.title));
        text_question_content.setText(titleSpannableStringBuilder);

        // Formats the creation time as "yyyy-MM-dd HH:mm" with the device's default locale.
        text_question_time.setText(dateFormat.format(faqQuestion.created_time));

        // Without an answer there is nothing to like, so the count falls back to the literal "0".
        String likeNum = "0";
        if (faqQuestion.question_answer != null) {
            likeNum = Formatter.formatCountByTenThousand(faqQuestion.question_answer.like_num);
        }
        text_like_count.setText(likeNum);

        String collectNum = Formatter.formatCountByTenThousand(faqQuestion.collection_num);
        text_collection_count.setText(collectNum);


        textViewCount.setText("浏览 "+faqQuestion.views);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(faqQuestion.user_name);
        if (faqQuestion.user_id == StudyCenterUserHelper.getUserId()) {
            // Two spaces are appended and the span covers only the second, leaving the first as a
            // gap; for a name "Ann" start is 4, the badge sits at index 4 after "Ann ".
            int start = faqQuestion.user_name.length() + " ".length();
            spannableStringBuilder.append(" ");
            spannableStringBuilder.append(" ");
            SignTextSpan myTab = getSignTextSpan(textUserName.getContext(), "我", false, 10);
            spannableStringBuilder.setSpan(myTab, start, start+1,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textUserName.setText(spannableStringBuilder);
        // Only the first image is loaded as a thumbnail, while the count label shows the total, so
        // three images show one thumbnail and a count of 3.
        if (faqQuestion.content != null && faqQuestion.content.images != null && faqQuestion.content.images.size() > 0) {
            ivImageQuestion.setVisibility(VISIBLE);
            textQuestionImageCount.setVisibility(VISIBLE);
            List<String> images = faqQuestion.content.images;
            textQuestionImageCount.setText(images.size()+"张");
            Glide.with(ivImageQuestion.getContext()).load(images.get(0)).placeholder(R.mipmap.default_ic_avatar).error(R.mipmap.default_ic_avatar).dontAnimate().centerCrop().into(ivImageQuestion);
        } else {
            ivImageQuestion.setVisibility(GONE);
            textQuestionImageCount.setVisibility(GONE);
        }
    }

    private SignTextSpan setTypeTab(FAQQuestion faqSource, Context context) {
        SignTextSpan tabText;
        // is_al equal to 1 is checked first and overrides source; otherwise source must be
        // non-null, since equals is called on it. Live and record sources share the same badge,
        // and any unmatched source gets the last badge.
        if (faqSource.is_al == 1 || faqSource.source.equals("app_yss") || faqSource.source.equals("uc_yss")) {
            tabText = getSignTextSpan(context, "云私塾", true, 11);
        } else if (faqSource.source.equals("live")) {
            tabText = getSignTextSpan(context, "课", true, 11);
        } else if (faqSource.source.equals("record")){
            tabText = getSignTextSpan(context, "课", true, 11);
        } else if (faqSource.source.equals("question")){
            tabText = getSignTextSpan(context, "题", true, 11);
        } else {
            tabText = getSignTextSpan(context, "材", true, 11);
        }
        return tabText;
    }

    /**
     * solid gives a blue badge with white text; otherwise the colors swap to a white badge with
     * blue text and a 1dp blue stroke so it stays visible on a white background. Sizes are given
     * in dp and converted to pixels.
     */
    private SignTextSpan getSignTextSpan(Context context, String signTextString, boolean solid, float textSize) {
        SignTextSpan textSpan = new SignTextSpan(context, signTextString, solid ? context.getResources().getColor(R.color.downloading_blue) : Color.WHITE, DisplayUtils.dip2px(textSize), solid ? Color.WHITE : context.getResources().getColor(R.color.downloading_blue), DisplayUtils.dip2px(2.0f));
        textSpan.setTextPadding(DisplayUtils.dip2px(3.0f), 0, DisplayUtils.dip2px(3.0f), 0);
        if (!solid) {
            textSpan.setStoke(context.getResources().getColor(R.color.downloading_blue), DisplayUtils.dip2px(1.0f));
        }
        return textSpan;
    }


}
