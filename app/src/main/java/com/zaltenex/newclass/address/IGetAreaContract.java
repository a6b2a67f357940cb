/*
 * Contract for loading a three-level region hierarchy. The presenter fetches it using a Context,
 * and the view gets provinces, then cities per province, then areas per city as index-parallel
 * lists, or a failure.
 */
package com.zaltenex.newclass.address;

import android.content.Context;

import com.edu24.data.server.entity.AreaBean;
import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;

import java.util.List;

/**
 * Description : 获取城市地址相关的契约类
 */
public interface IGetAreaContract {

    interface View extends MvpView {
        void onGetAreaSuccess(List<AreaBean> firstProvince,List<List<AreaBean>> firstCities,List<List<List<AreaBean>>> firstAreas);

        void onGetFailedArea(Throwable throwable);
    }

    interface Presenter<V extends View> extends MvpPresenter<V> {
        void getSystemArea(Context context);
    }

}
