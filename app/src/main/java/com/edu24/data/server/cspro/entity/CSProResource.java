/*
 * Describes one CSPro resource: its id and type, an object id, name and type, a path id, and a
 * resource name. It is Parcelable, so it can be passed between screens. The Parcel constructor and
 * writeToParcel must handle the same seven fields in the same order. compareTo orders resources by
 * type alone.
 */
package com.edu24.data.server.cspro.entity;

import android.os.Parcel;
import android.os.Parcelable;

/** A CSPro resource; screens hand it on as the extra "parent_resource", read back as a Parcelable. */
public class CSProResource implements Parcelable, Comparable<CSProResource> {
    public int resourceId;
    public int resourceType;
    /**
     * objId, objName and objType have setters but no getters and are read as public fields.
     */
    public int objId;
    public String objName;
    public int objType;
    public long pathId;
    public String resourceName;

    public CSProResource() {
    }

    /**
     * Reads four ints, then a long and a string, in the order writeToParcel writes them. The two
     * methods must change together.
     */
    protected CSProResource(Parcel in) {
        resourceId = in.readInt();
        resourceType = in.readInt();
        objId = in.readInt();
        objName = in.readString();
        objType = in.readInt();
        pathId = in.readLong();
        resourceName = in.readString();
    }

    /**
     * Field order here is the wire order the Parcel constructor expects, and it must not be
     * changed on one side only.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(resourceId);
        dest.writeInt(resourceType);
        dest.writeInt(objId);
        dest.writeString(objName);
        dest.writeInt(objType);
        dest.writeLong(pathId);
        dest.writeString(resourceName);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    /**
     * Android finds this field by its exact name CREATOR when reading the resource back from a
     * Parcel.
     */
    public static final Creator<CSProResource> CREATOR = new Creator<CSProResource>() {
        @Override
        public CSProResource createFromParcel(Parcel in) {
            return new CSProResource(in);
        }

        @Override
        public CSProResource[] newArray(int size) {
            return new CSProResource[size];
        }
    };

    public int getResourceId() {
        return resourceId;
    }

    public int getResourceType() {
        return resourceType;
    }

    public long getPathId() {
        return pathId;
    }

    public String getResourceName() {
        return resourceName;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    public void setObjId(int objId) {
        this.objId = objId;
    }

    public void setObjName(String objName) {
        this.objName = objName;
    }

    public void setObjType(int objType) {
        this.objType = objType;
    }

    public void setPathId(long pathId) {
        this.pathId = pathId;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    /** Ordered by resource type, so resources of one type stand together (the assist kit's headers rely on it). */
    @Override
    public int compareTo(CSProResource other) {
        // Integer.compare avoids the overflow that subtracting two ints could cause. For example,
        // types 1 and 3 give -1, and equal types give 0, so a stable sort such as Collections.sort
        // keeps resources of one type in their incoming order.
        return Integer.compare(resourceType, other.resourceType);
    }
}
