/*
 * Callback contract for a page's first initialization and for its later data refreshes.
 */
package com.zaltenex.newclass.cspro.listener

interface IFirstLoadListener {
    fun firstInit()
    fun refreshData()
}
