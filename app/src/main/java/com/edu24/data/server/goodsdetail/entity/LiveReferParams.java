package com.edu24.data.server.goodsdetail.entity;

import java.io.Serializable;

public class LiveReferParams implements Serializable {
    public int referCourselessonID;
    public String referCourselessonName;
    public int referclassID;
    public String referclassName;

    public int getReferCourselessonID() {
        return referCourselessonID;
    }

    public String getReferCourselessonName() {
        return referCourselessonName;
    }

    public int getReferclassID() {
        return referclassID;
    }

    public String getReferclassName() {
        return referclassName;
    }
}
