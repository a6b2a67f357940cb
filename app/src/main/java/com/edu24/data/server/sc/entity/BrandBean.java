/*
 * Serializable brand holder with a name and two image URLs, one mono and one color, each exposed
 * through a getter and null until assigned.
 */
package com.edu24.data.server.sc.entity;

import java.io.Serializable;

public class BrandBean implements Serializable {
    public String name;
    public String monoImgUrl;
    public String colorImgUrl;

    public String getName() {
        return name;
    }

    public String getMonoImgUrl() {
        return monoImgUrl;
    }

    public String getColorImgUrl() {
        return colorImgUrl;
    }
}
