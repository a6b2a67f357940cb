/*
 * Holds a post's parts as plain data: its text, the topics and users tagged in it, image and video
 * references as strings and, for a forward, the root ArticleInfo and the forwarded article id.
 * Each of the seven fields has both a getter and a setter, and nothing here checks them against
 * each other.
 */
package com.edu24.data.server.discover.entity;

import java.io.Serializable;
import java.util.List;

public class DiscoverDynamicRecordBean implements Serializable {
    public String content;
    public List<DiscoverSimpleTopic> topicList;
    public List<DiscoverUser> userList;
    /**
     * Plain strings, unlike the ArticleImage list in DiscoverDynamicSubmitBean, which also holds
     * sizes.
     */
    public List<String> imageList;
    public String video;
    /**
     * Holds the whole ArticleInfo, not just its id.
     */
    public ArticleInfo forwardedRootArticleInfo;
    /**
     * 0 when unset. It is kept separately from forwardedRootArticleInfo, and nothing here requires
     * the two to name the same post.
     */
    public long forwardedArticleId;

    public String getContent() {
        return content;
    }

    public List<DiscoverSimpleTopic> getTopicList() {
        return topicList;
    }

    public List<DiscoverUser> getUserList() {
        return userList;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public String getVideo() {
        return video;
    }

    public ArticleInfo getForwardedRootArticleInfo() {
        return forwardedRootArticleInfo;
    }

    public long getForwardedArticleId() {
        return forwardedArticleId;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    public void setTopicList(List<DiscoverSimpleTopic> topicList) {
        this.topicList = topicList;
    }

    public void setUserList(List<DiscoverUser> userList) {
        this.userList = userList;
    }

    public void setForwardedRootArticleInfo(ArticleInfo forwardedRootArticleInfo) {
        this.forwardedRootArticleInfo = forwardedRootArticleInfo;
    }

    public void setForwardedArticleId(long forwardedArticleId) {
        this.forwardedArticleId = forwardedArticleId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setVideo(String video) {
        this.video = video;
    }
}
