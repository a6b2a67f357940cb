/*
 * Contract for an article view with a typed root ViewGroup. Callers bind data with
 * refreshArticleInfo, attach a listener, toggle visibility, switch to the forward style, and reach
 * the content TextView.
 */
package com.zaltenex.newclass.discover.widget.article;

import android.view.ViewGroup;
import android.widget.TextView;

import com.edu24.data.server.discover.entity.ArticleInfo;

public interface IArticleView<T extends ViewGroup> {

    T getRoot();
    /**
     * 设置数据到视图中
     *
     * @param item
     * @param startItemNumber
     * @param showDesignateTag
     */
    void refreshArticleInfo(ArticleInfo item, int startItemNumber, boolean showDesignateTag);

    /**
     * 设置事件监听器
     *
     * @param listener
     */
    void setArticleEventListener(IArticleEventListener listener);

    /**
     * 设置视图是否可见
     */
    void setViewVisible(boolean isVisible);

    /**
     * 设置转发样式
     */
    void setForwardUISetter();

    TextView getContentView();

    /**
     * Declares no methods, so at this level a listener passed to setArticleEventListener has no
     * callbacks.
     */
    interface IArticleEventListener {


    }
}
