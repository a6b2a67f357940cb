/*
 * An image of a post: its URL plus its width and height in pixels, all readable and writable
 * through plain getters and setters.
 */
package com.edu24.data.server.discover.entity;

import java.io.Serializable;

public class ArticleImage implements Serializable {
    public String url;
    /**
     * Width and height stay 0 when unknown, so a ratio computed from them needs a zero check.
     */
    public int width;
    public int height;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
