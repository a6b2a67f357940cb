package com.edu24.data.server.cspro.entity;

import java.io.Serializable;

public class CSProParagraphInfo implements Serializable {
    public static String CREATOR;
    public String content;
    public String name;
    public int rule;
    public int contentType;
    public int endPoint;
    public int startPoint;
    public long id;

    public String getContent() {
        return content;
    }

    public String getName() {
        return name;
    }

    public int getRule() {
        return rule;
    }

    public int getContentType() {
        return contentType;
    }

    public int getEndPoint() {
        return endPoint;
    }

    public int getStartPoint() {
        return startPoint;
    }

    public long getId() {
        return id;
    }
}
