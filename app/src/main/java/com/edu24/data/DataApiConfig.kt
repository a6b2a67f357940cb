package com.edu24.data

import android.content.Context
import android.content.SharedPreferences

/**
 * The data layer's settings: the servers' domains and the school ids the requests carry. Each one is read from
 * a system property ("data.api.<name>"), else from the SharedPreferences "data_api_config" (key <name>), else
 * from the default; every domain defaults to the server stand-in on this machine.
 */
class DataApiConfig private constructor() {

    private var prefs: SharedPreferences? = null

    /** Reads the SharedPreferences overrides from now on; the App calls it at start. */
    fun init(context: Context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
    }

    fun get(name: String, def: String): String =
        System.getProperty("data.api.$name") ?: prefs?.getString(name, null) ?: def

    /** A domain setting; all of them fall back to "domain", the server stand-in unless set. */
    fun getDomain(name: String): String = get(name, get("domain", DEFAULT_DOMAIN))

    val jAPIDomain: String
        @JvmName("jAPIDomain") get() = getDomain("japi")

    fun getJAPIDomain(): String = jAPIDomain

    val kjApiDomain: String get() = getDomain("kjapi")

    val serverDomain: String get() = getDomain("server")

    val schId: Long get() = get("schId", "2").toLong()

    val pschId: Long get() = get("pschId", "2").toLong()

    companion object {
        const val DEFAULT_DOMAIN = "http://127.0.0.1:8090/"
        const val PREFS = "data_api_config"

        private val config = DataApiConfig()

        @JvmStatic
        fun getConfig(): DataApiConfig = config
    }
}
