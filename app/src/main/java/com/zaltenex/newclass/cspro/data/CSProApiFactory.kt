/*
 * Holds one process-wide CSProApiFactory, created lazily under synchronization. On the first
 * getCSProApi call it builds its CSProApi through DataApiFactory.newRetrofitCreate with the JAPI
 * domain, and later calls return that same stored instance.
 */
package com.zaltenex.newclass.cspro.data

import com.edu24.data.DataApiFactory
import com.edu24.data.DataConstant
import kotlin.LazyThreadSafetyMode

class CSProApiFactory private constructor() {
    private val BASE_URL = DataConstant.JAPI_DOMAIN_NAME

    private var csProApi: CSProApi? = null
        get() {
            if (field == null) {
                field = DataApiFactory.newRetrofitCreate(
                        BASE_URL,
                        CSProApi::class.java)
            }
            return field
        }

    companion object {
        val instance: CSProApiFactory by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            CSProApiFactory()
        }
    }

    fun getCSProApi(): CSProApi {
        return csProApi!!
    }
}
