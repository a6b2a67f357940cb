/*
 * Extends PrepareBeforeClassParams without adding fields, so it parcels through the parent's field
 * order. setData copies selected fields from another params object.
 */
package com.zaltenex.newclass.studycenter.studyplan.bean

import android.os.Parcel
import android.os.Parcelable

class ChooseFitStudyParams(private val parcel1: Parcel? = null) : PrepareBeforeClassParams(parcel1) {

    init {
        parcel?.let {
        }
    }

    /**
     * orderId is not copied and keeps this object's value. A null bean leaves every field
     * unchanged.
     */
    fun setData(bean: PrepareBeforeClassParams?) {
        bean?.let {
            goodsId = it.goodsId
            secondCategoryId = it.secondCategoryId
            wechatSaleResStr = it.wechatSaleResStr
            scGoodsProductCategoryStr = it.scGoodsProductCategoryStr
        }
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChooseFitStudyParams> {
        override fun createFromParcel(parcel: Parcel): ChooseFitStudyParams {
            return ChooseFitStudyParams(parcel)
        }

        override fun newArray(size: Int): Array<ChooseFitStudyParams?> {
            return arrayOfNulls(size)
        }
    }
}
