/*
 * Result flags of a pin-tuan check: sholdShowErrorTips with its message, plus the kaiXinTuan and
 * canTuanAvailable flags, each read through a getter.
 */
package com.edu24.data.server.goodsdetail.entity;

import java.io.Serializable;

public class GoodsPintuanCheckInfo implements Serializable {
    public boolean sholdShowErrorTips;
    public String message;
    public boolean kaiXinTuan;
    public boolean canTuanAvailable;

    public boolean isSholdShowErrorTips() {
        return sholdShowErrorTips;
    }

    public String getMessage() {
        return message;
    }

    public boolean isKaiXinTuan() {
        return kaiXinTuan;
    }

    public boolean isCanTuanAvailable() {
        return canTuanAvailable;
    }
}
