package com.lorlanex.android.studycenter.repo

import com.edu24.data.DataApiFactory
import com.edu24.data.server.cspro.ICSProApi
import com.edu24.data.server.studycenter.IStudyCenterApi

/**
 * The study center's server APIs in one place: the study-center API and the CSPro API, the same Retrofit
 * services DataApiFactory hands out (on the domain DataApiConfig names).
 */
class StudyCenterRepository private constructor() {

    val iStudycenterApi: IStudyCenterApi
        get() = DataApiFactory.getInstance().studyCenterApi

    val icsProJApi: ICSProApi
        get() = DataApiFactory.getInstance().cSProApi

    companion object {
        @JvmStatic
        val instance: StudyCenterRepository by lazy { StudyCenterRepository() }
    }
}
