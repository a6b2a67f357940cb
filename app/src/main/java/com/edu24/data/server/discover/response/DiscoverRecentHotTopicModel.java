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
}
