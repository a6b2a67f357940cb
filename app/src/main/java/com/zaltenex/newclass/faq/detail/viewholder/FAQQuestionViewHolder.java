/*
 * Binds the main question row: source badge, a see-source entry chosen by mode and question
 * source, a category path, title, text, images, the asker's name, time and knowledge point. Taps
 * on the see-source text go to the listener passed in; mode and the text width are fixed at
 * construction. Category names fall back to the local category store when the model lacks them.
 * The asker gets an extra 我 tag when the question belongs to the current user.
 */
package com.zaltenex.newclass.faq.detail.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.edu24.data.server.entity.Category;
import com.edu24.data.server.faq.entity.FAQQuestionDetailInfo;
import com.zaltenex.newclass.faq.adapter.FAQListImageAdapter;
import com.zaltenex.newclass.faq.adapter.FAQQuestionDetailAdapter;
import com.zaltenex.newclass.faq.ui.FAQQuestionTypeView;
import com.zaltenex.newclass.storage.DbStore;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.widgets.SectionViewHolder;
import com.lorlanex.android.platform.widgets.SignTextSpan;
import com.lorlanex.android.studycenter.R;

import org.jetbrains.annotations.NotNull;

/**
 * Description: 问答详情信息
 */

public class FAQQuestionViewHolder extends SectionViewHolder {

    public TextView text_exam_name; // 相关知识点
    public TextView text_question_content; // 问题描述
    public TextView text_question_title; // 问题标题

    public TextView text_question_time; // 提问时间
    public TextView text_question_owner; // 提问者
    public TextView text_question_knowledge_name; // 知识点

    //问题类型布局
    public FAQQuestionTypeView question_type;

    public GridView image_grid; // 文件，图片内容
    public FAQListImageAdapter mAdapter; // 图片内容处理adapter

    public TextView text_see_source; // 去看原题文字
    public TextView text_expand; // 展开全文
    public View textSeeSourceContainer; // 去看原题整体

    private boolean isQuestionContentExpand = false; // 是否展开全文
    /**
     * Set once in the constructor; mode 2 lets live and record sources show the see-source entry,
     * any other value only the question source.
     */
    private int mode;
    private int questionContentTextViewWidth;

    /**
     * May be null; the click handler checks before calling.
     */
    private final FAQQuestionDetailAdapter.FAQEventListener mClickEventListener;

