/*
 * Shows the custom homework list for one goods, category and product combination, and sends taps
 * on each row to a details or answers screen. The ids come in through fragment arguments built by
 * newInstance and are read in onCreate. After the activity is created, a presenter is attached and
 * asked for the list, and results come back through the IView callbacks. The same request runs
 * again whenever an EventBus message reports a successful homework submit. The presenter and the
 * EventBus registration stay active until onDestroy.
 */
package com.zaltenex.newclass.cspro.questionset

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.zaltenex.newclass.base.AppBaseFragment
import com.zaltenex.newclass.cspro.questionset.adapter.CSProCustomHomeworkAdapter
import com.zaltenex.newclass.cspro.questionset.model.CSProCustomHomeworkModel
import com.zaltenex.newclass.cspro.questionset.presenter.CSProCustomHomeworkContract
import com.zaltenex.newclass.cspro.questionset.presenter.CSProCustomHomeworkPresenter
import com.zaltenex.newclass.message.LogicMessage
import com.zaltenex.newclass.message.LogicType
import com.zaltenex.newclass.studycenter.categorylist.widget.StudyCentyItemDecoration
import com.zaltenex.newclass.studycenter.customhomework.CustomHomeworkAnswersViewActivity
import com.zaltenex.newclass.studycenter.customhomework.CustomHomeworkDetailsActivity
import com.zaltenex.newclass.studycenter.customhomework.model.CustomHomeworkAnswerParamsParams
import com.zaltenex.newclass.studycenter.customhomework.model.CustomHomeworkSubmitParams
import com.lorlanex.android.platform.utils.DisplayUtils
import com.lorlanex.android.platform.utils.ToastUtil
import com.lorlanex.android.studycenter.databinding.CsproCustomHomeworkListFragmentBinding
import com.yy.android.educommon.log.YLog

import de.greenrobot.event.EventBus

import kotlin.jvm.JvmStatic

class CSProCustomHomeworkFragment : AppBaseFragment(), CSProCustomHomeworkContract.IView {

    /**
     * Assigned in onCreateView; because it is lateinit, reading it before then throws.
     */
    private lateinit var mBinding: CsproCustomHomeworkListFragmentBinding
    private var mPresenter: CSProCustomHomeworkPresenter? = null
    /**
     * Bundle.getLong returns 0 for a missing key, so after onCreate these ids are never null, even
     * though the type allows it.
     */
    var mGoodsId: Long? = 0
    var mCategoryId: Long? = 0
    var mProductId: Long? = 0
    private var mAdapter: CSProCustomHomeworkAdapter? = null

