/*
 * Sets the long-article title. NormalSetter writes articleInfo.title into the view unchanged, and
 * it does not hide the view when the title is empty.
 */
package com.zaltenex.newclass.discover.widget.article;

import android.widget.TextView;

import com.edu24.data.server.discover.entity.ArticleInfo;

/**
 * 长文章UI属性
 * 设置长文章的标题UI属性
 *
 */
public interface DiscoverUISetterArticleDetailLong {
    void refreshTitle(TextView titleView, ArticleInfo articleInfo);

    class NormalSetter implements DiscoverUISetterArticleDetailLong {

        @Override
        public void refreshTitle(TextView titleView, ArticleInfo articleInfo) {
            titleView.setText(articleInfo.title);
        }
    }
}
