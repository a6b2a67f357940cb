/*
 * Shows a bottom-sheet dialog where the user gives a course star rating, a lecturer star rating
 * and a text review, then submits them as an evaluation. onCreate inflates the binding, sizes and
 * styles the window, and attaches the listener objects, each of which receives this dialog.
 * submitComment either sends at once through onPostSubmitComment or first fetches the teacher list
 * and fills the comma-separated teacher fields. onPostSubmitComment sends the request through Rx,
 * and commitResult shows a toast, notifies mEvaluateCommitListener and dismisses the dialog when
 * the request succeeds. The initial ratings from setStar are read only in onCreate, so setStar
 * must run before the dialog is first shown.
 */
package com.zaltenex.newclass.mall.goodsdetail.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import com.edu24.data.DataApiFactory
import com.edu24.data.server.response.SubmitEvaluateRes
import com.edu24.data.server.sc.entity.SCGoodsBean
import com.edu24.data.server.sc.reponse.SCTeacherListRes
import com.zaltenex.newclass.mall.R
import com.lorlanex.android.platform.utils.DisplayUtils
import com.lorlanex.android.platform.utils.ProgressDialogUtil
import com.lorlanex.android.platform.utils.ToastUtil
import com.lorlanex.android.service.ServiceFactory
import com.lorlanex.android.studycenter.databinding.DialogCourseScheduleEvaluateCommitBinding
import com.yy.android.educommon.log.YLog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action0
import rx.schedulers.Schedulers

/**
 * mTeacherIdStr and mTeacherNameStr are vars because the teacher-list lookup may fill them with
 * comma-separated values; a null mObjId is sent as 0.
 */
