/*
 * List item carrying the goods detail HTML and a loaded flag; its view type is taken from the item
 * type factory.
 */
package com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel;

import com.zaltenex.newclass.mall.goodsdetail.factory.GoodsDetailItemTypeFactory;
import com.lorlanex.android.platform.model.Visitable;

public class GoodsIntroduceModel implements Visitable {
    private String detailHtmlData; //商品详情html
    /**
     * Starts false with either constructor and changes only through setLoad.
     */
    private boolean isLoad = false; //是否加载完成

    public GoodsIntroduceModel() {
    }

    /**
     * The no-argument constructor leaves the HTML null until setDetailHtmlData is called.
     */
    public GoodsIntroduceModel(String detailHtmlData) {
        this.detailHtmlData = detailHtmlData;
    }


    public boolean isLoad() {
        return isLoad;
    }

    public void setLoad(boolean load) {
        isLoad = load;
    }

    public String getDetailHtmlData() {
        return detailHtmlData;
    }

    public void setDetailHtmlData(String detailHtmlData) {
        this.detailHtmlData = detailHtmlData;
    }

    @Override
    public int type() {
        return GoodsDetailItemTypeFactory.getInstance().type(this);
    }
}
