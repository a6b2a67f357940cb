/*
 * Turns a row holding a ProgressBar and a text label into a draggable seek bar, with the label
 * used as the thumb. On touch down and move, the touch x is scaled into the label's travel range,
 * the label is shifted by translationX, and a progress value derived from that offset is set on
 * the bar and reported to the listener. On up or cancel, the final progress is reported. Call
 * setProgressMax first: drag progress is not reported while the max is negative, and the end is
 * not reported unless the max is positive.
 */
package com.zaltenex.newclass.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.lorlanex.android.studycenter.R

class AudioProgressBar: LinearLayout {

    private var pb: ProgressBar? = null
    private var centerText: TextView? = null

    /**
     * Label travel range in pixels, -1 until the first touch; refreshed on every down and move so
     * it follows the current width.
     */
    private var maxTranslationX = -1
    /**
     * -1 until setProgressMax is called.
     */
    private var pbMax = -1

    private var listener: ISeekListener? = null

    /**
     * When false, onTouchEvent still consumes every event but moves nothing and reports nothing.
     */
    private var mEnableDrag: Boolean = true

    constructor(context: Context?) : super(context) {
        init(context)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    private fun init(context: Context?){
        LayoutInflater.from(context).inflate(R.layout.sc_widget_video_progress_bar, this, true)
        pb = findViewById(R.id.video_pb)
        centerText = findViewById(R.id.tv_progress_center)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning true here keeps the gesture from reaching parent views even while dragging is
        // off.
        if(!mEnableDrag){
            return true
        }
        if(event.action == MotionEvent.ACTION_DOWN){
            // progressStart fires only on ACTION_DOWN, before the first position is applied.
            listener?.progressStart()
            maxTranslationX = getMaxTranslationX()
            moveCenter(event.x)
        }
        if(event.action == MotionEvent.ACTION_MOVE){
            maxTranslationX = getMaxTranslationX()
            moveCenter(event.x)
        }
        if(event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL){
            getEnd()
        }
        return true
    }

    private fun getEnd() {
        if(pbMax<=0){
            return
        }
        val currentProgress = pb?.progress ?: 0
        listener?.progressEnd(currentProgress, pbMax)
    }

    private fun getMaxTranslationX(): Int {
        // The label's left edge can travel from 0 to the view width minus the label width, which
        // keeps the whole label inside the bar.
        return measuredWidth - centerText?.measuredWidth!!
    }

    private fun moveCenter(x: Float) {
        // Scales touch x from the full width into the travel range, then clamps it to [0,
        // maxTranslationX]; e.g. width 500 and label 100 give range 400, so a touch at x=250 moves
        // the label by 200.
        var moveDx = x*getMaxTranslationX()/measuredWidth
        if(moveDx<=0){
            moveDx = 0f
        }
        if(moveDx>=maxTranslationX){
            moveDx = maxTranslationX.toFloat()
        }
        // 移动滑块
        centerText?.translationX = moveDx
        // 移动进度条
        movePb(moveDx)
    }

    private fun movePb(moveDx: Float) {
        if(pbMax<0){
            return
        }
        // Maps the label offset back to progress with truncation; e.g. offset 200, range 400, max
        // 1000 gives 500.
        val progress = (moveDx*pbMax/maxTranslationX).toInt()
        pb?.progress = progress
        listener?.progress(progress, pbMax)
    }

    // 设置最大进度
    fun setProgressMax(max: Int){
        pbMax = max
        // Both the field and the ProgressBar's own max are set, since touch handling reads pbMax
        // rather than the bar.
        pb?.max = max
    }

    /**
     * 设置进度
     */
    fun setCurrentProgress(i: Int) {
        // The work is posted to the label's queue, so it runs later on the UI thread with the
        // widths available then, and the listener is not notified.
        centerText?.post {
            pb?.progress = i
            // Inverse of movePb with integer math; e.g. progress 250, range 400, max 1000 gives
            // 100 px; a max of 0 or less pins the label at 0.
            var defaultTranslationX = if(pbMax<=0) 0 else i*getMaxTranslationX()/pbMax
            if(defaultTranslationX<0){
                defaultTranslationX = 0
            }
            if(defaultTranslationX>=getMaxTranslationX()){
                defaultTranslationX = getMaxTranslationX()
            }
            centerText?.translationX = defaultTranslationX.toFloat()
        }
    }

    // 设置中间的文字
    fun setCenterText(text: String){
        centerText?.post {
            centerText?.text = text
        }
    }

    // 当前进度
    fun currentProgress(): Int {
        return pb?.progress ?: 0
    }

    // 最大进度
    fun getMax(): Int{
       return pbMax
    }

    /*
     * 设置进度条是否可滑动
     * */
    fun setEnableDrag(enable: Boolean) {
        mEnableDrag = enable
    }

    // 设置回调监听
    fun setSeekListener(listener: ISeekListener) {
        this.listener = listener
    }

    /**
     * seek监听器
     */
    interface ISeekListener {

        /**
         * 进度条开始变化
         */
        fun progressStart()

        /**
         * 变化中
         * @param current   当前position
         * @param max    最大时长
         */
        fun progress(current: Int, max: Int)

        /**
         * 拖动结束
         */
        fun progressEnd(current: Int, max: Int)
    }
}
