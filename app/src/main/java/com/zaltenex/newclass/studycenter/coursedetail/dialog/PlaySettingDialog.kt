/*
 * Each setter stores its value in a field, and once mBinding exists it also pushes the value to
 * the views. onCreate inflates the binding and initView applies every stored value, so values set
 * before show() still take effect. User actions on the seek bars, option rows and switch update
 * the stored selection and report to IPlaySettingListener. The rate, feedback and FAQ rows dismiss
 * first. The window layout is chosen once, in onCreate.
 */
package com.zaltenex.newclass.studycenter.coursedetail.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.SeekBar
import android.widget.TextView
import com.lorlanex.android.platform.utils.DisplayUtils
import com.lorlanex.android.playercontroller.BaseVideoPlaySpeedView
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.databinding.ScPlaySettingDialogBinding
import io.vov.vitamio.caidao.VolumeManager

/**
 * The players' settings panel: brightness, volume, speed, definition (video) or loop mode (audio),
 * background play, and the rate / feedback entries. Values are handed in before show(); each choice
 * goes to the listener. Portrait shows it at the bottom, landscape on the right.
 *
 * @param isAudio true for the audio (MP3) player: loop mode instead of brightness and definition,
 *                volume in percent.
 */
open class PlaySettingDialog(context: Context, private val isAudio: Boolean) :
    Dialog(context, R.style.common_dialog) {

    /**
     * Null until onCreate. Setters check it, so calls made before show() only store their value.
     */
    protected var mBinding: ScPlaySettingDialogBinding? = null

    private var mListener: IPlaySettingListener? = null
    protected val playSettingListener: IPlaySettingListener?
        get() = mListener

    /** Whether the background-play row shows. */
    var isShowBackPlay: Boolean = false

    /** Told on every dismiss, before the dialog goes. */
    var dismissDialog: ((Dialog) -> Unit)? = null

    /**
     * Copies of the settings that initView reads when the views are built. A value of -1 for
     * brightness or volume means none was given, and the seek bar keeps its layout position.
     */
    private var isHorizontal = false
    private var mSpeed: String? = null
    private var mClarity: String? = null
    private var mLoop: String? = null
    private var mEnableBackgroundPlay = false
    private var mBrightness = -1
    private var mVolume = -1f
    private var mShowEvaluate = false

    fun setPlaySettingListener(listener: IPlaySettingListener?) {
        mListener = listener
    }

    fun setHorizontalStatus(horizontal: Boolean) {
        isHorizontal = horizontal
    }

    /** The current speed's label (one of BaseVideoPlaySpeedView.rateSelectText). */
    fun setSpeed(speed: String?) {
        mSpeed = speed
        // Only re-marks the speed rows and does not tell the listener, so a value pushed in from
        // the player is not echoed back to it.
        mBinding?.let { selectSpeed() }
    }

    /** The current definition's label: 超清, 高清 or 标清. */
    fun setClarity(clarity: String?) {
        mClarity = clarity
        mBinding?.let { selectClarity() }
    }

    /** The current loop mode's label: 单曲循环 or 列表循环. */
    fun setLoop(loop: String?) {
        mLoop = loop
        mBinding?.let { selectLoop() }
    }

    fun setEnableBackgroundPlay(enable: Boolean) {
        mEnableBackgroundPlay = enable
        mBinding?.switchScBackgroundPlay?.isChecked = enable
    }

    /** Window brightness 0..255. */
    fun setCurrentBrightness(brightness: Int) {
        mBrightness = brightness
        // A negative brightness is stored but leaves the seek bar unchanged.
        if (brightness >= 0) mBinding?.sbScLight?.progress = brightness
    }

    /** The music volume: the stream's step for video, a percentage for audio. */
    fun setCurrentVolume(volume: Float) {
        mVolume = volume
        // toInt drops the fraction, so 7.8 sets progress 7.
        if (volume >= 0) mBinding?.sbScVoice?.progress = volume.toInt()
    }

    /** Shows the entry to rate the lesson. */
    fun showEvaluteBtn() {
        mShowEvaluate = true
        mBinding?.clScEvaluate?.visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ScPlaySettingDialogBinding.inflate(LayoutInflater.from(context))
        setContentView(mBinding!!.root)
        initView()
        // onCreate runs once per dialog instance. A setHorizontalStatus call after the first show
        // does not move the window.
        if (isHorizontal) initHorizontalWindow() else initWindow()
    }

    override fun dismiss() {
        // The callback runs before super.dismiss(), so it sees the dialog still showing. Clicks on
        // the rate, feedback and FAQ rows also go through here.
        dismissDialog?.invoke(this)
        super.dismiss()
    }

    protected open fun initView() {
        val binding = mBinding ?: return
        binding.groupPlaySettingTitle.visibility = View.VISIBLE
        binding.clCsproTopToolbar.visibility = View.GONE
        binding.groupScLight.visibility = if (isAudio) View.GONE else View.VISIBLE
        binding.groupScClarity.visibility = if (isAudio) View.GONE else View.VISIBLE
        binding.groupScLoop.visibility = if (isAudio) View.VISIBLE else View.GONE
        // isShowBackPlay is read only here, so it must be set before the dialog is first shown.
        binding.groupScBackPlay.visibility = if (isShowBackPlay) View.VISIBLE else View.GONE
        binding.clScEvaluate.visibility = if (mShowEvaluate) View.VISIBLE else View.GONE
        binding.llScSettingDelete.setOnClickListener { dismiss() }

        // A range of 0 to 255 matches setCurrentBrightness, so progress goes to changeLight
        // without scaling.
        binding.sbScLight.max = 255
        if (mBrightness >= 0) binding.sbScLight.progress = mBrightness
        binding.sbScLight.setOnSeekBarChangeListener(object : SeekBarListener() {
            // fromUser filters out progress set by code, so values pushed in through the setters
            // are not reported back.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) mListener?.changeLight(progress)
            }
        })
        // For video the range is VolumeManager's maxVolume, and changeVoice receives progress in
        // those units. Audio uses 0 to 100.
        binding.sbScVoice.max = if (isAudio) 100 else VolumeManager.getInstance(context).maxVolume
        if (mVolume >= 0) binding.sbScVoice.progress = mVolume.toInt()
        binding.sbScVoice.setOnSeekBarChangeListener(object : SeekBarListener() {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) mListener?.changeVoice(progress)
            }
        })

        // Index i ties a view to the same index in rateSelect and rateSelectText. Views at or past
        // rateSelect's size are hidden, so with four rates the last two views disappear.
        speedViews().forEachIndexed { i, view ->
            if (i < BaseVideoPlaySpeedView.rateSelect.size) {
                view.visibility = View.VISIBLE
                view.text = BaseVideoPlaySpeedView.rateSelectText[i]
                view.setOnClickListener {
                    mSpeed = BaseVideoPlaySpeedView.rateSelectText[i]
                    selectSpeed()
                    // The label is stored and the rows re-marked before the listener gets the
                    // numeric rate at the same index.
                    mListener?.changSpeed(BaseVideoPlaySpeedView.rateSelect[i])
                }
            } else {
                view.visibility = View.GONE
            }
        }
        // Marks the row whose text equals mSpeed. If none matches, no speed row is selected.
        selectSpeed()

        clarityViews().forEach { view ->
            view.setOnClickListener {
                // Clarity and loop rows report their own displayed text. The layout's labels are
                // therefore what the listener receives and what setClarity and setLoop must match.
                mClarity = view.text.toString()
                selectClarity()
                mListener?.changeClarity(view.text.toString())
            }
        }
        selectClarity()

        loopViews().forEach { view ->
            view.setOnClickListener {
                mLoop = view.text.toString()
                selectLoop()
                mListener?.changLoopStatus(view.text.toString())
            }
        }
        selectLoop()

        // Set before the listener is attached, so restoring the stored state does not fire
        // changBackgroundPlay.
        binding.switchScBackgroundPlay.isChecked = mEnableBackgroundPlay
        binding.switchScBackgroundPlay.setOnCheckedChangeListener { _, isChecked ->
            mEnableBackgroundPlay = isChecked
            mListener?.changBackgroundPlay(isChecked)
        }

        binding.clScEvaluate.setOnClickListener {
            // dismiss() runs first, so dismissDialog fires before the listener handles the click.
            dismiss()
            mListener?.clickPlayEvaluate()
        }
        binding.clScPlayFeedback.setOnClickListener {
            dismiss()
            mListener?.clickPlayFeedback()
        }
        binding.tvFaqMsg.setOnClickListener {
            dismiss()
            mListener?.clickPlayFaq()
        }
    }

    /** Portrait: full width at the bottom. */
    private fun initWindow() {
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.BOTTOM)
            val lp = attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes = lp
            setWindowAnimations(R.style.hq_common_dialog_from_bottom_anim)
        }
    }

    /** Landscape: half the screen wide on the right, full height. */
    protected open fun initHorizontalWindow() {
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.RIGHT)
            val lp = attributes
            // Integer division: a screen 2340 px wide gives a panel 1170 px wide.
            lp.width = DisplayUtils.getScreenWidth(context) / 2
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            attributes = lp
        }
    }

    /**
     * Empty before onCreate, so the select calls made by early setters touch nothing.
     */
    private fun speedViews(): List<TextView> = mBinding?.let {
        listOf(it.tvScSpeed05, it.tvScSpeed10, it.tvScSpeed15, it.tvScSpeed20, it.tvScSpeed25, it.tvScSpeed30)
    } ?: emptyList()

    private fun clarityViews(): List<TextView> = mBinding?.let {
        listOf(it.tvScClarityUltraClear, it.tvScClarityHd, it.tvScClaritySd)
    } ?: emptyList()

    private fun loopViews(): List<TextView> = mBinding?.let {
        listOf(it.tvScLoopOne, it.tvScLoopAgain)
    } ?: emptyList()

    /**
     * Selection is by text equality, so a null stored label selects no row.
     */
    private fun selectSpeed() = speedViews().forEach { it.isSelected = it.text.toString() == mSpeed }

    private fun selectClarity() = clarityViews().forEach { it.isSelected = it.text.toString() == mClarity }

    private fun selectLoop() = loopViews().forEach { it.isSelected = it.text.toString() == mLoop }

    /**
     * Lets the seek bar listeners override only onProgressChanged.
     */
    private abstract class SeekBarListener : SeekBar.OnSeekBarChangeListener {
        override fun onStartTrackingTouch(seekBar: SeekBar?) {}
        override fun onStopTrackingTouch(seekBar: SeekBar?) {}
    }

    interface IPlaySettingListener {
        fun changeLight(current: Int)
        fun changeVoice(current: Int)
        fun changSpeed(current: Float)
        fun changeClarity(current: String)
        fun changLoopStatus(current: String)
        fun changBackgroundPlay(canBackground: Boolean)
        fun clickPlayFeedback()
        fun clickPlayFaq()
        fun clickPlayEvaluate()
        fun clickCSProBulletQuestion(open: Boolean)
        fun clickCSProCast()
        fun clickCSProComment()
        fun clickCSProFaq()
    }

    /** Empty answers to every setting; players override what they act on. */
    open class PlaySettingListenerAdapter : IPlaySettingListener {
        override fun changeLight(current: Int) {}
        override fun changeVoice(current: Int) {}
        override fun changSpeed(current: Float) {}
        override fun changeClarity(current: String) {}
        override fun changLoopStatus(current: String) {}
        override fun changBackgroundPlay(canBackground: Boolean) {}
        override fun clickPlayFeedback() {}
        override fun clickPlayFaq() {}
        override fun clickPlayEvaluate() {}
        override fun clickCSProBulletQuestion(open: Boolean) {}
        override fun clickCSProCast() {}
        override fun clickCSProComment() {}
        override fun clickCSProFaq() {}
    }
}
