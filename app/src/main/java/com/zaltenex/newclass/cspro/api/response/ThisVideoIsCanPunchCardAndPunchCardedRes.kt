/*
 * Gson model for the punch-card eligibility check: BaseRes fields plus nullable data holding two
 * flags.
 */
package com.zaltenex.newclass.cspro.api.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.lorlanex.android.platform.server.BaseRes

@Keep
class ThisVideoIsCanPunchCardAndPunchCardedRes : BaseRes() {

    /** 业务数据字段 */
    @get:JvmName("getData")
    @SerializedName(value = "data")
        val data: ThisVideoIsCanPunchCardAndPunchCardedResBaseData? = null

    /**
     * Every parameter has a default, so Kotlin also generates a no-argument constructor, and a
     * flag missing from the reply comes out false.
     */
    @Keep
    data class ThisVideoIsCanPunchCardAndPunchCardedResBaseData(

        /** 是否已打卡 */
        @SerializedName(value = "isPunchCarded")
        val isPunchCarded: Boolean = false,
        /** 是否可以打卡 */
        @SerializedName(value = "isShowPunchCard")
        val isShowPunchCard: Boolean = false)
}
