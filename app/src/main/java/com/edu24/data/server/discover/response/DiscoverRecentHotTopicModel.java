/*
 * Holds two lists of DiscoverTopic, the recent topics and the hot topics. Getters and setters hand
 * the same list objects in and out without copying or null checks, so edits made through either
 * side are shared.
 */
package com.edu24.data.server.discover.response;

import com.edu24.data.server.discover.entity.DiscoverTopic;
import java.io.Serializable;
import java.util.List;

public class DiscoverRecentHotTopicModel implements Serializable {
    public List<DiscoverTopic> recentTopicList;
    public List<DiscoverTopic> hotTopicList;

    public List<DiscoverTopic> getRecentTopicList() {
        return recentTopicList;
    }

    public List<DiscoverTopic> getHotTopicList() {
        return hotTopicList;
    }

    public void setRecentTopicList(List<DiscoverTopic> recentTopicList) {
        this.recentTopicList = recentTopicList;
    }

    public void setHotTopicList(List<DiscoverTopic> hotTopicList) {
        this.hotTopicList = hotTopicList;
    }
}
