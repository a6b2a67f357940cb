/*
 * A single comment in a thread, read through getters and partly writable through setters so client
 * code can fill one in or update it. Points are held twice: pointsNum as a count and isPoint as an
 * int. likeComment is a separate boolean, and none of the setters ties these three together.
 */
package com.edu24.data.server.discover.entity;

import java.io.Serializable;

public class CommentBean implements Serializable {
    public String content;
    public long id;
    public long createTime;
    /**
     * Changed only through setPointsNum; reading it does not consult isPoint or likeComment.
     */
    public int pointsNum;
    public boolean likeComment;
    public long uid;
    public String userName;
    public String avatar;
    public boolean v;
    /**
     * An int, while id and uid are longs.
     */
    public int articleId;
    public String title;
    public int secondCommentCount;
    /**
     * Has a setter but no getter, so readers use the public field.
     */
    public int isPoint;

    public int getPointsNum() {
        return pointsNum;
    }

    public boolean isLikeComment() {
        return likeComment;
    }

    public long getUid() {
        return uid;
    }

    public String getContent() {
        return content;
    }

    public String getUserName() {
        return userName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getAvatar() {
        return avatar;
    }

    public boolean isV() {
        return v;
    }

    public long getId() {
        return id;
    }

    public int getArticleId() {
        return articleId;
    }

    public String getTitle() {
        return title;
    }

    public int getSecondCommentCount() {
        return secondCommentCount;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * Changes only isPoint, not likeComment or pointsNum. A caller toggling a point must adjust
     * pointsNum itself; for example, 5 points become 6 by calling setPointsNum(6) alongside
     * setIsPoint.
     */
    public void setIsPoint(int isPoint) {
        this.isPoint = isPoint;
    }

    public void setPointsNum(int pointsNum) {
        this.pointsNum = pointsNum;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
