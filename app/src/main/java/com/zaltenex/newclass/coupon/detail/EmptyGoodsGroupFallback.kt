/*
 * Replaces any error from the goods request with a default GoodsGroupRes, so the zipped load still
 * emits.
 */
package com.zaltenex.newclass.coupon.detail

import com.edu24.data.server.response.GoodsGroupRes
import rx.Observable
import rx.functions.Func1

internal object EmptyGoodsGroupFallback : Func1<Throwable?, Observable<out GoodsGroupRes>?> {
    override fun call(throwable: Throwable?): Observable<out GoodsGroupRes>? {
        return Observable.just(GoodsGroupRes())
    }
}
