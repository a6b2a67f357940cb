package com.edu24.data.courseschedule.entity;

import java.io.Serializable;

public class IntentMaterial implements Serializable {
    public String materialDownloadUrl;
    public String materialName;
    public int materialID;
    public int materialSize;
    public int userType;

    public String getMaterialDownloadUrl() {
        return materialDownloadUrl;
    }

    public String getMaterialName() {
        return materialName;
    }

    public int getMaterialID() {
        return materialID;
    }

    public int getMaterialSize() {
        return materialSize;
    }

    public int getUserType() {
        return userType;
    }
}
