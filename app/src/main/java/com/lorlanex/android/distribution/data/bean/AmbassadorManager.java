package com.lorlanex.android.distribution.data.bean;

/**
 * Keeps the ambassador the server reported for the signed-in user; without one the user is no
 * ambassador (role 0, uid 0).
 */
public final class AmbassadorManager {

    public static final AmbassadorManager INSTANCE = new AmbassadorManager();

    private AmbassadorBean mAmbassadorBean;

    private AmbassadorManager() {
    }

    public void setAmbassadorBean(AmbassadorBean ambassadorBean) {
        mAmbassadorBean = ambassadorBean;
    }

    public boolean isAmbassador() {
        return mAmbassadorBean != null;
    }

    public int getRole() {
        return mAmbassadorBean != null ? mAmbassadorBean.role : 0;
    }

    public long getUid() {
        return mAmbassadorBean != null ? mAmbassadorBean.uid : 0;
    }
}
