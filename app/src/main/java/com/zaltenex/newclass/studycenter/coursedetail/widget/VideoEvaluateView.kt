/*
 * Shows a course rating prompt that slides in from the right edge and submits a star rating as
 * soon as one is picked. showView checks its flags and asks the presenter whether the prompt may
 * pop for the goods id; onCanPopCommentSuccess then runs onShowView. onShowView animates the view
 * in and, once the animation ends, starts a six-second auto-close countdown and reports the
 * display through popComment. Choosing a star sends submitEvaluate on an IO thread, and
 * commitRessult posts an EventBus success message and hides the prompt. mEnableShow and
 * mCanEvaluteStatus gate any further showing, and onDetachedFromWindow cancels the countdown and
 * any submission still in flight.
 */
package com.zaltenex.newclass.studycenter.coursedetail.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.edu24.data.DataApiFactory
import com.edu24.data.db.DaoFactory
import com.edu24.data.db.entity.DBUserGoodsDao
import com.edu24.data.server.response.SubmitEvaluateRes
import com.zaltenex.newclass.message.LogicMessage
import com.zaltenex.newclass.message.LogicType
import com.zaltenex.newclass.studycenter.coursedetail.bean.SubmitEvaluteInfo
import com.zaltenex.newclass.studycenter.evaluate.presenter.IVideoEvaluateContract
import com.zaltenex.newclass.studycenter.evaluate.presenter.VideoEvaluatePresenter
import com.zaltenex.newclass.utils.StudyCenterUserHelper
import com.lorlanex.android.platform.exception.HqException
import com.lorlanex.android.platform.utils.DisplayUtils
import com.lorlanex.android.platform.utils.ProgressDialogUtil
import com.lorlanex.android.platform.utils.ToastUtil
import com.lorlanex.android.service.ServiceFactory
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.databinding.ViewCourseDetailsEvaluateBinding
import com.yy.android.educommon.log.YLog
import de.greenrobot.event.EventBus
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class VideoEvaluateView @JvmOverloads constructor(
    val mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(mContext, attrs, defStyleAttr), IVideoEvaluateContract.IView {

    /**
     * Supplies the submission form. getSubmitEvaliateInfo caches the first non-null result, but
     * submitComment asks for a fresh one on every submit.
     */
    interface IGetEvaluteParamsListener {
        fun getSubmitEvaluteInfo(): SubmitEvaluteInfo
    }

    /**
     * 提交表单
     */
    private var mSubmitEvaluteInfo: SubmitEvaluteInfo? = null

    /**View 是否还活着*/
    private var mIsActive = false

    /**是否是全屏*/
    private var isLandscape = false

    private var mVideoEvaluatePresenter: VideoEvaluatePresenter? = null
    /**
     * The countdown is in seconds as a float. Each tick subtracts delayMillis / 1000, so with 1000
     * ms ticks the prompt auto-closes after six ticks.
     */
    private val AUTO_CLOSE_TIME = 6F
    /**
     * Set to false once the prompt is shown, closed, timed out or submitted. showView returns
     * early while it is false, so the prompt does not reappear unless a caller sets it back to
     * true.
     */
    var mEnableShow = true

    /**是否可以评价*/
    var mCanEvaluteStatus = true

    private var mScheduleId: Int? = 0
    private var mStageId: Int? = 0
    private var mCourseId: Int? = 0

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the view.
     * Countdown ticks run on that thread.
     */
    private val mHandler = Handler()

    /**
     * Kept so that onDetachedFromWindow can cancel a submission still in flight and dismiss its
     * progress dialog.
     */
    private var mSubmitSubscription: Subscription? = null

    /** 剩余秒 */
    private var timeSecond = AUTO_CLOSE_TIME
    private var delayMillis = 1000L

    /**
     * Loaded lazily in onShowView. setRatingBarDesc reads indices 0 to 4, so the resource array
     * needs five entries for ratings 1 to 5.
     */
    private var mTypeArray: Array<String>? = null

    private var mBinding: ViewCourseDetailsEvaluateBinding

    private var mIGetEvaluteParamsListener: IGetEvaluteParamsListener? = null

    /**
     * Each tick removes one second, so 6 becomes 5, then 4, down to 0. At 0 the prompt hides and
     * can no longer be shown; above 0 the next tick is scheduled.
     */
    private val countDownRunnable = Runnable {
        timeSecond -= delayMillis * 1.0f / 1000
        if (timeSecond > 0) {
            countDown()
        } else {
            //超过6秒
            mEnableShow = false
            hideiew()
        }
    }

    /**
     * The view starts GONE. setVerticalStyle only changes margins if the layout params are already
     * RelativeLayout ones; otherwise it just records portrait mode.
     */
    init {
        mBinding = ViewCourseDetailsEvaluateBinding.inflate(LayoutInflater.from(context), this, true)
        visibility = View.GONE
        setVerticalStyle()
        // Closing hides the prompt for good and tells the presenter not to pop it for this goods
        // id. The goods id falls back to 0 when no form is cached.
        mBinding!!.ivEvaluateClose.setOnClickListener {
            mEnableShow = false
            hideiew()
            mVideoEvaluatePresenter?.noPopComment((mSubmitEvaluteInfo?.goodsId ?: 0L).toLong())
        }
        mBinding!!.ratingbarCourseEvaluate.rating = 0f
        // Every rating change refreshes the label, and any positive rating submits at once with no
        // confirm step. onShowView's reset to 0 only clears the label.
        mBinding!!.ratingbarCourseEvaluate.setOnRatingChangeListener { ratingBar, rating, fromUser ->
            setRatingBarDesc(rating, mBinding!!.tvRatingbarText)
            if (rating > 0) {
                //星级变化直接提交
                submitComment()
            }
        }
        // The presenter is attached once, at construction; onDetachedFromWindow detaches it.
        initPresenter()
    }

    private fun initPresenter() {
        mVideoEvaluatePresenter = VideoEvaluatePresenter()
        mVideoEvaluatePresenter!!.onAttach(this)
    }

    /**
     * Setting the listener also fills the form cache, so showView and the close button have a
     * goods id available.
     */
    fun setIGetEvaluteParamsListener(iGetEvaluteParamsListener: IGetEvaluteParamsListener) {
        mIGetEvaluteParamsListener = iGetEvaluteParamsListener
        //先更新数据
        getSubmitEvaliateInfo()
    }

    /**
     * Removing before posting keeps at most one pending tick, even when countDown is called again.
     */
    private fun countDown() {
        mHandler.removeCallbacks(countDownRunnable)
        mHandler.postDelayed(countDownRunnable, delayMillis)
    }

    fun setLessonParam(scheduleId: Int?, stageId: Int?) {
        mScheduleId = scheduleId
        mStageId = stageId
    }

    fun setLessonParam(courseId: Int?) {
        mCourseId = courseId
    }

    //改变为全屏时, 需要调用该方法
    fun setHorizontalStyle() {
        // Landscape uses larger dp margins, converted to px. Reassigning layoutParams makes the
        // change take effect.
        isLandscape = true
        val layoutParams = layoutParams
        if (layoutParams is RelativeLayout.LayoutParams) {
            layoutParams.bottomMargin = DisplayUtils.dip2px(mContext, 68f)
            layoutParams.marginEnd = DisplayUtils.dip2px(mContext, 20f)
            this.layoutParams = layoutParams
        }
    }

    //改变为竖屏时，需要调用该方法
    fun setVerticalStyle() {
        isLandscape = false
        val layoutParams = layoutParams
        if (layoutParams is RelativeLayout.LayoutParams) {
            layoutParams.bottomMargin = DisplayUtils.dip2px(mContext, 21f)
            layoutParams.marginEnd = DisplayUtils.dip2px(mContext, 11f)
            this.layoutParams = layoutParams
        }
    }

    /**
     * 提交评论
     */
    private fun submitComment() {
        // An empty SubmitEvaluteInfo is used when no listener is set.
        val submitEvaluteInfo: SubmitEvaluteInfo = mIGetEvaluteParamsListener?.getSubmitEvaluteInfo()
                ?: SubmitEvaluteInfo()

        // Looks up the current user's local goods records for this goods id, excluding goods type
        // 4. These are used only to fill a zero goodsGroupId, and the first row wins.
        val userGoodses = DaoFactory.getInstance().dbUserGoodsDao.queryBuilder()
                .where(DBUserGoodsDao.Properties.GoodsId.eq(submitEvaluteInfo.goodsId),
                        DBUserGoodsDao.Properties.GoodsType.notEq(4), DBUserGoodsDao.Properties.UserId.eq(ServiceFactory.getAccountService().uid)).list()
        if (userGoodses != null && userGoodses.size > 0) {
            if (submitEvaluteInfo.goodsGroupId == 0) {
                submitEvaluteInfo.goodsGroupId = userGoodses[0].safeGoodsGroupId
            }
        }

        // The star rating is sent as an Int (4.0 becomes 4). The trailing subscribeOn(main) makes
        // doOnSubscribe show the progress dialog on the main thread, while the request itself runs
        // on IO.
        mSubmitSubscription = DataApiFactory.getInstance().otherjApi.submitEvaluate(StudyCenterUserHelper.getAuthorization(), submitEvaluteInfo.objId.toLong()
                , submitEvaluteInfo.objType
                , submitEvaluteInfo.objName, 1
                , submitEvaluteInfo.productId.toLong(), submitEvaluteInfo.goodsId.toLong(), submitEvaluteInfo.goodsGroupId.toLong(), mBinding!!.ratingbarCourseEvaluate.rating.toInt(), "", null, null, null, null, null, null)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    ProgressDialogUtil.show(mContext)
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<SubmitEvaluateRes>() {
                    override fun onCompleted() {
                    }

                    // On failure the prompt stays visible and the countdown keeps running, so the
                    // user can pick another rating before it closes.
                    override fun onError(e: Throwable) {
                        YLog.error(this, e)
                        ProgressDialogUtil.dismiss()
                        ToastUtil.showMessage(mContext, "评价失败")
                    }

                    override fun onNext(submitEvaluateRes: SubmitEvaluateRes) {
                        ProgressDialogUtil.dismiss()
                        commitRessult(submitEvaluteInfo.objType, submitEvaluateRes)
                    }
                })
    }

    /**
     * 处理提交响应
     */
    private fun commitRessult(objtype: Int, submitEvaluateRes: SubmitEvaluateRes) {
        // The submission counts as published only if the response is successful and its data is
        // true. Otherwise the prompt stays open and a failure toast is shown.
        if (submitEvaluateRes.isSuccessful) {
            if (submitEvaluateRes.data) {
                sendCommitEvaluateSuccessEvent(objtype)
                mEnableShow = false
                hideiew()
                ToastUtil.showMessage(mContext, "发布成功")
            } else {
                ToastUtil.showMessage(mContext, "评价失败")
            }
        } else {
            ToastUtil.showMessage(mContext, "评价失败")
        }
    }

    /**
     * 发出评价成功的通知
     */
    private fun sendCommitEvaluateSuccessEvent(objType: Int) {
        // Subscribers on the default EventBus receive isSuccess and evaluateType, which carries
        // the submitted objType.
        val msg = LogicMessage.newMessage(LogicType.ON_COMMIT_EVALUATE_SUCCESS)
        msg.put("isSuccess", true)
        msg.put("evaluateType", objType)
        EventBus.getDefault().post(msg)
    }

    /**
     * 判断是否可以弹出评价
     */
    fun showView() {
        // Skips the presenter round trip when evaluation is blocked, showing is disabled, or the
        // prompt is already on screen.
        if (!mCanEvaluteStatus || !mEnableShow || visibility == View.VISIBLE) {
            return
        }
        //能否评价
        val submitEvaliateInfo = getSubmitEvaliateInfo()
        // The presenter's answer arrives through onCanPopCommentSuccess, which shows the prompt,
        // or through onCanPopCommentFailure.
        mVideoEvaluatePresenter?.canPopComment((submitEvaliateInfo?.goodsId ?: 0L).toLong())
    }

    /**
     * Slides the view out to the right over 600 ms and makes it GONE only when the animation ends.
     * It returns early when already GONE.
     */
    fun hideiew() {
        if (visibility == View.GONE) return
        val mShowAnimatorSet = AnimatorSet()
        mShowAnimatorSet.playTogether(getDefaultAnimators(false))
        mShowAnimatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {

            }

            override fun onAnimationEnd(animation: Animator?) {
                setVisibility(View.GONE)
            }

            override fun onAnimationCancel(animation: Animator?) {

            }

            override fun onAnimationRepeat(animation: Animator?) {

            }
        })
        mShowAnimatorSet.start()
    }

    fun onShowView() {
        // Resetting the rating clears the label through the rating listener. Clearing mEnableShow
        // blocks further showView calls.
        mBinding!!.ratingbarCourseEvaluate.rating = 0f
        mEnableShow = false
        visibility = View.VISIBLE
        if (mTypeArray == null || mTypeArray!!.isEmpty()) {
            mTypeArray = resources.getStringArray(R.array.course_rating_type_text_array)
        }
        val mShowAnimatorSet = AnimatorSet()
        mShowAnimatorSet.playTogether(getDefaultAnimators(true))
        mShowAnimatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {

            }

            // The auto-close countdown starts only after the slide-in finishes, and popComment
            // reports that the prompt was displayed.
            override fun onAnimationEnd(animation: Animator?) {
                timeSecond = AUTO_CLOSE_TIME
                countDown()
                mVideoEvaluatePresenter?.popComment((mSubmitEvaluteInfo?.goodsId ?: 0L).toLong())
            }

            override fun onAnimationCancel(animation: Animator?) {

            }

            override fun onAnimationRepeat(animation: Animator?) {

            }
        })
        mShowAnimatorSet.start()
    }

    /**
     * Both directions animate translationX between the screen width and 0 over 600 ms. For
     * example, on a 1080 px screen showing runs 1080 to 0 and hiding runs 0 to 1080.
     */
    private fun getDefaultAnimators(isShow: Boolean): List<ObjectAnimator> {
        val animators = ArrayList<ObjectAnimator>()
        val startX = DisplayUtils.getScreenWidth(mContext)
        var endX = 0
        if (endX == startX) endX = 0
        var animatorX: ObjectAnimator?
        if (isShow) {
            animatorX = ObjectAnimator.ofFloat(this, "translationX", startX * 1.0f, 0f).setDuration(600)
            animators.add(animatorX)
        } else {
            animatorX = ObjectAnimator.ofFloat(this, "translationX", 0f, startX * 1.0f).setDuration(600)
            animators.add(animatorX)
        }
        return animators
    }

    /**
     * Whole ratings 1 to 5 map to labels at index 0 to 4. Zero or fractional ratings clear the
     * label, and so does a missing array.
     */
    private fun setRatingBarDesc(rating: Float, textView: TextView?) {
        if (rating == 1f) {
            textView?.let {
                it.text = mTypeArray?.get(0)
            }
        } else if (rating == 2f) {
            textView?.let {
                it.text = mTypeArray?.get(1)
            }
        } else if (rating == 3f) {
            textView?.let {
                it.text = mTypeArray?.get(2)
            }
        } else if (rating == 4f) {
            textView?.let {
                it.text = mTypeArray?.get(3)
            }
        } else if (rating == 5f) {
            textView?.let {
                it.text = mTypeArray?.get(4)
            }
        } else {
            textView?.let {
                it.text = ""
            }
        }
    }

    /**
     * Once a non-null form is cached it is never refreshed, so later changes from the listener are
     * not seen by showView, the close button or popComment.
     */
    private fun getSubmitEvaliateInfo(): SubmitEvaluteInfo? {
        if (mSubmitEvaluteInfo == null) {
            mSubmitEvaluteInfo = mIGetEvaluteParamsListener?.getSubmitEvaluteInfo()
        }
        return mSubmitEvaluteInfo
    }

    /**
     * Only true triggers showView, which still applies its own guards.
     */
    fun handleCanEvaluate(isCanShow: Boolean, msg: String) {
        if (isCanShow) {
            showView()
        }
    }

    override fun onCanPopCommentSuccess() {
        onShowView()
    }

    /**
     * An HqException with code above 1 blocks evaluation until mCanEvaluteStatus is reset. Any
     * other error leaves it allowed, so a later showView can ask again.
     */
    override fun onCanPopCommentFailure(e: Throwable) {
        mCanEvaluteStatus = true
        if (e is HqException) {
            if (e.code > 1) {
                mCanEvaluteStatus = false
            }
        }
        YLog.error(this, e)
    }

    override fun onNoPopCommentSuccess() {

    }

    override fun onNoPopCommentFailure(e: Throwable) {
        YLog.error(this, e)
    }

    override fun onPopCommentFailure(e: Throwable) {
        YLog.error(this, e)
    }

    override fun onPopCommentSuccess() {
    }

    /**
     * Reports whether the view is currently attached to a window.
     */
    override fun isActive(): Boolean {
        return mIsActive
    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun showLoadingView() {

    }

    override fun hideLoadingView() {

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mIsActive = true
    }

    /**
     * The progress dialog is dismissed here because an unsubscribed request never reaches onNext
     * or onError.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mVideoEvaluatePresenter?.onDetach()
        mHandler.removeCallbacks(countDownRunnable)
        mSubmitSubscription?.let {
            if (!it.isUnsubscribed) {
                it.unsubscribe()
                ProgressDialogUtil.dismiss()
            }
        }
        mIsActive = false
    }

}
