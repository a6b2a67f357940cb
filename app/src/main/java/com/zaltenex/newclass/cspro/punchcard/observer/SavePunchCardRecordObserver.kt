/*
 * Ties a punch-card save request to a lifecycle. In onCreate it makes a
 * SavePunchCardRecordPresenter and attaches itself as that presenter's view; in onDestroy it
 * detaches the presenter and removes itself from the owner. savePunchCardRecord passes its
 * arguments straight to the presenter, and the presenter's success or failure results are
 * forwarded unchanged to the callback given at construction. isActive tells the presenter whether
 * the owner is still alive, and the loading hooks do nothing.
 */
package com.zaltenex.newclass.cspro.punchcard.observer

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.zaltenex.newclass.cspro.api.response.SavePunchCardRecordRes
import com.zaltenex.newclass.cspro.punchcard.presenter.SavePunchCardRecordContract
import com.zaltenex.newclass.cspro.punchcard.presenter.SavePunchCardRecordPresenter

class SavePunchCardRecordObserver(
    private val callback: SavePunchCardRecordContract.SavePunchCardRecordView
) : DefaultLifecycleObserver, SavePunchCardRecordContract.View {

    /**
     * Set in onCreate and never cleared, so isActive returns false until onCreate has run.
     */
    private var owner: LifecycleOwner? = null

    /**
     * Null until onCreate creates and attaches it.
     */
    private var presenter: SavePunchCardRecordContract.Presenter<SavePunchCardRecordContract.View>? =
        null

    override fun onCreate(owner: LifecycleOwner) {
        this.owner = owner
        presenter = SavePunchCardRecordPresenter()
        presenter?.onAttach(this@SavePunchCardRecordObserver)
    }

    /**
     * 保存打卡记录
     *
     * @param categoryId 科目id
     * @param chapterId 章节id
     * @param goodsId 商品id
     * @param locationType 位置类型
     * @param pathId 播放id
     * @param pathSource 播放源
     * @param productId 产品id
     * @param studyMethod 学法方式
     * */
    fun savePunchCardRecord(
        categoryId: Long,
        chapterId: Long?,
        goodsId: Long,
        locationType: Int,
        pathId: Long,
        pathSource: Int,
        productId: Long,
        studyMethod: Int
    ) {
        // Before onCreate the presenter is null, so the request is skipped without any callback.
        presenter?.savePunchCardRecord(
            categoryId,
            chapterId,
            goodsId,
            locationType,
            pathId,
            pathSource,
            productId,
            studyMethod
        )
    }

    override fun onDestroy(owner: LifecycleOwner) {
        presenter?.onDetach()
        // Removing itself from the owner means a later reuse of this observer needs it to be added
        // to a lifecycle again.
        owner.lifecycle.removeObserver(this@SavePunchCardRecordObserver)
    }

    override fun isActive(): Boolean {
        this.owner?.let {
            // Every state except DESTROYED counts as active, so CREATED, STARTED and RESUMED all
            // return true.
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

    override fun onSavePunchCardRecordSuccess(data: SavePunchCardRecordRes.SavePunchCardRecordData) {
        callback.onSavePunchCardRecordSuccess(data)
    }

    override fun onSavePunchCardRecordFailure(throwable: Throwable) {
        callback.onSavePunchCardRecordFailure(throwable)
    }

}
