/*
 * Shows one custom homework's details and opens the submit screen from them. onCreate first reads
 * the submit params from the intent, then attaches the presenter, sets up the list and buttons,
 * registers with EventBus and asks the presenter for the details by homework id. When the IView
 * success callback arrives, it stores the data and passes it to the adapter. It also writes the
 * question id and first topic id into the shared mParams, which the submit button forwards. A
 * submit-success LogicMessage closes the screen.
 */
package com.zaltenex.newclass.studycenter.customhomework

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager

import com.zaltenex.newclass.message.LogicMessage
import com.zaltenex.newclass.message.LogicType
import com.zaltenex.newclass.studycenter.customhomework.adapter.CustomHomeworkDetailsAdapter
import com.zaltenex.newclass.studycenter.customhomework.model.CustomHomeworkSubmitParams
import com.zaltenex.newclass.studycenter.customhomework.presenter.CustomHomeworkDetailsContract
import com.zaltenex.newclass.studycenter.customhomework.presenter.CustomHomeworkDetailsPresenter
import com.zaltenex.newclass.studycenter.mokao.questionset.dialog.StudyCenterDialog
import com.lorlanex.android.base.module.ModuleBaseActivity
import com.lorlanex.android.platform.utils.TimeUtils
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.databinding.CsproCustomHomeworkDetailsActivityBinding
import com.lorlanex.android.studycenter.model.CustomHomeworkDetailsData
import com.yy.android.educommon.log.YLog

import de.greenrobot.event.EventBus

/**
 * 自定义作业详情
 */
class CustomHomeworkDetailsActivity : ModuleBaseActivity(), CustomHomeworkDetailsContract.IView {
    /**
     * Assigned in onCreate before any init step runs, since every later step reads views from it.
     */
    private lateinit var mBinding: CsproCustomHomeworkDetailsActivityBinding

    /**
     * Created in initPresenter and detached in onDestroy; calls through it are skipped while it is
     * null.
     */
    private var mPresenter: CustomHomeworkDetailsPresenter? = null

    private var mAdapter: CustomHomeworkDetailsAdapter? = null

    /**
     * 作业数据参数
     */
    private var mParams: CustomHomeworkSubmitParams? = null

    /**
     * Null until details load, so a submit click before then finds no deadline and goes straight
     * to the submit screen.
     */
    private var mCustomHomeworkDetailsData: CustomHomeworkDetailsData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = CsproCustomHomeworkDetailsActivityBinding.inflate(LayoutInflater.from(this))
        setContentView(mBinding.root)

        // Order matters: mParams must exist before initData reads homeworkId, the presenter must
        // exist before initData calls it, and the adapter from initViews must exist before the
        // success callback uses it.
        initIntentData()
        initPresenter()
        initViews()
        initData()
    }

    private fun initViews() {
        mLoadingDataStatusView = mBinding.loadingStatusView
        mBinding.recyclerViewMySubmit.layoutManager = LinearLayoutManager(this)

        mAdapter = CustomHomeworkDetailsAdapter(this)
        mBinding.recyclerViewMySubmit.adapter = mAdapter

        mBinding.tvSubmit.setOnClickListener {
            // Compared against currentTimeMillis, so this is epoch milliseconds. Zero, from no
            // data or no deadline, never blocks submission. With endSubmitDate 1000 and now 1000,
            // the >= blocks.
            val endSubmitTime: Long = mCustomHomeworkDetailsData?.endSubmitDate ?: 0
            if (endSubmitTime > 0 && System.currentTimeMillis() >= endSubmitTime) {
                val studyCenterDialog = StudyCenterDialog(this)
                studyCenterDialog.setTitle("提示")
                studyCenterDialog.setMessage("作业提交时限已过\n" + "截止" + TimeUtils.formatDate(endSubmitTime))
                studyCenterDialog.setRightTvText("好的")
                studyCenterDialog.setRightTvTextColor(Color.parseColor("#FFFFFFFF"))
                studyCenterDialog.setRightTvBgDrawable(R.drawable.common_bg_btn)
                studyCenterDialog.show()
            } else {
                // mParams is passed even when null. When details have loaded, it carries the
                // questionId and topicId filled in by the success callback.
                CustomHomeworkSubmitActivity.startActivity(this, mParams)
            }
        }

        mBinding.ivClose.setOnClickListener { finish() }
    }

    private fun initData() {
        // Registered before the request; onDestroy unregisters to match.
        EventBus.getDefault().register(this)

        // With no params or no homeworkId, the request is made for id 0.
        mPresenter?.getCustomHomeworkDetails(mParams?.homeworkId ?: 0)
    }

    private fun initPresenter() {
        mPresenter = CustomHomeworkDetailsPresenter()
        mPresenter!!.onAttach(this)
    }

    private fun initIntentData() {
        if (intent != null) {
            intent.let {
                // The key must match the one used in startActivity below; when the extra is
                // absent, mParams stays null.
                mParams = it.getParcelableExtra("extra_params")
            }
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
        mPresenter?.onDetach()
    }

    /**
     * greenrobot EventBus delivers posted LogicMessage objects to this onEvent method while the
     * activity is registered; only the submit-success type is handled, and every other type is
     * ignored.
     */
    fun onEvent(msg: LogicMessage) {
        when (msg.type) {
            LogicType.CUSTOM_HOMEWORK_SUBMIT__SUCCESS -> {
                // 作业提交成功
                finish()
            }
            else -> {
            }
        }
    }

    override fun onGetCustomHomeworkDetailsSuccess(data: CustomHomeworkDetailsData) {
        mCustomHomeworkDetailsData = data
        // true marks the adapter's model as showing homework details.
        mAdapter?.addModelData(data, true)
        // 回填题目id、topic id到提交参数中，便于后续提交作业
        mParams?.questionId = data.question?.id ?: 0
        // Only the first topic's id is kept. A null question or an empty topic list leaves topicId
        // unchanged, while questionId becomes 0 when question is null. Nothing is written if
        // mParams is null.
        if (!data.question?.topicList.isNullOrEmpty()) {
            mParams?.topicId = data.question!!.topicList.get(0).id.toLong()
        }
    }

    override fun onGetCustomHomeworkDetailsFailure(throwable: Throwable) {
        // A failure is only logged; the list stays empty and no message is shown here.
        YLog.error(this, throwable)
    }

    companion object {
        @JvmStatic
        fun startActivity(context: Context, params: CustomHomeworkSubmitParams?) {
            val intent = Intent(context, CustomHomeworkDetailsActivity::class.java)
            // With null params no extra is put, so the opened screen has null mParams and requests
            // homework id 0.
            if (params != null) {
                intent.putExtra("extra_params", params) // 作业数据参数
            }
            context.startActivity(intent)
        }
    }
}
