/*
 * Serializable holder wrapping a single GoodsLiveDetailBean.
 */
package com.edu24.data.server.liveinfo.entity;

import java.io.Serializable;

public class GoodsLiveDetailModel implements Serializable {
    public GoodsLiveDetailBean mGoodsLiveDetailBean;
}
