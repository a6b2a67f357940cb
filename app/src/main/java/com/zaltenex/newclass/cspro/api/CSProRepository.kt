/*
 * Lazily builds one Retrofit implementation of ICSProModuleJApi on the first get() call, then
 * returns that same cached instance.
 */
package com.zaltenex.newclass.cspro.api

import com.lorlanex.android.repository.RepositoryFactory

object CSProRepository {

    /**
     * Stays null until the first get(), then holds the built API.
     */
    private var icsProModuleJApi: ICSProModuleJApi? = null

    /** Retrofit直调Api */
    fun get(): ICSProModuleJApi {
        if (icsProModuleJApi == null) {
            icsProModuleJApi = RepositoryFactory.getInstance().newRetrofitCreate(
                ICSProModuleJApi.BASE_URL,
                ICSProModuleJApi::class.java
            )
        }
        return icsProModuleJApi as ICSProModuleJApi
    }
}
