/*
 * An RxJava Action0 whose call takes no arguments and does nothing.
 */
package com.zaltenex.newclass.cspro.activity

import rx.functions.Action0

internal object CSProNewHomeActivityCheckAddClass3 : Action0 {
    override fun call() {}
}
