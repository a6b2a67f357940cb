/*
 * Gives typed access to the views of the discover_item_forward_article_comment layout. Both
 * inflate overloads build the layout and pass its root to bind. bind finds four child views by ID
 * and calls the private constructor only when all four are present; otherwise it throws, so no
 * binding is ever partly filled. All fields are final and set once, which ties each instance to
 * one view tree.
 */
package com.lorlanex.android.discover.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.discover.widget.article.DiscoverArticleFooterView;
import com.zaltenex.newclass.discover.widget.article.DiscoverArticleHeaderView;
import com.zaltenex.newclass.discover.widget.article.DiscoverArticleViewComment;
import com.zaltenex.newclass.discover.widget.article.DiscoverForwardContentView;
import com.lorlanex.android.discover.common.R;

/**
 * 包名：com.lorlanex.android.discover.common.databinding
 */
public final class DiscoverItemForwardArticleCommentBinding implements ViewBinding {
    /**
     * Returned by getRoot. It comes from casting the view given to bind, so the layout's root must
     * be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final DiscoverArticleViewComment articleContentView;

    @NonNull
    public final DiscoverArticleFooterView discoverFooterView;

    @NonNull
    public final DiscoverArticleHeaderView discoverHeaderView;

    @NonNull
    public final DiscoverForwardContentView textForwardContent;

    /**
     * Private, so every instance comes from bind after all four lookups have succeeded.
     */
    private DiscoverItemForwardArticleCommentBinding(@NonNull LinearLayout rootView,
            @NonNull DiscoverArticleViewComment articleContentView,
            @NonNull DiscoverArticleFooterView discoverFooterView,
            @NonNull DiscoverArticleHeaderView discoverHeaderView,
            @NonNull DiscoverForwardContentView textForwardContent) {
        this.rootView = rootView;
        this.articleContentView = articleContentView;
        this.discoverFooterView = discoverFooterView;
        this.discoverHeaderView = discoverHeaderView;
        this.textForwardContent = textForwardContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DiscoverItemForwardArticleCommentBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Passes a null parent and no attaching, so the root gets no layout parameters from a
        // parent.
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, since the true branch calls addView on
     * it.
     */
    @NonNull
    public static DiscoverItemForwardArticleCommentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is false here so the inflater can still use the parent's layout parameters, while
        // the root is added by hand just below.
        View root = inflater.inflate(R.layout.discover_item_forward_article_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DiscoverItemForwardArticleCommentBinding bind(@NonNull View rootView) {
        // The exception names the field of the first view that is not found.
        String missingId;
        // A failed check stores the field name and breaks out of this labeled block, skipping the
        // remaining lookups. Leaving the block without reaching the return leads to the throw.
        missing: {
            DiscoverArticleViewComment articleContentView = rootView.findViewById(R.id.article_content_view);
            if (articleContentView == null) {
                missingId = "articleContentView";
                break missing;
            }

            DiscoverArticleFooterView discoverFooterView = rootView.findViewById(R.id.discover_footer_view);
            if (discoverFooterView == null) {
                missingId = "discoverFooterView";
                break missing;
            }

            DiscoverArticleHeaderView discoverHeaderView = rootView.findViewById(R.id.discover_header_view);
            if (discoverHeaderView == null) {
                missingId = "discoverHeaderView";
                break missing;
            }

            DiscoverForwardContentView textForwardContent = rootView.findViewById(R.id.text_forward_content);
            if (textForwardContent == null) {
                missingId = "textForwardContent";
                break missing;
            }

            return new DiscoverItemForwardArticleCommentBinding((LinearLayout) rootView,
                    articleContentView, discoverFooterView, discoverHeaderView, textForwardContent);
        }
        // Example: with the footer and header views both absent, the footer is checked first, so
        // the message ends in discoverFooterView.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
