/*
 * Loads a coupon's detail and the first page of goods it applies to, and merges them into a
 * CouponDetailModel of typed sections in row order. It can then fetch further goods pages. The
 * field from is the shared paging offset. Both initial loaders reset it to 0, and
 * getGoodsGroupListByCouponId advances it by ROWS, so an initial load must come before any
 * load-more call. Paging state reaches the view through onHasMore or onNoMore, and a full page of
 * ROWS items means more may exist.
 */
package com.zaltenex.newclass.coupon.detail

import androidx.core.util.Pair
import com.edu24.data.server.coupon.CouponDetailRes
import com.edu24.data.server.impl.IOtherjApi
import com.edu24.data.server.response.GoodsGroupRes
import com.zaltenex.newclass.coupon.detail.model.CouponDetailModel
import com.zaltenex.newclass.coupon.detail.model.TYPE_COUPON_DETAIL
import com.zaltenex.newclass.coupon.detail.model.TYPE_GOODS
import com.zaltenex.newclass.coupon.detail.model.TYPE_SECTION_TITLE
import com.zaltenex.newclass.storage.DbStore
import com.lorlanex.android.platform.exception.HqException
import com.lorlanex.android.platform.kt.toSubscribe
import com.lorlanex.android.platform.kt.toSubscribeWithoutLoading
import com.lorlanex.android.platform.mvp.BaseMvpPresenter
import retrofit2.Response
import rx.Observable

class CouponDetailMvpPresenterImpl<V : ICouponDetailContract.ICouponDetailMvpView>(val api: IOtherjApi) : BaseMvpPresenter<V>(), ICouponDetailContract.ICouponDetailMvpPresenter<V> {

    // 加载适用课程的起始位置
    private var from = 0

    /**
     * Both requests run together and are zipped. Each one falls back to an empty response on
     * error, so the zip still emits when one call fails, and the model simply lacks that call's
     * section.
     */
    override fun getCouponDetail(token: String, couponId: Long) {
        this.from = 0
        val couponDetailObservable: Observable<CouponDetailRes> = api.getCouponDetailV2(token, couponId)
                .onErrorResumeNext(EmptyCouponDetailFallback)
        val goodsGroupObservable: Observable<GoodsGroupRes> = api.getGoodsGroupListByCouponId(token, couponId, from, ROWS)
                .map { res ->
                    if (res.isSuccessful && res.data != null) {
                        // Fills each goods item's secondCategoryName from the local category store
                        // before the view sees it. Ids with no stored category leave the name
                        // null.
                        res.data.forEach { goodsGroupListBean ->
                            goodsGroupListBean.secondCategoryName = getCategoryName(goodsGroupListBean.secondCategory)
                        }
                    }
                    res
                }
                .onErrorResumeNext(EmptyGoodsGroupFallback)
        // The combiner reports paging state to the view before the finished model is delivered to
        // onGetCouponAndGoodsSuccess.
        val couponAndGoodsObservable = Observable.zip(couponDetailObservable, goodsGroupObservable) { couponDetailRes, goodsGroupListRes ->
            val view = mvpView
            val result = CouponDetailModel()
            if (couponDetailRes.isSuccessful && couponDetailRes.data != null) {
                // 优惠券节点
                result.pairList.add(Pair(TYPE_COUPON_DETAIL, mutableListOf(couponDetailRes.data)))
            }
            // The title section is added only with a non-empty first page, and always just before
            // the goods section, because section order is row order.
            if (goodsGroupListRes.isSuccessful && goodsGroupListRes.data != null && goodsGroupListRes.data.isNotEmpty()) {
                // 适用课程标题
                result.add(Pair(TYPE_SECTION_TITLE, mutableListOf("适用课程")))
                // 适用课程
                result.add(Pair(TYPE_GOODS, goodsGroupListRes.data))
                // Exactly ROWS items, for example 5, signals another page may exist. A page of 3
                // items calls onNoMore.
                if (goodsGroupListRes.data.size == ROWS) {
                    // 有更多商品
                    view.onHasMore()
                } else {
                    // 无更多商品
                    view.onNoMore()
                }
            } else {
                // 无商品
                view.onNoMore()
            }
            result
        }
        couponAndGoodsObservable.toSubscribe(compositeSubscription,
                mvpView,
                {
                    mvpView.onGetCouponAndGoodsSuccess(it)
                }, {
                    mvpView.onGetCouponAndGoodsFailure(it)
                })
    }

