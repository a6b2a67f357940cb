/*
 * Holds a banner's picture, title, link and id, with read-only getters.
 */
package com.edu24.data.server.study.entity;

import java.io.Serializable;

public class NewBannerBean implements Serializable {
    public String pic;
    public String title;
    public String url;
    public long id;

    public String getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public long getId() {
        return id;
    }
}
