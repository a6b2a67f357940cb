/*
 * Describes one downloadable course material: its URL, name, id, size, user type and file format.
 * It can travel as either Serializable or Parcelable. The parcel path writes the six fields in a
 * fixed order, and the Parcel constructor reads them back in that same order.
 */
package com.edu24.data.courseschedule.entity;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

public class IntentMaterial implements Serializable, Parcelable {
    public String materialDownloadUrl;
    public String materialName;
    /**
     * Boxed and may be null, which is why it is written with writeValue rather than writeInt.
     * writeValue records a type tag, so null survives, whereas writeInt would unbox the value and
     * throw.
     */
    public Integer materialID;
    public Long materialSize;
    /**
     * Has a getter but no setter; materialFileFormat is the reverse.
     */
    public int userType;
    public String materialFileFormat;

    public String getMaterialDownloadUrl() {
        return materialDownloadUrl;
    }

    public String getMaterialName() {
        return materialName;
    }

    public Integer getMaterialID() {
        return materialID;
    }

    public Long getMaterialSize() {
        return materialSize;
    }

    public int getUserType() {
        return userType;
    }

    public void setMaterialID(Integer materialID) {
        this.materialID = materialID;
    }

    public void setMaterialDownloadUrl(String materialDownloadUrl) {
        this.materialDownloadUrl = materialDownloadUrl;
    }

    public void setMaterialFileFormat(String materialFileFormat) {
        this.materialFileFormat = materialFileFormat;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public void setMaterialSize(Long materialSize) {
        this.materialSize = materialSize;
    }

    public IntentMaterial() {
    }

    protected IntentMaterial(Parcel in) {
        materialDownloadUrl = in.readString();
        materialName = in.readString();
        // readValue returns the Integer that writeValue wrote, or null. The cast must match the
        // type written at the same position.
        materialID = (Integer) in.readValue(getClass().getClassLoader());
        // Same as materialID, for a Long.
        materialSize = (Long) in.readValue(getClass().getClassLoader());
        userType = in.readInt();
        materialFileFormat = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(materialDownloadUrl);
        dest.writeString(materialName);
        // The order of these writes fixes the order of the reads in the Parcel constructor; the
        // two must change together.
        dest.writeValue(materialID);
        dest.writeValue(materialSize);
        dest.writeInt(userType);
        dest.writeString(materialFileFormat);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this field by the exact name CREATOR when it unparcels an instance.
     */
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
