/*
 * Wraps a layout inflated into a caller-supplied parent and exposes its 22 required child views as
 * public final fields, so callers avoid repeated lookups. The two-argument inflate attaches the
 * layout's content to the parent and then hands that same parent to bind, so the parent becomes
 * the binding's root. bind resolves every ID in a fixed order and either builds the binding with
 * all views present or throws on the first absent one, so no partly filled binding is returned.
 * Only bind creates instances, through the private constructor, and they do not change after
 * construction.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.faq.ui.FAQQuestionTypeView;
import com.lorlanex.android.studycenter.R;

/**
 * <p>
 * Generated class from viewBinding module.
 */
public final class LayoutFaqItemBinding implements ViewBinding {
    /**
     * The view the lookups were made against; for bindings made by inflate this is the parent
     * passed in, not a view created from the layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final Barrier barrierEndBottom;

    @NonNull
    public final Barrier barrierTop;

    @NonNull
    public final Group groupQuestionContent;

    @NonNull
    public final ImageView ivFaqImage;

    @NonNull
    public final ImageView ivFaqUserHead;

    @NonNull
    public final ImageView ivImageMask;

    @NonNull
    public final FAQQuestionTypeView questionType;

    @NonNull
    public final ConstraintLayout replyLayout;

    @NonNull
    public final TextView teacherReply;

    @NonNull
    public final TextView textCollectionCount;

    @NonNull
    public final TextView textExamName;

    @NonNull
    public final TextView textLikeCount;

    @NonNull
    public final TextView textQuestionContent;

    @NonNull
    public final TextView textQuestionTime;

    @NonNull
    public final TextView textReplyContent;

    @NonNull
    public final TextView tvAdopt;

    @NonNull
    public final TextView tvDetailMask;

    @NonNull
    public final TextView tvFaqImageCount;

    @NonNull
    public final TextView tvFaqUserName;

    @NonNull
    public final TextView tvFaqView;

    @NonNull
    public final TextView tvUnreadReply;

    @NonNull
    public final View viewTriangle;

    /**
     * Private so that every instance comes from bind, which has already checked that each argument
     * was found and is non-null before it is stored.
     */
    private LayoutFaqItemBinding(@NonNull View rootView, @NonNull Barrier barrierEndBottom,
            @NonNull Barrier barrierTop, @NonNull Group groupQuestionContent,
            @NonNull ImageView ivFaqImage, @NonNull ImageView ivFaqUserHead,
            @NonNull ImageView ivImageMask, @NonNull FAQQuestionTypeView questionType,
            @NonNull ConstraintLayout replyLayout, @NonNull TextView teacherReply,
            @NonNull TextView textCollectionCount, @NonNull TextView textExamName,
            @NonNull TextView textLikeCount, @NonNull TextView textQuestionContent,
            @NonNull TextView textQuestionTime, @NonNull TextView textReplyContent,
            @NonNull TextView tvAdopt, @NonNull TextView tvDetailMask,
            @NonNull TextView tvFaqImageCount, @NonNull TextView tvFaqUserName,
            @NonNull TextView tvFaqView, @NonNull TextView tvUnreadReply, @NonNull View viewTriangle) {
        this.rootView = rootView;
        this.barrierEndBottom = barrierEndBottom;
        this.barrierTop = barrierTop;
        this.groupQuestionContent = groupQuestionContent;
        this.ivFaqImage = ivFaqImage;
        this.ivFaqUserHead = ivFaqUserHead;
        this.ivImageMask = ivImageMask;
        this.questionType = questionType;
        this.replyLayout = replyLayout;
        this.teacherReply = teacherReply;
        this.textCollectionCount = textCollectionCount;
        this.textExamName = textExamName;
        this.textLikeCount = textLikeCount;
        this.textQuestionContent = textQuestionContent;
        this.textQuestionTime = textQuestionTime;
        this.textReplyContent = textReplyContent;
        this.tvAdopt = tvAdopt;
        this.tvDetailMask = tvDetailMask;
        this.tvFaqImageCount = tvFaqImageCount;
        this.tvFaqUserName = tvFaqUserName;
        this.tvFaqView = tvFaqView;
        this.tvUnreadReply = tvUnreadReply;
        this.viewTriangle = viewTriangle;
    }

