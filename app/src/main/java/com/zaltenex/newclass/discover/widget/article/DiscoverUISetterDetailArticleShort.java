/*
 * Sets title and content of a short article on the discover detail page. NormalSetter hides an
 * empty title and turns content into a SpannableString.
 * DiscoverArticleViewShort.setupTopicAndUserHighlight adds highlights to that string before it is
 * shown.
 */
package com.zaltenex.newclass.discover.widget.article;

import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.edu24.data.server.discover.entity.ArticleInfo;

/**
 * 发现详情页的短文Setter
 *
 */
public interface DiscoverUISetterDetailArticleShort {

    /**
     * 设置标题
     * @param titleView
     * @param articleInfo
     */
    void refreshTitle(TextView titleView, ArticleInfo articleInfo);

    /**
     * 设置内容
     * @param contentView
     * @param articleInfo
     */
    void refreshContent(TextView contentView, ArticleInfo articleInfo);

    class NormalSetter implements DiscoverUISetterDetailArticleShort {

        @Override
        public void refreshTitle(TextView contentTitle, ArticleInfo articleInfo) {

            // An empty or null title hides the view. Otherwise the view is made visible and given
            // the text, which restores a view that was hidden earlier.
            if (TextUtils.isEmpty(articleInfo.title)) {
                contentTitle.setVisibility(View.GONE);
            } else {
                contentTitle.setVisibility(View.VISIBLE);
                contentTitle.setText(articleInfo.title);
            }
        }

        @Override
        public void refreshContent(TextView contentView, ArticleInfo articleInfo) {
            // With no article or no content the view keeps whatever text it had before.
            if (articleInfo == null || articleInfo.content == null){
                return;
            }
            String content = articleInfo.content;
            SpannableString result = new SpannableString(content);

            // Spans are added to the string before setText, so the view shows the highlighted
            // version.
            DiscoverArticleViewShort.setupTopicAndUserHighlight(articleInfo, result);

            contentView.setText(result);
        }
    }

}
