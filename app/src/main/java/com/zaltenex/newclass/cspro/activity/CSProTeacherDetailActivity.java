/*
 * Plan detail screen for a study plan, reached through start, which packs the category, course,
 * goods and product values and an optional plan bean into the Intent. onCreate reads them back,
 * inflates the view binding, wires back, retry, tab and plan buttons, and registers with EventBus.
 * It then attaches the presenter and either shows the passed plan at once or fetches it through
 * getDataFromServer. Presenter results go to onGetTeacherPlanDetailInfoSuccess, and from there to
 * setData. setData either forwards straight to CSProStudySettingActivity and finishes, or builds
 * one or two ViewPager pages and shows tabs or a single header to match. Tab clicks and page
 * swipes are kept in step, and an ON_CHANGE_CSPRO_PLAN event fetches the plan again.
 */
package com.zaltenex.newclass.cspro.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.edu24.data.server.cspro.entity.CSProTeacherPlanDetailBean;
import com.zaltenex.newclass.base.AppBaseActivity;
import com.zaltenex.newclass.base.CommonViewPagerAdapter;
import com.zaltenex.newclass.base.FragmentPage;
import com.zaltenex.newclass.cspro.fragment.CSProStudyPlanPreFragment;
import com.zaltenex.newclass.cspro.fragment.CSProTeacherDetailFragment;
import com.zaltenex.newclass.cspro.presenter.CSProTeacherPlanDetailContract;
import com.zaltenex.newclass.cspro.presenter.CSProTeacherStudyPlanDetailPresenter;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.lorlanex.android.platform.utils.statusbar.StatusBarUtils;
import com.lorlanex.android.platform.widgets.CommonDialog;
import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.studycenter.R;
import com.lorlanex.android.studycenter.databinding.CsproActivityTeacherDetailBinding;
import com.yy.android.educommon.log.YLog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 计划详情页
 */

public class CSProTeacherDetailActivity extends AppBaseActivity implements CSProTeacherPlanDetailContract.View, View.OnClickListener {

    /**
     * Root binding; every view on the screen is reached through it or through the fields copied
     * from it.
     */
    private CsproActivityTeacherDetailBinding mTeacherDetailBinding;

    //tab
    private LinearLayout mTabsContainer;
    private TextView mTvTab1;
    private TextView mTvTab2;

    //study plan
    private String mStudyPlanDetailName;
    private CSProTeacherPlanDetailBean mStudyPlanDetail;

    /**
     * Read from the Intent and forwarded unchanged to each CSProStudySettingActivity.start call.
     */
    private boolean isFirstSetting;
    //考试
    private int mCategoryId;
    private String mCategoryName;
    //课程
    private int mSecondCategoryId;
    private String mSecondCategoryName;
    private int mGoodsId;
    private String mGoodsName;
    private long mProductId;

    HackyViewPager mViewPager;
    TextView mTvCustomStudyPlan;
    TextView mTvTeacherStudyPlan;

    /**
     * Null until setData first runs; the tab branch of onClick relies on that null to ignore early
     * taps.
     */
    private CommonViewPagerAdapter mViewPagerAdapter;
    private CSProTeacherStudyPlanDetailPresenter mDetailPresenter;

