/*
 * Holds an ordered list of integer-keyed lists; the goods add merges into an existing entry with
 * the same key.
 */
package com.zaltenex.newclass.coupon.detail.model

import androidx.core.util.Pair
import com.edu24.data.server.entity.GoodsGroupListBean

class CouponDetailModel {
    val pairList: MutableList<Pair<Int, List<*>>> = ArrayList<Pair<Int, List<*>>>()

    fun add(pair: Pair<Int, List<*>>) {
        pairList.add(pair)
    }

    fun add(type: Int, list: MutableList<GoodsGroupListBean>) {
        var added = false
        for (pair in pairList) {
            if (pair.first != null && pair.first == type) {
                if (pair.second != null) {
                    (pair.second as MutableList<GoodsGroupListBean>).addAll(list)
                    added = true
                }
                // Only the first pair with a matching key is checked; if its list is null, a
                // second pair with that key is appended.
                break
            }
        }
        if (!added) {
            pairList.add(Pair<Int, List<*>>(type, list))
        }
    }
}
