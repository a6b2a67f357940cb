/*
 * Gathers the parts of a post to submit. These are the text, tagged topics and users, the second
 * categories it belongs to and the images with their sizes. For a video, they are its URL, the
 * cover picture and its size, the video's own size and its duration. Fields are filled one by one
 * through setters, and nothing here checks that a video post has every video field or that images
 * and video are not both set. DiscoverForwardDynamicSubmitBean extends it with rootId and
 * parentId.
 */
package com.edu24.data.server.discover.entity;

import java.io.Serializable;
import java.util.List;

public class DiscoverDynamicSubmitBean implements Serializable {
    public String content;
    public List<DiscoverSimpleTopic> topicList;
    /**
     * Has a setter but no getter; readers use the public field.
     */
    public List<DiscoverUser> userList;
    /**
     * Ids as boxed Integers, set with setSecondCategory and, like userList, read only through the
     * field.
     */
    public List<Integer> secondCategory;
    /**
     * Each ArticleImage carries its own URL, width and height, unlike the string list in
     * DiscoverDynamicRecordBean.
     */
    public List<ArticleImage> imageList;
    public String userVideoUrl;
    public String userVideoPic;
    /**
     * The cover picture's height and width are kept apart from the video's own size, since nothing
     * ties them together; all four stay 0 when unset.
     */
    public int userVideoPicHeight;
    public int userVideoPicWidth;
    public int userVideoWidth;
    public int userVideoHeight;
    /**
     * A long, 0 when unset.
     */
    public long videoDuration;

    public String getContent() {
        return content;
    }

    public List<ArticleImage> getImageList() {
        return imageList;
    }

    public List<DiscoverSimpleTopic> getTopicList() {
        return topicList;
    }

    public String getUserVideoUrl() {
        return userVideoUrl;
    }

    public String getUserVideoPic() {
        return userVideoPic;
    }

    public int getUserVideoPicHeight() {
        return userVideoPicHeight;
    }

    public int getUserVideoPicWidth() {
        return userVideoPicWidth;
    }

    public int getUserVideoWidth() {
        return userVideoWidth;
    }

    public int getUserVideoHeight() {
        return userVideoHeight;
    }

    public long getVideoDuration() {
        return videoDuration;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTopicList(List<DiscoverSimpleTopic> topicList) {
        this.topicList = topicList;
    }

    public void setUserList(List<DiscoverUser> userList) {
        this.userList = userList;
    }

    public void setSecondCategory(List<Integer> secondCategory) {
        this.secondCategory = secondCategory;
    }

    public void setImageList(List<ArticleImage> imageList) {
        this.imageList = imageList;
    }

    public void setUserVideoUrl(String userVideoUrl) {
        this.userVideoUrl = userVideoUrl;
    }

    public void setUserVideoPic(String userVideoPic) {
        this.userVideoPic = userVideoPic;
    }

    public void setUserVideoWidth(int userVideoWidth) {
        this.userVideoWidth = userVideoWidth;
    }

    public void setUserVideoHeight(int userVideoHeight) {
        this.userVideoHeight = userVideoHeight;
    }

    public void setUserVideoPicWidth(int userVideoPicWidth) {
        this.userVideoPicWidth = userVideoPicWidth;
    }

    public void setUserVideoPicHeight(int userVideoPicHeight) {
        this.userVideoPicHeight = userVideoPicHeight;
    }

    public void setVideoDuration(long videoDuration) {
        this.videoDuration = videoDuration;
    }
}
