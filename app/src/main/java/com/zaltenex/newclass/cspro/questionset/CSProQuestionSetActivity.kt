/*
 * Builds one CSProQuestionSetFragment page per entry in the intent params' categoryList and opens
 * on the category that StudyCenterPreUtils has stored for the goods. It then keeps the visible
 * page up to date. An EventBus LogicMessage about a homework submission refreshes the page when
 * its categoryId matches the visible category, and a local "action_collection_finish" broadcast
 * refreshes that page's collection count. onCreate registers both listeners and onDestroy
 * unregisters both, so their lifetimes match the activity's.
 */
package com.zaltenex.newclass.cspro.questionset

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.WindowManager

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.zaltenex.newclass.base.FragmentPage
import com.zaltenex.newclass.cspro.questionset.adapter.CSProQuestionSetPagerAdapter
import com.zaltenex.newclass.cspro.questionset.model.CSProQuestionSetParams
import com.zaltenex.newclass.message.LogicMessage
import com.zaltenex.newclass.message.LogicType
import com.zaltenex.newclass.utils.StudyCenterPreUtils
import com.google.gson.Gson
import com.lorlanex.android.base.module.ModuleBaseActivity
import com.lorlanex.android.studycenter.databinding.CsproActivityQuestionSetBinding

import de.greenrobot.event.EventBus

class CSProQuestionSetActivity : ModuleBaseActivity() {

    private lateinit var mBinding: CsproActivityQuestionSetBinding
    private var mViewPagerAdapter: CSProQuestionSetPagerAdapter? = null

    /**
     * These fields are copied from the selected category entry by setCurCategoryIndex and from
     * intent extras by initIntentData.
     */
    private var categoryId = 0
    private var goodsId = 0
    private var prodcutId: Long = 0
    private var secondCategoryId = 0
    private var goodsName: String? = null
    private var secondCategoryName: String? = null
    private var categoryName: String? = null
    private var mParams: CSProQuestionSetParams? = null
    /**
     * The value -1 can never equal a real tab index, so the first call to setCurCategoryIndex,
     * even with 0, always copies the category fields.
     */
    private var curCategoryIndex = -1

