/*
 * Holds two lists of DiscoverAttentionUserBean, the recent users and the attention users, so both
 * can travel together. The getters and setters pass the list objects through as they are, with no
 * copy and no null check. A caller that edits a returned list therefore edits the model.
 */
package com.edu24.data.server.discover.response;

import com.edu24.data.server.discover.entity.DiscoverAttentionUserBean;
import java.io.Serializable;
import java.util.List;

public class DiscoverRecentAttentionUserModel implements Serializable {
    public List<DiscoverAttentionUserBean> recentUserList;
    public List<DiscoverAttentionUserBean> attentionUserList;

    public List<DiscoverAttentionUserBean> getRecentUserList() {
        return recentUserList;
    }

    public List<DiscoverAttentionUserBean> getAttentionUserList() {
        return attentionUserList;
    }

    public void setRecentUserList(List<DiscoverAttentionUserBean> recentUserList) {
        this.recentUserList = recentUserList;
    }

    public void setAttentionUserList(List<DiscoverAttentionUserBean> attentionUserList) {
        this.attentionUserList = attentionUserList;
    }
}