class CourseScheduleEvaluateCommitDialog(
    val mContext: Context,
    val mObjId: Long? = 0,
    /**
     * 评价类型
     */
    val mObjType: Int,
    val mObjName: String,
    val mGoodsGroupId: Long? = 0,
    val mTeacherId: Long = 0L,
    val mTeacherName: String? = null,
    var mTeacherIdStr: String? = null,
    var mTeacherNameStr: String? = null,
) : Dialog(mContext, R.style.common_dialog) {

    /**
     * These are read only when onCreate copies them into the rating bars, so later changes do not
     * reach the views.
     */
    private var mCourseStar = 0f
    private var mLecturerStar = 0f

    /**
     * Holds one star value per id in mTeacherIdStr; onPostSubmitComment clears and rebuilds it
     * whenever ids are present.
     */
    private var mTeacherStarStr = StringBuilder()  //多个老师评分，逗号分隔

    /**
     * Invoked only after the server confirms a submission, through sendCommitEvaluateSuccessEvent.
     */
    private var mEvaluateCommitListener: EvaluateCommitListener? = null

    internal lateinit var mBinding: DialogCourseScheduleEvaluateCommitBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        mBinding = DialogCourseScheduleEvaluateCommitBinding.inflate(LayoutInflater.from(mContext))
        setContentView(mBinding.root)
        window?.let {
            it.setGravity(Gravity.BOTTOM)
            it.attributes = it.attributes.apply {
                width = DisplayUtils.getScreenWidth(mContext)
                // The sheet is full width, and its height is the screen height less 114dp; for
                // example, a 1920px screen at density 3 gives 1920 - 342 = 1578px.
                height = DisplayUtils.getScreenHeight(mContext) - DisplayUtils.dip2px(mContext, 114f)
            }
            it.setWindowAnimations(R.style.hq_common_dialog_from_bottom_anim)
            // The status-bar flags are changed only on API 21 and later.
            if (Build.VERSION.SDK_INT >= 21) {
                it.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                it.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            }
            // Uses a transparent background, so the corners and edges come only from the inflated
            // layout.
            it.setBackgroundDrawable(ColorDrawable(0))
            // Keeps the soft keyboard visible and clears the not-focusable flags, so the review
            // field can receive IME input inside the dialog.
            it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            it.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        }

        // The watcher gets the field's own maxLength and an over-limit listener, so the limit
        // comes from the layout.
        mBinding.etEvaluteContent.addTextChangedListener(
            EvaluateContentTextWatcher(
                this,
                mBinding.etEvaluteContent.maxLength,
                mBinding.etEvaluteContent,
                EvaluateContentOverMaxListener(this)
            )
        )
        mBinding.etEvaluteContent.customSelectionActionModeCallback = EvaluateActionModeCallback()
        // Long-click is turned off on the review field.
        mBinding.etEvaluteContent.setLongClickable(false)
        mBinding.rbCourseEvaluate.onRatingBarChangeListener = CourseRatingChangeListener(this)
        mBinding.rbLecturerEvaluate.onRatingBarChangeListener = LecturerRatingChangeListener(this)
        // Applies the values from setStar; without an earlier setStar call, both bars start at 0.
        mBinding.rbCourseEvaluate.rating = mCourseStar
        mBinding.rbLecturerEvaluate.rating = mLecturerStar
        mBinding.tvOperate.setOnClickListener(OperateClickListener(this))
        mBinding.closeView.setOnClickListener(CloseClickListener(this))
    }

    /**
     * This has an effect only if it is called before the dialog is first shown, because onCreate
     * reads the fields once.
     */
    fun setStar(courseStar: Float, lecturerStar: Float) {
        this.mCourseStar = courseStar
        this.mLecturerStar = lecturerStar
    }

    override fun dismiss() {
        super.dismiss()
    }


    /**
     * The result is inverted: true means the check failed. A course rating of 0 shows a toast and
     * returns true, and any positive rating returns false.
     */
    internal fun checkEvaluateParams(): Boolean {
        if (mBinding.rbCourseEvaluate.rating <= 0) {
            ToastUtil.showMessage(mContext, "还没有课程评分哦")
            return true
        }
        return false
    }

    internal fun submitComment() {
        // toInt truncates half stars, so 3.5 becomes 3 for both ratings.
        val courseStar = mBinding.rbCourseEvaluate.rating.toInt()
        val teacherStar = mBinding.rbLecturerEvaluate.rating.toInt()
        //老师信息为空的情况，接口获取老师信息。
        if (mObjType == 5 && TextUtils.isEmpty(mTeacherIdStr) && (mObjId
                ?: 0L) > 0
        ) {
            checkIfGetTeacherInfoAndSubmit(courseStar, teacherStar)
        } else {
            onPostSubmitComment(courseStar, teacherStar)
        }
    }


    /**
     * 获取老师信息后提交评价，获取失败时直接提交。
     */
    private fun checkIfGetTeacherInfoAndSubmit(courseStar: Int, teacherStar: Int) {
        // The progress dialog is dismissed in both the success and failure callbacks before
        // submission continues.
        ProgressDialogUtil.show(mContext)
        DataApiFactory.getInstance().studyCenterApi.getTeacherListByUserGoods(
            ServiceFactory.getAccountService().hqToken,
            mObjId?.toString()
        )
            .enqueue(object : Callback<SCTeacherListRes> {
                override fun onResponse(
                    call: Call<SCTeacherListRes>,
                    response: Response<SCTeacherListRes>
                ) {
                    ProgressDialogUtil.dismiss()
                    val scTeacherListRes: SCTeacherListRes? = response.body()
                    // A null body, as from a non-2xx response, or missing data leaves the teacher
                    // fields unchanged, and the review is still submitted.
                    if (scTeacherListRes?.getData() != null) {
                        val data: Map<Long, List<SCGoodsBean.TeachersBean>> =
                            scTeacherListRes.getData()
                        val teacherBeans: List<SCGoodsBean.TeachersBean>? =
                            data.get(mObjId)
                        if (teacherBeans != null) {
                            // Builds the comma-separated strings in list order; for example,
                            // teachers 11 and 22 with star 4 give "11,22" and "4,4".
                            teacherBeans.forEachIndexed { index, teachersBean ->
                                if (index == 0) {
                                    mTeacherIdStr = teachersBean.teacherId.toString()
                                    mTeacherNameStr = teachersBean.teacherName.toString()
                                    mTeacherStarStr.append(teacherStar.toString())
                                } else {
                                    mTeacherIdStr += ",${teachersBean.teacherId}"
                                    mTeacherNameStr += ",${teachersBean.teacherName}"
                                    mTeacherStarStr.append(",$teacherStar")
                                }
                            }
                        }
                    }
                    // The submission happens whether or not any teachers were found.
                    onPostSubmitComment(courseStar, teacherStar)
                }

                override fun onFailure(call: Call<SCTeacherListRes>, t: Throwable) {
                    // A network failure is logged, and the review is submitted without teacher
                    // info.
                    YLog.error(this, "getTeacherListByUserGoods onFailure: ", t)
                    ProgressDialogUtil.dismiss()
                    onPostSubmitComment(courseStar, teacherStar)
                }
            })
    }

    /**
     * This is public, so callers can skip the teacher lookup by calling it directly.
     */
    fun onPostSubmitComment(courseStar: Int, teacherStar: Int) {
        val api = DataApiFactory.getInstance().otherjApi
        // Star entries are rebuilt on each submission when ids are present: one entry per
        // comma-separated id, so "11,22" with star 5 gives "5,5".
        if (!TextUtils.isEmpty(mTeacherIdStr)) {
            mTeacherStarStr.setLength(0)
            //老师信息不为null，但是 评分信息为null，添加评分信息
            mTeacherIdStr?.split(",")?.forEachIndexed { index, s ->
                if (index == 0) {
                    mTeacherStarStr.append(teacherStar)
                } else {
                    mTeacherStarStr.append(",$teacherStar")
                }
            }
        }
        // The single-teacher id, name and star are sent only when mTeacherId is nonzero. The
        // multi-teacher strings are sent as held, and the star string is sent as null when empty.
        api.submitEvaluate(
            ServiceFactory.getAccountService().hqToken,
            mObjId ?: 0,
            mObjType,
            mObjName,
            1,
            0,
            0,
            mGoodsGroupId,
            courseStar,
            mBinding.etEvaluteContent.getText().toString(),
            if (mTeacherId == 0L) null else mTeacherId,
            if (mTeacherId == 0L) null else mTeacherName, //老师名称
            if (mTeacherId == 0L) null else teacherStar, //老师评分
            mTeacherIdStr, //多个老师，逗号分隔
            mTeacherNameStr, //多个老师名字，逗号分隔
            if (TextUtils.isEmpty(mTeacherStarStr)) null else mTeacherStarStr.toString() //多个老师评分，逗号分隔
        ).subscribeOn(Schedulers.io())
            .doOnSubscribe(Action0 { ProgressDialogUtil.show(mContext) })
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                Subscriber<SubmitEvaluateRes>() {
                override fun onCompleted() {}
                // On error the dialog stays open, so the user can try again.
                override fun onError(e: Throwable?) {
                    YLog.error(this, e)
                    ProgressDialogUtil.dismiss()
                    ToastUtil.showMessage(mContext, "评价失败")
                }

                // The progress dialog is dismissed before the result is checked, so it closes on
                // both success and rejection.
                override fun onNext(submitEvaluateRes: SubmitEvaluateRes) {
                    ProgressDialogUtil.dismiss()
                    commitResult(submitEvaluateRes)
                }
            })
    }

    private fun commitResult(submitEvaluateRes: SubmitEvaluateRes) {
        // The dialog counts as submitted only when the response is successful and data is true;
        // any other case shows a failure toast and keeps the dialog open.
        if (submitEvaluateRes.isSuccessful) {
            if (submitEvaluateRes.data) {
                ToastUtil.showMessage(mContext, "发布成功")
                sendCommitEvaluateSuccessEvent()
                dismiss()
            } else {
                ToastUtil.showMessage(mContext, "评价失败")
            }
        } else {
            ToastUtil.showMessage(mContext, "评价失败")
        }
    }

    /**
     * This also shows the dialog. Because show triggers onCreate the first time, the CENTER
     * gravity set here then overrides the BOTTOM gravity set in onCreate.
     */
    fun setEvaluateCommitListener(listener: EvaluateCommitListener?) {
        mEvaluateCommitListener = listener
        show()
        // The window is non-null at this point because show() has already run.
        val window = window!!
        val wlp = window.attributes
        wlp.gravity = Gravity.CENTER
        window.setAttributes(wlp)
    }

    /**
     * 评价内容是否不为空
     *
     * @return
     */
    protected val isCommitContentNotNull: Boolean
        /**
         * Returns true as soon as the review field has at least one character.
         */
        protected get() = !TextUtils.isEmpty(mBinding.etEvaluteContent.getText())

    /**
     * 根据课程评分设置评价提交按钮的颜色
     */
    protected fun setCourseEvaluateCommitViewEnableView() {
        // toInt makes any rating below 1, such as 0.5, count as 0, which selects the pale fill
        // color.
        val ratingBar = mBinding.rbCourseEvaluate.getRating().toInt()
        if (ratingBar > 0) {
            mBinding.tvOperate?.run {
                setFillColor(mContext.resources.getColor(R.color.primary_blue))
                init()
            }
        } else {
            mBinding.tvOperate?.run {
                setFillColor(Color.parseColor("#BCEACD"))
                init()
            }
        }
    }

    private fun sendCommitEvaluateSuccessEvent() {
        // Does nothing when no listener was set.
        mEvaluateCommitListener?.onCommitSuccess()
    }

    /**
     * Callers implement this to react only to confirmed submissions; failures do not call it.
     */
    interface EvaluateCommitListener {
        /**
         * 评价提交成功回调
         */
        fun onCommitSuccess()
    }
}
