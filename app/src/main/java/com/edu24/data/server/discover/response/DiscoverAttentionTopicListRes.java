/*
 * Response whose data is a flat list of DiscoverTopic, which getData hands out as the same list
 * object.
 */
package com.edu24.data.server.discover.response;

import com.edu24.data.server.discover.entity.DiscoverTopic;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class DiscoverAttentionTopicListRes extends BaseRes {
    public List<DiscoverTopic> data;

    public List<DiscoverTopic> getData() {
        return data;
    }
}
