/*
 * Binds the seven child views of the cspro_set_item_treeview_chapter_view layout into final
 * fields. inflate adds the layout's content into a required parent and then binds from that
 * parent, so the parent becomes the binding's root. bind finds each child by ID in declared order
 * and throws on the first one that is absent.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;
import com.lorlanex.android.studycenter.R;

public final class CsproSetItemTreeviewChapterViewBinding implements ViewBinding {
    /**
     * Typed as View and stored without any cast, so any view containing the seven IDs can serve as
     * root.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView answerBtn;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final View lineView;

    @NonNull
    public final RelativeLayout llytItem;

    @NonNull
    public final CanvasClipTextView questionBtn;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvQuestionCount;

    private CsproSetItemTreeviewChapterViewBinding(@NonNull View rootView, @NonNull TextView answerBtn,
            @NonNull ImageView ivIcon, @NonNull View lineView, @NonNull RelativeLayout llytItem,
            @NonNull CanvasClipTextView questionBtn, @NonNull TextView tvName, @NonNull TextView tvQuestionCount) {
        this.rootView = rootView;
        this.answerBtn = answerBtn;
        this.ivIcon = ivIcon;
        this.lineView = lineView;
        this.llytItem = llytItem;
        this.questionBtn = questionBtn;
        this.tvName = tvName;
        this.tvQuestionCount = tvQuestionCount;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CsproSetItemTreeviewChapterViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The NonNull annotation is not enforced at runtime, so this check fails fast with the
        // message "parent" instead of failing later inside the inflater.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent, this two-argument inflate attaches the content to parent, and
        // its return value is ignored. bind then searches the whole parent, so getRoot returns
        // parent itself, and another child of parent with one of these IDs may be matched.
        inflater.inflate(R.layout.cspro_set_item_treeview_chapter_view, parent);
        return bind(parent);
    }

    @NonNull
    public static CsproSetItemTreeviewChapterViewBinding bind(@NonNull View rootView) {
        // Holds the field name of the view being looked up, reported if it is absent
        String missingId;
        // missingId is set before each lookup so the throw below names the first absent view. For
        // example, with every view present except tv_name, five lookups pass and the message ends
        // with "tvName".
        missingView: {
            missingId = "answerBtn";
            TextView answerBtn = rootView.findViewById(R.id.answer_btn);
            if (answerBtn == null) {
                break missingView;
            }

            missingId = "ivIcon";
            ImageView ivIcon = rootView.findViewById(R.id.iv_icon);
            if (ivIcon == null) {
                break missingView;
            }

            missingId = "lineView";
            View lineView = rootView.findViewById(R.id.line_view);
            if (lineView == null) {
                break missingView;
            }

            missingId = "llytItem";
            RelativeLayout llytItem = rootView.findViewById(R.id.llyt_item);
            if (llytItem == null) {
                break missingView;
            }

            missingId = "questionBtn";
            CanvasClipTextView questionBtn = rootView.findViewById(R.id.question_btn);
            if (questionBtn == null) {
                break missingView;
            }

            missingId = "tvName";
            TextView tvName = rootView.findViewById(R.id.tv_name);
            if (tvName == null) {
                break missingView;
            }

            missingId = "tvQuestionCount";
            TextView tvQuestionCount = rootView.findViewById(R.id.tv_question_count);
            if (tvQuestionCount == null) {
                break missingView;
            }

            // Reached only when all seven lookups found a view; rootView is passed through
            // unchanged as the root.
            return new CsproSetItemTreeviewChapterViewBinding(rootView, answerBtn, ivIcon, lineView, llytItem,
                    questionBtn, tvName, tvQuestionCount);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
