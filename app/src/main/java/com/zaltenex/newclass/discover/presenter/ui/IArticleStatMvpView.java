/*
 * Adds nothing to MvpView and serves as a distinct view type.
 */
package com.zaltenex.newclass.discover.presenter.ui;

import com.lorlanex.android.platform.mvp.MvpView;

public interface IArticleStatMvpView extends MvpView {
}
