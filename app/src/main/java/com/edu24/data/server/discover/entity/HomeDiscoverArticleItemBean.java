package com.edu24.data.server.discover.entity;

import java.io.Serializable;
import java.util.List;

public class HomeDiscoverArticleItemBean implements Serializable {
    public String content;
    public List<Object> shortArticlePictures;
    public List<ArticleTopic> articleTopics;
    public int contentType;
    public ArticleAuthor author;
    public long publishTime;
    public long id;
    public ArticleInfo rootParentArticle;

    public void setArticleTopics(List<ArticleTopic> articleTopics) {
        this.articleTopics = articleTopics;
    }

    public void setRootParentArticle(ArticleInfo rootParentArticle) {
        this.rootParentArticle = rootParentArticle;
    }
}
