/*
 * Carries goods, order and category data between Android components as a Parcelable. The
 * constructor reads five fields from a Parcel in the exact order writeToParcel writes them, so
 * both must change together, and subclasses inherit this layout. The category JSON string is
 * decoded with Gson on first request and kept in a cache that is not parceled.
 */
package com.zaltenex.newclass.studycenter.studyplan.bean

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import com.edu24.data.server.sc.entity.SCGoodsProductCategory
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * desc:开班前准备信息
 */
open class PrepareBeforeClassParams : Parcelable {
    /**
     * 商品id
     */
    var goodsId = 0

    /**
     * 订单id
     */
    var orderId: Long = 0

    /**
     * 商品2级分类
     */
    var secondCategoryId = 0

    /**
     * 微信新用户信息json
     */
    var wechatSaleResStr: String? = null

    /**
     * 商品分类相关json
     */
    var scGoodsProductCategoryStr: String? = null

    /**
     * 商品分类相关缓存，内部使用
     */
    private var scGoodsProductCategoryListCache: List<SCGoodsProductCategory>? = null

    /**
     * Keeps the source Parcel, or null when the object is built directly, so subclasses can check
     * it.
     */
    val parcel: Parcel?

    @JvmOverloads constructor(parcel: Parcel? = null) {
        this.parcel = parcel
        parcel?.let {
            goodsId = it.readInt()
            orderId = it.readLong()
            secondCategoryId = it.readInt()
            wechatSaleResStr = it.readString()
            scGoodsProductCategoryStr = it.readString()
        }
    }

    /**
     * 获取转换后的商品分类相关
     */
    fun getScGoodsProductCategoryList(): List<SCGoodsProductCategory>? {
        // The cache is filled once, and after that the stored list is returned as is. A null or
        // empty string returns null on each call.
        if (scGoodsProductCategoryListCache == null && !TextUtils.isEmpty(scGoodsProductCategoryStr)) {
            scGoodsProductCategoryListCache = Gson().fromJson(
                scGoodsProductCategoryStr,
                object : TypeToken<List<SCGoodsProductCategory>>() {}.type
            )
        }
        return scGoodsProductCategoryListCache
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(goodsId)
        parcel.writeLong(orderId)
        parcel.writeInt(secondCategoryId)
        parcel.writeString(wechatSaleResStr)
        parcel.writeString(scGoodsProductCategoryStr)
    }

    /**
     * The platform uses this to rebuild instances from a Parcel, with an empty parcel slot for
     * each array element.
     */
    companion object CREATOR : Parcelable.Creator<PrepareBeforeClassParams> {
        override fun createFromParcel(parcel: Parcel): PrepareBeforeClassParams {
            return PrepareBeforeClassParams(parcel)
        }

        override fun newArray(size: Int): Array<PrepareBeforeClassParams?> {
            return arrayOfNulls(size)
        }
    }
}
