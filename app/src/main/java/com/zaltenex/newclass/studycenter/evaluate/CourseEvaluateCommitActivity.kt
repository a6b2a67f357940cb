/*
 * A screen where the user rates a course with stars, writes review text and submits both to the
 * server. onCreate inflates the layout, reads the evaluation target from the launching Intent, and
 * wires the text watcher and rating bar so each change refreshes the publish button's enabled
 * state through handleCommitViewEnableView. Tapping publish validates the input, fills a missing
 * goods group id from the local purchase table, then sends the request on an IO thread while a
 * progress dialog shows. commitResult turns the response into a toast and, on success, posts a
 * success event and closes the page. Each finish sets RESULT_OK and posts a page-finish event.
 */
package com.zaltenex.newclass.studycenter.evaluate

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.RatingBar
import android.widget.TextView

import com.edu24.data.DataApiFactory
import com.edu24.data.db.DaoFactory
import com.edu24.data.db.entity.DBUserGoodsDao
import com.edu24.data.server.response.SubmitEvaluateRes
import com.zaltenex.newclass.base.AppBaseActivity
import com.zaltenex.newclass.message.LogicMessage
import com.zaltenex.newclass.message.LogicType
import com.zaltenex.newclass.studycenter.coursedetail.bean.SubmitEvaluteInfo
import com.lorlanex.android.platform.stat.StatAgent
import com.lorlanex.android.platform.utils.ProgressDialogUtil
import com.lorlanex.android.platform.utils.ToastUtil
import com.lorlanex.android.platform.utils.statusbar.StatusBarUtils
import com.lorlanex.android.platform.widgets.text.editText.MaxCountLimitTextWatcher
import com.lorlanex.android.service.ServiceFactory
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.databinding.ScEvaluateCommitDialogBinding
import com.sankuai.waimai.router.annotation.RouterUri
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.yy.android.educommon.log.YLog

import de.greenrobot.event.EventBus

import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

import org.json.JSONException
import org.json.JSONObject

import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * 课程评价提交页面
 */
@RouterUri(path = ["/courseEvaluateCommitAct"])
open class CourseEvaluateCommitActivity : AppBaseActivity(), View.OnClickListener {

    /**
     * Assigned first in onCreate, before any listener that reads it is registered; it is open so a
     * subclass may supply its own binding.
     */
    protected open lateinit var mBinding: ScEvaluateCommitDialogBinding

    /**
     * Rating labels loaded from resources in onCreate; setRatingBarDesc reads the first five
     * entries by index.
     */
    private var mTypeArray: Array<String?>? = null

