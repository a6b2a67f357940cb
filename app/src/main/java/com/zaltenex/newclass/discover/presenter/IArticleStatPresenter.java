/*
 * Presenter contract, generic over its MvpView, for reporting article shares and batched article
 * exposures with a source and a duration.
 */
package com.zaltenex.newclass.discover.presenter;

import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;

public interface IArticleStatPresenter<V extends MvpView> extends MvpPresenter<V> {

    //统计文章分享
    void statArticleShare(long articleId, String wxFriend);
    //统计文章曝光
    void statArticleExposure(Long[] articleIds, String source, int duration);
}
