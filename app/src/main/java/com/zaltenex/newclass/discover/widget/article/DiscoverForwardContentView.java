/*
 * Shows the forwarder's own text above a forwarded post. refreshForwardContent turns
 * ArticleInfo.content into a SpannableString and lets DiscoverSpanStringUtil add clickable topic
 * and @user spans. It then sets the result on the inner text view. Taps on those spans work
 * because the constructor installs LocalLinkMovementMethod.
 */
package com.zaltenex.newclass.discover.widget.article;

import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.edu24.data.server.discover.entity.ArticleInfo;
import com.lorlanex.android.discover.common.R;
import com.zaltenex.newclass.discover.util.DiscoverSpanStringUtil;
import com.zaltenex.newclass.discover.widget.TextViewFixTouchConsume;

/** What the forwarder wrote over a forwarded post, its #topics# and @users tappable. */
public class DiscoverForwardContentView extends ConstraintLayout {

    private final TextViewFixTouchConsume mContentView;

    public DiscoverForwardContentView(Context context) {
        this(context, null);
    }

    public DiscoverForwardContentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiscoverForwardContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.discover_common_forward_content_layout, this, true);
        mContentView = findViewById(R.id.text_content);
        mContentView.setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());
    }

    public void refreshForwardContent(ArticleInfo articleInfo) {
        // Null content becomes an empty string, so the highlight helpers always receive a non-null
        // Spannable.
        SpannableString text = new SpannableString(articleInfo.content != null ? articleInfo.content : "");
        // Reads the articleTopics and articleATUsers fields directly, while
        // DiscoverArticleViewShort goes through the getters.
        DiscoverSpanStringUtil.setStringArticleTopicHighlight(text, articleInfo.articleTopics);
        DiscoverSpanStringUtil.setStringArticleUserHighlight(text, articleInfo.articleATUsers);
        mContentView.setText(text);
    }

    public TextViewFixTouchConsume getContentView() {
        // Returns the inner text view itself rather than this layout.
        return mContentView;
    }
}
