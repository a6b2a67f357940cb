/*
 * Provides a frequently-asked-question article detail view that adds no layout or behaviour of its
 * own. Each constructor hands off to DiscoverArticleDetailViewShort and then calls initViews. The
 * view is filled through the same refreshArticleInfo path as a short article.
 */
package com.zaltenex.newclass.discover.widget.article;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DiscoverArticleDetailViewFAQ extends DiscoverArticleDetailViewShort {

    public DiscoverArticleDetailViewFAQ(@NonNull Context context) {
        super(context);
        initViews();
    }

    public DiscoverArticleDetailViewFAQ(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public DiscoverArticleDetailViewFAQ(@NonNull Context context,
                                        @Nullable AttributeSet attrs,
                                        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }


}
