/*
 * Hosts a self-study path screen. onCreate reads course ids and names from the Intent, links tabs
 * to the pager, attaches CSProSelfTabsPresenter and requests the tab list. On success, setData
 * builds one page per recognised task type (1 to 7) and gives each tab a custom view. Empty
 * results and failures hide tabs and pager and show the loading status view, and a click on that
 * view retries the request. The title bar is made taller by the status-bar height and padded down
 * by the same amount.
 */
package com.zaltenex.newclass.cspro.selftask;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.edu24.data.server.cspro.entity.CSProSelfTabsBean;
import com.zaltenex.newclass.base.AppBaseActivity;
import com.zaltenex.newclass.base.CommonViewPagerAdapter;
import com.zaltenex.newclass.base.FragmentPage;
import com.zaltenex.newclass.cspro.presenter.CSProSelfTabsContract;
import com.zaltenex.newclass.cspro.presenter.CSProSelfTabsPresenter;
import com.zaltenex.newclass.cspro.selftask.fragment.CSProSelfMasterTrainingFragment;
import com.zaltenex.newclass.cspro.selftask.fragment.CSProSelfSimulationTestFragment;
import com.zaltenex.newclass.cspro.selftask.fragment.CSProSelfSummaryAndReviewFragment;
import com.zaltenex.newclass.cspro.selftask.fragment.CSProSelfTaskLiveFragment;
import com.zaltenex.newclass.cspro.selftask.fragment.CSProSelfTaskPilotCourseFragment;
import com.zaltenex.newclass.cspro.selftask.fragment.CSProSelfTaskSpecialCourseFragment;
import com.zaltenex.newclass.cspro.selftask.intensiveteach.CSProIntensiveTeachingFragment;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.lorlanex.android.studycenter.R;
import com.lorlanex.android.studycenter.databinding.CsproActivitySelfpathBinding;
import com.yy.android.educommon.log.YLog;

import java.util.ArrayList;
import java.util.List;

public class CSProSelfPathActivity extends AppBaseActivity implements CSProSelfTabsContract.View {
    private TabLayout mTabLayout;
    private int mCategoryId;
    private String mCategoryName;
    /**
     * 课程id
     */
    private int mGoodsId;
    private String mGoodsName;
    private long mProductId;

    /**
     * Order id read from the Intent; this class uses it only to pass it on in each child
     * fragment's arguments.
     */
    private long mOrderId;

    private CsproActivitySelfpathBinding mCsproActivitySelfpathBinding;
    CSProSelfTabsPresenter mCSProSelfTabsPresenter;
    private int mSecondCategoryId;
    private String mSecondCategoryName;
    private CommonViewPagerAdapter mViewPagerAdapter;
    private ViewPager mViewPager;

    /**
     * The extra keys here are the same ones getArgments writes, so child pages read the same names
     * the activity does.
     */
    public static void start(Context context, int goodsId, String goodsName, int categoryId, String categoryName
            , int secondCategoryId, String secondCategoryName, long productId, long orderId) {
        Intent starter = new Intent(context, CSProSelfPathActivity.class);
        starter.putExtra("intent_goods_id", goodsId);
        starter.putExtra("intent_goods_name", goodsName);
        starter.putExtra("intent_category_id", categoryId);
        starter.putExtra("intent_category_name", categoryName);

        starter.putExtra("intent_second_category_id", secondCategoryId);
        starter.putExtra("intent_second_category_name", secondCategoryName);

        starter.putExtra("intent_product_id", productId);
        starter.putExtra("intent_buy_order_id", orderId);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCsproActivitySelfpathBinding = CsproActivitySelfpathBinding.inflate(getLayoutInflater());
        setContentView(mCsproActivitySelfpathBinding.getRoot());

        Intent intent = getIntent();
        // Missing extras leave ids at 0 and names at null; these go to the presenter request and
        // into every child Bundle.
        if (intent != null) {
            mGoodsId = intent.getIntExtra("intent_goods_id", 0);
            mGoodsName = intent.getStringExtra("intent_goods_name");
            mCategoryId = intent.getIntExtra("intent_category_id", 0);
            mCategoryName = intent.getStringExtra("intent_category_name");

            mSecondCategoryId = intent.getIntExtra("intent_second_category_id", 0);
            mSecondCategoryName = intent.getStringExtra("intent_second_category_name");

            mProductId = intent.getLongExtra("intent_product_id", 0);
            mOrderId = intent.getLongExtra("intent_buy_order_id", 0);
        }

        mViewPager = mCsproActivitySelfpathBinding.viewpager;
        mTabLayout = mCsproActivitySelfpathBinding.tabLayout;
        // setData later reads tabs by index after setting the adapter and relies on this link to
        // have created them. Any index without a tab is skipped there.
        mTabLayout.setupWithViewPager(mViewPager);
        // The retry click handler is registered before the first request, so a failure can be
        // retried straight away.
        initEvent();

        mCSProSelfTabsPresenter = new CSProSelfTabsPresenter();
        mCSProSelfTabsPresenter.onAttach(this);


        // getData skips the request if the presenter is null, so it must run after the presenter
        // is attached above.
        getData();

        int statusBarHeight = DisplayUtils.getStatusBarHeight(this);

        // The bar height becomes title_bar_height plus the status-bar height, and the top padding
        // equals the status-bar height. For example, a 144px bar with a 72px status bar becomes
        // 216px tall, with its content starting 72px down.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mCsproActivitySelfpathBinding.titleBar.getLayoutParams();
        params.height = getResources().getDimensionPixelOffset(R.dimen.title_bar_height) + statusBarHeight;

        mCsproActivitySelfpathBinding.titleBar.setPadding(0, statusBarHeight, 0, 0);

    }