    /**
     * Looks up the category synchronously from DbStore. It is called inside the map step, once per
     * goods item.
     */
    private fun getCategoryName(secondCategory: Int): String? {
        // 获取二级分类名称
        val categoryStorage = DbStore.g().categoryStorage
        val category = categoryStorage.getCategoryById(secondCategory)
        return category?.name
    }

    /**
     * The offset is advanced before the request. After an initial load from 0, the first call asks
     * from 5, the next from 10.
     */
    override fun getGoodsGroupListByCouponId(token: String, couponId: Long) {
        this.from += ROWS
        val observable = api.getGoodsGroupListByCouponId(token, couponId, from, ROWS)
                .map { res ->
                    if (res.isSuccessful && res.data != null) {
                        res.data.forEach { goodsGroupListBean ->
                            goodsGroupListBean.secondCategoryName = getCategoryName(goodsGroupListBean.secondCategory)
                        }
                    }
                    res
                }

        observable.toSubscribeWithoutLoading(compositeSubscription,
                mvpView,
                {
                    if (it.isSuccessful) {
                        // This uses the same full-page rule as the initial load. Paging state is
                        // reported before the new items are handed to the view.
                        if (it.data.size == ROWS) {
                            // 更多商品
                            mvpView.onHasMore()
                        } else {
                            // 无更多商品
                            mvpView.onNoMore()
                        }
                        mvpView.onGetMoreGoodsSuccess(it.data)
                    } else {
                        // A response flagged unsuccessful stops paging and reports its message
                        // wrapped in an HqException.
                        mvpView.onNoMore()
                        mvpView.onGetMoreGoodsFailure(HqException(it.message))
                    }
                }
        ) {
            // A stream error is reported first and then paging is stopped, the reverse order of
            // the unsuccessful-response branch.
            mvpView.onGetMoreGoodsFailure(it)
            mvpView.onNoMore()
        }
    }

    override fun getCouponDetailWithInstId(token: String, couponInstId: Long) {
        // Paging here starts at 0, so the next page request asks from 5.
        this.from = 0
        // This path starts from a coupon instance id. It reads the real coupon id from the detail
        // response, passes it to the view, and then fetches the first goods page with it.
        val couponAndGoodsObservable: Observable<CouponDetailModel> = api.getCouponDetail(token, couponInstId)
                .flatMap { couponDetailRes ->
                    val result = CouponDetailModel()
                    // If the detail call is unsuccessful, an empty model is emitted and no paging
                    // callback is made.
                    if (couponDetailRes.isSuccessful && couponDetailRes.data != null) {
                        val view = mvpView
                        view.onGetCouponId(couponDetailRes.data.couponId)
                        // 优惠券节点
                        result.pairList.add(Pair(TYPE_COUPON_DETAIL, mutableListOf(couponDetailRes.data)))
                        // This call is a blocking execute inside flatMap, so it runs on whatever
                        // thread flatMap runs on. An HTTP failure or a null body leaves only the
                        // coupon section and makes no paging callback.
                        val execute: Response<GoodsGroupRes> = api.getGoodsGroupListByCouponIdSync(token, couponDetailRes.data.couponId, from, ROWS).execute()
                        if (execute.isSuccessful) {
                            execute.body()?.let { res ->
                                if (res.isSuccessful && res.data != null && res.data.isNotEmpty()) {
                                    // 适用课程标题
                                    result.add(Pair(TYPE_SECTION_TITLE, mutableListOf("适用课程")))
                                    // 适用课程
                                    result.add(Pair(TYPE_GOODS, res.data))
                                    if (res.data.size == ROWS) {
                                        // 有更多商品
                                        view.onHasMore()
                                    } else {
                                        // 无更多商品
                                        view.onNoMore()
                                    }
                                } else {
                                    // 无商品
                                    view.onNoMore()
                                }
                            }
                        }
                    }
                    Observable.just(result)
                }
        couponAndGoodsObservable.toSubscribeWithoutLoading(compositeSubscription, mvpView, {
            mvpView.onGetCouponAndGoodsSuccess(it)
        }) {
            mvpView.onGetCouponAndGoodsFailure(it)
        }
    }

    companion object {
        /**
         * Page size, used both as the request row count and for the full-page check.
         */
        private const val ROWS = 5
    }
}
