/*
 * Shared by both authorization endpoints: whether the user has authorized month pay is read
 * through getData().getResult().
 */
package com.zaltenex.newclass.pay.data.response;

import com.zaltenex.newclass.pay.data.entity.HBMiniProAuthorResult;
import com.lorlanex.android.platform.server.BaseRes;

/**
 * 花呗月付授权结果 (/buy/hasPayAuthor, /buy/payAuthor)
 */
public class HBMiniProAuthorResultRes extends BaseRes {

    public HBMiniProAuthorResult data;

    public HBMiniProAuthorResult getData() {
        return data;
    }
}
