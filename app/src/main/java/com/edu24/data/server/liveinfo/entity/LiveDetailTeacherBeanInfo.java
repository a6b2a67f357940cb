package com.edu24.data.server.liveinfo.entity;

import com.edu24.data.server.discover.entity.ArticleAuthor;

import java.io.Serializable;

public class LiveDetailTeacherBeanInfo implements Serializable {
    public String teacherName;
    public String teacherPic;
    /** HTML description of the teacher. */
    public String teacherDesc;
    /** The teacher's community account; null or id 0 when the teacher has none. */
    public ArticleAuthor author;
}
