/*
 * Shows the favorites screen. It builds one CollectionQuestionSetFragment for each category it is
 * given, and its delete icon offers to clear the current subject's favorites. onCreate attaches a
 * presenter, requests the count, wires the delete icon and registers a local receiver for
 * "action_collection_finish". When a removal succeeds, onRemoveCollection broadcasts that same
 * action, and the receiver then asks the current fragment to refresh its tabs. onDestroy detaches
 * the presenter and unregisters the receiver.
 */
package com.zaltenex.newclass.studycenter.mokao.questionset

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.edu24.data.server.sc.entity.SCGoodsProductCategory
import com.zaltenex.newclass.studycenter.mokao.questionset.presenter.collection.CollectionQuestionSetContract
import com.zaltenex.newclass.studycenter.mokao.questionset.presenter.collection.CollectionQuestionSetPresenter
import com.lorlanex.android.platform.utils.ToastUtil
import com.lorlanex.android.platform.widgets.CommonDialog

class CollectionQuestionSetActivity : WrongCollectionBaseActivity(),
    CollectionQuestionSetContract.IView {
    companion object {
        /**
         * Puts the caller's JSON string in the "question_set_json" extra and launches this screen.
         */
        fun startActivity(context: Context, paramJson: String) {
            val intent = Intent(context, CollectionQuestionSetActivity::class.java)
            intent.putExtra("question_set_json", paramJson)
            context.startActivity(intent)
        }
    }

    private var mPresenter: CollectionQuestionSetContract.IPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter must exist and be attached before getCollectionCount, because that call
        // goes through mPresenter?. and would be skipped silently while it is null.
        mPresenter = CollectionQuestionSetPresenter()
        mPresenter?.onAttach(this)
        // A missing mParams or categoryId falls back to category 0.
        getCollectionCount(mParams?.categoryId?: 0)
        initListener()
        // Registering here lets the broadcast sent from onRemoveCollection come back to this same
        // instance.
        registerStatus()
        mBinding?.scWqsTitleBar?.setTitle("收藏夹")
        mBinding?.ivScWqsSetting?.visibility = View.GONE
    }

    private fun getCollectionCount(categoryId: Int) {
        mPresenter?.getCollectionCount(categoryId, mParams?.goodsId?: 0)
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter?.onDetach()
        // This pairs with registerStatus. Without it, LocalBroadcastManager keeps holding the
        // receiver, and with it the destroyed activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
    }

    private fun registerStatus() {
        val intentFilter = IntentFilter()
        intentFilter.addAction("action_collection_finish")
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, intentFilter)
    }

    /**
     * Property initializers run during construction, so this receiver is already set when onCreate
     * registers it, even though it is declared below registerStatus.
     */
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "action_collection_finish" -> {
                    // If no fragment is found, the ?. call means the broadcast is ignored.
                    findFragmentFromAdapter()?.refreshOtherCategoryList()
                }
            }
        }
    }

    fun initListener() {
        mBinding?.ivScWqsDelete?.setOnClickListener {
            showRemoveCollectionDialog()
        }
    }

    /**
     * If create() returns null, nothing is shown. Only the right button gets a listener, and it
     * triggers the removal.
     */
    private fun showRemoveCollectionDialog() {
        CommonDialog.Builder(this)
                .create()?.apply {
                    setTitle("提示")
                    setMessage("是否清空当前科目全部收藏？")
                    setLeftBtnText("取消")
                    setRightBtnText("全部清空")
                    setRightButtonClickListener(object : CommonDialog.OnButtonClickListener {
                        override fun onClick(dialog: CommonDialog?, which: Int) {
                            removeWrongQuestion()
                        }
                    })
                    setCancelable(true)
                    show()
                }
    }

    private fun removeWrongQuestion() {
        val categoryBean = getCurCategoryBean()
        // The current tab's category wins when it is positive. For example, category 5L gives 5. A
        // null or 0L category falls back to mParams.categoryId, and then to 0.
        val categoryId = if ((categoryBean?.category?: 0L) > 0L) categoryBean?.category?.toInt() else mParams?.categoryId
        mPresenter?.removeCollectionQuestion(categoryId?: 0, mParams?.goodsId?: 0)
    }

    /**
     * The activity ignores the count. The fragment displays it instead.
     */
    override fun onCollectionCount(count: Int) {

    }

    /**
     * On success, the broadcast reaches this activity's own receiver and any other local receiver
     * for that action, which triggers the list refresh.
     */
    override fun onRemoveCollection(result: Boolean) {
        if (result) {
            LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("action_collection_finish"))
            ToastUtil.showMessage(this, "移除收藏完成")
        } else {
            ToastUtil.showMessage(this, "移除收藏失败，请重试")
        }

    }

    override fun getContentFragment(scGoodsProductCategory: SCGoodsProductCategory): Fragment? {
        return CollectionQuestionSetFragment.newInstance(mParams, scGoodsProductCategory)
    }
}
