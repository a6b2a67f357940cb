/*
 * Callback that reports whether the punch-card guide should be shown for a given date.
 */
package com.zaltenex.newclass.cspro.listener

interface IShowPunchCardGuideListener {
    fun onShowPunchCardGuide(date: String?, needShow: Boolean)
}
