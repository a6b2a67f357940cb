/*
 * Shows a two-tab FAQ list for one knowledge point and, when a list fragment asks, checks answer
 * permission before opening the question form. onCreate reads the launch values from the intent
 * into fields. The pager adapter uses knowledgeId to build each tab's CSProFAQListFragment.
 * clickFAQ uses the remaining values to fill FAQCSProAnswerParams once AnswerPermissionPresenter
 * grants permission. The activity registers with EventBus in onCreate and unregisters in
 * onDestroy; between those calls, a successful question commit switches the pager to the second
 * tab.
 */
package com.zaltenex.newclass.cspro.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.edu24.data.server.faq.response.FAQCategoryListRes;
import com.zaltenex.newclass.base.AppBaseActivity;
import com.zaltenex.newclass.cspro.fragment.CSProFAQListFragment;
import com.zaltenex.newclass.faq.FaqTabView;
import com.zaltenex.newclass.faq.fragment.BaseFaqFragment;
import com.zaltenex.newclass.faq.fragment.FAQListFragment;
import com.zaltenex.newclass.faq.params.FAQCSProAnswerParams;
import com.zaltenex.newclass.faq.presenter.AnswerPermissionPresenter;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.utils.StudyCenterPreUtils;
import com.zaltenex.newclass.utils.StudyCenterRouter;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.lorlanex.android.studycenter.R;
import com.yy.android.educommon.log.YLog;

import de.greenrobot.event.EventBus;

public class CSProFaqListActivity extends AppBaseActivity implements View.OnClickListener, BaseFaqFragment.IFAQNoticeListener {

    private ViewPager mViewPager;
    private TabLayout mTabLayout;

    private TextView mTitleLeftView;
    private View mRightTitleView;

    private FaqViewPagerAdapter mFaqViewPagerAdapter;

    /**
     * Launch values read once in onCreate. knowledgeId, secondCategoryId and categoryId default to
     * 0 when the extra is absent. goodsId, productId, pathId and videoPosition default to -1.
     */
    private long knowledgeId;
    private int secondCategoryId;
    private int categoryId;
    private int goodsId;
    private long productId;
    private long pathId;
    private int videoPosition;
    private String mSource;
    private AnswerPermissionPresenter mAnswerPermissionPresenter;

