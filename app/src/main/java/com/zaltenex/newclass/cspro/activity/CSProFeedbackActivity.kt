/*
 * Shows a two-page feedback screen. Page 0 submits feedback using the goods, category, product and
 * second-category ids passed in by start, and page 1 lists the user's own feedback. onCreate reads
 * the extras, wires the pager to the tab layout, shows a one-time tips overlay and requests the
 * feedback list. Red-point tab views are installed only when that list comes back non-empty. After
 * that, moving to page 1 reports the feedback status, hides the badge and posts a refresh event,
 * while activity results with request code 1 go to the commit fragment kept by the adapter.
 */
package com.zaltenex.newclass.cspro.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.edu24.data.DataApiFactory
import com.edu24.data.server.cspro.response.CSProFeedbackInfoRes
import com.edu24.data.server.response.BooleanRes
import com.zaltenex.newclass.base.AppBasePermissionActivity
import com.zaltenex.newclass.cspro.fragment.CSProFeedbackCommitFragment
import com.zaltenex.newclass.cspro.fragment.CSProFeedbackListFragment
import com.zaltenex.newclass.cspro.widget.RedPointTabView
import com.zaltenex.newclass.message.LogicMessage
import com.zaltenex.newclass.message.LogicType
import com.zaltenex.newclass.storage.PrefStore
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout
import com.lorlanex.android.service.ServiceFactory
import com.lorlanex.android.studycenter.databinding.CsproActivityFeedbackBinding
import de.greenrobot.event.EventBus
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * CSPro意见反馈界面
 */
class CSProFeedbackActivity : AppBasePermissionActivity() {

    /**
     * Each id defaults to 0 when its extra is missing and is passed unchanged to the commit
     * fragment.
     */
    private var mGoodsId: Long = 0
    /**
     * Assigned only when the adapter builds page 0; onActivityResult uses it to forward results.
     */
    private var feedbackCommitFragment: CSProFeedbackCommitFragment? = null

    private lateinit var mBinding: CsproActivityFeedbackBinding
    private lateinit var mAdapter: MyPagerAdapter

    private var mCategoryId: Int = 0
    private var mProductId: Long = 0
    private var mSecondCategoryId: Long = 0

    /**
     * Stays null until the feedback list comes back non-empty, so the page-change handler sends no
     * status update before then.
     */
    var mMyFeedbackTab: RedPointTabView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mGoodsId = intent.getLongExtra("intent_goods_id", 0)
        mCategoryId = intent.getIntExtra("intent_category_id", 0)
        mProductId = intent.getLongExtra("intent_product_id", 0)
        mSecondCategoryId = intent.getLongExtra("intent_second_category_id", 0)

        mBinding = CsproActivityFeedbackBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        mAdapter = MyPagerAdapter()
        mBinding.viewpager.adapter = mAdapter
        mBinding.tabLayout.setupWithViewPager(mBinding.viewpager)

        // The flag is written only inside the touch handler, so the tips appear on every launch
        // until the user touches the screen once.
        val everShow = PrefStore.getInstance().isEverShowFeedbackTips
        if (!everShow) {
            mBinding.tipsParentView.visibility = View.VISIBLE
            // Hide the tips on the first touch and remember that they were shown
            mBinding.root.setListener {
                mBinding.tipsParentView.visibility = View.GONE
                // Removing the root's touch listener keeps this handler from running on later
                // touches.
                mBinding.root.setOnTouchListener(null)
                PrefStore.getInstance().isEverShowFeedbackTips = true
                false
            }
        } else {
            mBinding.tipsParentView.visibility = View.GONE
        }

