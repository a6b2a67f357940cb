package com.zaltenex.newclass.mall.goodsdetail.viewholder.comment

/**
 * 学员评价标题
 */
data class CommentTitleModel(
    val commentTotal: Int,
    val groupId: Long,
)
