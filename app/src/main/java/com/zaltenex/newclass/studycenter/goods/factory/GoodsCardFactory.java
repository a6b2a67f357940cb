/*
 * Maps each card model class to the layout resource that serves as its RecyclerView view type,
 * through one type() overload per model class. Models call type(this) from their own type()
 * method, and Java picks the overload by the compile-time type of this. That is why each subclass
 * model overrides type() even though the body is identical; without the override the
 * CommonGoodsCardModel overload would be chosen. A single shared instance is created lazily
 * through a holder class.
 */
package com.zaltenex.newclass.studycenter.goods.factory;

import com.zaltenex.newclass.mall.goodsdetail.factory.CommonItemTypeFactory;
import com.zaltenex.newclass.studycenter.goods.model.CommonGoodsCardModel;
import com.zaltenex.newclass.studycenter.goods.model.CommonTypeNameModel;
import com.zaltenex.newclass.studycenter.goods.model.ServiceRecommendGoodsCardModel;
import com.zaltenex.newclass.studycenter.goods.model.UpgradeGoodsCardModel;
import com.lorlanex.android.studycenter.R;

public class GoodsCardFactory extends CommonItemTypeFactory {
    public static GoodsCardFactory getInstance(){
        // The JVM initialises the holder class only on first access, so the instance is built
        // once, on the first call here.
        return BaseExamSercieFactoryHolder.mInstance;
    }

    private static class BaseExamSercieFactoryHolder{
        private static GoodsCardFactory mInstance = new GoodsCardFactory();
    }

    /**
     * These layout ids also serve as view types in CommonGoodsCardAdapter, which inflates them
     * directly and compares against them in order, so they must stay distinct.
     */
    public static final int ITEM_LAYOUT_COMMON_GOODS = R.layout.mall_layout_item_course;
    public static final int ITEM_LAYOUT_UPGRADE_GOODS =  R.layout.layout_item_goods_card_upgrade;
    public static final int ITEM_LAYOUT_TYPE_NAME = R.layout.layout_item_goods_card_type_name;
    public static final int ITEM_LAYOUT_SERVICE_RECOMMEND_GOODS = R.layout.layout_item_course_service_recommend;

    /** 卡片表现形式为{@link CommonGoodsCardViewHolder#onBindViewHolder(Context, CommonGoodsCardModel, int)} */
    public int type(CommonGoodsCardModel model) {
        return ITEM_LAYOUT_COMMON_GOODS;
    }

    /** 卡片表现形式为{@link UpgradeGoodsCardViewHolder#onBindViewHolder(Context, CommonGoodsCardModel, int)} */
    public int type(UpgradeGoodsCardModel model) {
        return ITEM_LAYOUT_UPGRADE_GOODS;
    }

    /** 卡片表现形式为{@link CommonTypeNameViewHolder#onBindViewHolder(Context, CommonTypeNameModel, int)} */
    public int type(CommonTypeNameModel model) {
        return ITEM_LAYOUT_TYPE_NAME;
    }

    /**
     * 卡片表现形式为{@link ServiceRecommendGoodsCardViewHolder#onBindViewHolder(Context, CommonGoodsCardModel, int)}
     * 课程卡片样式按照{@link com.zaltenex.newclass.mall.goodsdetail.widget.GoodsCardViewHolderDelegate#showServiceRecommendStyle()}运作
     */
    public int type(ServiceRecommendGoodsCardModel model) {
        return ITEM_LAYOUT_SERVICE_RECOMMEND_GOODS;
    }
}
