/*
 * Plays a streamed video answer for a question in a full-screen dialog, with the shared
 * FaqVideoPlayManager singleton doing the playback. When the view is created it attaches its
 * container to the player and sets up the presenter and the background. It then asks the presenter
 * for the stream address. A successful reply starts playback and makes a second presenter call
 * with the returned session, whose result writes timing values into the player's group values.
 * Stopping the dialog halts the player and releases its render. Dismissing it detaches the
 * presenter, runs the close callback and starts CloseFaqVideoWorker for any session received.
 */
package com.zaltenex.newclass.faq

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.zaltenex.newclass.cspro.model.CSProContentProxy
import com.zaltenex.newclass.faq.params.FaqVideoParams
import com.zaltenex.newclass.faq.player.FaqVideoPlayItem
import com.zaltenex.newclass.faq.player.FaqVideoPlayManager
import com.zaltenex.newclass.faq.player.event.FaqVideoGroupValueKey
import com.zaltenex.newclass.faq.presenter.StudyCenterFaqVideoContract
import com.zaltenex.newclass.faq.presenter.StudyCenterFaqVideoPresenter
import com.zaltenex.newclass.utils.FastBlurUtil
import com.zaltenex.newclass.workers.CloseFaqVideoWorker
import com.lorlanex.android.platform.BaseActivity
import com.lorlanex.android.platform.utils.ToastUtil
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.databinding.StudyCenterFaqVideoActivityBinding
import com.lorlanex.android.studycenter.model.WakeupVirtualTeacherData
import com.yy.android.educommon.log.YLog
import playerbase.receiver.IReceiverGroup

/**
 * mContext is used for toasts, for isActive and for the close worker. getBitmapListener supplies
 * the background image. closeDialogListener runs on every dismiss.
 */