    /**
     * 启动该界面
     *
     * @param categoryId       考试ID
     * @param categoryName     考试名称
     * @param secondCategoryId 课程ID
     * @param secondCategoryName 课程名称
     */
    public static void start(Context context,
                             int categoryId,
                             String categoryName,
                             int secondCategoryId,
                             String secondCategoryName,
                             int goodsId,
                             String goodsName,
                             long productId,
                             boolean isFirstSetting,
                             CSProTeacherPlanDetailBean studyPlanDetail) {
        // The extra keys here must match the ones onCreate reads.
        Intent starter = new Intent(context, CSProTeacherDetailActivity.class);
        starter.putExtra("intent_category_id", categoryId);
        starter.putExtra("intent_category_name", categoryName);
        starter.putExtra("intent_second_category_id", secondCategoryId);
        starter.putExtra("intent_second_category_name", secondCategoryName);
        starter.putExtra("intent_goods_id", goodsId);
        starter.putExtra("intent_goods_name", goodsName);
        starter.putExtra("intent_product_id", productId);
        starter.putExtra("isFirstSetting", isFirstSetting);
        // Read back with getSerializableExtra and a cast, so the bean travels as a Serializable
        // extra.
        starter.putExtra("extra_cspro_teacher_detail", studyPlanDetail);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 获取上个页面传过来的值
        Intent intent = getIntent();
        // With no Intent every id stays 0, the names and plan stay null, and the plan is fetched
        // from the server.
        if (intent != null) {
            mCategoryId = intent.getIntExtra("intent_category_id", 0);
            mCategoryName = intent.getStringExtra("intent_category_name");
            mSecondCategoryId = intent.getIntExtra("intent_second_category_id", 0);
            mSecondCategoryName = intent.getStringExtra("intent_second_category_name");
            mGoodsId = intent.getIntExtra("intent_goods_id", 0);
            mGoodsName = intent.getStringExtra("intent_goods_name");
            mProductId = intent.getLongExtra("intent_product_id", 0);
            isFirstSetting = intent.getBooleanExtra("isFirstSetting", false);
            mStudyPlanDetail = (CSProTeacherPlanDetailBean) intent.getSerializableExtra("extra_cspro_teacher_detail");
        }

        // The binding is inflated and all listeners are attached before setContentView shows its
        // root.
        mTeacherDetailBinding = CsproActivityTeacherDetailBinding.inflate(getLayoutInflater());
        mViewPager = mTeacherDetailBinding.viewpager;
        mTvCustomStudyPlan = mTeacherDetailBinding.tvCustomStudyPlan;
        mTvTeacherStudyPlan = mTeacherDetailBinding.tvTeacherStudyPlan;

        mTeacherDetailBinding.iconBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTeacherDetailBinding.iconBack2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTeacherDetailBinding.loadingStatusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("TAG", "CSProTeacherDetailActivity onClick loadingStatusView:");
                // Hides the status view and fetches again; a new failure shows it again through
                // showErrorView.
                mTeacherDetailBinding.loadingStatusView.setVisibility(View.GONE);
                getDataFromServer();
            }
        });
        // Matched by the unregister in onDestroy, which runs before super.onDestroy.
        EventBus.getDefault().register(this);

        mTabsContainer = mTeacherDetailBinding.llTab;
        mTvTab1 = mTeacherDetailBinding.tvTab1;
        mTvTab2 = mTeacherDetailBinding.tvTab2;

        mTvTab1.setOnClickListener(this);
        mTvTab2.setOnClickListener(this);
        mTvCustomStudyPlan.setOnClickListener(this);
        mTvTeacherStudyPlan.setOnClickListener(this);
        mTeacherDetailBinding.tvCustomStudyPlan2.setOnClickListener(this);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.cspro_theme_primary_blue_color));
        StatusBarUtils.setStatusBarLightMode(this, false);
        setContentView(mTeacherDetailBinding.getRoot());
        mDetailPresenter = new CSProTeacherStudyPlanDetailPresenter();
        // Attaches this activity as the view, so the presenter's results arrive in the two
        // onGetTeacherPlanDetailInfo callbacks.
        mDetailPresenter.onAttach(this);

        // A passed plan is used only if it already carries its daily setting bean. It goes through
        // the same success callback as a server result, so both paths render alike.
        if (mStudyPlanDetail != null && mStudyPlanDetail.getDailyStudySettingV3Bean() != null) {
            onGetTeacherPlanDetailInfoSuccess(mStudyPlanDetail);
        } else {
            getDataFromServer();
        }

    }

    // 从服务端获取数据
    private void getDataFromServer() {
        // Guard for a call made before the presenter is created; after onCreate it is never null.
        if (mDetailPresenter != null) {
            mDetailPresenter.getTeacherPlanDetailInfo(StudyCenterUserHelper.getAuthorization(),
                    mCategoryId, mProductId, mGoodsId);
        }
    }


    /**
     * Stores the plan for the button handlers in onClick, which return early while it is null.
     */
    protected void setData(CSProTeacherPlanDetailBean studyPlanDetail) {
        mStudyPlanDetail = studyPlanDetail;
        mStudyPlanDetailName = studyPlanDetail.getName();

        // 需要跳过详情时直接进入学习设置页
        if (studyPlanDetail.isShouldSkip()) {
            // Passes TYPE_PEER_SUGGEST and false for the flag that the button handlers set to
            // true. finish() removes this screen from the back stack.
            CSProStudySettingActivity.start(this,mCategoryId,mCategoryName,mSecondCategoryId,mSecondCategoryName,
                    mGoodsId, mGoodsName,mProductId,
                    CSProTeacherPlanDetailBean.TYPE_PEER_SUGGEST,
                    mStudyPlanDetailName,
                    mStudyPlanDetail.getDailyStudySettingV3Bean(),
                    isFirstSetting,false,studyPlanDetail.getDayNumPerWeek());
            finish();
            return;
        }

        // When the plan is not a suggest type, the preview page is added first. With two pages the
        // detail page is then index 1; with one page it is index 0.
        ArrayList<FragmentPage> fragmentPages = new ArrayList<>();
        CSProTeacherDetailFragment csProTeacherDetailFragment = CSProTeacherDetailFragment.newInstance(studyPlanDetail.getDetail());
        FragmentPage fragmentPage1 = new FragmentPage(csProTeacherDetailFragment, "计划详情");

        // 推荐查看不显示其他
        if (!studyPlanDetail.isSubggestType()) {
            CSProStudyPlanPreFragment studyPlanFragment = CSProStudyPlanPreFragment.newInstance(mCategoryId, mCategoryName, mSecondCategoryId, mSecondCategoryName, mGoodsId, mGoodsName, mProductId);
            FragmentPage fragmentPage2 = new FragmentPage(studyPlanFragment, "计划预览");
            fragmentPages.add(fragmentPage2);
        }
        fragmentPages.add(fragmentPage1);

        // A new adapter replaces the old one each time setData runs, for example after an
        // ON_CHANGE_CSPRO_PLAN refetch.
        mViewPagerAdapter = new CommonViewPagerAdapter(getSupportFragmentManager(), fragmentPages);
        mViewPager.setAdapter(mViewPagerAdapter);

        addOnPageChangeListener();

        // 显示tab or 显示button
        if (fragmentPages.size() == 2) {
            mTeacherDetailBinding.llTab.setVisibility(View.VISIBLE);
            mTeacherDetailBinding.tvSingleTabName.setVisibility(View.GONE);
            mTeacherDetailBinding.layoutSingle.setVisibility(View.GONE);
            mTeacherDetailBinding.tvCustomStudyPlan.setVisibility(View.VISIBLE);
            mTeacherDetailBinding.tvTeacherStudyPlan.setVisibility(View.VISIBLE);

        } else {
            mTeacherDetailBinding.llTab.setVisibility(View.GONE);
            mTeacherDetailBinding.tvSingleTabName.setVisibility(View.VISIBLE);
            mTeacherDetailBinding.layoutSingle.setVisibility(View.VISIBLE);
            mTeacherDetailBinding.tvCustomStudyPlan.setVisibility(View.GONE);
            mTeacherDetailBinding.tvTeacherStudyPlan.setVisibility(View.GONE);

        }

        // 顶部提示文案
        mTeacherDetailBinding.tvCountTips.setText(getString(R.string.cspro_change_study_plan_tips, studyPlanDetail.getCount() + ""));
        mTeacherDetailBinding.tvStudyPlanName.setText(mStudyPlanDetailName);

    }

    protected void addOnPageChangeListener() {
        // Each time setData runs, the pager resets to the first page before the listener is added.
        mViewPager.setCurrentItem(0);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only with two pages does a swipe trigger a tab click. The click handler then
                // applies the selected styling and sets the same item.
                if (mViewPagerAdapter.getCount() > 1) {
                    if (position == 0) {
                        mTeacherDetailBinding.tvTab1.performClick();
                    } else {
                        mTeacherDetailBinding.tvTab2.performClick();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onGetTeacherPlanDetailInfoSuccess(CSProTeacherPlanDetailBean studyPlanDetail) {
        // The data layout is made visible before setData fills it. When setData forwards to the
        // setting screen, this activity finishes instead.
        showDataView();
        setData(studyPlanDetail);
    }

    @Override
    public void onGetTeacherPlanDetailInfoFailure(Throwable e) {
        YLog.error(this, " CSProTeacherDetailActivity onGetTeacherPlanDetailInfoFailure ", e);
        showErrorView();
    }

    public void showDataView() {
        mTeacherDetailBinding.layoutData.setVisibility(View.VISIBLE);
        mTeacherDetailBinding.layoutError.setVisibility(View.GONE);
    }


    public void showErrorView() {
        mTeacherDetailBinding.layoutData.setVisibility(View.GONE);
        mTeacherDetailBinding.layoutError.setVisibility(View.VISIBLE);
        mTeacherDetailBinding.loadingStatusView.showErrorView();
    }

    @Override
    public void onClick(View v) {
        // Tab taps are ignored until setData has built an adapter with at least one page.
        if (v.getId() == R.id.tv_tab1 || v.getId() == R.id.tv_tab2) {
            if (mViewPagerAdapter == null || mViewPagerAdapter.getCount() <= 0) {
                return;
            }

            // The selected tab gets weight 4 and the other weight 3, so the selected tab takes 4/7
            // of the row width.
            LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) mTvTab1.getLayoutParams();
            LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) mTvTab2.getLayoutParams();
            if (v.getId() == R.id.tv_tab1) {
                mViewPager.setCurrentItem(0);
                lp1.weight = 4;
                lp2.weight = 3;

                mTvTab1.setBackgroundResource(R.mipmap.cspro_teacher_detail_tab1_selected_ic);
                mTvTab2.setBackgroundColor(this.getResources().getColor(android.R.color.transparent));
                mTvTab1.setTextColor(getResources().getColor(R.color.primary_black));
                mTvTab2.setTextColor(getResources().getColor(R.color.common_white));
            } else {
                mViewPager.setCurrentItem(1);
                lp1.weight = 3;
                lp2.weight = 4;

                mTvTab2.setBackgroundResource(R.mipmap.cspro_teacher_detail_tab2_selected_ic);
                mTvTab1.setBackgroundColor(this.getResources().getColor(android.R.color.transparent));
                mTvTab2.setTextColor(getResources().getColor(R.color.primary_black));
                mTvTab1.setTextColor(getResources().getColor(R.color.common_white));
            }

        } else if (v.getId() == R.id.tv_teacher_study_plan) {// 老师计划
            // Plan changes are blocked while isCanModify is false. The reason from
            // getCannotModifyReason is shown in a dialog, and a default message built from the
            // plan count is passed to it.
            if (mStudyPlanDetail == null) {
                return;
            }

            if (!mStudyPlanDetail.isCanModify()) {
                String message = mStudyPlanDetail.getCannotModifyReason(getResources().getString(R.string.cspro_not_change_plan_tips, mStudyPlanDetail.getCount() + ""));
                showTipsDialog(message);
                return;
            }

            // Forwards the plan's own type and true, whereas the custom plan branch always passes
            // TYPE_PEER_SUGGEST.
            CSProStudySettingActivity.start(this,mCategoryId,mCategoryName,mSecondCategoryId,mSecondCategoryName,mGoodsId, mGoodsName,mProductId,
                    mStudyPlanDetail.getType(),mStudyPlanDetailName,mStudyPlanDetail.getDailyStudySettingV3Bean(), isFirstSetting,true,mStudyPlanDetail.getDayNumPerWeek());
        } else if (v.getId() == R.id.tv_custom_study_plan || v.getId() == R.id.tv_custom_study_plan2) {// 自主计划
            if (mStudyPlanDetail == null) {
                return;
            }

            if (!mStudyPlanDetail.isCanModify()) {
                String message = mStudyPlanDetail.getCannotModifyReason(getResources().getString(R.string.cspro_not_change_plan_tips, mStudyPlanDetail.getCount() + ""));
                showTipsDialog(message);
                return;
            }

            CSProStudySettingActivity.start(this,mCategoryId,mCategoryName,mSecondCategoryId,mSecondCategoryName,mGoodsId, mGoodsName,mProductId,
                    CSProTeacherPlanDetailBean.TYPE_PEER_SUGGEST,mStudyPlanDetailName,mStudyPlanDetail.getDailyStudySettingV3Bean(), isFirstSetting,true,mStudyPlanDetail.getDayNumPerWeek());
        }
    }

    /**
     * Fetches the plan again on ON_CHANGE_CSPRO_PLAN and ignores every other message type.
     */
    public void onEvent(LogicMessage logicMessage) {
        switch (logicMessage.type) {
            case ON_CHANGE_CSPRO_PLAN:
                getDataFromServer();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * The dialog is built with a title, a message and only a left button.
     */
    private void showTipsDialog(String message) {
        CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.setTitle("提示");
        commonDialog.setMessage(message);
        commonDialog.setLeftBtnText("知道了");
        commonDialog.show();
    }
}
