/*
 * Placeholder IArticleView for a forwarded post whose source is gone: it ignores the post and
 * shows one fixed message. The listener and forward hooks do nothing, so it can fill the same slot
 * as the other article views without special handling.
 */
package com.zaltenex.newclass.discover.widget.article;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.edu24.data.server.discover.entity.ArticleInfo;
import com.lorlanex.android.discover.common.R;

/** In place of a forwarded post that its author deleted: a note saying so. */
public class DiscoverArticleViewDelete extends ConstraintLayout implements IArticleView<DiscoverArticleViewDelete> {

    private final TextView mTextView;

    public DiscoverArticleViewDelete(Context context) {
        this(context, null);
    }

    public DiscoverArticleViewDelete(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiscoverArticleViewDelete(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.discover_item_article_view_delete, this, true);
        mTextView = findViewById(R.id.text_forward_article_delete);
    }

    @Override
    public DiscoverArticleViewDelete getRoot() {
        return this;
    }

    @Override
    public void refreshArticleInfo(ArticleInfo item, int startItemNumber, boolean showDesignateTag) {
        // All three arguments are ignored; every bind sets the same text.
        mTextView.setText("抱歉，原内容已被作者删除");
    }

    @Override
    public void setArticleEventListener(IArticleEventListener listener) {
    }

    @Override
    public void setViewVisible(boolean isVisible) {
        setVisibility(isVisible ? VISIBLE : GONE);
    }

    @Override
    public void setForwardUISetter() {
    }

    @Override
    public TextView getContentView() {
        // The message view stands in as the content view.
        return mTextView;
    }
}
