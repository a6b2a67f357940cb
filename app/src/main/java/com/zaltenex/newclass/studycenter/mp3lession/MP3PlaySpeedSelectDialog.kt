/*
 * A bottom-anchored dialog as wide as the screen that offers five fixed playback speeds (0.7, 1.0,
 * 1.25, 1.5 and 2.0). Tapping a speed highlights it, passes its value to the registered listener
 * and closes the dialog. setSelectTextColor is the shared step that keeps only the given option
 * selected. Callers register the listener and set the default highlight before the user taps.
 */
package com.zaltenex.newclass.studycenter.mp3lession

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.TextView
import com.lorlanex.android.platform.utils.DisplayUtils
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.databinding.ScMp3DialogSelectSpeedBinding

/**
 * 选择mp3课程播放速度的弹窗
 */
class MP3PlaySpeedSelectDialog(context: Context) : Dialog(context,
    R.style.school_remind_time_dialog){
    /**
     * Inflated in init, so it is non-null for every later call.
     */
    private var mBinding: ScMp3DialogSelectSpeedBinding? = null
    private var listener: ISpeedListener? = null

    init {
        mBinding = ScMp3DialogSelectSpeedBinding.inflate(layoutInflater).also {
            setContentView(it!!.root)
        }

        initEvent()

        // The window may be null, so the bottom gravity, full screen width and slide animation are
        // applied only when it exists.
        window?.run {
            setGravity(Gravity.BOTTOM)
            attributes = attributes?.apply {
                width = DisplayUtils.getScreenWidth(this@MP3PlaySpeedSelectDialog.context)
            }
            setWindowAnimations(R.style.hq_common_dialog_from_bottom_anim)
        }
    }

    private fun initEvent() {

        mBinding?.tvMp3Speed1?.setOnClickListener {
            setSelectTextColor(mBinding?.tvMp3Speed1)
            // The listener is told the value and the dialog is dismissed at once, so the confirm
            // button is not needed to apply a choice.
            selectSpeed(0.7f)
        }
        mBinding?.tvMp3Speed2?.setOnClickListener {
            setSelectTextColor(mBinding?.tvMp3Speed2)
            selectSpeed(1.0f)
        }
        mBinding?.tvMp3Speed3?.setOnClickListener {
            setSelectTextColor(mBinding?.tvMp3Speed3)
            selectSpeed(1.25f)
        }
        mBinding?.tvMp3Speed4?.setOnClickListener {
            setSelectTextColor(mBinding?.tvMp3Speed4)
            selectSpeed(1.5f)
        }
        mBinding?.tvMp3Speed5?.setOnClickListener {
            setSelectTextColor(mBinding?.tvMp3Speed5)
            selectSpeed(2.0f)
        }
        // Only closes the dialog; the listener is not called, so the speed stays unchanged.
        mBinding?.tvMp3Sure?.setOnClickListener {
            dismiss()
        }
    }

    private fun selectSpeed(speed : Float){
        // With no listener set, the tap is lost, but the dialog still closes.
        listener?.speed(speed)
        dismiss()
    }

    /**
     * Clears all five options first so that only one is ever shown as selected; a null argument
     * leaves all of them cleared.
     */
    private fun setSelectTextColor(selectText: TextView?){
        mBinding?.tvMp3Speed1?.isSelected = false
        mBinding?.tvMp3Speed2?.isSelected = false
        mBinding?.tvMp3Speed3?.isSelected = false
        mBinding?.tvMp3Speed4?.isSelected = false
        mBinding?.tvMp3Speed5?.isSelected = false
        selectText?.isSelected = true
    }

    /**
     * 设置默认选中
     */
    fun setDefaultSelect(selectType: Float){
        // The match is exact float equality, so an unlisted value such as 1.2f falls to the else
        // branch and highlights the 1.0 option.
        when(selectType){
            0.7f ->{
                setSelectTextColor(mBinding?.tvMp3Speed1)
            }
            1.0f ->{
                setSelectTextColor(mBinding?.tvMp3Speed2)
            }
            1.25f ->{
                setSelectTextColor(mBinding?.tvMp3Speed3)
            }
            1.5f ->{
                setSelectTextColor(mBinding?.tvMp3Speed4)
            }
            2.0f ->{
                setSelectTextColor(mBinding?.tvMp3Speed5)
            }
            else ->{
                setSelectTextColor(mBinding?.tvMp3Speed2)
            }
        }
    }

    interface ISpeedListener{
        fun speed(speed: Float)
    }

    /**
     * Must be called before the user taps, or that choice is not reported.
     */
    fun setSpeedListener(l: ISpeedListener){
        listener = l
    }

}
