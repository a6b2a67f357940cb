/*
 * Shows a category's question-set screen, with counts of wrong and collected questions, buttons
 * that open the record, collection and wrong-question activities, and a child knowledge list.
 * onCreate reads the params (from JSON) and the category (a Parcelable) from the arguments and
 * registers with EventBus. onCreateView then attaches the presenter, wires the buttons, adds the
 * child list and asks the presenter for both counts. The presenter answers through the result and
 * failure callbacks, which write the counts into the binding. EventBus removal messages for the
 * current category trigger fresh count requests.
 */
package com.zaltenex.newclass.cspro.questionset

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.edu24.data.server.cspro.response.CSProCategoryRes
import com.edu24.data.server.sc.reponse.SCBaseResponseRes
import com.edu24.data.server.studycenter.response.QuestionSetRecordRes
import com.zaltenex.newclass.base.AppBaseFragment
import com.zaltenex.newclass.cspro.questionset.model.CSProQuestionSetParams
import com.zaltenex.newclass.cspro.questionset.presenter.CSProQuestionSetFragmentContract
import com.zaltenex.newclass.cspro.questionset.presenter.CSProQuestionSetFragmentPresenter
import com.zaltenex.newclass.message.LogicMessage
import com.zaltenex.newclass.message.LogicType
import com.google.gson.Gson
import com.lorlanex.android.studycenter.R
import com.lorlanex.android.studycenter.databinding.CsproFragmentQuestionSetBinding
import com.yy.android.educommon.log.YLog
import de.greenrobot.event.EventBus
import kotlin.jvm.JvmStatic

class CSProQuestionSetFragment : AppBaseFragment(), CSProQuestionSetFragmentContract.IView {
    /**
     * Parsed from the "intent_params" JSON in onCreate. It is shared by all three launch buttons,
     * and the wrong-question button writes into it.
     */
    private var mParams: CSProQuestionSetParams? = null
    /**
     * Supplies the category id, name and alias. getCurCategoryId dereferences it with !!, so it
     * must be set in onCreate before onCreateView runs.
     */
    private var mSCGoodsProductCategory: CSProCategoryRes.CSProCategory? = null
    /**
     * Created in onCreateView and detached in onDestroy. Calls go through ?., so a request made
     * before initPresenter does nothing.
     */
    private var mPresenter: CSProQuestionSetFragmentPresenter? = null
    /**
     * Assigned in onCreateView. The click listeners and presenter callbacks all write through it.
     */
    private lateinit var mBinding: CsproFragmentQuestionSetBinding

