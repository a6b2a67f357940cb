/*
 * Immutable holder for the title text of a schedule section.
 */
package com.zaltenex.newclass.mall.goodsdetail.viewholder.schedule.product

data class ScheduleTitleModel(val titleStr: String)
