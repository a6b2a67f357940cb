/*
 * Shows the study plans a user can choose from, loaded through a presenter, with an optional
 * WeChat entry added after them. onCreate reads the parameters from the arguments. onCreateView
 * then inflates the binding, attaches a presenter, sets up the adapter and starts the request. A
 * successful load may parse a JSON WechatSaleRes from the parameters and append a
 * StudyPlanAddWechatModel before the list reaches the adapter. refreshWechatSale can add that
 * entry later, and onDestroyView detaches the presenter.
 */
package com.zaltenex.newclass.studycenter.studyplan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.edu24.data.server.wechatsale.response.WechatSaleRes
import com.zaltenex.newclass.studycenter.mp3lession.base.StudyCenterBaseFragment
import com.zaltenex.newclass.studycenter.studyplan.adapter.StudyPlanAdapter
import com.zaltenex.newclass.studycenter.studyplan.bean.ChooseFitStudyParams
import com.zaltenex.newclass.studycenter.studyplan.bean.ChooseFitStudyPlanModel
import com.zaltenex.newclass.studycenter.studyplan.bean.StudyPlanAddWechatModel
import com.zaltenex.newclass.studycenter.studyplan.presenter.ChooseStudyPlanContract
import com.zaltenex.newclass.studycenter.studyplan.presenter.ChooseStudyPlanPresenter
import com.google.gson.Gson
import com.lorlanex.android.platform.model.Visitable
import com.lorlanex.android.platform.utils.ToastUtil
import com.lorlanex.android.service.ServiceFactory
import com.lorlanex.android.studycenter.databinding.StudyCenterFragmentChooseStudyPlanBinding

class ChooseStudyPlanFragment : StudyCenterBaseFragment(), ChooseStudyPlanContract.IView {

    private lateinit var mBinding: StudyCenterFragmentChooseStudyPlanBinding

    private var mStudyPlanAdapter: StudyPlanAdapter? = null

    private var mChooseStudyPlanPresenter: ChooseStudyPlanPresenter? = null

    private var mParams: ChooseFitStudyParams? = null

    private var mWechatSaleRes: WechatSaleRes? = null

    private var mChooseFitStudyPlanModel: ChooseFitStudyPlanModel? = null

    /**
     * Stays -1 until a plan is clicked, then holds the index passed to the adapter's click
     * callback.
     */
    var mSelectedPos = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initArgumentData()
    }

    private fun initArgumentData() {
        arguments?.let {
            // If the key is missing, mParams stays null and the request in initViews sends 0 for
            // both ids.
            mParams = it.getParcelable("extra_params")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = StudyCenterFragmentChooseStudyPlanBinding.inflate(layoutInflater, container, false)
        // Must run before initViews, which calls the presenter through a safe call and would skip
        // the load if the presenter were still null.
        initPresenter()
        initViews()
        initListener()
        return mBinding.root
    }

    private fun initViews() {
        // 初始化适配器
        mStudyPlanAdapter = StudyPlanAdapter(activity, { planId, planName, i ->
            ChooseFitStudyPlanModel.getInstance().setStudyPlanId(planId)
            ChooseFitStudyPlanModel.getInstance().setStudyPlanName(planName)
            // The chosen id and name go to the shared ChooseFitStudyPlanModel singleton, and every
            // row is redrawn before the index is stored.
            mStudyPlanAdapter?.notifyDataSetChanged()
            mSelectedPos = i
        }, { false })
        mBinding.scRvStudyPlanDesc.layoutManager = LinearLayoutManager(activity)
        mBinding.scRvStudyPlanDesc.adapter = mStudyPlanAdapter
        // 加载展示数据
        mChooseStudyPlanPresenter?.getUserStudyPlanInfo(ServiceFactory.getAccountService().hqToken,
            mParams?.secondCategoryId ?: 0, mParams?.goodsId ?: 0)
    }

    private fun initPresenter() {
        mChooseStudyPlanPresenter = ChooseStudyPlanPresenter()
        mChooseStudyPlanPresenter!!.onAttach(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Each onCreateView attaches a new presenter, so detaching here keeps attach and detach
        // paired per view.
        mChooseStudyPlanPresenter?.onDetach()
    }

    private fun initListener() {

    }


    /******************************************************************************
     * presenter 回调逻辑
     ******************************************************************************/
    override fun onGetUserStudyPlanInfoSuccess(result: MutableList<Visitable>) {
        // A null mParams counts as blank here, so the non-null assertions below run only when
        // params and a non-blank string exist.
        if (!mParams?.wechatSaleResStr.isNullOrBlank()) {
            val gson = Gson()
            val wechatSaleRes =
                gson.fromJson(mParams!!.wechatSaleResStr, WechatSaleRes::class.java)
            // The entry is appended only when the parsed object and its data are both non-null,
            // and it goes after all plan rows.
            if (wechatSaleRes != null && wechatSaleRes.data != null) {
                mWechatSaleRes = wechatSaleRes
                result.add(
                    StudyPlanAddWechatModel(
                        wechatSaleRes.data, mParams!!.orderId
                    )
                )
            }
        }
        // setData replaces the adapter's contents with the presenter's list plus the optional
        // WeChat entry.
        mStudyPlanAdapter!!.setData(result)
        mStudyPlanAdapter!!.notifyDataSetChanged()
    }

    fun refreshWechatSale(wechatSaleRes: WechatSaleRes) {
        mWechatSaleRes = wechatSaleRes
        // With no adapter yet, only mWechatSaleRes is updated and no row is added.
        mStudyPlanAdapter?.let { studyPlanAdapter ->
            val datas = studyPlanAdapter.datas
            // add the wechat entry only when it is not already the last item
            if (datas != null && datas.lastOrNull() !is StudyPlanAddWechatModel) {
                // Because only the last item is checked, repeated calls leave at most one trailing
                // WeChat entry. mParams must be non-null here.
                studyPlanAdapter.addData(
                    StudyPlanAddWechatModel(
                        wechatSaleRes.data, mParams!!.orderId
                    )
                )
                studyPlanAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onGetUserStudyPlanInfoFail(t: Throwable) {
        // On failure the list is left as it was and only the throwable's message is shown.
        ToastUtil.showMessage(activity, t.message)
    }


    companion object {
        @JvmStatic
        fun newInstance(params: ChooseFitStudyParams?): ChooseStudyPlanFragment {
            val fragment = ChooseStudyPlanFragment()
            val argument = Bundle()
            // This key must match the one read in initArgumentData. Passing a null params stores
            // null, which leaves mParams null.
            argument.putParcelable("extra_params", params)
            fragment.arguments = argument
            return fragment
        }
    }
}
