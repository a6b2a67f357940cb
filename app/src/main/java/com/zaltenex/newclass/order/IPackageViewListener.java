/*
 * Callbacks that tell a view whether cart edits succeeded or failed: deleting a package, with an
 * isDiy flag, and two ways of adding adjacent goods.
 */
package com.zaltenex.newclass.order;

public interface IPackageViewListener {

    // 删除指定id套装或者拼团单买课程（指定goodsId）失败
    void setOnDelCartDetailFailure(boolean isDiy);
    // 成功删除指定id的套装(或指定id的拼团单买课程)
    void onDelCartDetailSuccess(boolean isDiy);
    // 成功添加邻接指定goodsId的商品到购物车
    void onAddApplyToCartSuccess();
    // 添加邻接商品到购物车失败
    void onAddApplyToCartFailed();
    // 添加邻接商品到购物车失败
    void onAddPairToCartFailure();
    // 成功添加邻接商品(指定邻接id和数量)到购物车
    void onAddPairToCartSuccess();
}
