/*
 * A topic tagged in a post, exposed as a DiscoverDynamicElement whose marker is #.
 */
package com.edu24.data.server.discover.entity;

import java.io.Serializable;

public class DiscoverSimpleTopic implements Serializable, DiscoverDynamicElement {
    public long id;
    public String topicName;

    public long getId() {
        return id;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public String getInsertText() {
        // Wraps the name in # on both sides; a null topicName yields "#null#".
        return "#" + topicName + "#";
    }
    
    public String getBeginPatternSign() {
        return "#";
    }
    
    public String getPatternString() {
        // Pattern.quote makes regex characters match literally; for example, the name C++ matches
        // only the plain text #C++#.
        return java.util.regex.Pattern.quote(getInsertText());
    }
}
