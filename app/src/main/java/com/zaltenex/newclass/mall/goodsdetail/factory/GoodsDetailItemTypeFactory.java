/*
 * Maps each goods-detail item model to the layout resource id used as its view type. These include
 * the HTML introduction, titles, schedule category and course rows, the newer course schedule,
 * teachers, comments, recommended goods, the data-exception row and the see-all-info row. A single
 * lazily created instance is shared, and it also inherits the divider mapping from the common
 * factory. A caller picks the mapping by overload, so the argument's declared type decides the
 * result, not its runtime class.
 */
package com.zaltenex.newclass.mall.goodsdetail.factory;

import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.goodsdetail.courseschedule.CourseScheduleModel;
import com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel.AllInfoViewModel;
import com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel.GoodsCommentModel;
import com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel.GoodsIntroduceModel;
import com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel.GoodsRecommendGoodsItemModel;
import com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel.GoodsTeacherModel;
import com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel.ItemDataExceptionModel;
import com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel.ItemTitleModel;
import com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel.ScheduleCategoryModel;
import com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel.ScheduleCourseModel;

/**
 * 商品详情item type接口类
 */
public class GoodsDetailItemTypeFactory extends CommonItemTypeFactory {
    /**
     * Each value is a generated layout resource id. Distinct layouts give distinct ints, so models
     * mapped to different layouts never share a view type.
     */
    public final static int ITEM_LAYOUT_GOODS_WEB_VIEW = R.layout.mall_goods_detail_item_html_introduce;
    public final static int ITEM_LAYOUT_SCHEDULE_CATEGORY = R.layout.mall_goods_detail_item_schedule_category;
    public final static int ITEM_LAYOUT_SCHEDULE_COURSE = R.layout.mall_goods_detail_item_product_schedule;
    public final static int ITEM_LAYOUT_GOODS_TEACHER = R.layout.mall_goods_detail_item_teacher;
    public final static int ITEM_LAYOUT_GOODS_COMMENT = R.layout.mall_goods_detail_item_comment;
    public final static int ITEM_LAYOUT_GOODS_INFO_ITEM = R.layout.mall_item_goods_card_view;
    public final static int ITEM_LAYOUT_NO_DATA = R.layout.mall_layout_item_no_data_view;
    public final static int ITEM_LAYOUT_TITLE = R.layout.mall_layout_item_title_text;
    public final static int ITEM_NEW_COURSE_SCHEDULE = R.layout.goods_detail_item_course_schedule;
    public final static int ITEM_LAYOUT_ALL_INFO = R.layout.mall_goods_detail_item_see_all_info;

    private static GoodsDetailItemTypeFactory mSelf;

    /**
     * The first call creates the instance; later calls return the same object held in mSelf.
     */
    public static GoodsDetailItemTypeFactory getInstance() {
        if (null == mSelf) {
            mSelf = new GoodsDetailItemTypeFactory();
        }

        return mSelf;
    }

    public int type(GoodsIntroduceModel goodsDetailModel) {
        return ITEM_LAYOUT_GOODS_WEB_VIEW;
    }

    public int type(ItemTitleModel itemTitleModel) {
        return ITEM_LAYOUT_TITLE;
    }

    public int type(ScheduleCategoryModel scheduleCategoryModel) {
        return ITEM_LAYOUT_SCHEDULE_CATEGORY;
    }

    public int type(ScheduleCourseModel scheduleCourseModel) {
        return ITEM_LAYOUT_SCHEDULE_COURSE;
    }

    /**
     * The see-all-info row has its own layout, separate from the title row above.
     */
    public int type(AllInfoViewModel allInfoViewModel) {
        return ITEM_LAYOUT_ALL_INFO;
    }

    public int type(GoodsTeacherModel teacherModel) {
        return ITEM_LAYOUT_GOODS_TEACHER;
    }

    public int type(GoodsCommentModel commentModel) {
        return ITEM_LAYOUT_GOODS_COMMENT;
    }

    public int type(GoodsRecommendGoodsItemModel goodsRecommendGoodsItemModel) {
        return ITEM_LAYOUT_GOODS_INFO_ITEM;
    }

    /**
     * ItemDataExceptionModel maps to ITEM_LAYOUT_NO_DATA, not to the inherited
     * ITEM_LAYOUT_NO_DATA_DEFAULT layout.
     */
    public int type(ItemDataExceptionModel itemNoDataModel) {
        return ITEM_LAYOUT_NO_DATA;
    }

    /**
     * CourseScheduleModel comes from another package and gets its own layout. That layout is
     * separate from ITEM_LAYOUT_SCHEDULE_COURSE, which is used for ScheduleCourseModel rows.
     */
    public int type(CourseScheduleModel courseScheduleModel) {
        return ITEM_NEW_COURSE_SCHEDULE;
    }
}
