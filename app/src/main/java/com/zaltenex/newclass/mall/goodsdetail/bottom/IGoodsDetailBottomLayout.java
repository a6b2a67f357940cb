/*
 * Declares one method that builds a bottom bar into a parent view from a goods bean, the upgrade
 * flag and a click listener.
 */
package com.zaltenex.newclass.mall.goodsdetail.bottom;

import android.content.Context;
import android.view.ViewGroup;

import com.edu24.data.server.entity.GoodsGroupDetailBean;

public interface IGoodsDetailBottomLayout {

     void handleBottom(Context context,GoodsGroupDetailBean goodsGroupDetailBean, ViewGroup bottomParentView,boolean isUpGradeCourse, BottomViewEventListener viewEventListener);

}
