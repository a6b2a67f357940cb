/*
 * Shows a list of custom homework items for a question set and opens the right screen when one is
 * tapped. onCreate reads the arguments set by newInstance into mParams. onActivityCreated then
 * attaches a presenter, builds the adapter and RecyclerView, and asks the presenter for the list.
 * The presenter answers through onGetCustomHomeworkListSuccess, which replaces the adapter
 * contents, or through the failure callback, which logs and toasts. The fragment stays registered
 * with EventBus from onCreate to onDestroy, so a homework-submit success message reloads the list.
 */
package com.zaltenex.newclass.studycenter.mokao.questionset.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.zaltenex.newclass.base.AppBaseFragment
import com.zaltenex.newclass.message.LogicMessage
import com.zaltenex.newclass.message.LogicType
import com.zaltenex.newclass.studycenter.categorylist.widget.StudyCentyItemDecoration
import com.zaltenex.newclass.studycenter.customhomework.CustomHomeworkAnswersViewActivity
import com.zaltenex.newclass.studycenter.customhomework.CustomHomeworkDetailsActivity
import com.zaltenex.newclass.studycenter.customhomework.model.CustomHomeworkAnswerParamsParams
import com.zaltenex.newclass.studycenter.customhomework.model.CustomHomeworkSubmitParams
import com.zaltenex.newclass.studycenter.mokao.questionset.adapter.CustomHomeworkAdapter
import com.zaltenex.newclass.studycenter.mokao.questionset.bean.CustomHomeworkModel
import com.zaltenex.newclass.studycenter.mokao.questionset.bean.QuestionInternalParams
import com.zaltenex.newclass.studycenter.mokao.questionset.presenter.CustomHomeworkContract
import com.zaltenex.newclass.studycenter.mokao.questionset.presenter.CustomHomeworkPresenter
import com.lorlanex.android.platform.utils.DisplayUtils
import com.lorlanex.android.platform.utils.ToastUtil
import com.lorlanex.android.studycenter.databinding.StudyCenterCustomHomeworkListFragmentBinding
import com.lorlanex.android.studycenter.model.CustomHomeworkData
import com.yy.android.educommon.log.YLog
import de.greenrobot.event.EventBus
import kotlin.jvm.JvmStatic

/**
 * 自定义作业列表
 */
class CustomHomeworkListFragment : AppBaseFragment(), CustomHomeworkContract.IView {

    /**
     * Assigned in onCreateView; initViews reads it, so it must run after the view is inflated.
     */
    private lateinit var mBinding: StudyCenterCustomHomeworkListFragmentBinding
    /**
     * Created only in initViews when activity is non-null; while it is null, the success callback
     * updates nothing.
     */
    private var mAdapter: CustomHomeworkAdapter? = null
    /**
     * Attached in initPresenter and detached in onDestroy; getDataFromServer does nothing while it
     * is null.
     */
    private var mPresenter: CustomHomeworkPresenter? = null
    /**
     * Stays null when newInstance received null params; every request and navigation then falls
     * back to 0 for its ids.
     */
    var mParams: QuestionInternalParams? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (arguments != null) {
            val arg = arguments
            if (arg != null) {
                // The as? cast yields null instead of throwing when the stored value under
                // "question_set_param" is not a QuestionInternalParams.
                mParams = arg.getSerializable("question_set_param") as? QuestionInternalParams
            }

        }

        // Paired with unregister in onDestroy; greenrobot EventBus delivers LogicMessage posts to
        // the onEvent method below by its parameter type.
        EventBus.getDefault().register(this)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = StudyCenterCustomHomeworkListFragmentBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    /**
     * Order matters: the presenter must exist before initData requests data, and the adapter
     * should exist before results arrive.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initPresenter()
        initViews()
        initData()
    }

    /**
     * 作业提交成功后需要重新刷新作业列表接口
     */
    fun onEvent(msg: LogicMessage) {
        // Only the submit-success type triggers a reload; every other LogicMessage type is
        // ignored.
        when (msg.type) {
            LogicType.CUSTOM_HOMEWORK_SUBMIT__SUCCESS ->
                getDataFromServer()
            else -> {}
        }
    }

    /**
     * 获取自定义作业列表数据
     */
    private fun getDataFromServer() {
        // Ids are widened to Long with 0 as the default, so a null mParams sends
        // getCustomHomeworkList(0, 0L, 0L, 0L).
        mPresenter?.let {
            it.getCustomHomeworkList(mParams?.buyType
                    ?: 0, (mParams?.categoryId ?: 0).toLong(), (mParams?.goodsId ?: 0).toLong(), (mParams?.orderId ?: 0).toLong())

        }
    }