    companion object {
        @JvmStatic
        fun newInstance(params: CSProQuestionSetParams?, secondCategory: CSProCategoryRes.CSProCategory?)
                : CSProQuestionSetFragment {
            val fragment = CSProQuestionSetFragment()
            val args = Bundle()
            // Params travel as a JSON string under "intent_params", the key onCreate reads. Gson
            // serializes a null params object as "null", which parses back to null.
            args.putString("intent_params", Gson().toJson(params))
            args.putParcelable("sc_goods_product_category", secondCategory)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root itself.
        mBinding = CsproFragmentQuestionSetBinding.inflate(inflater, container, false)
        // Must come before getErrorCount and getCollectionCount, or both requests go nowhere.
        initPresenter()
        initView()
        getErrorCount()
        getCollectionCount()
        return mBinding.root
    }

    private fun initPresenter() {
        mPresenter = CSProQuestionSetFragmentPresenter()
        mPresenter?.onAttach(this)
    }

    // A category id of 0 falls back to the category id carried in the params
    private fun getCurCategoryId(): Int {
        // Worked example: category id 7 gives 7; category id 0 with params id 12 gives 12;
        // category id 0 with null params gives 0.
        return if (mSCGoodsProductCategory!!.categoryId == 0) {
            mParams?.categoryId ?: 0
        } else {
            mSCGoodsProductCategory!!.categoryId
        }
    }

    private fun getCurCategoryName(): String {
        // An empty name is passed on to the child list when the category is null.
        return mSCGoodsProductCategory?.categoryName ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy, so onEvent keeps receiving messages for the
        // whole fragment lifetime, even while the view is gone.
        EventBus.getDefault().register(this)
        arguments?.let {
            val jsonStr = it.getString("intent_params")
            mParams = Gson().fromJson<CSProQuestionSetParams>(jsonStr, CSProQuestionSetParams::class.java)
            mSCGoodsProductCategory = it.getParcelable("sc_goods_product_category")
            if (mParams == null || mSCGoodsProductCategory == null) {
                return
            }
        }
    }

    private fun initView() {
        // Launches with mParams as currently stored, which may already hold the categoryId and
        // categoryName written by an earlier wrong-question click.
        mBinding.vQsRecordClick.setOnClickListener {
            activity?.let { CSProQuestionRecordActivity.startActivity(it, mParams) }
        }
        mBinding.vQsCollectClick.setOnClickListener {
            activity?.let { CSProCollectionSetActivity.startActivity(it, mParams) }
        }
        mBinding.vQsWrongClick.setOnClickListener {
            // Writes into the shared mParams, so later record and collection launches from this
            // screen carry these values too. The resolved id is used here, so a category id of 0
            // falls back to the category id carried in the params.
            mParams?.categoryId = getCurCategoryId()
            // The wrong-question screen gets the category alias, while the child list gets
            // categoryName.
            mParams?.categoryName = mSCGoodsProductCategory?.categoryAlias ?: ""
            activity?.let { CSProWrongSetActivity.startActivity(it, mParams) }
        }
        // Read once when the view is built. Missing params become 0, 0L or an empty string.
        val categoryId = getCurCategoryId()
        val goodsId = mParams?.goodsId ?: 0
        val productId = mParams?.productId ?: 0L
        // secondCategoryId and secondCategoryName fill the child's main-category arguments.
        val mainCategoryId = mParams?.secondCategoryId ?: 0
        val goodsName = mParams?.goodsName ?: ""
        val mainCategoryName = mParams?.secondCategoryName ?: ""
        // A child restored into the container, for example after the view is recreated, is kept
        // instead of a second one being added.
        if (childFragmentManager.findFragmentById(R.id.fl_list_container) == null) {
            childFragmentManager
                .beginTransaction()
                .add(R.id.fl_list_container,
                    CSProUserKnowledgeFragment.newInstance(
                        categoryId, goodsId, productId,
                        mainCategoryId, goodsName, mainCategoryName, getCurCategoryName()))
                .commit()
        }
    }

    /**
     * Public refresh hooks for the host. Each one only reissues requests, and the counts arrive
     * later through the callbacks.
     */
    fun refreshCollectionCount() {
        getCollectionCount()
    }

    fun refreshDataWhenHomeworkFinish() {
        getErrorCount()
    }

    fun refreshOtherCategoryList() {
        getErrorCount()
        getCollectionCount()
    }

    private fun showLastRecord(baseResponseRes: SCBaseResponseRes<QuestionSetRecordRes>?) {
    }

    /**
     * EventBus delivers LogicMessage here by the onEvent method name. A count refreshes only when
     * the message "id" equals the resolved category id, so an id of 12 matches a category of 0
     * whose params carry 12.
     */
    fun onEvent(msg: LogicMessage) {
        when (msg.type) {
            LogicType.CSPRO_QUESTION_SET_REMOVE_WRONG_QUESTION_SUCCESS -> {
                if (msg.get("id") == getCurCategoryId()) {
                    getErrorCount()
                }
            }
            LogicType.CSPRO_QUESTION_SET_REMOVE_COLLECTION_QUESTION_SUCCESS -> {
                if (msg.get("id") == getCurCategoryId()) {
                    getCollectionCount()
                }
            }
            else ->{}
        }
    }

    private fun getLastRecord() {
        mPresenter?.getLastRecord(getCurCategoryId(), mParams?.goodsId ?: 0, -1, 1)
    }

    override fun onGetLastRecordSuccess(res: SCBaseResponseRes<QuestionSetRecordRes>?) {
        showLastRecord(res)
    }

    override fun onGetLastRecordFailed(t: Throwable) {

    }

    private fun getCollectionCount() {
        // Uses the same resolved id that onEvent compares against, so refreshes target the count
        // on display.
        mPresenter?.getCollectionCount(getCurCategoryId(), mParams?.goodsId ?: 0, 1)
    }

    override fun onGetCollectionCountResult(count: Int) {
        mBinding.tvScQsCollectCount.text = count.toString()
    }

    override fun onGetCollectionCountFailed(t: Throwable) {
        // On failure the count shows "0" rather than keeping a stale value, as
        // onGetErrorCountFailed does.
        mBinding?.tvScQsCollectCount?.text = "0"
        YLog.error(this, "get collection count fail $t")
    }

    private fun getErrorCount() {
        mPresenter?.getErrorCount(getCurCategoryId(), mParams?.goodsId ?: 0, 1)
    }

    override fun onGetErrorCountResult(count: Int) {
        mBinding.tvScQsWrongCount.text = count.toString()
    }

    override fun onGetErrorCountFailed(t: Throwable) {
        mBinding.tvScQsWrongCount.text = "0"
        YLog.error(this, "get error count fail $t")
    }

    override fun onDestroy() {
        // Detaching first stops the presenter from calling back into a destroyed fragment. The
        // EventBus registration is then dropped.
        mPresenter?.onDetach()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

}
