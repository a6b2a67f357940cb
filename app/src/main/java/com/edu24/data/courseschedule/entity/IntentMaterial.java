package com.edu24.data.courseschedule.entity;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

public class IntentMaterial implements Serializable, Parcelable {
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

    public IntentMaterial() {
    }

    protected IntentMaterial(Parcel in) {
        materialDownloadUrl = in.readString();
        materialName = in.readString();
        materialID = in.readInt();
        materialSize = in.readInt();
        userType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(materialDownloadUrl);
        dest.writeString(materialName);
        dest.writeInt(materialID);
        dest.writeInt(materialSize);
        dest.writeInt(userType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<IntentMaterial> CREATOR = new Creator<IntentMaterial>() {
        @Override
        public IntentMaterial createFromParcel(Parcel in) {
            return new IntentMaterial(in);
        }

        @Override
        public IntentMaterial[] newArray(int size) {
            return new IntentMaterial[size];
        }
    };
}