    /**
     * Holds the ids and names sent with the submission; submitComment may overwrite its
     * goodsGroupId in place.
     */
    protected var mSubmitEvaluteInfo: SubmitEvaluteInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ScEvaluateCommitDialogBinding.inflate(LayoutInflater.from(this)).also {
            setContentView(it.root)
        }
        setStatusTheme()
        mTypeArray = resources.getStringArray(R.array.course_rating_type_text_array)
        // Reads the info under the same key that both companion launchers write.
        mSubmitEvaluteInfo = intent.getParcelableExtra("extra_submit_evaluate_info")
        // Without an extra, a blank info with zero stars is used, so the rating bar starts empty
        // and the later non-null assertions still have an object.
        if (mSubmitEvaluteInfo == null) {
            mSubmitEvaluteInfo = SubmitEvaluteInfo().apply {
                selectedCourseStar = 0f
                selectedLecturerStar = 0f
            }
        }
        mBinding.etEvaluateContent.apply {
            // The watcher's limit comes from the view's own configured max length, so the counter
            // and the toast follow the layout value.
            val maxLength = this.maxLength
            addTextChangedListener(object : MaxCountLimitTextWatcher(maxLength, this,
                MaxCountLimitTextWatcher.OnOverMaxCountListener {
                    ToastUtil.showMessage(this@CourseEvaluateCommitActivity, "评价内容已达字数上限")
                }) {
                override fun onHandleAfterTextChanged(editable: Editable, maxCount: Int) {
                    if (editable.isNotEmpty()) {
                        mBinding.tvEvaluateContentLimit.visibility = View.VISIBLE
                    } else {
                        mBinding.tvEvaluateContentLimit.visibility = View.GONE
                    }
                    // Shows typed length over the limit, for example 12 characters with a 200
                    // limit gives "12/200"; the counter is hidden while the box is empty.
                    mBinding.tvEvaluateContentLimit.text = "${editable.length}/$maxCount"
                    handleCommitViewEnableView()
                }
            })
            // 屏蔽文本选择菜单（复制、粘贴）
            customSelectionActionModeCallback = object : ActionMode.Callback {
                override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean = false
                override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean = false
                override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean = false
                override fun onDestroyActionMode(mode: ActionMode?) {}
            }
            // Also turning off long-click removes the other usual way to begin a text selection.
            isLongClickable = false
        }
        mBinding.rbCourseEvaluate.apply {
            onRatingBarChangeListener = RatingBar.OnRatingBarChangeListener { _, _, _ ->
                handleCommitViewEnableView()
            }
            // Applying the initial rating after the listener is set lets that listener run the
            // first enable check.
            rating = mSubmitEvaluteInfo!!.selectedCourseStar
        }
        mBinding.tvCommit.setOnClickListener(this)
        mBinding.closeView.setOnClickListener(this)
    }

    protected open fun setStatusTheme() {
        StatusBarUtils.setStatusBarColor(this, 0)
        StatusBarUtils.setStatusBarLightMode(this, false)
    }

    /**
     * Only whole ratings match, mapping 1 to 5 onto array indexes 0 to 4; for example 3f shows the
     * third label, while 3.5f or 0f clears the text.
     */
    fun setRatingBarDesc(rating: Float, textView: TextView) {
        when (rating) {
            1f -> textView.text = mTypeArray?.get(0)
            2f -> textView.text = mTypeArray?.get(1)
            3f -> textView.text = mTypeArray?.get(2)
            4f -> textView.text = mTypeArray?.get(3)
            5f -> textView.text = mTypeArray?.get(4)
            else -> textView.text = ""
        }
    }

    protected fun handleCommitViewEnableView() {
        // toInt truncates, so a rating of 0.5 counts as 0 and leaves the button disabled.
        val courseRatingBar = mBinding.rbCourseEvaluate.rating.toInt()
        // True when the content is not empty, despite its name.
        val contentNullOrEmpty = mBinding.etEvaluateContent.text.toString().isNotEmpty()
        // Publish is enabled only when the truncated rating is at least 1 and some content has
        // been typed.
        mBinding.tvCommit.isEnabled = courseRatingBar > 0 && contentNullOrEmpty
    }

    protected open fun isCommitContentNotNull(): Boolean {
        return !TextUtils.isEmpty(mBinding.etEvaluateContent.text)
    }

    // 提交评价
    private fun submitComment() {
        val otherJApi = DataApiFactory.getInstance().getOtherjApi()
        val ratingBar = mBinding.rbCourseEvaluate.rating.toInt()

        // Looks up the current user's purchase records for this goods id, leaving out records
        // whose goods type equals 4.
        val dbUserGoods = DaoFactory.getInstance().dbUserGoodsDao.queryBuilder()
            .where(DBUserGoodsDao.Properties.GoodsId.eq(mSubmitEvaluteInfo?.goodsId),
                DBUserGoodsDao.Properties.GoodsType.notEq(4),
                DBUserGoodsDao.Properties.UserId.eq(ServiceFactory.getAccountService().uid))
            .list()
        if (dbUserGoods != null && dbUserGoods.size > 0) {
            // Only a zero goods group id is replaced, taken from the first matching record, so a
            // nonzero value from the caller is kept.
            if (mSubmitEvaluteInfo!!.goodsGroupId == 0) {
                mSubmitEvaluteInfo!!.goodsGroupId = dbUserGoods[0].safeGoodsGroupId
            }
        }
        // The star value sent is the truncated whole rating, and the content is the raw text of
        // the box.
        otherJApi.submitEvaluate(
            ServiceFactory.getAccountService().hqToken,
            mSubmitEvaluteInfo!!.objId.toLong(),
            mSubmitEvaluteInfo!!.objType,
            mSubmitEvaluteInfo!!.objName,
            1,
            mSubmitEvaluteInfo!!.productId.toLong(),
            mSubmitEvaluteInfo!!.goodsId.toLong(),
            mSubmitEvaluteInfo!!.goodsGroupId.toLong(),
            ratingBar,
            mBinding.etEvaluateContent.text.toString(),
            null,
            null,
            null,
            null,
            null,
            null
        )
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { ProgressDialogUtil.show(this) }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Subscriber<SubmitEvaluateRes?>() {
                override fun onCompleted() {}
                // Network or parsing errors close the dialog here, because commitResult, which
                // otherwise closes it, is never reached.
                override fun onError(e: Throwable) {
                    YLog.error(this, e)
                    ProgressDialogUtil.dismiss()
                    ToastUtil.showMessage(this@CourseEvaluateCommitActivity, "评价失败")
                }

                override fun onNext(submitEvaluateRes: SubmitEvaluateRes?) {
                    commitResult(submitEvaluateRes)
                }
            })
    }

    /**
     * 上报内容点击埋点
     */
    open fun onAppContentClick(belongPage: String?, clickElement: String?) {
        val properties = JSONObject()
        try {
            properties.put("belongPage", belongPage)
            properties.put("clickElement", clickElement)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        SensorsDataAPI.sharedInstance().track("appContentClick", properties)
    }

    /**
     * The click statistic is reported once a response arrives, whether or not the evaluation was
     * accepted.
     */
    private fun commitResult(submitEvaluateRes: SubmitEvaluateRes?) {
        ProgressDialogUtil.dismiss()
        onAppContentClick("写评价", "发布")
        if (submitEvaluateRes == null || !submitEvaluateRes.isSuccessful) {
            ToastUtil.showMessage(this, "评价失败")
            return
        }
        // A successful response still fails unless its data flag is true; only then is the event
        // posted and the page closed.
        if (submitEvaluateRes.data) {
            ToastUtil.showMessage(this, "评价成功")
            sendCommitEvaluateSuccessEvent()
            finish()
        } else {
            ToastUtil.showMessage(this, "评价失败")
        }
    }

    override fun onClick(v: View) {
        if (v.id == R.id.tv_commit) {
            // checkEvaluateParams returns true when a check fails, so publish stops after its
            // toast is shown.
            if (checkEvaluateParams()) return
            StatAgent.onEvent(applicationContext, "Evaluate_clickPublic")
            submitComment()
        }
        if (v.id == R.id.close_view) {
            finish()
        }
    }

    /**
     * 课程评价星星和评价内容必填
     * @return true 检查不通过，false 检查通过
     */
    private fun checkEvaluateParams(): Boolean {
        // Checks are done in order, so a missing rating is reported before missing content.
        if (mBinding.rbCourseEvaluate.rating <= 0f) {
            ToastUtil.showMessage(this, "请选择课程评价~")
            return true
        }
        if (TextUtils.isEmpty(mBinding.etEvaluateContent.text.toString())) {
            ToastUtil.showMessage(this, "请输入评价内容~")
            return true
        }
        return false
    }

    private fun sendCommitEvaluateSuccessEvent() {
        // Carries the evaluated object's type so listeners can tell which kind of item was
        // reviewed.
        val msg = LogicMessage.newMessage(LogicType.ON_COMMIT_EVALUATE_SUCCESS)
        msg.put("isSuccess", true)
        msg.put("evaluateType", this.mSubmitEvaluteInfo?.objType)
        EventBus.getDefault().post(msg)
    }

    override fun finish() {
        // Runs for every exit path, including the close button, so the caller always receives
        // RESULT_OK and the page-finish event goes out before the activity finishes.
        setResult(Activity.RESULT_OK)
        EventBus.getDefault().post(LogicMessage.newMessage(LogicType.EVALUATE_PAGE_FINISH))
        super.finish()
    }
    companion object {

        @JvmStatic
        @JvmOverloads
        fun showActivity(context: Context, submitEvaluteInfo: SubmitEvaluteInfo) {
            context.startActivity(
                Intent(context, CourseEvaluateCommitActivity::class.java).apply {
                    putExtra("extra_submit_evaluate_info", submitEvaluteInfo)
                })
        }

        @JvmStatic
        @JvmOverloads
        fun showActivityForResult(
            context: Activity,
            submitEvaluteInfo: SubmitEvaluteInfo,
            requestCode: Int
        ) {
            // Lets the calling Activity receive this page's RESULT_OK in onActivityResult under
            // the given request code.
            context.startActivityForResult(
                Intent(context, CourseEvaluateCommitActivity::class.java).apply {
                    putExtra("extra_submit_evaluate_info", submitEvaluteInfo)
                }, requestCode)

        }

    }
}
