/*
 * Keeps one process-wide OrderApiFactory whose IOrderApi proxy is built lazily from the JAPI
 * domain in DataApiConfig.
 */
package com.zaltenex.newclass.order.data.repository

import com.edu24.data.DataApiConfig
import com.edu24.data.courseschedule.BaseApi
import kotlin.jvm.JvmStatic

class OrderApiFactory private constructor() {

    /**
     * The default lazy is synchronized, so concurrent first reads build the proxy only once.
     */
    val iOrderApi: IOrderApi by lazy {
        val apiConfig = DataApiConfig.getConfig()
        BaseApi.newRetrofitCreate(apiConfig.getJAPIDomain(), IOrderApi::class.java)
    }

    companion object {

        private val innerInstance: OrderApiFactory by lazy {
            HOLDER.INSTANCE
        }

        @JvmStatic
        fun getInstance(): OrderApiFactory {
            return innerInstance
        }
    }

    private object HOLDER {
        val INSTANCE: OrderApiFactory = OrderApiFactory()
    }
}
