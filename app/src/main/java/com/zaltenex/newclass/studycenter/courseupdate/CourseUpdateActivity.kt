/*
 * Shows a product's course update log. start() puts a CourseUpdateParams into the intent, and
 * onCreate reads it back, attaches a CourseUpdatePresenter, sets up the list and asks the
 * presenter for the log of that goodsId. The presenter answers through the IView callbacks. On
 * success the items fill both CourseUpdateAdapter and a StickyItemDecoration, and a non-blank
 * second value of the result is sent back through saveUserViewProductUpdate. onCreate must read
 * the params and attach the presenter before initViews sends the request.
 */
package com.zaltenex.newclass.studycenter.courseupdate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.zaltenex.newclass.studycenter.courseupdate.adapter.CourseUpdateAdapter
import com.zaltenex.newclass.studycenter.courseupdate.bean.CourseUpdateParams
import com.zaltenex.newclass.studycenter.courseupdate.presenter.CourseUpdateContract
import com.zaltenex.newclass.studycenter.courseupdate.presenter.CourseUpdatePresenter
import com.zaltenex.newclass.studycenter.courseupdate.widgets.StickyItemDecoration
import com.zaltenex.newclass.studycenter.mp3lession.base.StudyCenterBaseActivity
import com.lorlanex.android.platform.model.Visitable
import com.lorlanex.android.service.ServiceFactory
import com.lorlanex.android.studycenter.databinding.StudyCenterActivityCourseUpdateBinding

/**
 * 上课更新记录
 */
class CourseUpdateActivity : StudyCenterBaseActivity(), CourseUpdateContract.IView{
    companion object{
        /**
         * The context may be null; the key "extra_params" must match the one read in
         * initIntentData.
         */
        fun start(context: Context?, params: CourseUpdateParams) {
            val intent = Intent(context, CourseUpdateActivity::class.java)
            intent.putExtra("extra_params", params)
            context?.startActivity(intent)
        }
    }

    // View Binding
    private lateinit var mBinding: StudyCenterActivityCourseUpdateBinding

    // Private
    private var mCourseUpdateAdapter: CourseUpdateAdapter? = null
    private var mParams: CourseUpdateParams? = null
    private var mStickyItemDecoration: StickyItemDecoration? = null
    private var mPresenter: CourseUpdatePresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = StudyCenterActivityCourseUpdateBinding.inflate(LayoutInflater.from(this));
        setContentView(mBinding.root)
        initIntentData()
        initPresenter()
        initViews()
    }

    private fun initViews() {
        // Assigns the status view to the base class field, the same view this class later hides or
        // switches to its empty or error state.
        mLoadingDataStatusView = mBinding.scUpdateStatusView
        mBinding.rvUpdate.layoutManager = LinearLayoutManager(this)
        mCourseUpdateAdapter = CourseUpdateAdapter(this)
        mBinding.rvUpdate.adapter = mCourseUpdateAdapter
        // If params or goodsId is missing, the id falls back to 0 and the request is still sent.
        mPresenter?.getProductUpdateLogList(
            ServiceFactory.getAccountService().getHqToken(), mParams?.goodsId ?: 0)
    }

    private fun initIntentData() {
        mParams = intent.getParcelableExtra("extra_params")
    }

    private fun initPresenter() {
        mPresenter = CourseUpdatePresenter()
        mPresenter!!.onAttach(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the onAttach call in initPresenter.
        mPresenter?.onDetach()
    }

    /**
     * result.first holds the rows to show; result.second, when not blank, is passed to
     * saveUserViewProductUpdate with the same token and goodsId.
     */
    override fun onGetProductUpdateLogListSuccess(result: Pair<MutableList<Visitable>, String?>) {
        if (result.first.isNotEmpty()){
            mBinding.scUpdateStatusView.hide()
            // The decoration is built and added only once, from the first non-empty list, so
            // decorations do not stack on repeated successes; it gets its own copy of that first
            // list, and later data does not update it.
            if (mStickyItemDecoration == null) {
                mStickyItemDecoration = StickyItemDecoration(this, result.first.toMutableList())
                mBinding.rvUpdate.addItemDecoration(mStickyItemDecoration!!)
            }
            mCourseUpdateAdapter?.let {
                it.setData(result.first)
                it.notifyDataSetChanged()
            }
            hideLoadingView()
        }else{
            // An empty result shows the empty view with a fixed message and leaves the adapter's
            // previous data in place.
            mBinding.scUpdateStatusView.showEmptyView("暂无记录")
        }
        // Runs whether or not the list was empty.
        if (!result.second.isNullOrBlank()){
            mPresenter?.saveUserViewProductUpdate(ServiceFactory.getAccountService().getHqToken(),
                mParams?.goodsId ?: 0, result.second!!)
        }
    }

    /**
     * A failure only changes the status view, and no save request is made.
     */
    override fun onGetProductUpdateLogListFail(t: Throwable) {
        mBinding.scUpdateStatusView.showErrorViewByThrowable(t)
    }

    override fun onSaveUserViewProductUpdateSuccess(result: Boolean) {

    }

    override fun onSaveUserViewProductUpdateFail(t: Throwable) {

    }
}
