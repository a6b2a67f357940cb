/*
 * Serializable description of one live session as sent by the server. Several responses use it as
 * their element: the single detail, the category list, the subscribe list and the grouped all-live
 * list. isSubscribe, isFree and isSummit arrive as ints and are read as booleans through methods
 * of the same name. Java allows a method to share a field's name, so field access and method call
 * both compile but give different types. The session's schedule, category, teacher, room and
 * display details are kept in separate fields.
 */
package com.edu24.data.server.liveinfo.entity;

import com.edu24.data.server.discover.entity.ArticleAuthor;
import java.io.Serializable;
import java.util.List;

public class GoodsLiveDetailBean implements Serializable {
    public long startTime;
    public long endTime;
    public int id;
    /**
     * Raw int flag. Use isSubscribe() for the boolean meaning.
     */
    public int isSubscribe;
    public int isFree;
    public int isSummit;
    public String liveTheme;
    public int topId;
    public int sid;
    public int teacherId;
    public String teacherName;
    public String cname;
    public int lessonId;
    public int secondCategoryId;
    public String secondCategoryName;
    public long categoryId;
    public String categoryName;
    public int liveLessonId;
    public String liveLessonName;
    public int classId;
    public int liveProductId;
    public int belongSeatNum;
    public int hasDetail;
    public String showHeaderDetailPic;
    public String categoryAlias;
    public String title;
    public String liveUrl;
    public String teacherLivePic;
    public int liveOnlineNum;
    public int total;
    public boolean hot;
    /**
     * Community author record, typed by the discover package's ArticleAuthor.
     */
    public ArticleAuthor articleAuthor;
    public String teacherPic;
    public String teacherDesc;
    public String teacherBigPic;
    public String introduce;
    public List<String> picList;
    public String label;

    public int getBelongSeatNum() {
        return belongSeatNum;
    }

    public String getShowHeaderDetailPic() {
        return showHeaderDetailPic;
    }

    public String getCategoryAlias() {
        return categoryAlias;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTitle() {
        return title;
    }

    public String getTeacherLivePic() {
        return teacherLivePic;
    }

    public boolean isHot() {
        return hot;
    }

    /**
     * Only 1 means free. 0, 2 or any other value reads as false.
     */
    public boolean isFree() {
        return isFree == 1;
    }
    
    /**
     * Same rule as isFree: true only when the int is exactly 1.
     */
    public boolean isSummit() {
        return isSummit == 1;
    }
    
    /**
     * True only for 1. For example, a missing field stays 0 and reads as not subscribed.
     */
    public boolean isSubscribe() {
        return isSubscribe == 1;
    }
}
