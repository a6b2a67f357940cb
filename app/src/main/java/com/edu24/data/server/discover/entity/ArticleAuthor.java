package com.edu24.data.server.discover.entity;

import java.io.Serializable;

public class ArticleAuthor implements Serializable {
    public long id;
    public String name;
    public String pic;
    public int teacherId;
    public boolean teacherAccount;
    public boolean attendAuthor;
    public boolean v;
    public String userIdentity;
    public int fansNum;
    public long following;
    public int isAttend;
    public int contentNum;

    public boolean isTeacherAccount() {
        return teacherAccount;
    }

    public boolean isAttendAuthor() {
        return attendAuthor;
    }

    public boolean isV() {
        return v;
    }

    public String getUserIdentity() {
        return userIdentity;
    }

    public int getContentNum() {
        return contentNum;
    }

    /** Following the author (1) or not (0); isAttendAuthor() reads the same state. */
    public void setIsAttend(int isAttend) {
        this.isAttend = isAttend;
        this.attendAuthor = isAttend == 1;
    }

    /** Whether this author is the signed-in user (uid), i.e. the page is the user's own. */
    public boolean isCurrentUserHomePage(long uid) {
        return uid > 0 && id == uid;
    }
}
