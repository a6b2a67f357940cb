package com.edu24.data.server.discover.entity;

import java.io.Serializable;
import java.util.List;

public class RecommendListModel implements Serializable {
    public List<HomeDiscoverArticleItemBean> mStickArticleList;
    public List<Object> mRecommendArticleList;
    public int totalArticleCount;
}