class StudyCenterFaqVideoDialog(
    val mContext: Context,
    var mParams: FaqVideoParams?,
    val getBitmapListener: (() -> Bitmap?),
    val closeDialogListener: (() -> Unit)
) : DialogFragment(), StudyCenterFaqVideoContract.IView {

    private var mBinding: StudyCenterFaqVideoActivityBinding? = null
    private var mPresenter: StudyCenterFaqVideoPresenter? = null
    /**
     * Holds the session from the latest URL reply and may be null. A non-null value makes
     * onDismiss start the close worker.
     */
    private var mCurPlaySession: String? = null
    /**
     * Makes repeated show calls do nothing until onDismiss clears it at its very end.
     */
    private var mIsShowing = false
    /**
     * Kept so that onDestroyView can unregister the same listener instance it registered.
     */
    private var mGroupValueListener: IReceiverGroup.OnGroupValueUpdateListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.FaqVideoDialog).apply {
            // The full-screen flag is set here on creation and set again in onStart.
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = StudyCenterFaqVideoActivityBinding.inflate(inflater, container, false)
        mBinding = binding
        binding.root.fitsSystemWindows = true
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding?.run {
            videoContainer.removeAllViews()
            // The container is emptied before attaching, so it holds only the player's view.
            FaqVideoPlayManager.getInstance().attachContainer(videoContainer as ViewGroup, true)
        }
        // When another receiver posts KEY_REBIND_PLAYBACK_WINDOW, the player is reattached to this
        // container the same way. filterKeys limits callbacks to that key, and the check inside
        // onValueUpdate repeats that limit.
        val groupValueListener = object :
                IReceiverGroup.OnGroupValueUpdateListener {
                override fun onValueUpdate(key: String?, value: Any?) {
                    if (FaqVideoGroupValueKey.KEY_REBIND_PLAYBACK_WINDOW == key
                    ) {
                        mBinding?.run {
                            videoContainer.removeAllViews()
                            FaqVideoPlayManager.getInstance()
                                .attachContainer(videoContainer as ViewGroup, true)
                        }
                    }
                }

                override fun filterKeys(): Array<String> {
                    return arrayOf(FaqVideoGroupValueKey.KEY_REBIND_PLAYBACK_WINDOW)
                }
            }
        mGroupValueListener = groupValueListener
        FaqVideoPlayManager.getInstance().groupValue
            ?.registerOnGroupValueUpdateListener(groupValueListener)

        // The presenter must exist before getVideoUrl runs, because that call goes through
        // mPresenter?. and would request nothing if it were null.
        mPresenter = StudyCenterFaqVideoPresenter().apply {
            onAttach(this@StudyCenterFaqVideoDialog)
        }
        mBinding?.run {
            // The answer text is bound through CSProContentProxy only when videoPlayText is
            // non-null.
            mParams?.videoPlayText?.let {
                var text = CSProContentProxy(it)
                text.setView(tvAiResplyText)
            }
        }
        mBinding?.ivFaqVideoClose?.setOnClickListener {
            dismiss()
        }
        getVideoUrl()
        setBg()
    }

    /**
     * Reads mParams at call time, so a setParams call affects the request only if it comes before
     * onViewCreated. Missing params are logged and no request is made.
     */
    private fun getVideoUrl() {
        val params = mParams
        if (params != null) {
            mPresenter?.getFaqVideoUrl(params.isFirst, params.questionId)
        } else {
            YLog.error(
                this,
                "虚拟数字人参数为空",
                "mParams=null"
            )
        }
    }

    fun setParams(params: FaqVideoParams?) {
        mParams = params
    }

    /**
     * The super.show call happens only when the manager has no fragment under this tag.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        if (mIsShowing) {
            return
        }
        mIsShowing = true
        val fragment = manager.findFragmentByTag(tag)
        if (fragment == null) {
            super.show(manager, tag)
        }
    }

    override fun onStart() {
        super.onStart()
        dialog!!.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    override fun onResume() {
        super.onResume()
        // Playback resumes only if the player reports itself paused.
        if (FaqVideoPlayManager.getInstance().isPaused) {
            FaqVideoPlayManager.getInstance().resume()
        }
    }

    private fun setBg() {
        // A bitmap from the listener is used as it is. Without one, the bundled drawable is
        // blurred with radius 25. Any exception in that branch leaves the background unset.
        var bgBitmap = getBitmapListener()
        if (bgBitmap != null) {
            mBinding?.ivFaqVideoBg?.setImageBitmap(bgBitmap)
        } else {
            try {
                val bm =
                    (resources.getDrawable(R.drawable.study_center_faq_details_img) as BitmapDrawable).bitmap
                val tempbm: Bitmap = FastBlurUtil.doBlur(bm, 25, true)
                mBinding?.ivFaqVideoBg?.setImageBitmap(tempbm);
            } catch (ex: Exception) {
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // 退到后台
        if (FaqVideoPlayManager.getInstance().isPlaying) {
            FaqVideoPlayManager.getInstance().pause()
        }
        FaqVideoPlayManager.getInstance().stop()
        FaqVideoPlayManager.getInstance().releaseRender()
    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun showLoadingView() {

    }

    override fun hideLoadingView() {

    }

    /**
     * An empty session is logged but still stored. Playback starts only for a non-empty streamUrl,
     * and then the text-drive call gets 0, 0L or "" for any missing value and the method returns.
     * For example, streamUrl "" skips both calls and shows the toast.
     */
    override fun onGetFaqVideoUrlSuccess(data: WakeupVirtualTeacherData?) {
        mCurPlaySession = data?.session
        if (TextUtils.isEmpty(data?.session)) {
            YLog.error(this, "答疑数字人直播流数据异常", data?.toString() ?: "data=null")
        }
        data?.streamUrl?.run {
            if (!TextUtils.isEmpty(this)) {
                FaqVideoPlayManager.getInstance().play(FaqVideoPlayItem().apply {
                    this.rtspUrl = data.streamUrl
                })
                mPresenter?.virtualTeacherTextDrive(
                    mParams?.isFirst ?: 0,
                    mParams?.questionId ?: 0L,
                    mCurPlaySession ?: "",
                )
                return
            }
        }
        ToastUtil.showMessage(
            mContext,
            "链接空"
        )
    }

    override fun onGetFaqVideoUrlFailure(e: Throwable) {
        ToastUtil.showMessage(
            mContext, e.message
        )
        YLog.error(this, "onGetFaqVideoUrlFailure", e)
    }

    /**
     * Returns true only when mContext is a BaseActivity that reports itself active. Any other
     * context counts as inactive.
     */
    override fun isActive(): Boolean {
        return if (mContext is BaseActivity) {
            (mContext as BaseActivity).isActive
        } else {
            false
        }
    }

    /**
     * The start time uses elapsedRealtime, which is a monotonic clock unaffected by wall-clock
     * changes. The predicted duration is stored only when totalTime > 0, so a totalTime of 0
     * leaves any earlier value in place.
     */
    override fun onVirtualTeacherTextDriveSuccess(totalTime: Long) {
        FaqVideoPlayManager.getInstance().groupValue!!.putLong(
            FaqVideoGroupValueKey.KEY_START_LIVING_TIME, SystemClock.elapsedRealtime()
        )
        if (totalTime > 0) {
            FaqVideoPlayManager.getInstance().groupValue!!.putLong(
                FaqVideoGroupValueKey.KEY_FAQ_VIDEO_PREDICTION_DURATION, totalTime
            )
        }
    }

    override fun onVirtualTeacherTextDriveFailure(e: Throwable) {
        ToastUtil.showMessage(mContext, e.message)
        YLog.error(this, "onVirtualTeacherTextDriveFailure", e)
    }

    /**
     * The listener is unregistered before super, so no rebind callback reaches a binding that is
     * being torn down.
     */
    override fun onDestroyView() {
        mGroupValueListener?.let {
            FaqVideoPlayManager.getInstance().groupValue?.unregisterOnGroupValueUpdateListener(it)
        }
        mGroupValueListener = null
        super.onDestroyView()
    }

    /**
     * The presenter is detached first, then the caller is notified and the session is handed to
     * the worker. mIsShowing is cleared only after super.onDismiss, so show works again after that
     * point.
     */
    override fun onDismiss(dialog: DialogInterface) {
        mPresenter?.onDetach()
        closeDialogListener.invoke()
        if (mCurPlaySession != null) {
            CloseFaqVideoWorker.start(mContext, mCurPlaySession!!)
        }
        super.onDismiss(dialog)
        mIsShowing = false
    }
}
