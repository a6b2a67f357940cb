/*
 * Hosts the wrong-question collection screen, started with a JSON parameter string, and hands each
 * product category to its own WrongQuestionSetFragment. onCreate sets up the toolbar listeners,
 * attaches an ErrorQuestionSetPresenter, asks it for the error count of the category in mParams,
 * and registers for the local "action_homework_finish" broadcast. The delete icon opens a confirm
 * dialog that asks the presenter to clear the current category. The settings icon asks the
 * presenter whether auto-remove is on, and its answer opens a switch dialog. The user's choice is
 * logged to StatAgent and sent back to the presenter, and each presenter result comes back through
 * an IView callback.
 */
package com.zaltenex.newclass.studycenter.mokao.questionset

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.edu24.data.server.sc.entity.SCGoodsProductCategory
import com.zaltenex.newclass.studycenter.mokao.questionset.dialog.AutoRemoveErrorDialog
import com.zaltenex.newclass.studycenter.mokao.questionset.presenter.error.ErrorQuestionSetContract
import com.zaltenex.newclass.studycenter.mokao.questionset.presenter.error.ErrorQuestionSetPresenter
import com.lorlanex.android.platform.stat.StatAgent
import com.lorlanex.android.platform.utils.ToastUtil
import com.lorlanex.android.platform.widgets.CommonDialog

/**
 * 错题集 activity
 */
class WrongQuestionSetActivity : WrongCollectionBaseActivity(), ErrorQuestionSetContract.IView {

    companion object {
        /**
         * The parameters travel as a raw JSON string under the "question_set_json" extra.
         */
        fun startActivity(context: Context, paramJson: String) {
            val intent = Intent(context, WrongQuestionSetActivity::class.java)
            intent.putExtra("question_set_json", paramJson)
            context.startActivity(intent)
        }
    }

    /**
     * Created in onCreate and detached in onDestroy; the null-safe calls make any use outside that
     * span a no-op.
     */
    private var mPresenter: ErrorQuestionSetContract.IPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initListener()
        mPresenter = ErrorQuestionSetPresenter()
        mPresenter?.onAttach(this)
        // Falls back to category 0 when mParams or its categoryId is null.
        getErrorCount(mParams?.categoryId ?: 0)
        registerStatus()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here pairs with registerStatus, so a broadcast after destruction no longer
        // reaches the fragment.
        mPresenter?.onDetach()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
    }

    override fun getContentFragment(scGoodsProductCategory: SCGoodsProductCategory): Fragment? {
        // Called once per category; every fragment it builds gets the same mParams.
        return WrongQuestionSetFragment.newInstance(mParams, scGoodsProductCategory)
    }

    /**
     * Kept as a single property so the same instance is passed to both register and unregister.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "action_homework_finish" -> {
                    // Only the fragment returned by findFragmentFromAdapter is refreshed; a null
                    // result is ignored.
                    findFragmentFromAdapter()?.refreshOtherCategoryList()
                }
            }
        }
    }

    private fun registerStatus() {
        val intentFilter = IntentFilter()
        intentFilter.addAction("action_homework_finish")
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, intentFilter)
    }

    fun initListener() {
        mBinding?.ivScWqsDelete?.setOnClickListener {
            showDeleteWrongQuestionSetDialog()
        }

        mBinding?.ivScWqsSetting?.setOnClickListener {
            // This does not open the dialog itself; the presenter answers through
            // onGetAutoRemoveOpened, which shows the dialog preset to the current state.
            mPresenter?.isAutoRemoveOpened()
        }
    }

    private fun showAutoRemoveErrorDialog(defaultStatus: Boolean) {
        val dialog = AutoRemoveErrorDialog(this)
        dialog.defaultStatus = defaultStatus
        dialog.switchListener = (object :AutoRemoveErrorDialog.ISwitchSelect{
            override fun switch(result: Boolean) {
                buriedPoint(result)
                // The switch state goes to the presenter as 1 or 0; onGetOpenAutoRemove is empty,
                // so its reply changes nothing here.
                mPresenter?.openAutoRemove(if (result) 1 else 0)
            }

        })
        dialog.show()
    }

    private fun buriedPoint(result: Boolean) {
        val curCategoryBean = getCurCategoryBean()
        // When there is no current category bean, the category falls back to 0 and an empty name.
        StatAgent.questionIntellectManage(this,
                mParams!!.goodsId,
                mParams!!.goodsName ?: "",
                mParams!!.secondCategoryId,
                mParams!!.secondCategoryName,
                curCategoryBean?.category ?: 0,
                curCategoryBean?.categoryName ?: "",
                result, false)
    }

    private fun showDeleteWrongQuestionSetDialog() {
        val dialog = CommonDialog.Builder(this).create()
        dialog?.apply {
            setTitle("提示")
            setMessage("是否清空当前科目全部错题？")
            setLeftBtnText("取消")
            setRightBtnText("全部清空")
            // Only the right button is wired to removal.
            setRightButtonClickListener { dialog, which -> removeWrongQuestion() }
            setCancelable(true)
            show()
        }
    }

    private fun getErrorCount(categoryId: Int) {
        mPresenter?.getErrorCount(categoryId, mParams?.goodsId ?: 0)
    }

    /**
     * 移除错题
     */
    private fun removeWrongQuestion() {
        val curCategoryBean = getCurCategoryBean()
        // The current bean's category wins when positive, e.g. 12L removes from 12. If it is 0 or
        // there is no bean, mParams.categoryId is used, e.g. 5, and 0 if that is null.
        val i = if ((curCategoryBean?.category ?: 0L) > 0) {
            curCategoryBean?.category!!.toInt()
        } else {
            mParams?.categoryId ?: 0
        }
        mPresenter?.removeWrongQuestion(i, mParams?.goodsId ?: 0)
    }

    /**
     * Left empty, so the activity does not display the count.
     */
    override fun onGetErrorCount(count: Int) {
    }

    override fun onRemoveError(result: Boolean) {
        if (result) {
            // On success the visible fragment reloads its pages and its count.
            val fragment = findFragmentFromAdapter()
            fragment?.refreshOtherCategoryList()
            ToastUtil.showMessage(this, "移除错题完成")
        } else {
            ToastUtil.showMessage(this, "移除错题失败，请重试")
        }
    }

    override fun onGetOpenAutoRemove(result: Boolean) {
    }

    override fun onGetAutoRemoveOpened(result: Boolean) {
        showAutoRemoveErrorDialog(result)
    }
}
