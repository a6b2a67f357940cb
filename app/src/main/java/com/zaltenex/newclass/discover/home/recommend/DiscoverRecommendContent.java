/*
 * Holds the banner list and topic list that feed the recommend header; both public fields start as
 * null.
 */
package com.zaltenex.newclass.discover.home.recommend;

import com.edu24.data.server.discover.entity.DiscoverTopic;
import com.edu24.data.server.study.entity.NewBannerBean;

import java.util.List;

public class DiscoverRecommendContent {

    public List<NewBannerBean> banners;

    public List<DiscoverTopic> topicList;

}