    /**
     * The extra keys here must match the keys read in onCreate. pathId is stored under
     * "intent_path_id", not under its field name.
     */
    public static void showActivity(Context context, long knowledgeId, int secondCategoryId, int categoryId, int goodsId, long productId, long pathId, int videoPosition, String source) {
        Intent intent = new Intent(context, CSProFaqListActivity.class);
        intent.putExtra("knowledgeId", knowledgeId);
        intent.putExtra("secondCategoryId", secondCategoryId);
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("productId", productId);
        intent.putExtra("intent_path_id", pathId);
        intent.putExtra("videoPosition", videoPosition);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        knowledgeId = getIntent().getLongExtra("knowledgeId", 0);
        secondCategoryId = getIntent().getIntExtra("secondCategoryId", 0);
        categoryId = getIntent().getIntExtra("categoryId", 0);
        goodsId = getIntent().getIntExtra("goodsId", -1);
        productId = getIntent().getLongExtra("productId", -1);
        pathId = getIntent().getLongExtra("intent_path_id", -1);
        videoPosition = getIntent().getIntExtra("videoPosition", -1);
        mSource = getIntent().getStringExtra("source");

        setContentView(R.layout.cspro_activity_faq_list);
        mTabLayout = (TabLayout) findViewById(R.id.faq_group_tab_layout);
        mViewPager = (ViewPager) findViewById(R.id.faq_group_view_pager);
        mRightTitleView = findViewById(R.id.faq_group_list_title_right_view);
        // Registration comes after the views are found because onEvent uses mViewPager.
        EventBus.getDefault().register(this);

        // initPageAdapter runs last, after the header and right view are set up, so the tabs are
        // built against a complete layout.
        initHeader();
        initListener();
        initPageAdapter();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initPageAdapter() {
        mFaqViewPagerAdapter = new FaqViewPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mFaqViewPagerAdapter);

        // setupWithViewPager creates one tab per adapter page. getCount returns 2, so tabs 0 and 1
        // exist when the posted runnable reads them.
        mTabLayout.setupWithViewPager(mViewPager);
        // Deferred with post so the custom tab views are attached after the tab layout has
        // processed the setup above.
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                FaqTabView allTabView = new FaqTabView.Builder(getApplicationContext())
                        .setBadgerVisible(false)
                        .setText("全部")
                        .create();
                mTabLayout.getTabAt(0).setCustomView(allTabView);
                mTabLayout.getTabAt(1).setCustomView(
                        new FaqTabView.Builder(getApplicationContext())
                                .setBadgerVisible(false)
                                .setText("我的")
                                .create());
                // The first tab is already selected before the listener below is added, so its
                // selected style is applied by hand here.
                allTabView.initSelectedStyle();
                mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        ((FaqTabView) tab.getCustomView()).setSelectTextStyle(true);
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                        ((FaqTabView) tab.getCustomView()).setSelectTextStyle(false);
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {
                    }
                });
            }
        });
    }

    private void initListener() {
        // 右边按钮隐藏
        mRightTitleView.setVisibility(View.GONE);
    }

    /**
     * The presenter and its two listeners are created on the first call only. Every call,
     * including the first, issues a new permission request. The outcome arrives through
     * onGetPermission or onNoPermission.
     */
    private void onClickAck() {
        if (mAnswerPermissionPresenter == null) {
            mAnswerPermissionPresenter = new AnswerPermissionPresenter();
            mAnswerPermissionPresenter.setOnEventListener(new AnswerPermissionPresenter.OnEventListener() {
                @Override
                public void showLoadingDialog() {
                }

                @Override
                public void dismissLoadingDialog() {
                }

                @Override
                public void onGetPermission() {
                    // 直接进入问答提交表单
                    FAQCSProAnswerParams answerParams = new FAQCSProAnswerParams();
                    // The form receives the activity's launch values unchanged, except that
                    // knowledgeId is narrowed to int and pathId is sent as lessonId.
                    answerParams.source = mSource;
                    answerParams.secondCategoryId = secondCategoryId;
                    answerParams.categoryId = categoryId;
                    answerParams.knowledgeId = (int) knowledgeId;
                    answerParams.isAl = true;
                    answerParams.goodsId = goodsId;
                    answerParams.productId = productId;
                    answerParams.lessonId = pathId;
                    answerParams.videoAskQuestionPosition = videoPosition;
                    StudyCenterRouter.startFaqCommitQuestionWithSearch(CSProFaqListActivity.this, answerParams);
                }

                @Override
                public void onNoPermission() {
                    ToastUtil.showMessage(getApplicationContext(), "当前科目无答疑服务权限!");
                }
            });
            mAnswerPermissionPresenter.setOnCategoryListListener(new AnswerPermissionPresenter.OnCategoryListListener() {
                @Override
                public void onGetCategoryList(FAQCategoryListRes res) {
                    // With a null response, null is passed explicitly instead of reading res.data,
                    // so a missing body does not throw here.
                    if (res != null) {
                        StudyCenterPreUtils.INSTANCE.setCurGoodIds(CSProFaqListActivity.this, res.data);
                    } else {
                        StudyCenterPreUtils.INSTANCE.setCurGoodIds(CSProFaqListActivity.this, null);
                    }
                }

                @Override
                public void showLoadingDialog() {
                }

                @Override
                public void dismissLoadingDialog() {

                }
            });

        }
        // The request is tied to the activity's composite subscription, with goodsId and
        // categoryId from the launch intent.
        mAnswerPermissionPresenter.getPermission(getCompositeSubscription(), goodsId, categoryId);
    }

    private void initHeader() {
        mTitleLeftView = (TextView) findViewById(R.id.faq_group_list_title_left_view);
        Drawable drawableLeft = getResources().getDrawable(R.drawable.selector_common_back);
        // The bounds are 9 by 17 dp converted to pixels. setCompoundDrawables draws nothing unless
        // bounds are set first.
        drawableLeft.setBounds(0, 0, DisplayUtils.dip2px(getApplicationContext(), 9), DisplayUtils.dip2px(getApplicationContext(), 17));
        mTitleLeftView.setCompoundDrawables(drawableLeft, null, null, null);
        mTitleLeftView.setOnClickListener(this);
    }

    @Override
    public void clickFAQ() {
        onClickAck();
    }

    /**
     * A fixed two-page adapter. It also records each page's fragment tag so that live fragments
     * can be looked up by position.
     */
    class FaqViewPagerAdapter extends FragmentPagerAdapter {

        // Fragment的Tag集合
        private SparseArray<String> mFragmentTags = new SparseArray<>(3);

        public FaqViewPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int pos) {
            // getItem is only called when the FragmentManager has no fragment for the page yet.
            // Restored fragments skip it and keep their earlier arguments.
            CSProFAQListFragment fragment = new CSProFAQListFragment();
            fragment.setKnowledgeId(knowledgeId);
            switch (pos) {
                // Position 0 uses type 4 and position 1 uses type 2. Any other position would
                // return a fragment without setType called.
                case 0:
                    // 全部
                    fragment.setType(4);
                    break;
                case 1:
                    // 我的
                    fragment.setType(2);
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super returns either the existing fragment or the one just created by getItem, so
            // the tag map is refreshed on every instantiation.
            Object object = super.instantiateItem(container, position);
            if (object instanceof Fragment) {
                mFragmentTags.put(position, ((Fragment) object).getTag());
            }
            return object;
        }

        /**
         * Returns null if the page has not been instantiated yet, or if no tag has been recorded
         * for that position.
         */
        public Fragment getFragment(int position) {
            String tag = mFragmentTags.get(position);
            if (TextUtils.isEmpty(tag)) {
                return null;
            }

            return getSupportFragmentManager().findFragmentByTag(tag);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back view in the header has this activity as its click listener.
        if (v.getId() == R.id.faq_group_list_title_left_view) {
            finish();
        }
    }

    /**
     * Called by EventBus for each posted LogicMessage while the activity is registered. Types
     * without a case are only logged.
     */
    public void onEvent(LogicMessage logicMessage) {
        YLog.info(this, "receive msg info " + logicMessage.type.toString());
        switch (logicMessage.type) {
            case ON_FAQ_COMMIT_SUCCESS:
                // Position 1 is the tab built with type 2, so after a commit the user sees that
                // list.
                mViewPager.setCurrentItem(1);
                break;
            case ON_FAQ_COLLECT_QUESTION:
                if (mFaqViewPagerAdapter != null && mFaqViewPagerAdapter.getFragment(2) != null) {
                    FAQListFragment fragment = (FAQListFragment) mFaqViewPagerAdapter.getFragment(2);
                    fragment.refreshData();
                }
                break;
        }
    }
}
