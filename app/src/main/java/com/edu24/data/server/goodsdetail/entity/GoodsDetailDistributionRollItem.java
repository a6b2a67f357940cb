/*
 * Serializable item pairing faceUrl, an image URL, with a description string, both read through
 * getters.
 */
package com.edu24.data.server.goodsdetail.entity;

import java.io.Serializable;

public class GoodsDetailDistributionRollItem implements Serializable {
    public String faceUrl;
    public String description;

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getDescription() {
        return description;
    }
}
