/*
 * Holds two lists of feed article items, mStickArticleList and mRecommendArticleList, together
 * with a totalArticleCount.
 */
package com.edu24.data.server.discover.entity;

import java.io.Serializable;
import java.util.List;

public class RecommendListModel implements Serializable {
    public List<HomeDiscoverArticleItemBean> mStickArticleList;
    public List<HomeDiscoverArticleItemBean> mRecommendArticleList;
    public int totalArticleCount;
}
