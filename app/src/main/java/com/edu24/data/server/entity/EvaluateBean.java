package com.edu24.data.server.entity;

import java.io.Serializable;

public class EvaluateBean implements Serializable {
    public long id;
    public String userName;
    public long createDate;
    public String star;
    public String content;
    public String faceUrl;
    public String replyContent;
}
