/*
 * Holds one shared PayApiFactory whose IPayApi is built on first read from DataApiConfig's
 * jAPIDomain.
 */
package com.zaltenex.newclass.pay.data.repository

import com.edu24.data.DataApiConfig
import com.edu24.data.courseschedule.BaseApi

open class PayApiFactory private constructor(){
    companion object {
        @JvmStatic
        val instance: PayApiFactory
            get() = innerInstance
        private val innerInstance by lazy {
            HOLDER.INSTANCE
        }
    }

    private object HOLDER {
        val INSTANCE = PayApiFactory()
    }

    /**
     * The config is read only on this first access, so later changes to the domain do not reach
     * this instance.
     */
    val iPayApi: IPayApi by lazy {
        val config = DataApiConfig.getConfig()
        BaseApi.newRetrofitCreate(config.jAPIDomain, IPayApi::class.java)
    }
}
