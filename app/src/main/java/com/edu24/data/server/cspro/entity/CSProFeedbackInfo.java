/*
 * Carries a feedback entry: its text, an int type, up to five image strings in fixed slots, a
 * separate list of photo paths, and the question's reply.
 */
package com.edu24.data.server.cspro.entity;

import java.io.Serializable;
import java.util.List;

public class CSProFeedbackInfo implements Serializable {
    /**
     * The five image slots are independent fields with getters only. A missing image is null.
     */
    public String image1;
    public String image2;
    public String image3;
    public String image4;
    public String image5;
    /**
     * photoPathList is the only field here with a setter. It is kept apart from the image1..image5
     * slots.
     */
    public List<String> photoPathList;
    public String content;
    public int type;
    public String questionReply;

    public String getImage1() {
        return image1;
    }

    public String getImage2() {
        return image2;
    }

    public String getImage3() {
        return image3;
    }

    public String getImage4() {
        return image4;
    }

    public String getImage5() {
        return image5;
    }

    public String getContent() {
        return content;
    }

    public int getType() {
        return type;
    }

    public List<String> getPhotoPathList() {
        return photoPathList;
    }

    public String getQuestionReply() {
        return questionReply;
    }

    public void setPhotoPathList(List<String> photoPathList) {
        this.photoPathList = photoPathList;
    }
}