    /**
     * Returns the view bind was called with, which after inflate is the caller's parent container.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * There is no attach flag: the layout is always added to the parent, so a parent is mandatory
     * and a null one is rejected up front with a NullPointerException naming "parent".
     */
    @NonNull
    public static LayoutFaqItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument LayoutInflater.inflate attaches the inflated content to the non-null
        // parent and returns the parent, which is why the result is ignored and the parent itself
        // is bound next.
        inflater.inflate(R.layout.layout_faq_item, parent);
        // Lookups on the parent search its whole subtree, so they cover any views it already held
        // as well as the newly inflated ones.
        return bind(parent);
    }

    /**
     * Checks the 22 IDs one at a time in declaration order; each step records the field name
     * before its lookup, so a failing lookup leaves the right name behind.
     */
    @NonNull
    public static LayoutFaqItemBinding bind(@NonNull View rootView) {
        String missingId;
        // Labeled block: a break from any failed lookup skips the return at the end of the block
        // and lands on the throw after it, giving one shared error path.
        missingId: {
            missingId = "barrierEndBottom";
            Barrier barrierEndBottom = rootView.findViewById(R.id.barrier_end_bottom);
            if (barrierEndBottom == null) {
                break missingId;
            }

            missingId = "barrierTop";
            Barrier barrierTop = rootView.findViewById(R.id.barrier_top);
            if (barrierTop == null) {
                break missingId;
            }

            missingId = "groupQuestionContent";
            Group groupQuestionContent = rootView.findViewById(R.id.group_question_content);
            if (groupQuestionContent == null) {
                break missingId;
            }

            // Example: if barrier_end_bottom, barrier_top and group_question_content resolve but
            // iv_faq_image does not, missingId holds "ivFaqImage" when the break runs, so the
            // exception reads "Missing required view with ID: ivFaqImage" and no later IDs are
            // checked.
            missingId = "ivFaqImage";
            ImageView ivFaqImage = rootView.findViewById(R.id.iv_faq_image);
            if (ivFaqImage == null) {
                break missingId;
            }

            missingId = "ivFaqUserHead";
            ImageView ivFaqUserHead = rootView.findViewById(R.id.iv_faq_user_head);
            if (ivFaqUserHead == null) {
                break missingId;
            }

            missingId = "ivImageMask";
            ImageView ivImageMask = rootView.findViewById(R.id.iv_image_mask);
            if (ivImageMask == null) {
                break missingId;
            }

            missingId = "questionType";
            // The lookup's type comes from the assignment target, so a view with this ID of a
            // different class fails with a ClassCastException rather than the missing-view error.
            FAQQuestionTypeView questionType = rootView.findViewById(R.id.question_type);
            if (questionType == null) {
                break missingId;
            }

            missingId = "replyLayout";
            ConstraintLayout replyLayout = rootView.findViewById(R.id.reply_layout);
            if (replyLayout == null) {
                break missingId;
            }

            missingId = "teacherReply";
            TextView teacherReply = rootView.findViewById(R.id.teacher_reply);
            if (teacherReply == null) {
                break missingId;
            }

            missingId = "textCollectionCount";
            TextView textCollectionCount = rootView.findViewById(R.id.text_collection_count);
            if (textCollectionCount == null) {
                break missingId;
            }

            missingId = "textExamName";
            TextView textExamName = rootView.findViewById(R.id.text_exam_name);
            if (textExamName == null) {
                break missingId;
            }

            missingId = "textLikeCount";
            TextView textLikeCount = rootView.findViewById(R.id.text_like_count);
            if (textLikeCount == null) {
                break missingId;
            }

            missingId = "textQuestionContent";
            TextView textQuestionContent = rootView.findViewById(R.id.text_question_content);
            if (textQuestionContent == null) {
                break missingId;
            }

            missingId = "textQuestionTime";
            TextView textQuestionTime = rootView.findViewById(R.id.text_question_time);
            if (textQuestionTime == null) {
                break missingId;
            }

            missingId = "textReplyContent";
            TextView textReplyContent = rootView.findViewById(R.id.text_reply_content);
            if (textReplyContent == null) {
                break missingId;
            }

            missingId = "tvAdopt";
            TextView tvAdopt = rootView.findViewById(R.id.tv_adopt);
            if (tvAdopt == null) {
                break missingId;
            }

            missingId = "tvDetailMask";
            TextView tvDetailMask = rootView.findViewById(R.id.tv_detail_mask);
            if (tvDetailMask == null) {
                break missingId;
            }

            missingId = "tvFaqImageCount";
            TextView tvFaqImageCount = rootView.findViewById(R.id.tv_faq_image_count);
            if (tvFaqImageCount == null) {
                break missingId;
            }

            missingId = "tvFaqUserName";
            TextView tvFaqUserName = rootView.findViewById(R.id.tv_faq_user_name);
            if (tvFaqUserName == null) {
                break missingId;
            }

            missingId = "tvFaqView";
            TextView tvFaqView = rootView.findViewById(R.id.tv_faq_view);
            if (tvFaqView == null) {
                break missingId;
            }

            missingId = "tvUnreadReply";
            TextView tvUnreadReply = rootView.findViewById(R.id.tv_unread_reply);
            if (tvUnreadReply == null) {
                break missingId;
            }

            missingId = "viewTriangle";
            // The resource ID is view__triangle while the reported name is the field name
            // viewTriangle; error messages use field names, not resource names.
            View viewTriangle = rootView.findViewById(R.id.view__triangle);
            if (viewTriangle == null) {
                break missingId;
            }

            // Reached only when all 22 lookups returned non-null views, so every @NonNull field
            // holds a real view.
            return new LayoutFaqItemBinding(rootView, barrierEndBottom, barrierTop,
                    groupQuestionContent, ivFaqImage, ivFaqUserHead, ivImageMask, questionType,
                    replyLayout, teacherReply, textCollectionCount, textExamName, textLikeCount,
                    textQuestionContent, textQuestionTime, textReplyContent, tvAdopt, tvDetailMask,
                    tvFaqImageCount, tvFaqUserName, tvFaqView, tvUnreadReply, viewTriangle);
        }
        // The message joins the shared prefix to the last field name recorded, which is the first
        // ID in order that was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
