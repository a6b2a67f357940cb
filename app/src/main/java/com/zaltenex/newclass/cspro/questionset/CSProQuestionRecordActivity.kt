/*
 * Shows a tabbed pager of seven CSProQuestionRecordFragment pages, all built from one params
 * object that the launching intent carries as JSON, and sends the toolbar delete icon's clicks to
 * the fragment on the visible page. startActivity serializes the params under "intent_params".
 * onCreate inflates the binding, then initData decodes the params and builds the pages and tabs,
 * and then initViews wires the delete button, which finds its target through
 * findFragmentFromAdapter.
 */
package com.zaltenex.newclass.cspro.questionset

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater

import androidx.fragment.app.FragmentActivity

import com.zaltenex.newclass.base.CommonViewPagerAdapter
import com.zaltenex.newclass.base.FragmentPage
import com.zaltenex.newclass.cspro.questionset.model.CSProQuestionSetParams
import com.zaltenex.newclass.cspro.questionset.presenter.CSProQuestionRecordPresenter
import com.google.gson.Gson
import com.lorlanex.android.base.module.ModuleBaseActivity
import com.lorlanex.android.studycenter.databinding.StudyCenterActivityCsproQuestionRecordBinding

class CSProQuestionRecordActivity : ModuleBaseActivity() {
    private lateinit var mBinding: StudyCenterActivityCsproQuestionRecordBinding

    private var mPresenter: CSProQuestionRecordPresenter? = null
    private var mParams: CSProQuestionSetParams? = null

    private var mCommonViewPagerAdapter: CommonViewPagerAdapter? = null

    companion object {
        @JvmStatic
        fun startActivity(context: FragmentActivity, params: CSProQuestionSetParams?) {
            val intent = Intent(context, CSProQuestionRecordActivity::class.java)
            // Gson writes a null params as the JSON text null, which initData decodes back to a
            // null mParams.
            intent.putExtra("intent_params", Gson().toJson(params))
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = StudyCenterActivityCsproQuestionRecordBinding.inflate(LayoutInflater.from(this))

        // The binding has to be inflated before initData and initViews, because both read the
        // lateinit mBinding and would throw if it were unset.
        setContentView(mBinding.root)

        initData()
        initViews()
    }

    /**
     * 初始化View
     */
    private fun initViews() {
        mBinding.ivScRecordDelete.setOnClickListener {
            val fragment = findFragmentFromAdapter()
            // When no record fragment is on the current page, nothing happens and no dialog
            // appears.
            fragment?.showDeleteDialog()
        }
    }

    private fun initData() {
        val paramsContent = intent.getStringExtra("intent_params")
        // This one decoded instance is handed to every page, so each fragment shares the same
        // params object.
        mParams = Gson().fromJson(paramsContent, CSProQuestionSetParams::class.java)

        val fragmentPages: MutableList<FragmentPage> = ArrayList()
        // Each page gets the shared params plus its own int argument, and the string after it is
        // that page's tab title.
        fragmentPages.add(
            FragmentPage(
                CSProQuestionRecordFragment.newInstance(this, mParams, -1), "全部"
            )
        )
        fragmentPages.add(
            FragmentPage(
                CSProQuestionRecordFragment.newInstance(this, mParams, 35), "课后作业"
            )
        )
        fragmentPages.add(
            FragmentPage(
                CSProQuestionRecordFragment.newInstance(this, mParams, 30), "试卷"
            )
        )
        fragmentPages.add(
            FragmentPage(
                CSProQuestionRecordFragment.newInstance(this, mParams, 34),
                "章节练习"
            )
        )
        fragmentPages.add(
            FragmentPage(
                CSProQuestionRecordFragment.newInstance(this, mParams, 32), "错题重做"
            )
        )
        fragmentPages.add(
            FragmentPage(
                CSProQuestionRecordFragment.newInstance(this, mParams, 33), "收藏重做"
            )
        )
        fragmentPages.add(
            FragmentPage(
                CSProQuestionRecordFragment.newInstance(this, mParams, 36), "学情回顾"
            )
        )
        // With the limit equal to the page count, all seven fragments stay alive once they are
        // created, so switching tabs does not rebuild them.
        mBinding.vpScWqsContent.offscreenPageLimit = fragmentPages.size
        mCommonViewPagerAdapter = CommonViewPagerAdapter(
            supportFragmentManager, fragmentPages
        )
        mBinding.vpScWqsContent.adapter = mCommonViewPagerAdapter
        // The tab labels come from the adapter's page titles, so the tabs follow the order in
        // which the pages were added.
        mBinding.tbCsproRecord.setupWithViewPager(mBinding.vpScWqsContent)
    }

    private fun findFragmentFromAdapter(): CSProQuestionRecordFragment? {
        mCommonViewPagerAdapter?.let { adapter ->
            if (adapter.count > 0) {
                // The lookup goes by the pager's current index, for example index 2 for the third
                // tab, and null is returned if the adapter is unset, empty or holds some other
                // fragment type.
                val item = adapter.getItem(mBinding.vpScWqsContent.getCurrentItem())
                if (item is CSProQuestionRecordFragment) {
                    return item
                }
            }
        }
        return null
    }

}
