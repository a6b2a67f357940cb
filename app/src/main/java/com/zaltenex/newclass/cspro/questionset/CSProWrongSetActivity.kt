/*
 * Runs the wrong-question set screen, which shows the error count, clears every wrong question in
 * a category and toggles automatic removal. The presenter is created in initView and detached in
 * onDestroy. Clicks call presenter methods, and results return through the IView callbacks
 * onGetErrorCount, onRemoveError and onGetAutoRemoveOpened. A local "action_homework_finish"
 * broadcast and a successful removal both lead to refreshOtherCategoryList, which reloads the
 * fragments and the count. Every presenter call here passes 1 as its last argument.
 */
package com.zaltenex.newclass.cspro.questionset

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zaltenex.newclass.cspro.questionset.model.CSProQuestionSetParams
import com.zaltenex.newclass.message.LogicMessage
import com.zaltenex.newclass.message.LogicType
import com.zaltenex.newclass.studycenter.mokao.questionset.dialog.AutoRemoveErrorDialog
import com.zaltenex.newclass.studycenter.mokao.questionset.presenter.error.ErrorQuestionSetContract
import com.zaltenex.newclass.studycenter.mokao.questionset.presenter.error.ErrorQuestionSetPresenter
import com.google.gson.Gson
import com.lorlanex.android.platform.stat.StatAgent
import com.lorlanex.android.platform.utils.ToastUtil
import com.lorlanex.android.platform.widgets.CommonDialog
import com.lorlanex.android.studycenter.R
import de.greenrobot.event.EventBus

/**
 * Wrong-question set screen (fragmentType 1).
 */
class CSProWrongSetActivity : CSProBaseWrongCollectionSetActivity(), ErrorQuestionSetContract.IView {
    /**
     * Null until initView runs, so calls made before then do nothing.
     */
    private var mPresenter: ErrorQuestionSetContract.IPresenter? = null