    companion object {
        @JvmStatic
        fun newInstance(goodsId: Long, categoryId: Long, productId: Long) : CSProCustomHomeworkFragment{
            var fragment = CSProCustomHomeworkFragment()
            val bundle = Bundle()
            bundle.putLong("extra_goods_id", goodsId)
            bundle.putLong("extra_category_id", categoryId)
            bundle.putLong("extra_product_id", productId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var intent = arguments
        if (intent != null) {
            mGoodsId = intent.getLong("extra_goods_id")
            mCategoryId = intent.getLong("extra_category_id")
            mProductId = intent.getLong("extra_product_id")
        }
        // Registration is undone in onDestroy, so a recreated view still gets the events.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = CsproCustomHomeworkListFragmentBinding.inflate(inflater, container,false)
        return mBinding.root;
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The presenter must exist before initData runs, because getDataFromServer calls it
        // through a safe call and would send no request if it were still null.
        initPresenter()
        initViews()
        initData()
    }

    /**
     * EventBus 2 finds this handler by the method name onEvent and its parameter type; any other
     * LogicType value is ignored.
     */
    fun onEvent(msg: LogicMessage) {
        when (msg.type) {
            LogicType.CUSTOM_HOMEWORK_SUBMIT__SUCCESS -> {
                getDataFromServer()
            }
            else -> {}
        }
    }

    private fun initViews() {
        activity?.let {
            // The lambda receives the tapped row's model, and its status picks the target screen;
            // a status other than 0, 1 or 2 does nothing.
            mAdapter = CSProCustomHomeworkAdapter(it) {
                // Status 0 opens the homework details, statuses 1 and 2 open the answers view
                when(it.status) {
                    0 -> {
                        activity?.let {act->
                            CustomHomeworkDetailsActivity.startActivity(act, CustomHomeworkSubmitParams().apply {
                                homeworkId = it.homeworkId
                                objId = it.objId
                                // The ids are already non-null after onCreate, so these 0L
                                // fallbacks only satisfy the nullable type.
                                goodsId = mGoodsId ?: 0L
                                productId = mProductId ?: 0L
                                categoryId = mCategoryId ?: 0L
                                isAl = 1
                            })
                        }
                    }
                    1 -> {
                        activity?.let {act->
                            CustomHomeworkAnswersViewActivity.startActivity(act, CustomHomeworkAnswerParamsParams().apply {
                                homeworkId = it.homeworkId
                                objId = it.objId
                                goodsId = mGoodsId ?: 0L
                                productId = mProductId ?: 0L
                                categoryId = mCategoryId ?: 0L
                                isAl = 1
                            })
                        }
                    }
                    // The parameters match the status 1 branch, so both statuses open the same
                    // answers screen.
                    2 -> {
                        activity?.let {act->
                            CustomHomeworkAnswersViewActivity.startActivity(act, CustomHomeworkAnswerParamsParams().apply {
                                homeworkId = it.homeworkId
                                objId = it.objId
                                goodsId = mGoodsId ?: 0L
                                productId = mProductId ?: 0L
                                categoryId = mCategoryId ?: 0L
                                isAl = 1
                            })
                        }
                    }
                }
            }
        }
        mBinding.csproCustomRecyclerView.layoutManager = LinearLayoutManager(activity)
        mBinding.csproCustomRecyclerView.adapter = mAdapter
        // dip2px converts the dp values to pixels for the current screen density.
        mBinding.csproCustomRecyclerView.addItemDecoration(
            StudyCentyItemDecoration(
                DisplayUtils.dip2px(activity, 16f),
                DisplayUtils.dip2px(activity, 16f),
                DisplayUtils.dip2px(activity, 1f),
                Color.parseColor("#FFEDEEF5")
            )
        )
    }

    private fun initData() {
        getDataFromServer()
    }

    private fun getDataFromServer() {
        // The presenter takes the ids in the order category, product, goods, which differs from
        // the goods, category, product order of newInstance.
        mPresenter?.getCustomHomeworkList(mCategoryId ?: 0,mProductId ?: 0, mGoodsId ?: 0)
    }

    private fun initPresenter() {
        mPresenter = CSProCustomHomeworkPresenter()
        mPresenter?.onAttach(this)
    }

    override fun onGetCustomHomeworkListSuccess(dataList: List<CSProCustomHomeworkModel>) {
        // An empty result shows the status view with its message and hides the list. The adapter
        // keeps its earlier rows, but they are not visible.
        if (dataList.isNullOrEmpty()) {
            mBinding.statusView.showEmptyView("暂无内容")
            mBinding.statusView.visibility = View.VISIBLE
            mBinding.csproCustomRecyclerView.visibility = View.GONE
        } else {
            mBinding.statusView.visibility = View.GONE
            mBinding.csproCustomRecyclerView.visibility = View.VISIBLE
            if (mAdapter != null) {
                mAdapter?.apply {
                    // Clearing before adding makes each response replace the list, so a refresh
                    // after a submit shows no duplicate rows.
                    clearData()
                    addData(dataList)
                    notifyDataSetChanged()
                }
            }
        }
    }


    /**
     * The views are left as they were, so a failed refresh keeps whatever list was already shown
     * and adds a toast with the error message.
     */
    override fun onGetCustomHomeworkListFailure(throwable: Throwable) {
        YLog.error(this, throwable)
        ToastUtil.showMessage(activity, throwable.message)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Unregistering first stops any further submit events from starting a request while the
        // presenter is being detached.
        mPresenter?.onDetach()
    }
}