    private fun initViews() {
        activity?.run {
            // The click callback picks a screen by homeworkStatus: 0 opens the details screen with
            // submit params, while 1 and 2 open the answers view with the same fields; other
            // status values do nothing.
            mAdapter = CustomHomeworkAdapter(this) { data: CustomHomeworkData ->
                // 根据作业状态跳转到作答页或答案页
                when (data.homeworkStatus) {
                    0 ->
                        activity?.let {
                            var customHomeworkSubmitParams = CustomHomeworkSubmitParams().apply {
                                homeworkId = data.homeworkId
                                objId = data.objId
                                goodsId = (mParams?.goodsId ?: 0).toLong()
                                productId = data.productId
                                categoryId = (mParams?.categoryId ?: 0).toLong()
                            }
                            CustomHomeworkDetailsActivity.startActivity(it, customHomeworkSubmitParams)
                        }
                    1 ->
                        activity?.let {
                            var customHomeworkAnswerParamsParams = CustomHomeworkAnswerParamsParams()
                            // The fields are copied only when mParams is non-null; otherwise the
                            // answers view receives a default-constructed params object.
                            mParams?.let {
                                customHomeworkAnswerParamsParams.homeworkId = data.homeworkId
                                customHomeworkAnswerParamsParams.objId = data.objId
                                customHomeworkAnswerParamsParams.goodsId = (mParams?.goodsId ?: 0).toLong()
                                customHomeworkAnswerParamsParams.productId = data.productId
                                customHomeworkAnswerParamsParams.categoryId = (mParams?.categoryId
                                        ?: 0).toLong()
                            }

                            CustomHomeworkAnswersViewActivity.startActivity(it, customHomeworkAnswerParamsParams)
                        }
                    2 -> {
                        activity?.let {
                            var customHomeworkAnswerParamsParams = CustomHomeworkAnswerParamsParams()
                            mParams?.let {
                                customHomeworkAnswerParamsParams.homeworkId = data.homeworkId
                                customHomeworkAnswerParamsParams.objId = data.objId
                                customHomeworkAnswerParamsParams.goodsId = (mParams?.goodsId ?: 0).toLong()
                                customHomeworkAnswerParamsParams.productId = data.productId
                                customHomeworkAnswerParamsParams.categoryId = (mParams?.categoryId
                                        ?: 0).toLong()
                            }

                            CustomHomeworkAnswersViewActivity.startActivity(it, customHomeworkAnswerParamsParams)
                        }
                    }
                }

            }
        }
        mBinding.customRecyclerView.layoutManager = LinearLayoutManager(activity)
        mBinding.customRecyclerView.adapter = mAdapter

        // Each dp value is converted to pixels for the current display density before it is handed
        // to the decoration, along with an opaque light colour.
        mBinding.customRecyclerView.addItemDecoration(StudyCentyItemDecoration(DisplayUtils.dip2px(activity, 16f),
                DisplayUtils.dip2px(activity, 16f), DisplayUtils.dip2px(activity, 1f), Color.parseColor("#FFEDEEF5")))
    }

    private fun initData() {
        getDataFromServer()
    }

    private fun initPresenter() {
        mPresenter = CustomHomeworkPresenter()
        // The !! cannot fail here because the presenter was assigned on the line above.
        mPresenter!!.onAttach(this)
    }


    override fun onGetCustomHomeworkListSuccess(dataList: List<CustomHomeworkModel>) {
        // Clearing before adding keeps a reload after submit from duplicating rows;
        // notifyDataSetChanged then redraws the whole list.
        mAdapter?.run {
            clearData()
            addData(dataList)
            notifyDataSetChanged()
        }

    }

    override fun onGetCustomHomeworkListFailure(throwable: Throwable) {
        YLog.error(this, throwable)
        // throwable.message may be null and is passed to the toast as it is.
        ToastUtil.showMessage(activity, throwable.message)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here matches the register call in onCreate; the presenter is detached
        // afterwards.
        EventBus.getDefault().unregister(this)
        mPresenter?.onDetach()
    }

    companion object {

        @JvmStatic
        fun newInstance(params: QuestionInternalParams?) = CustomHomeworkListFragment().apply {
            arguments = Bundle().apply {
                if (params != null) {
                    putSerializable("question_set_param", params)
                }
            }
        }

    }

}
