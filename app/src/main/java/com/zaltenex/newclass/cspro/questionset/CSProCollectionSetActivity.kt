/*
 * Shows the question-set screen for collected questions and lets the user clear them. `initView`
 * registers a local broadcast receiver, attaches a `CollectionQuestionSetPresenter`, sets the
 * title and hides the settings icon, runs the base setup, and then asks for the collection count.
 * The count callback toggles the delete button, and pressing delete opens a confirm dialog.
 * Confirming asks the presenter to remove the collections, and a successful result posts an
 * EventBus message and refreshes both the fragments and the count. The receiver and presenter are
 * released in `onDestroy`.
 */
package com.zaltenex.newclass.cspro.questionset

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zaltenex.newclass.cspro.questionset.model.CSProQuestionSetParams
import com.zaltenex.newclass.message.LogicMessage
import com.zaltenex.newclass.message.LogicType
import com.zaltenex.newclass.studycenter.mokao.questionset.presenter.collection.CollectionQuestionSetContract
import com.zaltenex.newclass.studycenter.mokao.questionset.presenter.collection.CollectionQuestionSetPresenter
import com.google.gson.Gson
import com.lorlanex.android.platform.utils.ToastUtil
import com.lorlanex.android.platform.widgets.CommonDialog
import com.lorlanex.android.studycenter.R
import de.greenrobot.event.EventBus

/**
 * 组卷界面-收藏夹Activity
 */
class CSProCollectionSetActivity : CSProBaseWrongCollectionSetActivity(), CollectionQuestionSetContract.IView {
    private var mPresenter: CollectionQuestionSetContract.IPresenter? = null

    /**
     * Reloads the fragment lists and then re-queries the count, so the badge and delete button
     * match the refreshed data.
     */
    override fun refreshOtherCategoryList() {
        refreshFragments()
        getCollectionCount(getCurCategoryId())
    }

    override fun initView() {
        // The receiver object exists from construction, because property initializers run before
        // `initView`, so registering it here is valid.
        registerStatus()
        mPresenter = CollectionQuestionSetPresenter()?.apply { onAttach(this@CSProCollectionSetActivity) }
        mBinding.scWqsTitleBar.setTitle("收藏夹")
        mBinding.ivScWqsSetting.visibility = View.GONE
        super.initView()
        mBinding.tvWqsCountMsg.text = "收藏题目"
        mBinding.ivWqsProgress.setImageResource(R.mipmap.sc_bg_collection_count)
        getCollectionCount(getCurCategoryId())
    }

    override fun getFragmentType(): Int {
        return 2
    }

    private fun registerStatus() {
        val intentFilter = IntentFilter()
        intentFilter.addAction("action_collection_finish")
        // The receiver is local-only and is unregistered in `onDestroy`, which pairs with this
        // single registration.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, intentFilter)
    }

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "action_collection_finish" -> refreshOtherCategoryList()
            }
        }
    }

    override fun initListener() {
        mBinding.ivScWqsDelete.setOnClickListener {
            showRemoveCollectionDialog()
        }
    }

    private fun showRemoveCollectionDialog() {
        CommonDialog.Builder(this)
                .create()?.apply {
                    setTitle("提示")
                    setMessage("是否清空当前科目全部收藏？")
                    setLeftBtnText("取消")
                    setRightBtnText("全部清空")
                    setRightButtonClickListener(object : CommonDialog.OnButtonClickListener {
                        override fun onClick(dialog: CommonDialog?, which: Int) {
                            // Only the right button triggers removal; the left button and
                            // cancelling just close the dialog.
                            removeWrongQuestion()
                        }
                    })
                    setCancelable(true)
                }?.show()
    }

    private fun removeWrongQuestion() {
        // Removal takes its category from `mParams`, while the count uses `getCurCategoryId()`; a
        // null `mParams` sends 0 for both ids.
        mPresenter?.removeCollectionQuestion(mParams?.categoryId ?: 0, mParams?.goodsId ?: 0, 1)
    }

    private fun getCollectionCount(categoryId: Int) {
        mPresenter?.getCollectionCount(categoryId, mParams?.goodsId ?: 0, 1)
    }

    override fun onCollectionCount(count: Int) {
        // For example, a count of 0 disables the button and shows the disabled icon, while a count
        // of 3 enables it with the delete icon and shows "3".
        mBinding.ivScWqsDelete.isEnabled = count > 0
        mBinding.ivScWqsDelete.setImageResource(if (count > 0) R.mipmap.sc_wqs_delete else R.drawable.cspro_set_del_no_enable_icon)
        mBinding.tvWqsCount.text = count.toString()
    }

    override fun onRemoveCollection(result: Boolean) {
        if (result) {
            val logicMessage = LogicMessage(LogicType.CSPRO_QUESTION_SET_REMOVE_COLLECTION_QUESTION_SUCCESS)
            // Listeners receive the current category id under the key "id", so they can tell which
            // category was cleared.
            logicMessage.put("id", getCurCategoryId())
            EventBus.getDefault().post(logicMessage)
            refreshOtherCategoryList()
            ToastUtil.showMessage(this, "移除收藏完成")
        } else {
            ToastUtil.showMessage(this, "移除收藏失败，请重试")
        }
    }

    override fun isCollection(): Boolean {
        return true
    }

    override fun onDestroy() {
        mPresenter?.onDetach()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun startActivity(context: Context, param: CSProQuestionSetParams?) {
            val intent = Intent(context, CSProCollectionSetActivity::class.java)
            // `param` is sent as a JSON string under question_set_params, so the receiving side
            // must parse JSON; a null `param` becomes the text "null".
            intent.putExtra("question_set_params", Gson().toJson(param))
            context.startActivity(intent)
        }
    }
}
