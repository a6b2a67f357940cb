/*
 * Shows one homework's details and the user's submitted answers with their grading in a single
 * list. onCreate reads the parameters from the intent, builds the list and the presenter, and asks
 * for the answers; the presenter reports back through the IView callbacks, which feed the adapter.
 * Re-answering opens the submission screen with the same identifiers, and a submit-success event
 * on the EventBus clears the list and loads it again. The EventBus registration and presenter
 * attachment made in onCreate are undone in onDestroy.
 */
package com.zaltenex.newclass.studycenter.customhomework

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorlanex.android.base.module.ModuleBaseActivity
import com.lorlanex.android.studycenter.databinding.CsproCustomHomeworkViewActivityBinding
import com.lorlanex.android.studycenter.model.CustomHomeworkAnswerData
import com.lorlanex.android.studycenter.model.CustomHomeworkDetailsData
import com.yy.android.educommon.log.YLog
import com.zaltenex.newclass.message.LogicMessage
import com.zaltenex.newclass.message.LogicType
import com.zaltenex.newclass.studycenter.customhomework.adapter.CustomHomeworkAnswersViewAdapter
import com.zaltenex.newclass.studycenter.customhomework.model.CustomHomeworkAnswerParamsParams
import com.zaltenex.newclass.studycenter.customhomework.model.CustomHomeworkDetailsAnswerModel
import com.zaltenex.newclass.studycenter.customhomework.model.CustomHomeworkSubmitParams
import com.zaltenex.newclass.studycenter.customhomework.presenter.CustomHomeworkAnswersViewPresenter
import com.zaltenex.newclass.studycenter.customhomework.presenter.CustomHomeworkViewContract
import de.greenrobot.event.EventBus

/**
 * 查看手写作业: the homework's question on top, then the user's submissions with the teacher's
 * grading (score and comment). Opened after a submission and from the homework lists.
 */
class CustomHomeworkAnswersViewActivity : ModuleBaseActivity(), CustomHomeworkViewContract.IView {

    private lateinit var mBinding: CsproCustomHomeworkViewActivityBinding
    private var mParams: CustomHomeworkAnswerParamsParams? = null
    private var mPresenter: CustomHomeworkAnswersViewPresenter? = null
    private var mAdapter: CustomHomeworkAnswersViewAdapter? = null
    private var mDetailsData: CustomHomeworkDetailsData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = CsproCustomHomeworkViewActivityBinding.inflate(LayoutInflater.from(this))
        setContentView(mBinding.root)
        // mParams stays null when the activity was started without params, which startActivity
        // allows; later uses then fall back to 0 or do nothing.
        mParams = intent.getParcelableExtra("extra_params")
        // This is the base activity's field, and pointing it at this layout's view lets the
        // answers failure callback show its error view.
        mLoadingDataStatusView = mBinding.loadingStatusView
        mBinding.rvAnswer.layoutManager = LinearLayoutManager(this)
        mAdapter = CustomHomeworkAnswersViewAdapter(this)
        mBinding.rvAnswer.adapter = mAdapter
        mBinding.ivClose.setOnClickListener { finish() }
        // 重新作答: the form again, for the same homework (shown once the question is known)
        mBinding.tvEditCustomHomework.visibility = View.GONE
        mBinding.tvEditCustomHomework.setOnClickListener {
            // Without parameters the click does nothing.
            val params = mParams ?: return@setOnClickListener
            CustomHomeworkSubmitActivity.startActivity(this, CustomHomeworkSubmitParams().apply {
                goodsId = params.goodsId
                productId = params.productId
                objId = params.objId
                categoryId = params.categoryId
                homeworkId = params.homeworkId
                isAl = params.isAl
                // Before the details arrive, questionId and topicId are sent as 0, and topicId
                // comes from the first topic only, widened to Long.
                questionId = mDetailsData?.question?.id ?: 0
                topicId = mDetailsData?.question?.topicList?.firstOrNull()?.id?.toLong() ?: 0
            })
        }
        EventBus.getDefault().register(this)
        mPresenter = CustomHomeworkAnswersViewPresenter()
        mPresenter!!.onAttach(this)
        loadData()
    }

    private fun loadData() {
        val params = mParams
        // Every missing id becomes 0; the order is goods, homework, obj, product.
        mPresenter?.getCustomHomeworkAnswersDetails(params?.goodsId ?: 0, params?.homeworkId ?: 0,
            params?.objId ?: 0, params?.productId ?: 0)
    }

    /** A new submission replaces what is shown. */
    fun onEvent(msg: LogicMessage) {
        if (msg.type == LogicType.CUSTOM_HOMEWORK_SUBMIT__SUCCESS) {
            // Clearing first keeps the reloaded answers from being appended after the old ones,
            // since the success callback only adds items.
            mAdapter?.clearData()
            loadData()
        }
    }

    override fun onGetCustomHomeworkDetailsSuccess(model: CustomHomeworkDetailsData) {
        mDetailsData = model
        mAdapter?.addModelData(model, false)
    }

    override fun onGetCustomHomeworkDetailsFailure(throwable: Throwable) {
        YLog.error(this, throwable)
    }

    override fun onGetCustomHomeworkAnswersDetailsSuccess(data: CustomHomeworkAnswerData) {
        // A null answer list counts as empty, which adds nothing and hides the re-answer button.
        val answers = data.detailInfoList ?: emptyList()
        answers.forEach { info ->
            mAdapter?.addData(CustomHomeworkDetailsAnswerModel().apply { this.data = info })
        }
        // One refresh after all items are added rather than one per item.
        mAdapter?.notifyDataSetChanged()
        // Until the teacher has graded the last submission, it may be answered again.
        mBinding.tvEditCustomHomework.visibility =
            if (answers.isNotEmpty() && answers.first().customHomeworkCorrectVo == null) View.VISIBLE else View.GONE
    }

    override fun onGetCustomHomeworkAnswersDetailsFailure(throwable: Throwable) {
        YLog.error(this, throwable)
        // Only this failure shows the error view; a details failure is just logged.
        mLoadingDataStatusView?.showErrorView()
    }

    override fun onDestroy() {
        // Matches the register in onCreate, so the bus stops delivering to this finished activity.
        EventBus.getDefault().unregister(this)
        mPresenter?.onDetach()
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun startActivity(context: Context, params: CustomHomeworkAnswerParamsParams?) {
            val intent = Intent(context, CustomHomeworkAnswersViewActivity::class.java)
            // With null params no extra is put, and onCreate then reads null.
            if (params != null) {
                intent.putExtra("extra_params", params)
            }
            context.startActivity(intent)
        }
    }
}
