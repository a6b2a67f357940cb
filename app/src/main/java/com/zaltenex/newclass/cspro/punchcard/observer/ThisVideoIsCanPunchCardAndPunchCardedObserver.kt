/*
 * Asks whether a video can be punched in and whether it already has been, with the request tied to
 * a lifecycle. In onCreate it makes a ThisVideoIsCanPunchCardAndPunchCardedPresenter and attaches
 * itself as its view; in onDestroy it detaches the presenter and removes itself from the owner.
 * requestData passes its arguments to the presenter, and the presenter's success data or error
 * goes unchanged to the callback given at construction. isActive reports whether the owner is
 * known and not destroyed; the loading hooks do nothing.
 */
package com.zaltenex.newclass.cspro.punchcard.observer

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.zaltenex.newclass.cspro.api.response.ThisVideoIsCanPunchCardAndPunchCardedRes
import com.zaltenex.newclass.cspro.punchcard.presenter.ThisVideoIsCanPunchCardAndPunchCardedContract
import com.zaltenex.newclass.cspro.punchcard.presenter.ThisVideoIsCanPunchCardAndPunchCardedPresenter

class ThisVideoIsCanPunchCardAndPunchCardedObserver(
    private val callback: ThisVideoIsCanPunchCardAndPunchCardedContract.ThisVideoIsCanPunchCardAndPunchCardedView
) : DefaultLifecycleObserver, ThisVideoIsCanPunchCardAndPunchCardedContract.View {

    /**
     * Set in onCreate and never cleared; while null, isActive returns false.
     */
    private var owner: LifecycleOwner? = null

    private var presenter: ThisVideoIsCanPunchCardAndPunchCardedContract.Presenter<ThisVideoIsCanPunchCardAndPunchCardedContract.View>? =
        null

    override fun onCreate(owner: LifecycleOwner) {
        this.owner = owner
        presenter = ThisVideoIsCanPunchCardAndPunchCardedPresenter()
        presenter?.onAttach(this@ThisVideoIsCanPunchCardAndPunchCardedObserver)
    }

    /**
     * 请求
     *
     * @param categoryId 科目id
     * @param chapterId 章节id
     * @param goodsId 商品id
     * @param pathId 播放id
     * @param pathSource 播放源
     * @param productId 产品id
     * @param studyMethod 学法方式
     * @param videoType 视频类型
     * */
    fun requestData(
        categoryId: Long,
        chapterId: Long?,
        goodsId: Long,
        pathId: Long,
        pathSource: Int,
        productId: Long,
        studyMethod: Int,
        videoType: Int
    ) {
        // The presenter is asserted non-null, so calling requestData before onCreate throws
        // NullPointerException instead of doing nothing.
        presenter!!.thisVideoIsCanPunchCardAndPunchCarded(
            categoryId,
            chapterId,
            goodsId,
            pathId,
            pathSource,
            productId,
            studyMethod,
            videoType
        )
    }

    override fun onDestroy(owner: LifecycleOwner) {
        presenter?.onDetach()
        // After this the observer no longer receives events from the owner unless it is added to a
        // lifecycle again.
        owner.lifecycle.removeObserver(this@ThisVideoIsCanPunchCardAndPunchCardedObserver)
    }

    override fun isActive(): Boolean {
        this.owner?.let {
            // Every state except DESTROYED counts as active, including CREATED right after
            // onCreate.
            if (it.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                return true
            }
        }
        return false
    }

    override fun showLoading() {}

    override fun hideLoading() {}

    override fun showLoadingView() {}

    override fun hideLoadingView() {}

    /**
     * Passes the response data through without checking it.
     */
    override fun onThisVideoIsCanPunchCardAndPunchCardedSuccess(data: ThisVideoIsCanPunchCardAndPunchCardedRes.ThisVideoIsCanPunchCardAndPunchCardedResBaseData) {
        callback.onThisVideoIsCanPunchCardAndPunchCardedSuccess(data)
    }

    override fun onThisVideoIsCanPunchCardAndPunchCardedFailure(throwable: Throwable) {
        callback.onThisVideoIsCanPunchCardAndPunchCardedFailure(throwable)
    }

}
