/*
 * Binds the layout_faq_item_more_reply_content layout, whose top-level view must be a
 * RelativeLayout, and exposes its eight required child views as fields. Callers either inflate
 * through one of the two inflate methods, both of which end in bind, or call bind directly on an
 * already inflated view. bind resolves each ID in order and throws on the first absent one, so a
 * returned binding has every field set.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.cspro.widget.imagetext.CSProMakeUpImageTextView;
import com.zaltenex.newclass.faq.ui.FAQAudioView;
import com.lorlanex.android.platform.widgets.CircleImageView;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.lorlanex.android.studycenter.R;

/**
 * <p>
 * Generated class from viewBinding module.
 */
public final class LayoutFaqItemMoreReplyContentBinding implements ViewBinding {
    /**
     * Typed as RelativeLayout because bind casts the view it receives to that class.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FAQAudioView audioView;

    @NonNull
    public final CircleImageView avatar;

    @NonNull
    public final GridView imageGrid;

    @NonNull
    public final ImageView ivAnswerIcon;

    @NonNull
    public final MediumBoldTextView textTeacherName;

    @NonNull
    public final CSProMakeUpImageTextView textTeacherReplyContent;

    @NonNull
    public final TextView textTeacherReplyTime;

    @NonNull
    public final RelativeLayout viewTeacherReply;

    private LayoutFaqItemMoreReplyContentBinding(@NonNull RelativeLayout rootView,
            @NonNull FAQAudioView audioView, @NonNull CircleImageView avatar,
            @NonNull GridView imageGrid, @NonNull ImageView ivAnswerIcon,
            @NonNull MediumBoldTextView textTeacherName,
            @NonNull CSProMakeUpImageTextView textTeacherReplyContent,
            @NonNull TextView textTeacherReplyTime, @NonNull RelativeLayout viewTeacherReply) {
        this.rootView = rootView;
        this.audioView = audioView;
        this.avatar = avatar;
        this.imageGrid = imageGrid;
        this.ivAnswerIcon = ivAnswerIcon;
        this.textTeacherName = textTeacherName;
        this.textTeacherReplyContent = textTeacherReplyContent;
        this.textTeacherReplyTime = textTeacherReplyTime;
        this.viewTeacherReply = viewTeacherReply;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent and without attaching, so the caller must add getRoot() to a
     * container itself.
     */
    @NonNull
    public static LayoutFaqItemMoreReplyContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFaqItemMoreReplyContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater use the parent's layout
        // parameters for the new root while leaving attachment to the flag below.
        View root = inflater.inflate(R.layout.layout_faq_item_more_reply_content, parent, false);
        // When attachToParent is true the parent must be non-null; a null parent here fails at
        // addView with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each step stores the field name before its lookup, so a failed lookup breaks out of the
     * labeled block with that name and reaches the throw; for example, if only audio_view and
     * avatar resolve, the message ends in "imageGrid".
     */
    @NonNull
    public static LayoutFaqItemMoreReplyContentBinding bind(@NonNull View rootView) {
        String missingId;
        missingId: {
            missingId = "audioView";
            FAQAudioView audioView = rootView.findViewById(R.id.audio_view);
            if (audioView == null) {
                break missingId;
            }

            missingId = "avatar";
            CircleImageView avatar = rootView.findViewById(R.id.avatar);
            if (avatar == null) {
                break missingId;
            }

            missingId = "imageGrid";
            GridView imageGrid = rootView.findViewById(R.id.image_grid);
            if (imageGrid == null) {
                break missingId;
            }

            missingId = "ivAnswerIcon";
            ImageView ivAnswerIcon = rootView.findViewById(R.id.iv_answer_icon);
            if (ivAnswerIcon == null) {
                break missingId;
            }

            missingId = "textTeacherName";
            MediumBoldTextView textTeacherName = rootView.findViewById(R.id.text_teacher_name);
            if (textTeacherName == null) {
                break missingId;
            }

            missingId = "textTeacherReplyContent";
            CSProMakeUpImageTextView textTeacherReplyContent = rootView.findViewById(R.id.text_teacher_reply_content);
            if (textTeacherReplyContent == null) {
                break missingId;
            }

            missingId = "textTeacherReplyTime";
            TextView textTeacherReplyTime = rootView.findViewById(R.id.text_teacher_reply_time);
            if (textTeacherReplyTime == null) {
                break missingId;
            }

            missingId = "viewTeacherReply";
            RelativeLayout viewTeacherReply = rootView.findViewById(R.id.view_teacher_reply);
            if (viewTeacherReply == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the view passed to bind is not a
            // RelativeLayout, even when all eight children were found.
            return new LayoutFaqItemMoreReplyContentBinding((RelativeLayout) rootView, audioView,
                    avatar, imageGrid, ivAnswerIcon, textTeacherName, textTeacherReplyContent,
                    textTeacherReplyTime, viewTeacherReply);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
