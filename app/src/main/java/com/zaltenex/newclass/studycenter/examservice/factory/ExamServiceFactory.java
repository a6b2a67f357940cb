/*
 * Maps each exam-service list model class to a layout resource id, which doubles as the row's view
 * type. The mapping uses overloaded type methods. Java picks the overload from the argument's
 * static type at compile time, so each model's own type() passes this to land on its layout. One
 * shared instance is served through a holder class.
 */
package com.zaltenex.newclass.studycenter.examservice.factory;

import com.zaltenex.newclass.mall.goodsdetail.factory.CommonItemTypeFactory;
import com.zaltenex.newclass.studycenter.examservice.model.ExamServiceGoodsNameModel;
import com.zaltenex.newclass.studycenter.examservice.model.ExamServiceItemModel;
import com.zaltenex.newclass.studycenter.examservice.model.ExamServiceKeFuModel;
import com.lorlanex.android.studycenter.R;

public  class ExamServiceFactory extends CommonItemTypeFactory {

    public static ExamServiceFactory getInstance() {
        return BaseExamSercieFactoryHolder.mInstance;
    }

    /**
     * The holder idiom defers creation until getInstance first runs. JVM class initialization
     * makes that creation happen once, even across threads.
     */
    private static class BaseExamSercieFactoryHolder {
        private static ExamServiceFactory mInstance = new ExamServiceFactory();
    }

    /**
     * The layout ids double as view types, so each distinct layout yields a distinct row type.
     */
    public static final int ITEM_LAYOUT_EXAM_SERVICE = R.layout.sc_item_layout_exam_service;
    public static final int ITEM_LAYOUT_GOODS_NAME = R.layout.sc_item_layout_goods_name;
    public static final int ITEM_LAYOUT_KEFU_LAYOUT = R.layout.sc_item_layout_kefu_layout;

    /**
     * The argument is never read. Only its static type selects which layout id comes back.
     */
    public int type(ExamServiceItemModel model) {
        return ITEM_LAYOUT_EXAM_SERVICE;
    }

    public int type(ExamServiceGoodsNameModel model) {
        return ITEM_LAYOUT_GOODS_NAME;
    }

    public int type(ExamServiceKeFuModel model) {
        return ITEM_LAYOUT_KEFU_LAYOUT;
    }
}
