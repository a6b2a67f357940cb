/*
 * Lays a touch layer over the player that feeds every touch into a GestureDetector and passes
 * confirmed single taps and double taps to an optional GestureInterceptor. The detector and touch
 * listener are set up only when the cover view is created in onCreateCoverView. The cover reacts
 * to no player, error or receiver events.
 */
package com.zaltenex.newclass.faq.player.cover

import android.content.Context
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import com.lorlanex.android.studycenter.databinding.StudyCenterFaqVideoGestureViewBinding
import playerbase.receiver.BaseCover

class FaqVideoGestureCover(context: Context?) : BaseCover(context)  {


    /**
     * This is set by the owner of the cover; while it is null, both tap callbacks return false and
     * taps do nothing.
     */
    var gestureInterceptor: GestureInterceptor? = null
    private val likeViewSize = 330
    private val angles = intArrayOf(-30, 0, 30)
    private var gestureDetector: GestureDetector? = null
    private var canSingleTabShow = false
    private lateinit var mBinding: StudyCenterFaqVideoGestureViewBinding


    override fun onPlayerEvent(eventCode: Int, bundle: Bundle?) {

    }

    override fun onCoverAttachedToWindow() {
        super.onCoverAttachedToWindow()
    }

    override fun onErrorEvent(eventCode: Int, bundle: Bundle?) {
    }

    override fun onReceiverEvent(eventCode: Int, bundle: Bundle?) {
    }

    override fun getCoverLevel(): Int {
        return levelLow(5)
    }

    override fun onCreateCoverView(context: Context?): View {
        mBinding = StudyCenterFaqVideoGestureViewBinding.inflate(LayoutInflater.from(context))
        init()
        return mBinding.root
    }

    private fun init() {
        gestureDetector = GestureDetector(object : GestureDetector.SimpleOnGestureListener() {
            override fun onDown(e: MotionEvent): Boolean {
                return true
            }

            // 单击、双击交给外部拦截处理
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                return gestureInterceptor?.onInterceptSingleTapConfirmed(e) ?: false
            }

            override fun onDoubleTap(e: MotionEvent): Boolean {
                return gestureInterceptor?.onInterceptDoubleTap(e) ?: false
            }
        })
        mBinding.root.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                // event!! assumes a non-null event. Returning true consumes every touch sequence,
                // so the detector sees whole gestures and touches do not reach views underneath.
                gestureDetector?.onTouchEvent(event!!)
                return true
            }
        })
    }

    /**
     * Each method reports whether the owner handled the tap, and that result is returned to the
     * GestureDetector.
     */
    interface GestureInterceptor {
        fun onInterceptSingleTapConfirmed(e: MotionEvent): Boolean
        fun onInterceptDoubleTap(e: MotionEvent): Boolean
    }

}
