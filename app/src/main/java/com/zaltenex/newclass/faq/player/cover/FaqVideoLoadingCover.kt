/*
 * Shows a loading view for one set of player event codes and hides it for another set or on any
 * error. Like FaqVideoErrorCover, it tracks the start time and predicted duration from the shared
 * group value. It uses them to keep the view hidden once the video should be over, and on event
 * -99019 to request a stop when playback runs well past the predicted end.
 */
package com.zaltenex.newclass.faq.player.cover

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import com.zaltenex.newclass.faq.player.event.FaqVideoGroupValueKey
import com.lorlanex.android.studycenter.databinding.StudyCenterFaqVideoCoverLoadingBinding
import com.yy.android.educommon.log.YLog
import playerbase.event.BundlePool
import playerbase.receiver.BaseCover
import playerbase.receiver.IReceiverGroup.OnGroupValueUpdateListener

class FaqVideoLoadingCover(context: Context?) : BaseCover(context) {

    var mBinding: StudyCenterFaqVideoCoverLoadingBinding? = null

    // 直播开始时间
    private var mStartTextLivingTime = -1L

    // answerTextPredictionDuration(s)
    private var mPredictionDuration = -1L


    init {
        requestNotifyTimer()
    }

    /**
     * Values that are not Long are ignored, so the -1 defaults stay in place and both time checks
     * return false until real values arrive.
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

    override fun onErrorEvent(eventCode: Int, bundle: Bundle?) {
        setLoadingState(false)
    }

    override fun onReceiverEvent(eventCode: Int, bundle: Bundle?) {
    }

    override fun onCreateCoverView(context: Context?): View {
        mBinding = StudyCenterFaqVideoCoverLoadingBinding.inflate(LayoutInflater.from(context))
        return mBinding!!.root
    }

    override fun onReceiverBind() {
        super.onReceiverBind()
        groupValue.registerOnGroupValueUpdateListener(mOnGroupValueUpdateListener)
    }

    override fun onReceiverUnBind() {
        super.onReceiverUnBind()
        groupValue.unregisterOnGroupValueUpdateListener(mOnGroupValueUpdateListener)
    }

    override fun onPlayerEvent(eventCode: Int, bundle: Bundle?) {
        YLog.info(this, "3699 onPlayerEvent show2 eventCode=$eventCode")
        // Codes in the first list hide the view. Codes in the second list show it, unless
        // setLoadingState refuses because the predicted end has passed.
        when (eventCode) {
            -99052, -99021, -99015, -99014, -99011
            -> setLoadingState(false)
            -99050, -99013, -99010, -99003, -99002, -99001
            -> setLoadingState(true)
        }
        // -99019 is in neither list above and only drives the end-of-play checks.
        when (eventCode) {
            -99019 -> {
                // 停止不显示
                if (isPlayEnd()) {
                    // Hiding here matters because setLoadingState would refuse to show the view
                    // again after this point.
                    if (view.visibility === View.VISIBLE) {
                        setLoadingState(false)
                    }
                }
                // 很久没播放完成直接原地stop
                if (isStopPlay()) {
                    val bundle1 = BundlePool.obtain()
                    bundle1.putInt("int_data", 0)
                    requestStop(bundle1)
                }
            }
        }
    }

    private fun setLoadingState(isLoading: Boolean) {
        // 播放结束按isLoading不显示
        if (isLoading && isPlayEnd()) {
            return
        }
        setCoverVisibility(if (isLoading) View.VISIBLE else View.GONE)
    }

    /**
     * 按开始时间与预计时长推算，已经播完
     */
    fun isPlayEnd(): Boolean {
        // This is the same test as FaqVideoErrorCover.isPlayEnd: the elapsed whole seconds must
        // exceed the duration minus 5.
        if (mPredictionDuration > 0
            && mStartTextLivingTime > 0
            && (SystemClock.elapsedRealtime() - mStartTextLivingTime) / 1000 > mPredictionDuration - 5
        ) {
            return true
        }
        return false
    }

    fun isStopPlay(): Boolean {
        // For a duration of 60, this first holds at 71 elapsed whole seconds, which is 15 seconds
        // after isPlayEnd first holds at 56.
        if (mPredictionDuration > 0
            && mStartTextLivingTime > 0
            && (SystemClock.elapsedRealtime() - mStartTextLivingTime) / 1000 > mPredictionDuration + 10
        ) {
            return true
        }
        return false
    }

}
