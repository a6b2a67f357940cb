package com.edu24.data.server.discover.response;

import java.io.Serializable;
import java.util.List;

public class DiscoverRecentAttentionUserModel implements Serializable {
    public List<Object> recentUserList;
    public List<Object> attentionUserList;

    public List<Object> getRecentUserList() {
        return recentUserList;
    }

    public List<Object> getAttentionUserList() {
        return attentionUserList;
    }
}
