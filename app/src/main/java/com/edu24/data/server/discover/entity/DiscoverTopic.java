/*
 * Serializable topic details: name, tag, category name, description text and picture, and view and
 * talk counts kept as Strings. It also holds the attention and hot flags. Only id, topicName and
 * attention have setters.
 */
package com.edu24.data.server.discover.entity;

import java.io.Serializable;

public class DiscoverTopic implements Serializable {
    public long id;
    public String topicName;
    public boolean topicEffective;
    public boolean attention;
    public String tagName;
    public String secondCategoryName;
    /**
     * viewNum and talkNum are Strings, so they are shown as given and never summed here.
     */
    public String viewNum;
    public String talkNum;
    public String instruction;
    public String pic;
    /**
     * A plain field that stays null unless assigned. This class does not implement
     * DiscoverDynamicElement, unlike DiscoverSimpleTopic, whose method always returns #.
     */
    public String beginPatternSign;

    public long getId() {
        return id;
    }

    public String getTopicName() {
        return topicName;
    }

    public boolean isTopicEffective() {
        return topicEffective;
    }

    public boolean isAttention() {
        return attention;
    }

    public String getTagName() {
        return tagName;
    }

    public String getSecondCategoryName() {
        return secondCategoryName;
    }

    public String getViewNum() {
        return viewNum;
    }

    public String getTalkNum() {
        return talkNum;
    }

    public String getInstruction() {
        return instruction;
    }

    public String getPic() {
        return pic;
    }

    public String getBeginPatternSign() {
        return beginPatternSign;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    /** Following the topic is the one flag isAttention() reads. */
    public void setAttendTopic(boolean attendTopic) {
        this.attention = attendTopic;
    }

    /**
     * Read only through issHot, and false unless assigned, since it has no setter.
     */
    public boolean sHot;
    
    public boolean issHot() {
        return sHot;
    }
}
