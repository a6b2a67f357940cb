/*
 * A serializable holder for one group purchase entry: an id, expired and finish flags, a needed
 * count, a time string, and photo and nickname strings; its only logic is isSamePurchaseInfo,
 * which matches entries by id alone.
 */
package com.edu24.data.server.goodsdetail.entity;

import java.io.Serializable;

public class GroupPurchaseInfo implements Serializable {
    public long id;
    public boolean expired;
    public String leastTime;
    public String userPhoto;
    public int needCount;
    public boolean finishPurchaseInfo;
    public String userNikeName;

    public long getId() {
        return id;
    }

    public boolean isExpired() {
        return expired;
    }

    public String getLeastTime() {
        return leastTime;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public int getNeedCount() {
        return needCount;
    }

    public boolean isFinishPurchaseInfo() {
        return finishPurchaseInfo;
    }

    public String getUserNikeName() {
        return userNikeName;
    }

    /**
     * Only id is compared, so two entries with id 42 match even when one has needCount 3 and the
     * other 1; a null argument gives false, and since equals is not overridden, collections still
     * compare by identity.
     */
    public boolean isSamePurchaseInfo(GroupPurchaseInfo other) {
        return other != null && other.id == id;
    }
}
