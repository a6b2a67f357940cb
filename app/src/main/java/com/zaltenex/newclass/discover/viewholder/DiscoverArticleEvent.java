/*
 * Groups the callback interfaces through which an article list item reports taps on its header,
 * overflow menu, footer and body to the screen hosting the list. Each handler receives the
 * ArticleInfo or author it concerns, so the item itself holds no handling logic.
 */
package com.zaltenex.newclass.discover.viewholder;

import android.widget.CheckBox;

import androidx.annotation.NonNull;

import com.edu24.data.server.discover.entity.ArticleAuthor;
import com.edu24.data.server.discover.entity.ArticleInfo;
import com.edu24.data.server.entity.GoodsGroupListBean;

public interface DiscoverArticleEvent {
    /**
     * The follow CheckBox is passed together with the author, so the handler can read or change
     * the box's checked state.
     */
    interface HeaderEventListener {
        /**
         * 点击作者
         */
        void onAuthorInfoClick(@NonNull ArticleAuthor author);

        /**
         * 点击关注
         */
        void onAttentionClick(CheckBox checkBox, @NonNull ArticleAuthor author, boolean isClassAssistant);
    }

    /**
     * Overflow-menu actions, each given the article the menu was opened on.
     */
    interface MoreMenuEventListener {
        /**
         * 点击分享
         */
        void onMenuShareClick(@NonNull ArticleInfo article);

        /**
         * 点击举报
         */
        void onMenuReportClick(@NonNull ArticleInfo article);

        /**
         * 点击删除
         */
        void onMenuDeleteClick(@NonNull ArticleInfo article);
    }

    /**
     * Footer actions; the praise callback also carries an int tag alongside the article.
     */
    interface FooterEventListener {
        /**
         * 点击分享
         */
        void onShareArticleClick(@NonNull ArticleInfo article);

        /**
         * 点击转发
         */
        void onForwardArticleClick(@NonNull ArticleInfo article);

        /**
         * 点击评论
         */
        void onEvaluateArticleClick(@NonNull ArticleInfo article);

        /**
         * 点击点赞
         */
        void onPraiseArticleClick(@NonNull ArticleInfo article, int tag);
    }

    /**
     * Body-level clicks; DiscoverArticleItemViewHolderComment forwards recommended-course taps
     * from its article view to onRecommendCourseClick.
     */
    interface CommonEventListener {
        /** 点击item */
        void onArticleItemClick(@NonNull ArticleInfo article);

        /** 点击item */
        void onArticleItemClick(@NonNull ArticleInfo article, @NonNull String showEvaluate);

        /** 点击转发的item */
        void onForwardArticleItemClick(@NonNull ArticleInfo article);


        void onRecommendCourseClick(GoodsGroupListBean itemModel);
    }
}
