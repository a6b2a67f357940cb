/*
 * A hidden-by-default punch-card button that asks whether the current video can be punched and,
 * when tapped, saves a punch-card record. setVideoData stores the video's identifiers and starts
 * the eligibility query, whose callback sets mCanShow; the host then polls getCanShowPunchCardBtn
 * and calls showPunchCardBtn or resetPunchCardBtn. setLifecycle attaches both observers to the
 * host lifecycle and installs the tap handler, so taps do nothing before it is called. A
 * successful save hides the view, clears mCanShow and posts CSPRO_PUNCH_CARD_SUCCESS on EventBus.
 */
package com.zaltenex.newclass.cspro.widget.privateclass

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import com.zaltenex.newclass.cspro.api.response.SavePunchCardRecordRes
import com.zaltenex.newclass.cspro.api.response.ThisVideoIsCanPunchCardAndPunchCardedRes
import com.zaltenex.newclass.cspro.punchcard.observer.SavePunchCardRecordObserver
import com.zaltenex.newclass.cspro.punchcard.observer.ThisVideoIsCanPunchCardAndPunchCardedObserver
import com.zaltenex.newclass.cspro.punchcard.presenter.SavePunchCardRecordContract
import com.zaltenex.newclass.cspro.punchcard.presenter.ThisVideoIsCanPunchCardAndPunchCardedContract
import com.zaltenex.newclass.message.LogicMessage
import com.zaltenex.newclass.message.LogicType
import com.lorlanex.android.platform.utils.ToastUtil
import com.lorlanex.android.studycenter.databinding.CsproPunchCardViewBinding
import com.yy.android.educommon.log.YLog
import de.greenrobot.event.EventBus

/**
 * CSPro Video 打卡封装参数化
 */
class CSProVideoPunchCardView @JvmOverloads constructor(
    private val mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(mContext, attrs, defStyleAttr) {

    /**
     * These fields hold the values from the last setVideoData call and are sent unchanged with the
     * save request; before that call the zero or null defaults are sent.
     */
    private var mCategoryId: Long = 0
    private var mChapterId: Long? = null
    private var mGoodsId: Long = 0
    private var mPathId: Long = 0
    private var mPathSource: Int = 0
    private var mProductId: Long = 0
    private var mStudyMethod: Int = 0

    private var mLocationType: Int = 0

    /**
     * Set only by the two observer callbacks; true means the video is eligible and not yet
     * punched.
     */
    private var mCanShow = false

    private var lifecycle: Lifecycle? = null
    private val mThisVideoIsCanPunchCardAndPunchCardedObserver: ThisVideoIsCanPunchCardAndPunchCardedObserver
    private var mSavePunchCardRecordObserver: SavePunchCardRecordObserver

    private val mBinding: CsproPunchCardViewBinding

    init {
        // Starts hidden so that getCanShowPunchCardBtn can report true before the host shows the
        // button.
        this.visibility = View.GONE
        mThisVideoIsCanPunchCardAndPunchCardedObserver =
            ThisVideoIsCanPunchCardAndPunchCardedObserver(object : ThisVideoIsCanPunchCardAndPunchCardedContract.ThisVideoIsCanPunchCardAndPunchCardedView {
                override fun onThisVideoIsCanPunchCardAndPunchCardedSuccess(data: ThisVideoIsCanPunchCardAndPunchCardedRes.ThisVideoIsCanPunchCardAndPunchCardedResBaseData) {
                    // 是否可以打卡
                    mCanShow = !data.isPunchCarded && data.isShowPunchCard
                }

                override fun onThisVideoIsCanPunchCardAndPunchCardedFailure(throwable: Throwable) {
                    YLog.error(this, "onThisVideoIsCanPunchCardAndPunchCardedFailure", throwable)
                    // A failed query counts as not eligible, so the button is not offered.
                    mCanShow = false
                }
            })
        mSavePunchCardRecordObserver = SavePunchCardRecordObserver(object : SavePunchCardRecordContract.SavePunchCardRecordView {
            override fun onSavePunchCardRecordSuccess(data: SavePunchCardRecordRes.SavePunchCardRecordData) {
                mCanShow = false
                // A count of exactly 1 shows the dialog; any other count, for example 3, shows a
                // toast with the server message or the fallback text.
                if (data.punchCardRecordCount == 1) {
                    TaskClockInSuccessDialog(getMContext(), true).show()
                } else {
                    ToastUtil.showMessage(getMContext(), data.msg ?: "打卡成功")
                }
                // Hiding the view and clearing mCanShow above keeps getCanShowPunchCardBtn false,
                // so the button is not offered again after a successful save.
                visibility = View.GONE
                EventBus.getDefault().post(LogicMessage.newMessage(LogicType.CSPRO_PUNCH_CARD_SUCCESS))
            }

            override fun onSavePunchCardRecordFailure(throwable: Throwable) {
                YLog.error(this, "onSavePunchCardRecordFailure", throwable)
                ToastUtil.showMessage(getMContext(), throwable.message.toString())

            }

        })

        // Inflated with attachToParent true, so the layout becomes this FrameLayout's child.
        mBinding = CsproPunchCardViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun getLifecycle(): Lifecycle? {
        return lifecycle
    }

    /**
     * 注册生命周期观察者并设置打卡点击事件
     */
    fun setLifecycle(lifecycle: Lifecycle) {
        this.lifecycle = lifecycle
        lifecycle.addObserver(mThisVideoIsCanPunchCardAndPunchCardedObserver)
        lifecycle.addObserver(mSavePunchCardRecordObserver)

        // 点击保存打卡记录
        mBinding.pcIvPunchCard.setOnClickListener {
            // videoType is not stored, so it goes only to the eligibility query and never to the
            // save request.
            mSavePunchCardRecordObserver.savePunchCardRecord(
                mCategoryId,
                mChapterId,
                mGoodsId,
                mLocationType,
                mPathId,
                mPathSource,
                mProductId,
                mStudyMethod
            )
        }
    }

    /**
     * 设置视频数据并查询是否可以打卡
     */
    fun setVideoData(
        categoryId: Long,
        chapterId: Long?,
        goodsId: Long,
        pathId: Long,
        pathSource: Int,
        productId: Long,
        studyMethod: Int,
        locationType: Int,
        videoType: Int
    ) {
        this.mCategoryId = categoryId
        this.mChapterId = chapterId
        this.mGoodsId = goodsId
        this.mPathId = pathId
        this.mPathSource = pathSource
        this.mProductId = productId
        this.mStudyMethod = studyMethod

        // locationType is stored only for the save request and is not passed to the eligibility
        // query below.
        this.mLocationType = locationType

        // 判断是否可以进行打卡操作
        mThisVideoIsCanPunchCardAndPunchCardedObserver.requestData(
            categoryId, chapterId, goodsId, pathId, pathSource,
            productId, studyMethod, videoType
        )
    }

    /**
     * 是否可以显示打卡按钮
     *
     * @return true: 可以显示 false: 不可以显示
     */
    fun getCanShowPunchCardBtn(): Boolean {
        // Requires the view to still be hidden, so the button is offered once: with mCanShow true
        // and the view already VISIBLE this returns false.
        return mCanShow && visibility == GONE
    }

    /**
     * 显示打卡按钮
     */
    fun showPunchCardBtn() {
        if (visibility == GONE) {
            visibility = VISIBLE
        }
    }

    /**
     * 隐藏打卡按钮
     */
    fun resetPunchCardBtn() {
        if (visibility == VISIBLE) {
            visibility = GONE
        }
    }

    fun getMContext(): Context {
        return mContext
    }
}
