package com.lorlanex.android.platform.kt

import android.net.Uri
import com.lorlanex.android.platform.utils.UriUtils

/** The query parameter as an Int, 0 when it is missing or not a number. */
fun Uri.getIntQueryParameter(key: String): Int = UriUtils.getIntQueryParameter(this, key)

/** The query parameter as a Long, 0 when it is missing or not a number. */
fun Uri.getLongQueryParameter(key: String): Long = UriUtils.getLongQueryParameter(this, key)
