/*
 * Response whose data is one DiscoverTopic, returned unchanged by getData.
 */
package com.edu24.data.server.discover.response;

import com.edu24.data.server.discover.entity.DiscoverTopic;
import com.lorlanex.android.platform.server.BaseRes;

public class TopicDetailRes extends BaseRes {
    public DiscoverTopic data;

    public DiscoverTopic getData() {
        return data;
    }
}