    override fun getFragmentType(): Int = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Receiver registered here is unregistered in onDestroy. Keep the two calls paired.
        registerStatus()
    }

    override fun initView() {
        // Created before super.initView() so mPresenter is non-null while that call runs.
        mPresenter = ErrorQuestionSetPresenter()
        mPresenter?.onAttach(this)
        super.initView()
    }

    /**
     * Called only from onGetAutoRemoveOpened, so the switch starts at the state the presenter just
     * reported.
     */
    private fun showAutoRemoveErrorDialog(defaultStatus: Boolean) {
        val dialog = AutoRemoveErrorDialog(this)
        dialog.defaultStatus = defaultStatus
        dialog.switchListener = AutoRemoveErrorDialog.ISwitchSelect { switch ->
            buriedPoint(switch)
            // Switch state is sent as 1 or 0. onGetOpenAutoRemove ignores the reply.
            mPresenter?.openAutoRemove(if (switch) 1 else 0, 1)
        }
        dialog.show()
    }

    /**
     * Only "action_homework_finish" is registered, and it is the only action the receiver's when
     * handles.
     */
    private fun registerStatus() {
        val intentFilter = IntentFilter()
        intentFilter.addAction("action_homework_finish")
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, intentFilter)
    }

    /**
     * The presenter is detached before the receiver is removed and before super.onDestroy.
     */
    override fun onDestroy() {
        mPresenter?.onDetach()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
        super.onDestroy()
    }

    override fun initListener() {
        // Opens a confirmation dialog; nothing is removed until its right button is pressed.
        mBinding.ivScWqsDelete.setOnClickListener {
            showDeleteWrongQuestionSetDialog()
        }
        mBinding.ivScWqsSetting.setOnClickListener {
            // Only queries the current state. The dialog opens in onGetAutoRemoveOpened with that
            // state as its default.
            mPresenter?.isAutoRemoveOpened(1)
        }
    }

    private fun buriedPoint(switch: Boolean) {
        val context: Context = this@CSProWrongSetActivity
        // Missing ids are sent as 0L and a missing goods name as "".
        StatAgent.questionIntellectManage(context, mParams?.goodsId?.toLong() ?: 0L,
            mParams?.goodsName ?: "", mParams?.secondCategoryId?.toLong() ?: 0L,
            mParams?.secondCategoryName,
            getCurCategoryId(), getCurCategoryName(), switch, true)
    }

    /**
     * Only the right button gets a listener here; the left "取消" button and a cancel by touch or
     * back do not call removeWrongQuestion.
     */
    private fun showDeleteWrongQuestionSetDialog() {
        val dialog = CommonDialog.Builder(this@CSProWrongSetActivity).create()
        dialog.setTitle("提示")
        dialog.setMessage("是否清空当前科目全部错题？")
        dialog.setLeftBtnText("取消")
        dialog.setRightBtnText("全部清空")
        dialog.setRightButtonClickListener(object : CommonDialog.OnButtonClickListener {
            override fun onClick(dialog: CommonDialog?, which: Int) {
                removeWrongQuestion()
            }
        })
        dialog.setCancelable(true)
        dialog.show()
    }

    /**
     * Property initializers run in the constructor, so receiver is already set when registerStatus
     * reads it in onCreate.
     */
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        // A finished homework refreshes the fragments and the error count.
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "action_homework_finish" -> refreshOtherCategoryList()
            }
        }
    }

    /**
     * Called by the receiver and by onRemoveError after a successful removal.
     */
    override fun refreshOtherCategoryList() {
        refreshFragments()
        getErrorCount(getCurCategoryId())
    }

    private fun getErrorCount(categoryId: Int) {
        // A missing goodsId is sent as 0.
        mPresenter?.getErrorCount(categoryId, mParams?.goodsId ?: 0, 1)
    }

    private fun removeWrongQuestion() {
        // A current category above 0 wins. For example, current 0 and secondCategoryId 35 clears
        // category 35. If both are missing, 0 is sent.
        val categoryId = if (getCurCategoryId() > 0) getCurCategoryId() else (mParams?.secondCategoryId ?: 0)
        mPresenter?.removeWrongQuestion(categoryId, mParams?.goodsId ?: 0, 1)
    }

    /**
     * For example, count 3 shows "3" and enables the delete button. Count 0 shows "0" and disables
     * it.
     */
    override fun onGetErrorCount(count: Int) {
        mBinding.tvWqsCount.text = count.toString()
        // With zero errors, the delete button is disabled and shows the greyed icon.
        mBinding.ivScWqsDelete.isEnabled = count > 0
        mBinding.ivScWqsDelete.setImageResource(if (count > 0) R.mipmap.sc_wqs_delete else R.drawable.cspro_set_del_no_enable_icon)
    }

    override fun onRemoveError(result: Boolean) {
        if (result) {
            // After a successful removal, the cleared category id is broadcast on EventBus before
            // this screen refreshes.
            val what: LogicType = LogicType.CSPRO_QUESTION_SET_REMOVE_WRONG_QUESTION_SUCCESS
            val logicMessage = LogicMessage(what)
            // The id put here is getCurCategoryId(), even when removeWrongQuestion used the
            // secondCategoryId fallback, so it can be 0 in that case.
            logicMessage.put("id", getCurCategoryId())
            EventBus.getDefault().post(logicMessage)
            refreshOtherCategoryList()
            ToastUtil.showMessage(this, "移除错题完成")
        } else {
            ToastUtil.showMessage(this, "移除错题失败，请重试")
        }
    }

    override fun onGetAutoRemoveOpened(result: Boolean) {
        showAutoRemoveErrorDialog(result)
    }

    override fun onGetOpenAutoRemove(result: Boolean) {}

    companion object {
        @JvmStatic
        fun startActivity(context: Context, param: CSProQuestionSetParams?) {
            // The extra key "question_set_params" is the same key that CSProQuestionTypeFragment
            // reads from its arguments.
            val intent = Intent(context, CSProWrongSetActivity::class.java)
            // A null param is written by Gson as the JSON literal null.
            intent.putExtra("question_set_params",
                Gson().toJson(param))
            context.startActivity(intent)
        }
    }
}
