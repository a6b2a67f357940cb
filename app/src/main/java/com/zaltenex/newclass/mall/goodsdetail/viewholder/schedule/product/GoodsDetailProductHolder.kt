/*
 * Shows one product's name and opens that product's course schedule screen on tap. The click
 * listener is set once in init and reads the current ProductScheduleModel from the root view's
 * tag, which bind stores. A tap before any matching bind therefore does nothing. On tap it
 * resolves names for the category and second category, logs a pre-listen event when supported, and
 * passes everything to CourseScheduleDetailActivity.
 */
package com.zaltenex.newclass.mall.goodsdetail.viewholder.schedule.product

import com.zaltenex.newclass.mall.R
import com.zaltenex.newclass.mall.databinding.MallGoodsDetailItemProductScheduleBinding
import com.zaltenex.newclass.mall.goodsdetail.CourseScheduleDetailActivity
import com.zaltenex.newclass.storage.DbStore
import com.lorlanex.android.platform.stat.StatAgent
import com.lorlanex.android.platform.widgets.SectionViewHolder

/**
 *
 * 商品详情页，单个商品,点击可前去查看该商品课表
 *
 */
class GoodsDetailProductHolder(private val biding: MallGoodsDetailItemProductScheduleBinding) :
    SectionViewHolder(biding.root) {

    init {
        biding.root.setOnClickListener {
            // If the tag is missing or is not a ProductScheduleModel, the tap is ignored.
            val model = it.tag as? ProductScheduleModel
            if (model != null) {
                val product = model.course
                var secondCategoryName = ""
                // Category id 0 takes a fixed string resource instead of a storage lookup, and a
                // lookup that returns null falls back to an empty name.
                if (product.categoryId == 0) {
                    secondCategoryName = it.context.getString(R.string.mall_tab_course_schedule_zero_secondcategory_name)
                } else {
                    secondCategoryName = DbStore.g().categoryStorage.getCategoryName(product.categoryId) ?: ""
                }

                // 开通试听, 上报试听事件
                if (product.isSupportPreListen) {
                    StatAgent.onEvent(itemView.context, "Home_CourseDetail_CourseCatalogue_clickAudition")
                }

                var parentSecondCategoryName = ""
                // Only positive ids are looked up, so an id of 0 or below leaves the parent name
                // empty.
                if (product.secondCategory > 0) {
                    parentSecondCategoryName = DbStore.g().categoryStorage.getCategoryName(product.secondCategory) ?: ""
                }

                val courseId = product.objId
                //类型
                val productType = product.type
                CourseScheduleDetailActivity.showActivity(
                    itemView.context, product.categoryId, secondCategoryName,
                    product.productName, courseId, productType,
                    product.secondCategory, parentSecondCategoryName, model.groupId.toInt()
                )
            }
        }
    }

    override fun bind(itemModel: Any?) {
        super.bind(itemModel)
        if (itemModel is ProductScheduleModel) {
            biding.itemScheduleCourseName.text = itemModel.course.productName
            biding.root.tag = itemModel
        }
    }
}
