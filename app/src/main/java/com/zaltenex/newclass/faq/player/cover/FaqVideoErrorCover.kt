/*
 * Shows an error cover with a reload button over the FAQ video player, hidden until a lost network
 * or a player error, and suppressed once the video should already have ended. Network changes come
 * in through onProducerData and player errors through onErrorEvent, and certain player events hide
 * the cover again. All visibility changes go through setErrorState, which also mirrors the flag
 * into the shared group value as "error_show". A group-value listener, registered on bind, keeps
 * the start time and predicted duration that isPlayEnd needs.
 */
package com.zaltenex.newclass.faq.player.cover

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import com.zaltenex.newclass.faq.player.FaqVideoPlayManager
import com.zaltenex.newclass.faq.player.event.FaqVideoGroupValueKey
import com.zaltenex.newclass.utils.Network
import com.lorlanex.android.studycenter.databinding.StudyCenterFaqVideoErrorCoverBinding
import playerbase.event.BundlePool
import playerbase.receiver.BaseCover
import playerbase.receiver.IReceiverGroup.OnGroupValueUpdateListener

class FaqVideoErrorCover(context: Context?) : BaseCover(context) {

    val STATUS_ERROR = -1 // 错误
    val STATUS_UNDEFINE = 0 // 默认状态（未知）
    val STATUS_MOBILE = 1 // 移动网络
    val STATUS_NETWORK_ERROR = 2 // 无网络

    private var mBinding: StudyCenterFaqVideoErrorCoverBinding? = null
    var mStatus = STATUS_UNDEFINE
    private var mErrorShow = false

    // 直播开始时间
    private var mStartTextLivingTime = -1L

    // answerTextPredictionDuration(s)
    private var mPredictionDuration = -1L

    init {
        setCoverVisibility(View.GONE)
    }

    /**
     * Only Long values are stored, so until they arrive both fields stay at -1, and isPlayEnd then
     * returns false.
     */
    private val mOnGroupValueUpdateListener: OnGroupValueUpdateListener = object: OnGroupValueUpdateListener {
        override fun filterKeys(): Array<String> {
            return arrayOf(FaqVideoGroupValueKey.KEY_START_LIVING_TIME, FaqVideoGroupValueKey.KEY_FAQ_VIDEO_PREDICTION_DURATION)
        }
        override fun onValueUpdate(key: String, value: Any) {
            when(key) {
                FaqVideoGroupValueKey.KEY_START_LIVING_TIME -> {
                    value.let {
                        if(it is Long){
                            mStartTextLivingTime = it
                        }
                    }
                }

                FaqVideoGroupValueKey.KEY_FAQ_VIDEO_PREDICTION_DURATION->{
                    if(value is Long){
                        mPredictionDuration = value
                    }
                }
            }
        }
    }

    override fun onReceiverBind() {
        super.onReceiverBind()
        groupValue.registerOnGroupValueUpdateListener(mOnGroupValueUpdateListener)
    }

    override fun onReceiverUnBind() {
        super.onReceiverUnBind()
        groupValue.unregisterOnGroupValueUpdateListener(mOnGroupValueUpdateListener)
    }

    override fun onProducerData(key: String, data: Any) {
        super.onProducerData(key, data)
        if("network_state" == key){
            // The cast is unchecked, so a producer using this key must send a Network.Type or this
            // throws ClassCastException.
            val type = data as Network.Type
            handleStatusUI(type)
        }
    }

    private fun handleStatusUI(data: Network.Type) {
        // A false "network_resource" group value switches network handling off; if the key is
        // absent, the default true keeps it on.
        if (!groupValue.getBoolean("network_resource", true)) {
            return
        }
        val networkState = data
        // Only a lost connection shows the cover. WIFI changes nothing, and any other type only
        // records mobile status without touching visibility.
        if (networkState === Network.Type.NO_NET) {
            mStatus = STATUS_NETWORK_ERROR
            if (!isPlayEnd()) {
                setErrorState(true)
            }
        } else if (networkState === Network.Type.WIFI) {
            if (mErrorShow) {
            }
        } else {
            mStatus = STATUS_MOBILE
        }
    }

    /**
     * Showing the cover also sends receiver event -111 to the other receivers, and hiding it
     * resets mStatus to undefined.
     */
    private fun setErrorState(isError: Boolean) {
        mErrorShow = isError
        setCoverVisibility(if (mErrorShow) View.VISIBLE else View.GONE)
        if (mErrorShow) {
            notifyReceiverEvent(-111, null)
        } else {
            mStatus = STATUS_UNDEFINE
        }
        groupValue.putBoolean("error_show", mErrorShow)
    }

    override fun onPlayerEvent(eventCode: Int, bundle: Bundle?) {
        // These six codes hide the error cover, and FaqVideoLoadingCover shows its loading view
        // for the same six codes.
        when (eventCode) {
            -99050, -99013, -99010, -99003, -99002, -99001
            -> setErrorState(false)
        }
    }

    override fun onErrorEvent(eventCode: Int, bundle: Bundle?) {
        // The status becomes error even when the cover stays as it is, because it is already shown
        // or the video has ended.
        mStatus = STATUS_ERROR
        if (!mErrorShow && !isPlayEnd()) {
            setErrorState(true)
        }
    }

    override fun onReceiverEvent(eventCode: Int, bundle: Bundle?) {}

    public override fun onCreateCoverView(context: Context): View {
        mBinding = StudyCenterFaqVideoErrorCoverBinding.inflate(LayoutInflater.from(context))
        mBinding!!.tvReload.setOnClickListener {
            // A retry is requested only while the video is still expected to play. The flag is
            // written to the singleton manager's group value rather than this cover's, and the
            // cover hides either way.
            if (!isPlayEnd()) {
                val bundle = BundlePool.obtain()
                bundle.putInt("int_data", 0)
                requestRetry(bundle)
                val manager = FaqVideoPlayManager.getInstance()
                manager.groupValue!!.putInt(FaqVideoGroupValueKey.KEY_REBIND_PLAYBACK_WINDOW, 0)
            }
            setErrorState(false)
        }
        return mBinding!!.root
    }

    override fun getCoverLevel(): Int {
        return levelHigh(0)
    }

    /**
     * 按开始时间与预计时长推算，已经播完
     */
    fun isPlayEnd(): Boolean {
        // The start time is taken as an elapsedRealtime value in milliseconds and the duration in
        // seconds. Example: with start 100000, duration 60 and now 156000, the check gives 56 >
        // 55, so the result is true.
        if (mPredictionDuration > 0
            && mStartTextLivingTime > 0
            && (SystemClock.elapsedRealtime() - mStartTextLivingTime) / 1000 > mPredictionDuration - 5
        ) {
            return true
        }
        return false
    }
}
