/*
 * Binds a paged-list presenter and view to MaterialGroup items without adding methods, so the two
 * share one element type.
 */
package com.zaltenex.newclass.material.presenter;

import com.edu24.data.server.material.entity.MaterialGroup;
import com.lorlanex.android.platform.mvp.IGetPageDataMvpView;
import com.lorlanex.android.platform.mvp.IGetPageDataPresenter;

public class MaterialListContract {

    public interface IMaterialLisPresenter<V extends IMaterialListMvpView> extends IGetPageDataPresenter<V> {

    }

    public interface IMaterialListMvpView extends IGetPageDataMvpView<MaterialGroup> {

    }
}
