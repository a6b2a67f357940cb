/*
 * Gson model for the save-punch-card reply: BaseRes fields plus a nullable data object holding
 * chapter completion, record count and a message.
 */
package com.zaltenex.newclass.cspro.api.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.lorlanex.android.platform.server.BaseRes

@Keep
class SavePunchCardRecordRes : BaseRes() {

    /** 业务数据字段 */
    @get:JvmName("getData")
    @SerializedName(value = "data")
        val data: SavePunchCardRecordData? = null

    /**
     * data业务数据字段
     */
    @Keep
    data class SavePunchCardRecordData(

        /** 章节是否已看完 */
        @SerializedName(value = "isChapterVideoComplete")
        val isChapterVideoComplete: Boolean = false,
        @SerializedName(value = "punchCardRecordCount")
        /** 记录条数 */
        val punchCardRecordCount: Int = 0,
        /**  消息结果描述 */
        @SerializedName(value = "msg")
        val msg: String? = null
    )
}
