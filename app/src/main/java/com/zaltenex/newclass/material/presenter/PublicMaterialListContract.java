/*
 * Binds a paged-list presenter and view to MaterialGroupBean items without adding methods. The
 * interface names match those in MaterialListContract, but these belong to this outer class.
 */
package com.zaltenex.newclass.material.presenter;

import com.edu24.data.server.material.entity.MaterialGroupBean;
import com.lorlanex.android.platform.mvp.IGetPageDataMvpView;
import com.lorlanex.android.platform.mvp.IGetPageDataPresenter;

public class PublicMaterialListContract {

    public interface IMaterialLisPresenter<V extends IMaterialListMvpView> extends IGetPageDataPresenter<V> {

    }

    public interface IMaterialListMvpView extends IGetPageDataMvpView<MaterialGroupBean> {

    }
}