    companion object {
        fun start(context: Context, params: CSProQuestionSetParams) {
            val intent = Intent(context, CSProQuestionSetActivity::class.java)
            intent.putExtra("intent_params", Gson().toJson(params))
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = CsproActivityQuestionSetBinding.inflate(layoutInflater)

        if (Build.VERSION.SDK_INT >= 19) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        setContentView(mBinding.root)

        // initIntentData has to run before initViews, because initViewPager reads mParams and its
        // categoryList.
        initIntentData()
        initViews()
        registerStatus()
        EventBus.getDefault().register(this)
    }

    private fun initIntentData() {
        intent?.let {
            val selectedCategoryIndex = it.getIntExtra("intent_tab_index", 0)
            val paramsContent = it.getStringExtra("intent_params")
            mParams =
                Gson().fromJson(paramsContent, CSProQuestionSetParams::class.java)
            // The product and second-category values read here are overwritten when
            // setCurCategoryIndex finds a category at the selected index.
            goodsId = it.getIntExtra("intent_goods_id", 0)
            prodcutId = it.getLongExtra("intent_product_id", 0)
            secondCategoryId = it.getIntExtra("intent_second_category_id", 0)
            goodsName = it.getStringExtra("intent_goods_name")
            secondCategoryName = it.getStringExtra("intent_second_category_name")

            setCurCategoryIndex(selectedCategoryIndex)
        }
    }

    private fun setCurCategoryIndex(categoryIndex: Int) {
        if (curCategoryIndex != categoryIndex) {
            curCategoryIndex = categoryIndex
            // When mParams and categoryList are non-null, categoryIndex must be a valid index,
            // because get is not bounds-checked here. A null list skips the copy and leaves the
            // intent values in place.
            mParams?.categoryList?.get(curCategoryIndex)?.let {
                categoryId = it.categoryId
                categoryName = it.categoryName
                prodcutId = it.productId
                secondCategoryId = it.secondCategoryId
                secondCategoryName = it.secondCategoryName
            }
        }
    }


    private fun initViews() {
        initViewPager()
    }

    private fun initViewPager() {
        // The stored id is looked up by goodsId, using 0 when mParams is null, and it is converted
        // with toInt before being compared below.
        val selectedCategoryId = StudyCenterPreUtils.getStudyDetailsSelectedCategoryId(
            this,
            mParams?.goodsId ?: 0
        )
        val fragments = mutableListOf<FragmentPage>()
        // mParams itself is rewritten on every pass and handed to each fragment; after the loop
        // its categoryId, productId and categoryName hold the last category's values.
        mParams?.categoryList?.forEach {
            mParams?.categoryId = it.categoryId
            mParams?.productId = it.productId
            mParams?.categoryName = it.categoryAliasOrName
            // Each page is titled with the category's alias-or-name and carries the category id as
            // a Long.
            fragments.add(
                FragmentPage(
                    CSProQuestionSetFragment.newInstance(mParams, it),
                    it.categoryAliasOrName, it.categoryId.toLong()
                )
            )
        }
        mViewPagerAdapter = CSProQuestionSetPagerAdapter(this, supportFragmentManager, fragments)
        // Keeping every category page offscreen-alive means findFragmentFromAdapter and the
        // refresh calls reach fragments that are still live.
        mBinding.viewPagerSet.offscreenPageLimit = fragments.size
        mBinding.viewPagerSet.adapter = mViewPagerAdapter

        mBinding.tabLayoutTop.setupWithViewPager(mBinding.viewPagerSet)

        // With ids [5, 8, 9] and a stored id of 8, the pager opens on index 1. If several match,
        // the last one wins, and if none match, the pager stays on page 0.
        mParams?.categoryList?.forEachIndexed { index, category ->
            if (category.categoryId == selectedCategoryId.toInt()) {
                mBinding.viewPagerSet.currentItem = index
            }
        }
    }

    /**
     * EventBus calls this for posted LogicMessage objects while the activity is registered, which
     * lasts from onCreate to onDestroy.
     */
    fun onEvent(msg: LogicMessage) {
        when (msg.type) {
            LogicType.CSPRO_ON_HOMEWORK_SUBMIT_SUCCESS -> {
                msg.get("categoryId")?.let {
                    // Only an Int payload is compared, so a categoryId stored as any other type
                    // never triggers a refresh.
                    if (it is Int) {
                        // getOrNull turns an index outside the category list into null, which
                        // never equals an Int, so no refresh happens.
                        if (it == mParams?.categoryList?.getOrNull(mBinding.viewPagerSet.currentItem)?.categoryId) {
                            // 当前页面所属类型，需要刷新
                            var fragment = findFragmentFromAdapter()
                            fragment?.refreshDataWhenHomeworkFinish()
                        }
                    }
                }
            }
            else -> {}
        }
    }

    private fun registerStatus() {
        val intentFilter = IntentFilter()
        intentFilter.addAction("action_save_quetion_record")
        intentFilter.addAction("action_collection_finish")
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, intentFilter)
    }

    /**
     * The property is initialized during construction, before onCreate, so registerStatus already
     * has a non-null receiver to register.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "action_collection_finish" -> {
                    var fragment: CSProQuestionSetFragment? = findFragmentFromAdapter()
                    if (fragment != null) {
                        fragment.refreshCollectionCount()
                    }
                }
                else -> {}
            }
        }
    }

    private fun findFragmentFromAdapter(): CSProQuestionSetFragment? {
        mViewPagerAdapter?.let { adapter ->
            if (adapter.count > 0) {
                // Like the record screen, this looks up by the pager's current index and returns
                // null for an unset or empty adapter or a fragment of another type.
                val fragment = adapter.getItem(mBinding.viewPagerSet.currentItem)
                if (fragment is CSProQuestionSetFragment) {
                    return fragment
                }
            }
        }
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both listeners are unregistered here to match the registrations made in onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
        EventBus.getDefault().unregister(this)
    }
}
