/*
 * Detail-page foot that shows a post's topics, read count and kind text, all filled by
 * refreshArticleInfo from one ArticleInfo. It keeps no reference to the post, so each refresh
 * replaces everything shown.
 */
package com.zaltenex.newclass.discover.widget.article;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.edu24.data.server.discover.entity.ArticleInfo;
import com.lorlanex.android.discover.R;

/** The foot of a post on its detail page: its topics, the read count and the post's kind (e.g. 原创). */
public class DiscoverArticleDetailFooterView extends ConstraintLayout {

    private final TextView mReadCountView;
    private final TextView mTipsView;
    private final DiscoverTopicContentView mTopicView;

    public DiscoverArticleDetailFooterView(Context context) {
        this(context, null);
    }

    public DiscoverArticleDetailFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiscoverArticleDetailFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attached to this layout, so the three lookups below search among its children.
        LayoutInflater.from(context).inflate(R.layout.discover_item_article_detail_footer_view, this, true);
        mReadCountView = findViewById(R.id.read_count);
        mTipsView = findViewById(R.id.text_tips);
        mTopicView = findViewById(R.id.topic_view);
    }

    public void refreshArticleInfo(ArticleInfo articleInfo) {
        // The topic list is passed as it is, with no filtering here.
        mTopicView.setTopics(articleInfo.articleTopics);
        // A read count of zero or less blanks the label. A count of 25 shows "阅读 25".
        mReadCountView.setText(articleInfo.readCount > 0 ? "阅读 " + articleInfo.readCount : "");
        // A null kind text shows an empty label rather than the word null.
        mTipsView.setText(articleInfo.contentTypeDesc != null ? articleInfo.contentTypeDesc : "");
    }
}
