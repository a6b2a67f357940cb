/*
 * Binds the layout_faq_item_more_reply_head layout, rooted in a RelativeLayout, and exposes its
 * four required child views as fields. Inflation goes through inflate, which optionally attaches
 * the new root to a parent and then calls bind; bind resolves the four IDs in order and throws,
 * naming the first one missing.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

/**
 * <p>
 * Generated class from viewBinding module.
 */
public final class LayoutFaqItemMoreReplyHeadBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final GridView imageGridUser;

    @NonNull
    public final LinearLayout llUserReplyContent;

    @NonNull
    public final TextView textUserReplyContent;

    @NonNull
    public final TextView textUserReplyTime;

    private LayoutFaqItemMoreReplyHeadBinding(@NonNull RelativeLayout rootView,
            @NonNull GridView imageGridUser, @NonNull LinearLayout llUserReplyContent,
            @NonNull TextView textUserReplyContent, @NonNull TextView textUserReplyTime) {
        this.rootView = rootView;
        this.imageGridUser = imageGridUser;
        this.llUserReplyContent = llUserReplyContent;
        this.textUserReplyContent = textUserReplyContent;
        this.textUserReplyTime = textUserReplyTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFaqItemMoreReplyHeadBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, leaving the root unattached for the caller to
        // place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFaqItemMoreReplyHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only; attaching is done explicitly below and needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_faq_item_more_reply_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFaqItemMoreReplyHeadBinding bind(@NonNull View rootView) {
        // Holds the field name of the lookup in progress so the throw after the labeled block can
        // report it; for example, if image_grid_user resolves but ll_user_reply_content does not,
        // the message ends in "llUserReplyContent".
        String missingId;
        missingId: {
            missingId = "imageGridUser";
            GridView imageGridUser = rootView.findViewById(R.id.image_grid_user);
            if (imageGridUser == null) {
                break missingId;
            }

            missingId = "llUserReplyContent";
            LinearLayout llUserReplyContent = rootView.findViewById(R.id.ll_user_reply_content);
            if (llUserReplyContent == null) {
                break missingId;
            }

            missingId = "textUserReplyContent";
            TextView textUserReplyContent = rootView.findViewById(R.id.text_user_reply_content);
            if (textUserReplyContent == null) {
                break missingId;
            }

            missingId = "textUserReplyTime";
            TextView textUserReplyTime = rootView.findViewById(R.id.text_user_reply_time);
            if (textUserReplyTime == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded; the cast fails with ClassCastException
            // if the bound view is not a RelativeLayout.
            return new LayoutFaqItemMoreReplyHeadBinding((RelativeLayout) rootView, imageGridUser,
                    llUserReplyContent, textUserReplyContent, textUserReplyTime);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