        mBinding.viewpager.addOnPageChangeListener(
            object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                // With two pages, any position other than 0 is the "我的反馈" list, and leaving the
                // form also hides the keyboard. The status update is sent again on each selection
                // of that page while the tab exists.
                override fun onPageSelected(position: Int) {
                    if (position != 0) {
                        hideInputMethod()
                        if (mMyFeedbackTab != null) {
                            // The request runs on the io scheduler because in RxJava the
                            // subscribeOn nearest the source decides where subscription happens,
                            // and results arrive on the main thread. Errors are dropped, so a
                            // failed update leaves the badge shown.
                            compositeSubscription.add(
                                    DataApiFactory.getInstance().csProApi.updateFeedbackStatus(ServiceFactory.getAccountService().hqToken, ServiceFactory.getAccountService().uid, 0, 1)
                                            .subscribeOn(Schedulers.io())
                                            .doOnSubscribe {

                                            }
                                            .subscribeOn(AndroidSchedulers.mainThread())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(object : Subscriber<BooleanRes?>() {
                                                override fun onCompleted() {}
                                                override fun onError(e: Throwable) {}
                                                // Only a successful response hides the badge and
                                                // posts the event that asks listeners to refresh the
                                                // feedback red point.
                                                override fun onNext(booleanRes: BooleanRes?) {
                                                    mMyFeedbackTab!!.showBadgerVisible(false)

                                                    EventBus.getDefault().post(LogicMessage(LogicType.ON_REFRESH_FEEDBACK_RED_POINT))
                                                }
                                            })
                            )
                        }
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {

                }

            })

        // Added to compositeSubscription like the status update; the arguments are passed to
        // getFeedbackList as they stand.
        compositeSubscription.add(
                DataApiFactory.getInstance().csProApi
                        .getFeedbackList(ServiceFactory.getAccountService().hqToken, 0, null, 0, 1, 10, 2)
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe {

                        }
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Subscriber<CSProFeedbackInfoRes?>() {
                            override fun onCompleted() {}
                            override fun onError(e: Throwable) {}
                            override fun onNext(res: CSProFeedbackInfoRes?) {
                                val data = res?.data
                                // A null response, null data, null list or empty list all leave
                                // the default text tabs from getPageTitle in place.
                                if (data != null && data.list != null && data.list.size > 0) {
                                    // 初始化Tab
                                    mBinding.tabLayout.getTabAt(0)?.customView = RedPointTabView.Builder(applicationContext)
                                            .setBadgerVisible(false)
                                            .setText("意见反馈").create()

                                    // The badge starts visible and is cleared only by the status
                                    // update in onPageSelected.
                                    mMyFeedbackTab = RedPointTabView.Builder(applicationContext)
                                            .setBadgerVisible(true)
                                            .setText("我的反馈").create()

                                    mBinding.tabLayout.getTabAt(1)?.customView = mMyFeedbackTab
                                }
                            }
                        })
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 with RESULT_OK is forwarded; other results stop at the superclass.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            feedbackCommitFragment!!.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on screen reaches RESUMED, and the
     * other page is held at STARTED.
     */
    inner class MyPagerAdapter : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getItem(position: Int): Fragment {
            return if (position == 0) {
                // Building page 0 also stores the fragment so that activity results can reach it.
                feedbackCommitFragment = CSProFeedbackCommitFragment.newInstance(mGoodsId, mCategoryId, mProductId, mSecondCategoryId)
                feedbackCommitFragment!!
            } else {
                CSProFeedbackListFragment.newInstance()
            }
        }

        override fun getCount(): Int = 2

        /**
         * These titles match the texts the custom tab views use once the list response installs
         * them.
         */
        override fun getPageTitle(position: Int): CharSequence? {
            return if (0 == position) {
                "意见反馈"
            } else {
                "我的反馈"
            }
        }
    }

    companion object {

        @JvmStatic
        fun start(context: Context, goodsId: Long, categoryId: Int, productId: Long, secondCategoryId: Long) {
            val intent = Intent(context, CSProFeedbackActivity::class.java)
            intent.putExtra("intent_goods_id", goodsId)
            intent.putExtra("intent_category_id", categoryId)
            intent.putExtra("intent_product_id", productId)
            intent.putExtra("intent_second_category_id", secondCategoryId)
            context.startActivity(intent)
        }
    }
}
