/*
 * Sets the title and summary of a video article. NormalSetter hides the title view when the title
 * is empty and writes the summary into the content view unchanged.
 */
package com.zaltenex.newclass.discover.widget.article;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.edu24.data.server.discover.entity.ArticleInfo;

/**
 * 视频文章UI属性
 * 设置视频文章的标题和内容UI属性
 *
 */
public interface DiscoverUISetterArticleDetailVideo {
    void refreshTitle(TextView titleView, ArticleInfo articleInfo);

    void refreshContent(TextView contentView, ArticleInfo articleInfo);

    class NormalSetter implements DiscoverUISetterArticleDetailVideo {

        @Override
        public void refreshTitle(TextView titleTextView, ArticleInfo
                articleInfo) {
            // Null and "" both count as empty, and both hide the view. Any other title makes the
            // view visible again, so a reused view recovers from an earlier hidden state.
            if (TextUtils.isEmpty(articleInfo.title)) {
                titleTextView.setVisibility(View.GONE);
            } else {
                titleTextView.setVisibility(View.VISIBLE);
                titleTextView.setText(articleInfo.title);
            }
        }

        @Override
        public void refreshContent(TextView contentView, ArticleInfo articleInfo) {
            // The summary is set as given, with no visibility change for an empty value.
            contentView.setText(articleInfo.summary);
        }
    }

}
