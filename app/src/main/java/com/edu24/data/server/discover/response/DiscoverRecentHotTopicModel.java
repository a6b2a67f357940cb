package com.edu24.data.server.discover.response;

import java.io.Serializable;
import java.util.List;

public class DiscoverRecentHotTopicModel implements Serializable {
    public List<Object> recentTopicList;
    public List<Object> hotTopicList;

    public List<Object> getRecentTopicList() {
        return recentTopicList;
    }

    public List<Object> getHotTopicList() {
        return hotTopicList;
    }
}
