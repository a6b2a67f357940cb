/*
 * An RxJava Action1 that receives a Throwable and ignores it.
 */
package com.zaltenex.newclass.cspro.activity

import rx.functions.Action1

internal object CSProNewHomeActivityCheckAddClass2 : Action1<Throwable> {
    override fun call(throwable: Throwable) {}
}
