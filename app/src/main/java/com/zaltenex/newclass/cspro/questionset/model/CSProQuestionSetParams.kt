/*
 * Carries the CSPro question-practice selection (order, goods, category, paper and answer-sheet
 * ids) between Android components as a Parcelable. The parcel constructor reads fields in exactly
 * the order writeToParcel writes them, and CREATOR rebuilds instances through that constructor.
 * categoryIds and categoryList are never written, so a copy rebuilt from a Parcel has both as
 * null.
 */
package com.zaltenex.newclass.cspro.questionset.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.edu24.data.server.cspro.response.CSProCategoryRes

/*
* cspro刷题参数
* */

@Keep
class CSProQuestionSetParams() : Parcelable {
    //订单id
    var orderId = 0
    var productId = 0L

    //课程id
    var goodsId = 0

    //一级分类id（学科id|班次id）
    var categoryId = 0

    //一级分类（学科名称|班次名称）
    var categoryName: String? = null

    //购买类型
    var buyType = 0

    //二级分类接口id
    var categoryIds: MutableList<Int>? = null

    //二级分类id
    var secondCategoryId = 0

    //当前课程名
    var goodsName: String? = null

    //二级分类名称
    var secondCategoryName: String? = null

    //列表位置
    var selectedIndex = 0

    //fragment类型
    var fragmentType = 0

    //试卷id
    var paperId = 0

    //试卷名称
    var paperName: String? = null

    var pathId = 0L

    //答题卡id
    var answerId = 0L

    //分类列表
    var categoryList: List<CSProCategoryRes.CSProCategory>? = null


    /**
     * Reads must keep the same sequence and widths as writeToParcel. A new field has to go in at
     * the same spot in both methods, or every later value shifts.
     */
    constructor(parcel: Parcel) : this() {
        orderId = parcel.readInt()
        productId = parcel.readLong()
        goodsId = parcel.readInt()
        categoryId = parcel.readInt()
        categoryName = parcel.readString()
        buyType = parcel.readInt()
        secondCategoryId = parcel.readInt()
        goodsName = parcel.readString()
        secondCategoryName = parcel.readString()
        selectedIndex = parcel.readInt()
        fragmentType = parcel.readInt()
        paperId = parcel.readInt()
        paperName = parcel.readString()
        pathId = parcel.readLong()
        answerId = parcel.readLong()
    }

    /**
     * flags is unused here. Each nullable String is written as it is and comes back null if it was
     * null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(orderId)
        parcel.writeLong(productId)
        parcel.writeInt(goodsId)
        parcel.writeInt(categoryId)
        parcel.writeString(categoryName)
        parcel.writeInt(buyType)
        parcel.writeInt(secondCategoryId)
        parcel.writeString(goodsName)
        parcel.writeString(secondCategoryName)
        parcel.writeInt(selectedIndex)
        parcel.writeInt(fragmentType)
        parcel.writeInt(paperId)
        parcel.writeString(paperName)
        parcel.writeLong(pathId)
        parcel.writeLong(answerId)
    }

    /**
     * Returns zero because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the platform finds it as the static creator field; newArray returns an
     * array of nulls of the given size.
     */
    companion object CREATOR : Parcelable.Creator<CSProQuestionSetParams> {
        override fun createFromParcel(parcel: Parcel): CSProQuestionSetParams {
            return CSProQuestionSetParams(parcel)
        }

        override fun newArray(size: Int): Array<CSProQuestionSetParams?> {
            return arrayOfNulls(size)
        }
    }


}
