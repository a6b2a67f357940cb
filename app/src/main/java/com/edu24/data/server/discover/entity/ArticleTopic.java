/*
 * A topic attached to a post: its id and name, with getters and setters, serializable so it can
 * travel with the post.
 */
package com.edu24.data.server.discover.entity;

import java.io.Serializable;

public class ArticleTopic implements Serializable {
    public String topicName;
    public long id;

    public String getTopicName() {
        return topicName;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }
}
