/*
 * Banner entry with a picture, a link url, a type code and a title.
 */
package com.edu24.data.server.entity;

import java.io.Serializable;

public class NewBanner implements Serializable {
    public String pic;
    public String url;
    public int type;
    public String title;
}
