/*
 * Replaces any error from the coupon detail request with a default CouponDetailRes, so the zipped
 * load still emits.
 */
package com.zaltenex.newclass.coupon.detail

import com.edu24.data.server.coupon.CouponDetailRes
import rx.Observable
import rx.functions.Func1

internal object EmptyCouponDetailFallback : Func1<Throwable?, Observable<out CouponDetailRes>> {
    override fun call(throwable: Throwable?): Observable<out CouponDetailRes> {
        return Observable.just(CouponDetailRes())
    }
}
