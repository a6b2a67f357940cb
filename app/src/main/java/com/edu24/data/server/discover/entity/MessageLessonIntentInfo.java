/*
 * Holds the object a message refers to: its type, id and name, plus goods, product and live lesson
 * ids. The record is written to and read back from a Parcel field by field. writeToParcel and
 * CREATOR.createFromParcel must list the six fields in the same order, so a new field goes at the
 * same place in both.
 */
package com.edu24.data.server.discover.entity;

import android.os.Parcel;
import android.os.Parcelable;

/** The lesson a message is left on; it reaches the message screen as a Parcelable. */
public class MessageLessonIntentInfo implements Parcelable {
    public int objId;
    public int goodsId;
    public int productId;
    public int obJType;
    public String objName;
    /** The live lesson being played, where the message is left on a live lesson. */
    public long lessonId;

    public void setObjId(int objId) {
        this.objId = objId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setObJType(int obJType) {
        this.obJType = obJType;
    }

    public void setObjName(String objName) {
        this.objName = objName;
    }

    public void setLessonId(long lessonId) {
        this.lessonId = lessonId;
    }

    public MessageLessonIntentInfo() {
    }
    
    /**
     * Sets only type, id and name; goodsId, productId and lessonId stay 0 until their setters are
     * called.
     */
    public MessageLessonIntentInfo(int obJType, int objId, String objName) {
        this.obJType = obJType;
        this.objId = objId;
        this.objName = objName;
    }

    @Override
    public int describeContents() {
        // No field is a file descriptor, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written order is objId, goodsId, productId, obJType, objName, lessonId, and
        // createFromParcel reads in exactly this order. Swapping two writes would shift values
        // into the wrong fields on the other side.
        dest.writeInt(objId);
        dest.writeInt(goodsId);
        dest.writeInt(productId);
        dest.writeInt(obJType);
        // Parcel.writeString accepts null, so a missing objName comes back as null rather than
        // failing.
        dest.writeString(objName);
        dest.writeLong(lessonId);
    }

    public static final Creator<MessageLessonIntentInfo> CREATOR = new Creator<MessageLessonIntentInfo>() {
        @Override
        public MessageLessonIntentInfo createFromParcel(Parcel in) {
            // Built with the empty constructor and then filled in the same order writeToParcel
            // wrote the fields.
            MessageLessonIntentInfo info = new MessageLessonIntentInfo();
            info.objId = in.readInt();
            info.goodsId = in.readInt();
            info.productId = in.readInt();
            info.obJType = in.readInt();
            info.objName = in.readString();
            info.lessonId = in.readLong();
            return info;
        }

        @Override
        public MessageLessonIntentInfo[] newArray(int size) {
            // Returns an array of the given size with every slot null, as Parcelable arrays
            // require.
            return new MessageLessonIntentInfo[size];
        }
    };
}
