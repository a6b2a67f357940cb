/*
 * Carries four reference strings, two ids and two names, in a serializable object; the no-argument
 * constructor leaves all four null for later assignment through the public fields, and the
 * four-argument one sets them at once.
 */
package com.edu24.data.server.goodsdetail.entity;

import java.io.Serializable;

public class LiveReferParams implements Serializable {
    public String referCourselessonID;
    public String referCourselessonName;
    public String referclassID;
    public String referclassName;

    public String getReferCourselessonID() {
        return referCourselessonID;
    }

    public String getReferCourselessonName() {
        return referCourselessonName;
    }

    public String getReferclassID() {
        return referclassID;
    }

    public String getReferclassName() {
        return referclassName;
    }

    public LiveReferParams() {
    }
    
    /**
     * All four parameters are Strings, so arguments passed in the wrong order still compile; the
     * order is referCourselessonID, referCourselessonName, referclassID, referclassName.
     */
    public LiveReferParams(String referCourselessonID, String referCourselessonName, String referclassID, String referclassName) {
        this.referCourselessonID = referCourselessonID;
        this.referCourselessonName = referCourselessonName;
        this.referclassID = referclassID;
        this.referclassName = referclassName;
    }
}