    private void getData() {
        //获取自学路径
        if (null != mCSProSelfTabsPresenter) {
            // The request uses the current authorization token with the category and product ids
            // read from the Intent.
            mCSProSelfTabsPresenter.getSlefPathTabs(StudyCenterUserHelper.getAuthorization(), mCategoryId, mProductId);
        }
    }

    private void initEvent() {
        // A tap on the error or empty view hides it and repeats the same request.
        mCsproActivitySelfpathBinding.loadingStatusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCsproActivitySelfpathBinding.loadingStatusView.hide();
                getData();
            }
        });
    }

    @Override
    public void onGetSlefPathTabsSuccess(List<CSProSelfTabsBean> selfTabsBeans) {
        // A null or empty tab list shows the empty state instead of building pages.
        if ((selfTabsBeans == null) || (selfTabsBeans.size() <= 0)) {
            showEmptyView();
            return;
        }

        showDataView();
        setData(selfTabsBeans);
    }

    protected void setData(List<CSProSelfTabsBean> selfTabsBeans) {
        if (selfTabsBeans == null) {
            return;
        }

        int intensiveTeachingIndex = -1;

        ArrayList<FragmentPage> fragmentPages = new ArrayList<>();
        ArrayList<CSProSelfTabsBean> pageBeans = new ArrayList<>();
        // Tabs whose type has no fragment are dropped, and pageBeans grows in step with
        // fragmentPages so index i names the bean for pager page i. For example, types [1, 9, 3]
        // give pages for 1 and 3, and tab 1 shows the type-3 bean's name.
        for (int i = 0; i < selfTabsBeans.size(); i++) {
            CSProSelfTabsBean cspSelfTabsBean = selfTabsBeans.get(i);
            Fragment fragment = getFragmentFromselfTaskType(cspSelfTabsBean.getSelfTaskType());

            if (fragment != null) {
                if (cspSelfTabsBean.getSelfTaskType() == 1) {
                    intensiveTeachingIndex = i;
                }

                FragmentPage fragmentPage;
                fragmentPage = new FragmentPage(fragment, cspSelfTabsBean.getTabName());
                fragmentPages.add(fragmentPage);
                pageBeans.add(cspSelfTabsBean);
            }
        }

        // Each call builds a new adapter from the filtered pages, replacing any previous one on
        // the pager.
        mViewPagerAdapter = new CommonViewPagerAdapter(getSupportFragmentManager(), fragmentPages);
        mViewPager.setAdapter(mViewPagerAdapter);
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setCurrentItem(0);


        for (int i = 0; i < pageBeans.size(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            CSProSelfTabsBean cspSelfTabsBean = pageBeans.get(i);
            if (null != tab) {
                // Only the tab for task type 1 keeps its image; every other tab hides it.
                View selfPathTabView = getTabView(cspSelfTabsBean.getTabName(), cspSelfTabsBean.getSelfTaskType() == 1);
                tab.setCustomView(selfPathTabView);
            }
        }
    }

    private View getTabView(String titleName, boolean showImage) {
        View view = LayoutInflater.from(this).inflate(R.layout.cspro_selfpath_tab_item, null, false);

        TextView titleTv = view.findViewById(R.id.tv_cspro_tab_name);
        titleTv.setText(titleName);

        ImageView imageView = view.findViewById(R.id.iv_cspro_tab_image);
        // GONE rather than INVISIBLE, so the hidden image takes no space beside the title.
        if (!showImage) {
            imageView.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Maps task types 1 to 7 to their page fragments. Any other value returns null, and setData
     * then leaves that tab out.
     */
    private Fragment getFragmentFromselfTaskType(int selfTaskType) {
        Fragment fragment = null;
        if (selfTaskType == 1) {
            //强化专讲
            fragment = CSProIntensiveTeachingFragment.newInstance(getArgments(selfTaskType));
        } else if (selfTaskType == 2) {
            //课程专练
            fragment = CSProSelfTaskSpecialCourseFragment.newInstance(getArgments(selfTaskType));
        } else if (selfTaskType == 3) {
            //直播
            fragment = CSProSelfTaskLiveFragment.newInstance(getArgments(selfTaskType));
        } else if (selfTaskType == 4) {
            //模拟考场
            fragment = CSProSelfSimulationTestFragment.newInstance(getArgments(selfTaskType));
        } else if (selfTaskType == 5) {
            //总结复习
            fragment = CSProSelfSummaryAndReviewFragment.newInstance(getArgments(selfTaskType));
        } else if (selfTaskType == 6) {
            //非标微课
            fragment = CSProSelfTaskPilotCourseFragment.newInstance(getArgments(selfTaskType));
        } else if (selfTaskType == 7) {
            //名师伴学
            fragment = CSProSelfMasterTrainingFragment.newInstance(getArgments(selfTaskType));
        }

        return fragment;
    }

    /**
     * Each fragment gets its own new Bundle with the activity's ids and names under the Intent
     * keys, plus the task type under intent_self_task_type.
     */
    private Bundle getArgments(int selfTaskType) {
        Bundle bundle = new Bundle();

        bundle.putInt("intent_goods_id", mGoodsId);
        bundle.putString("intent_goods_name", mGoodsName);
        bundle.putInt("intent_category_id", mCategoryId);
        bundle.putString("intent_category_name", mCategoryName);

        bundle.putInt("intent_second_category_id", mSecondCategoryId);
        bundle.putString("intent_second_category_name", mSecondCategoryName);

        bundle.putLong("intent_product_id", mProductId);
        bundle.putLong("intent_buy_order_id", mOrderId);

        bundle.putInt("intent_self_task_type", selfTaskType);

        return bundle;
    }

    @Override
    public void onGetSlefPathTabsFailed(Throwable throwable) {
        // Shows the error state; a click on it retries through the handler set in initEvent.
        showErrorView();

        YLog.error(this, "onGetSlefPathTabsFailed: ", throwable);
    }

    public void showErrorView() {
        mCsproActivitySelfpathBinding.tabLayout.setVisibility(View.GONE);
        mCsproActivitySelfpathBinding.viewpager.setVisibility(View.GONE);
        mCsproActivitySelfpathBinding.loadingStatusView.showErrorView();
    }

    public void showDataView() {
        mCsproActivitySelfpathBinding.tabLayout.setVisibility(View.VISIBLE);
        mCsproActivitySelfpathBinding.viewpager.setVisibility(View.VISIBLE);
        mCsproActivitySelfpathBinding.loadingStatusView.hide();
    }

    public void showEmptyView() {
        mCsproActivitySelfpathBinding.tabLayout.setVisibility(View.GONE);
        mCsproActivitySelfpathBinding.viewpager.setVisibility(View.GONE);
        mCsproActivitySelfpathBinding.loadingStatusView.showEmptyView("暂无内容~");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Returns true for this screen, which onCreate matches by padding the title bar below the
     * status bar.
     */
    protected boolean isUIFullScreen() {
        return true;
    }
}
