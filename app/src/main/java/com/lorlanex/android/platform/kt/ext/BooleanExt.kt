package com.lorlanex.android.platform.kt.ext

/** Runs block when the value is true. */
inline fun Boolean.yes(block: () -> Unit): Boolean {
    if (this) block()
    return this
}
