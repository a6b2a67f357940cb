/*
 * Holds one delivery of a purchase: names, status code and text, delivery type name, delivery
 * number, the latest delivery record and other entries that share the delivery number. It moves
 * between Android components as a Parcelable, and writeToParcel and the Parcel constructor must
 * handle all eleven fields in the same order.
 */
package com.edu24.data.server.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/** One parcel of an order; passed to the tracking page as a Parcelable extra. */
public class UserBuyDelivery implements Parcelable {
    public String dealobjName;
    public String statusDescription;
    public String deliveryTypeName;
    public String deliveryNo;
    public int status;
    public BuyOrderDeliveryNo100 lastBuyOrderDeliveryNo100;
    public boolean onlyOneGoods;
    public int buyType;
    public String objName;
    public String secondCategoryName;
    public List<BaseUserBuyDelivery> sameDeliveryNoList;

    public String getDealobjName() {
        return dealobjName;
    }

    public String getStatusDescription() {
        return statusDescription;
    }

    public String getDeliveryTypeName() {
        return deliveryTypeName;
    }

    public String getDeliveryNo() {
        return deliveryNo;
    }

    public int getStatus() {
        return status;
    }

    public BuyOrderDeliveryNo100 getLastBuyOrderDeliveryNo100() {
        return lastBuyOrderDeliveryNo100;
    }

    public boolean isOnlyOneGoods() {
        return onlyOneGoods;
    }

    public int getBuyType() {
        return buyType;
    }

    public String getObjName() {
        return objName;
    }

    public String getSecondCategoryName() {
        return secondCategoryName;
    }

    public List<BaseUserBuyDelivery> getSameDeliveryNoList() {
        return sameDeliveryNoList;
    }

    public UserBuyDelivery() {
    }

    @SuppressWarnings("unchecked")
    protected UserBuyDelivery(Parcel in) {
        dealobjName = in.readString();
        statusDescription = in.readString();
        deliveryTypeName = in.readString();
        deliveryNo = in.readString();
        status = in.readInt();
        lastBuyOrderDeliveryNo100 = (BuyOrderDeliveryNo100) in.readSerializable();
        // The boolean travels as an int, 1 for true and 0 for false; any nonzero value reads back
        // as true.
        onlyOneGoods = in.readInt() != 0;
        buyType = in.readInt();
        objName = in.readString();
        secondCategoryName = in.readString();
        // The cast is unchecked: what comes back is the ArrayList written below, and its element
        // types are not checked here.
        sameDeliveryNoList = (List<BaseUserBuyDelivery>) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dealobjName);
        dest.writeString(statusDescription);
        dest.writeString(deliveryTypeName);
        dest.writeString(deliveryNo);
        dest.writeInt(status);
        // Written through Java serialization, so BuyOrderDeliveryNo100 and everything it
        // references must be serializable or writing fails at runtime.
        dest.writeSerializable(lastBuyOrderDeliveryNo100);
        dest.writeInt(onlyOneGoods ? 1 : 0);
        dest.writeInt(buyType);
        dest.writeString(objName);
        dest.writeString(secondCategoryName);
        // Copied into an ArrayList because the declared List type is not Serializable. A null list
        // stays null, and each BaseUserBuyDelivery must be serializable for the write to succeed.
        dest.writeSerializable(sameDeliveryNoList == null ? null : new ArrayList<>(sameDeliveryNoList));
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    public static final Creator<UserBuyDelivery> CREATOR = new Creator<UserBuyDelivery>() {
        @Override
        public UserBuyDelivery createFromParcel(Parcel in) {
            return new UserBuyDelivery(in);
        }

        @Override
        public UserBuyDelivery[] newArray(int size) {
            return new UserBuyDelivery[size];
        }
    };
}
