/*
 * Event name strings for the discover module, covering follows, likes, comments, user and topic
 * selection, article deletion, publishing, sharing, forwarding and login. A sender and a receiver
 * must use the same constant, because the string is the only link between them. Most values carry
 * a discover_ prefix, but ACCOUNT_LOGIN_SUCCESS does not. A few values, such as ON_SELECT_TOPIC
 * and ON_COMMENT_ARTICLE, leave out the on_ part, so a value cannot be derived from its constant
 * name.
 */
package com.zaltenex.newclass.discover;

public class DiscoverEvent {
    //刷新关注列表
    public static final String DISCOVER_REFRESH_FOLLOW = "discover_refresh_follow";
    //关注了作者
    public static final String ON_FOLLOW_AUTHOR = "discover_on_follow_author";
    //取消关注了作者
    public static final String ON_UNFOLLOW_AUTHOR = "discover_on_unfollow_author";
    //点赞了文章
    public static final String ON_LIKE_ARTICLE = "discover_on_like_article";
    //取消点赞了文章
    public static final String ON_UNLIKE_ARTICLE = "discover_on_unlike_article";
    //评论了文章
    public static final String ON_COMMENT_ARTICLE = "discover_comment_article";
    //评论了文章评论
    public static final String ON_COMMENT_ARTICLE_COMMENT = "discover_comment_article_comment";
    //点赞了评论
    public static final String ON_LIKE_COMMENT = "discover_on_like_comment";
    //取消点赞了评论
    public static final String ON_UNLIKE_COMMENT = "discover_on_unlike_comment";
    //选中用户
    public static final String ON_SELECT_USER = "discover_on_select_user";
    //选中话题
    public static final String ON_SELECT_TOPIC = "discover_select_topic";
    //删除文章
    public static final String ON_DELETE_ARTICLE = "discover_on_delete_article";

    //发布文章
    public static final String ON_PUBLISH_ARTICLE = "discover_on_publish_article";

    //分享文章
    public static final String ON_SHARE_ARTICLE = "discover_on_share_article";

    //转发文章
    public static final String ON_TRANSMIT_ARTICLE = "discover_on_transmit_article";

    //账号登录成功
    public static final String ACCOUNT_LOGIN_SUCCESS = "account_login_success";
}
