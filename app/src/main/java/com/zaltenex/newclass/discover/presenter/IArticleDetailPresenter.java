/*
 * Declares the actions of an article detail screen, each keyed by article id: loading the detail
 * and its bottom banner, liking and unliking, commenting, paging comments in a given sort order,
 * deleting, and loading report reasons with a token. It also inherits author follow actions.
 */
package com.zaltenex.newclass.discover.presenter;

public interface IArticleDetailPresenter extends IAuthorFollowActionPresenter {
    /**
     * 获取文章详情数据
     * */
    void getArtDetailInfo(long artId);
    /**
     * 点赞文章
     * */
    void likeArticle(long artId);
    /**
     * 取消点赞文章
     * */
    void unLikeArticle(long artId);
    /**
     * 评论文章
     * */
    void commentArticle(long artId, String comment);
    /**
     * 获取下一页评论列表
     * */
    void getNextCommentList(long articleId, int sort);
    /**
     * 获取刷新评论列表
     * */
    void getRefreshCommentList(long articleId, int sort);
    /**
     * 删除文章
     * */
    void delete(long articleId);
    /**
     * 获取举报文章理由列表
     * */
    void getReportList(long articleId, String token);

    /**
     * 获取文章详情页底部banner
     * @param id 文章id
     */
    void getArticleDetailBanner(long id);
}
