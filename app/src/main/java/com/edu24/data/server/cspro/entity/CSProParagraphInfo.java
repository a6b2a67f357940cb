/*
 * Holds one paragraph, made of its content, name, int rule and content-type codes, start and end
 * points, and id. It implements Parcelable so it can travel in an Android Bundle or Intent.
 * writeToParcel and the Parcel constructor must handle the same fields in the same order, and
 * CREATOR lets Android rebuild the object from a Parcel.
 */
package com.edu24.data.server.cspro.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CSProParagraphInfo implements Parcelable {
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

    /**
     * A no-argument constructor for building an empty instance in code, besides the Parcel one.
     */
    public CSProParagraphInfo() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: two strings, four ints, then a
     * long. Adding, removing or reordering a field on only one side shifts every later value into
     * the wrong field.
     */
    protected CSProParagraphInfo(Parcel in) {
        content = in.readString();
        name = in.readString();
        rule = in.readInt();
        contentType = in.readInt();
        endPoint = in.readInt();
        startPoint = in.readInt();
        id = in.readLong();
    }

    /**
     * Any new field must be written here and read in the constructor at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeString(name);
        dest.writeInt(rule);
        dest.writeInt(contentType);
        dest.writeInt(endPoint);
        dest.writeInt(startPoint);
        dest.writeLong(id);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object holds no file descriptors.
        return 0;
    }

    /**
     * Android looks up this public static CREATOR field by name when unparcelling, and it must not
     * be renamed.
     */
    public static final Creator<CSProParagraphInfo> CREATOR = new Creator<CSProParagraphInfo>() {
        @Override
        public CSProParagraphInfo createFromParcel(Parcel in) {
            return new CSProParagraphInfo(in);
        }

        @Override
        public CSProParagraphInfo[] newArray(int size) {
            // Returns an array of nulls of the given size, as Parcelable array reading expects.
            return new CSProParagraphInfo[size];
        }
    };
}
