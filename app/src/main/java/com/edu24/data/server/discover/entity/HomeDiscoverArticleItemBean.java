/*
 * Extends the article record with a user video cover image and its pixel height and width. It also
 * adds setters for fields it inherits: articleTopics, rootParentArticle, rootId, hdUrl, and the
 * video width, height and duration. Each setter only assigns its value. None checks the value or
 * keeps the cover size in step with the cover.
 */
package com.edu24.data.server.discover.entity;

import java.util.List;

public class HomeDiscoverArticleItemBean extends ArticleInfo {
    public String userVideoPic;
    public int userVideoPicHeight;
    public int userVideoPicWidth;

    public void setArticleTopics(List<ArticleTopic> articleTopics) {
        this.articleTopics = articleTopics;
    }

    public void setRootParentArticle(ArticleInfo rootParentArticle) {
        this.rootParentArticle = rootParentArticle;
    }

    public void setRootId(long rootId) {
        this.rootId = rootId;
    }

    public void setHdUrl(String hdUrl) {
        this.hdUrl = hdUrl;
    }

    public void setUserVideoPic(String userVideoPic) {
        this.userVideoPic = userVideoPic;
    }

    public void setUserVideoPicHeight(int userVideoPicHeight) {
        this.userVideoPicHeight = userVideoPicHeight;
    }

    public void setUserVideoPicWidth(int userVideoPicWidth) {
        this.userVideoPicWidth = userVideoPicWidth;
    }

    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }

    public void setVideoDuration(long videoDuration) {
        this.videoDuration = videoDuration;
    }
}