    public FAQQuestionViewHolder(@NonNull View itemView, FAQQuestionDetailAdapter.FAQEventListener clickEventListener, int mode, int questionContentTextViewWidth) {
        super(itemView);

        question_type = (FAQQuestionTypeView) itemView.findViewById(R.id.question_type);
        text_exam_name = (TextView) itemView.findViewById(R.id.text_exam_name);
        text_question_content = (TextView) itemView.findViewById(R.id.text_question_content);
        text_question_title = (TextView) itemView.findViewById(R.id.text_question_title);
        text_question_time = (TextView) itemView.findViewById(R.id.text_question_time);
        text_question_owner = (TextView) itemView.findViewById(R.id.text_question_owner);
        text_see_source = (TextView) itemView.findViewById(R.id.text_see_source);
        text_expand = (TextView) itemView.findViewById(R.id.text_expand);
        text_question_knowledge_name = (TextView) itemView.findViewById(R.id.text_question_knowledge_name);
        textSeeSourceContainer = itemView.findViewById(R.id.fl_see_source_container);
        image_grid = (GridView) itemView.findViewById(R.id.image_grid);
        mAdapter = new FAQListImageAdapter(itemView.getContext());
        mClickEventListener = clickEventListener;
        this.mode = mode;
        this.questionContentTextViewWidth = questionContentTextViewWidth;

        image_grid.setAdapter(mAdapter);

        // The listener is on the text only, not on its container.
        text_see_source.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickEventListener != null) {
                    mClickEventListener.onClickTurnToSource();
                }
            }
        });

    }

    @Override
    public void bind(@NotNull Object itemModel) {
        if (itemModel instanceof FAQQuestionDetailInfo) {
            FAQQuestionDetailInfo mInfo = (FAQQuestionDetailInfo) itemModel;

            // source is compared with equals below, so it must be non-null.
            question_type.setSource(mInfo.source, mInfo.is_al);
            
            //根据问题来源显示查看入口
            if (mode == 2) {
                if (mInfo.source.equals("question")) {
                    textSeeSourceContainer.setVisibility(View.VISIBLE);
                    text_see_source.setText("查看试题");
                } else {
                    if (mInfo.is_al == 1) {
                        textSeeSourceContainer.setVisibility(View.GONE);
                    } else {
                        // The label text is set even when the container is hidden.
                        if (mInfo.source.equals("live")) {
                            if (mInfo.isExpired) {
                                textSeeSourceContainer.setVisibility(View.GONE);
                            } else {
                                textSeeSourceContainer.setVisibility(View.VISIBLE);
                            }
                            text_see_source.setText("查看直播");
                        } else if (mInfo.source.equals("record")) {
                            if (mInfo.isExpired) {
                                textSeeSourceContainer.setVisibility(View.GONE);
                            } else {
                                textSeeSourceContainer.setVisibility(View.VISIBLE);
                            }
                            text_see_source.setText("查看录播");
                        } else {
                            textSeeSourceContainer.setVisibility(View.GONE);
                            text_see_source.setText("查看教材");
                        }
                    }
                }
            } else {
                // Other modes: only question-sourced items show the entry.
                if (mInfo.source.equals("question")) {
                    textSeeSourceContainer.setVisibility(View.VISIBLE);
                    text_see_source.setText("查看试题");
                } else {
                    textSeeSourceContainer.setVisibility(View.GONE);
                }
            }

            // Prefers the name on the model, then the local category store by id, else empty; if
            // both lookups fail, the row still shows the " > " separator between empty names.
            String secondName = "";
            if(TextUtils.isEmpty(mInfo.second_category_name)) {
                Category secondCategory = DbStore.g().getCategoryStorage().getCategoryById(mInfo.second_category);
                if (secondCategory != null) {
                    secondName = secondCategory.name;
                }
            } else {
                secondName = mInfo.second_category_name;
            }

            String categoryName = "";
            if(TextUtils.isEmpty(mInfo.category_name)) {
                Category category = DbStore.g().getCategoryStorage().getCategoryById(mInfo.category_id);
                if (category != null) {
                    categoryName = category.name;
                }
            } else {
                categoryName = mInfo.category_name;
            }
            SpannableStringBuilder ssb = new SpannableStringBuilder("相关知识点: ");
            ssb.append(secondName).append(" > ").append(categoryName);

            text_exam_name.setText(ssb);

            text_question_title.setText(mInfo.title);

            // content must be non-null, as its text and images are read without a check.
            String quesContent = mInfo.content.text;

            // Empty or null text hides the view; setText still runs either way.
            if (TextUtils.isEmpty(quesContent)) {
                text_question_content.setVisibility(View.GONE);
            } else {
                text_question_content.setVisibility(View.VISIBLE);
            }
            text_question_content.setText(quesContent);

            // The grid is always visible and the adapter is refreshed with whatever image list the
            // content holds, even an empty one.
            image_grid.setVisibility(View.VISIBLE);
            mAdapter.setData(mInfo.content.images);
            mAdapter.notifyDataSetChanged();

            // A null or empty user_name shows as an empty name after the prefix.
            String user_name = "";
            if (!TextUtils.isEmpty(mInfo.user_name)) {
                user_name = mInfo.user_name;
            }
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append("提问者：").append(user_name);
            // Example: with a three-character name the text is 7 chars, so start is 8; two spaces
            // make it 9 chars and the tag span covers index 8, the second space, leaving the first
            // as a gap. Flag 33 equals Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
            if(mInfo.user_id == StudyCenterUserHelper.getUserId()) {
                int start = spannableStringBuilder.toString().length() + 1;
                spannableStringBuilder.append(" ");
                spannableStringBuilder.append(" ");
                // Outline style (isSolid false) at 10 dp text size.
                SignTextSpan myTab = getSignTextSpan(text_question_owner.getContext(), "我", false, 10);
                spannableStringBuilder.setSpan(myTab, start, start + 1, 33);
            }

            text_question_owner.setText(spannableStringBuilder);

            // Uses FORMAT here, while the follow-up rows use YMDFORMAT.
            text_question_time.setText(FAQQuestionDetailAdapter.FORMAT.format(mInfo.created_time));

            // The knowledge point row is hidden when the name is null or empty.
            if(TextUtils.isEmpty(mInfo.knowledge_name)) {
                text_question_knowledge_name.setVisibility(View.GONE);
            } else {
                text_question_knowledge_name.setVisibility(View.VISIBLE);
                text_question_knowledge_name.setText("知识点：" + mInfo.knowledge_name);
            }
        }
    }

    /**
     * 生成提问者“我”的标签样式
     */
    private SignTextSpan getSignTextSpan(Context context, String signTextString, boolean isSolid, float textSize) {
        SignTextSpan signTextSpan = new SignTextSpan(context, signTextString, isSolid ? context.getResources().getColor(R.color.downloading_blue) : Color.WHITE
                , DisplayUtils.dip2px(textSize), isSolid ? Color.WHITE : context.getResources().getColor(R.color.downloading_blue), DisplayUtils.dip2px(2));
        signTextSpan.setTextPadding(DisplayUtils.dip2px(3), 0, DisplayUtils.dip2px(3), 0);
        if (!isSolid) {
            signTextSpan.setStoke(context.getResources().getColor(R.color.downloading_blue), DisplayUtils.dip2px(1));
        }
        return signTextSpan;
    }


}
