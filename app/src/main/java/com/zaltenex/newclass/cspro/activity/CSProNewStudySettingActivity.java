/*
 * Runs a study-plan wizard that either greets the user on a welcome screen or walks them through
 * four pager pages (category, days, content, result) to save a daily study setting. The presenter
 * loads the category list, plan info and a recommended setting, and the pages report choices back
 * through updateBtnEnabled into the shared upload bean. The next button on page index 2 saves
 * through the presenter, and the animated loading view then routes to the result page, to calendar
 * reminders and a delayed finish, or to cut-task dialogs that save again with a different isCut
 * value. curPage and initPage bound all paging, and the presenter must be attached in initData
 * before any request is made.
 */
package com.zaltenex.newclass.cspro.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.edu24.data.server.cspro.entity.CSProCutTaskMsg;
import com.edu24.data.server.cspro.entity.CSProTeacherPlanDetailBean;
import com.edu24.data.server.cspro.entity.DailyStudySettingV3UploadBean;
import com.edu24.data.server.response.CommonRes;
import com.zaltenex.newclass.base.AppBaseActivity;
import com.zaltenex.newclass.cspro.CsProPrefUtil;
import com.zaltenex.newclass.cspro.fragment.CSProNewStudySettingBaseFragment;
import com.zaltenex.newclass.cspro.fragment.CSProNewStudySettingStep1Fragment;
import com.zaltenex.newclass.cspro.fragment.CSProNewStudySettingStep2Fragment;
import com.zaltenex.newclass.cspro.fragment.CSProNewStudySettingStep3Fragment;
import com.zaltenex.newclass.cspro.fragment.CSProNewStudySettingStep4Fragment;
import com.zaltenex.newclass.cspro.presenter.CSProNewStudySettingContract;
import com.zaltenex.newclass.cspro.presenter.CSProNewStudySettingPresenter;
import com.zaltenex.newclass.cspro.widget.CSProScheduleLoadingDialog;
import com.zaltenex.newclass.cspro.widget.delete.CSProDeleteBaseDialog;
import com.zaltenex.newclass.cspro.widget.delete.CutTipsHolder;
import com.zaltenex.newclass.cspro.widget.delete.DelayTaskHolder;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.message.LogicType;
import com.zaltenex.newclass.stat.CSProStat;
import com.zaltenex.newclass.storage.PrefStore;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.lorlanex.android.platform.utils.NetworkUtils;
import com.lorlanex.android.platform.utils.PriorityDialogQueue;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.utils.permission.CalendarReminderUtils;
import com.lorlanex.android.platform.utils.permission.PermissionUtil;
import com.lorlanex.android.platform.utils.statusbar.StatusBarUtils;
import com.lorlanex.android.studycenter.R;
import com.lorlanex.android.studycenter.databinding.CsproActivityNewStudyPlanSettingBinding;
import com.yy.android.educommon.log.YLog;

import de.greenrobot.event.EventBus;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.apache.commons.lang3.math.NumberUtils;

/**
 * CSPro 新建学习计划
 */
public class CSProNewStudySettingActivity extends AppBaseActivity implements CSProNewStudySettingContract.View {

    /**
     * Preference key under which the welcome screen's skip button stores the click time in
     * milliseconds.
     */
    public static String KEY_CLICK_SKIP = "key_click_skip_plan";

    /**
     * Opens adjust mode: with both flags false, onCreate shows the pager, hides the first
     * indicator and starts on page 1.
     */
    public static void start(Context context, int categoryId, String categoryName, int secondCategoryId, String secondCategoryName, int goodsId, String goodsName, long productId) {
        start(context, categoryId, categoryName, secondCategoryId, secondCategoryName, goodsId, goodsName, productId, false, false);
    }

    /**
     * Same extras as adjust mode, plus an isReset extra that onCreate copies into the upload bean,
     * so the first save carries it.
     */
    public static void start(Context context, int categoryId, String categoryName, int secondCategoryId, String secondCategoryName, int goodsId, String goodsName, long productId, int isReset) {
        Intent starter = new Intent(context, CSProNewStudySettingActivity.class);
        starter.putExtra("intent_category_id", categoryId);
        starter.putExtra("intent_category_name", categoryName);
        starter.putExtra("intent_second_category_id", secondCategoryId);
        starter.putExtra("intent_second_category_name", secondCategoryName);
        starter.putExtra("intent_goods_id", goodsId);
        starter.putExtra("intent_goods_name", goodsName);
        starter.putExtra("intent_product_id", productId);
        starter.putExtra("isFirstSetting", false);
        starter.putExtra("isWelcomeView", false);
        starter.putExtra("isReset", isReset);
        context.startActivity(starter);
    }

    /**
     * @param context
     * @param categoryId       一级分类ID
     * @param categoryName     一级分类名
     * @param secondCategoryId 二级分类ID
     * @param goodsId          商品ID
     * @param goodsName        商品名
     */
    public static void start(Context context, int categoryId, String categoryName, int secondCategoryId, String secondCategoryName, int goodsId, String goodsName, long productId, boolean isWelcomeView, boolean isFirstSetting) {
        // This overload puts no isReset extra, so onCreate reads the default 0 for it.
        Intent starter = new Intent(context, CSProNewStudySettingActivity.class);
        starter.putExtra("intent_category_id", categoryId);
        starter.putExtra("intent_category_name", categoryName);
        starter.putExtra("intent_second_category_id", secondCategoryId);
        starter.putExtra("intent_second_category_name", secondCategoryName);
        starter.putExtra("intent_goods_id", goodsId);
        starter.putExtra("intent_goods_name", goodsName);
        starter.putExtra("intent_product_id", productId);
        starter.putExtra("isFirstSetting", isFirstSetting);
        starter.putExtra("isWelcomeView", isWelcomeView);
        context.startActivity(starter);
    }

    private CsproActivityNewStudyPlanSettingBinding mPlanSettingBinding;
    /**
     * Created lazily in initData and detached in onDestroy; every data request goes through it.
     */
    private CSProNewStudySettingContract.Presenter<CSProNewStudySettingContract.View> mPresenter;

    /**
     * Taken from the intent, and in adjust mode matched against the loaded category list to pick
     * mCurSelectCategory.
     */
    public int mCategoryId;// 一级分类
    private String mCategoryName;
    private int mSecondCategoryId;// 二级分类
    private String mSecondCategoryName;
    private int mGoodsId;//商品ID
    private String mGoodsName;
    private long mProductId;

    /**
     * 是否是首次的设置计划
     */
    private boolean isFirstSetting;
    /**
     * 是否是欢迎页面
     */
    private boolean isWelcomeView;

    /**
     * 上传时携带的重置标记
     */
    private int isReset;

    /**
     * Category list from the presenter, indexed by mCurSelectCategory; stays null until the first
     * successful load.
     */
    private List<CSProTeacherPlanDetailBean> mPlanInfoList;
    /**
     * Checked in saveStudySetting: a positive reason with non-empty text blocks the save and shows
     * that text instead.
     */
    private CSProTeacherPlanDetailBean mPlanInfo;
    /**
     * Kept only to compute the recommended days and daily length for the statistics event in
     * saveStudySetting.
     */
    private CommonRes.CommonDataBean mRecommendPlanInfo;
    private CSProStudySettingPageAdapter pageAdapter;

    /**
     * Indexed by a single day digit from a day string, so "1" maps to the first label; index 0 is
     * an empty placeholder.
     */
    private String[] DAY_WEEK_STR = new String[]{
            "", "周一", "周二", "周三", "周四", "周五", "周六", "周日"
    };

    //1234一级科目选择、时间选择、内容选择、保存结果
    private int pageCount = 4;
    /**
     * Mirrors the pager's current item; every paging method updates it before it moves the pager.
     */
    private int curPage = 0;
    /**
     * 0 in first-setting mode, 1 in adjust mode; onPrePage and isFirstPage treat it as the lowest
     * reachable page.
     */
    private int initPage = 0;// 初始化的page为0

    /**
     * 当前选择的一级分类，默认是0
     */
    private int mCurSelectCategory;

    /**
     * 保存数据类（当前页面全局）
     */
    DailyStudySettingV3UploadBean mSettingV4UploadBean = new DailyStudySettingV3UploadBean();

    /**
     * Created only once, after a successful save in adjust mode, so at most one delayed finish is
     * ever posted.
     */
    private Handler mHandler;
    /**
     * Created lazily by addToDialogQueue and destroyed in onDestroy.
     */
    private PriorityDialogQueue mDialogQueue;

    /**
     * Held in fields as well as passed to the loading view; showLoading replaces them on each
     * save.
     */
    private @Nullable
    CSProScheduleLoadingDialog.OnLoadCompletionListener mOnLoadCompletionListener;
    private @Nullable
    CSProScheduleLoadingDialog.OnLoadFailedListener mOnLoadFailedListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPlanSettingBinding = CsproActivityNewStudyPlanSettingBinding.inflate(getLayoutInflater());
        setContentView(mPlanSettingBinding.getRoot());

        // Missing extras fall back to 0, false or null, so a bare intent opens adjust mode with
        // zero ids.
        Intent intent = getIntent();
        if (intent != null) {
            mCategoryId = intent.getIntExtra("intent_category_id", 0);
            mCategoryName = intent.getStringExtra("intent_category_name");
            mSecondCategoryId = intent.getIntExtra("intent_second_category_id", 0);
            mSecondCategoryName = intent.getStringExtra("intent_second_category_name");
            mGoodsId = intent.getIntExtra("intent_goods_id", 0);
            mGoodsName = intent.getStringExtra("intent_goods_name");
            mProductId = intent.getLongExtra("intent_product_id", 0);
            isFirstSetting = intent.getBooleanExtra("isFirstSetting", false);
            isWelcomeView = intent.getBooleanExtra("isWelcomeView", false);
            isReset = intent.getIntExtra("isReset", 0);
            // Copies the flag into the bean before any page exists, so the very first save already
            // carries it.
            mSettingV4UploadBean.setIsReset(isReset);
        }
        initView();
        StatusBarUtils.setStatusBarColor(this, 0);
        StatusBarUtils.setStatusBarLightMode(this, false);
    }

    private void initView() {
        // The welcome branch never builds the pager adapter, so pageAdapter stays null and no
        // presenter is created.
        if (isWelcomeView) {
            mPlanSettingBinding.firstLayout.setVisibility(View.VISIBLE);
            mPlanSettingBinding.settingLayout.setVisibility(View.GONE);
            String name = CsProPrefUtil.INSTANCE.getName(this);
            if (TextUtils.isEmpty(name)) {
                // Falls back to a fixed default name when the stored name is empty.
                name = "云私塾";
            }
            mPlanSettingBinding.tvDesc.setText(String.format("欢迎来到%s，为自己制定一个\n学习目标并努力完成吧！", name));

            SpannableString spannableString = new SpannableString(mPlanSettingBinding.tvBootomDesc.getText());
            // Colors characters 17 up to 20 of the layout's text; setSpan throws if that text is
            // shorter than 20 characters.
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.cspro_theme_primary_blue_color)), 17, 20, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mPlanSettingBinding.tvBootomDesc.setText(spannableString);

            mPlanSettingBinding.tvSkip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PrefStore.getInstance().savePref(CSProNewStudySettingActivity.this, KEY_CLICK_SKIP, System.currentTimeMillis());
                    finish();
                }
            });
            // Restarts this activity in first-setting mode, then finishes the welcome instance so
            // back does not return to it.
            mPlanSettingBinding.btnStart.setOnClickListener(v -> {
                CSProNewStudySettingActivity.start(this, mCategoryId, mCategoryName, mSecondCategoryId, mSecondCategoryName, mGoodsId, mGoodsName, mProductId, false, true);
                finish();
            });
            // Uses the account name whenever the nickname is empty.
            String nickName = TextUtils.isEmpty(StudyCenterUserHelper.getNickname()) ?
                    StudyCenterUserHelper.getAccountName() : StudyCenterUserHelper.getNickname();
            mPlanSettingBinding.tvName.setText("Hi～爱学习的" + nickName);
        } else {
            mPlanSettingBinding.firstLayout.setVisibility(View.GONE);
            mPlanSettingBinding.settingLayout.setVisibility(View.VISIBLE);

            pageAdapter = new CSProStudySettingPageAdapter(getSupportFragmentManager());
            mPlanSettingBinding.viewPager.setAdapter(pageAdapter);
            // With four pages and a limit of 3, every page is created and kept from any position,
            // so getFragmentByPostioin can find pages 1 and 2 by their recorded tags.
            mPlanSettingBinding.viewPager.setOffscreenPageLimit(3);

            mPlanSettingBinding.ivBack.setOnClickListener(view -> finish());
            mPlanSettingBinding.tvNext.setOnClickListener(view -> {
                // On page index 2 the button saves with isCut 0 instead of paging; the result page
                // is reached later from showStudyPlanSettingResultLayout.
                if (isStep3Page()) {
                    saveStudySetting(0);
                } else {
                    onNextPage();
                }
            });
            mPlanSettingBinding.tvPre.setOnClickListener(view -> {
                onPrePage();
            });

            initData();
        }
    }

    private void initData() {
        // Attach before the requests below, since their callbacks arrive on this view.
        if (mPresenter == null) {
            mPresenter = new CSProNewStudySettingPresenter<>();
            mPresenter.onAttach(this);
        }
        //非首次设置，就跳转到第二页，因为第一页也就是科目的页面是不需要这些数据
        if (isFirstSetting == false) {
            // Adjust mode skips the category page: its indicator is hidden and paging starts at
            // index 1, while the recommendation is fetched with the intent's category and product.
            mPlanSettingBinding.indicatorLayout.getChildAt(0).setVisibility(View.GONE);
            //调用推荐接口
            initPage = 1;
            gotoPage(initPage);
            mPresenter.getRecommendPlanSetting(mGoodsId, mCategoryId, mProductId, mSecondCategoryId, isFirstSetting, isReset);
            mPlanSettingBinding.tvTitle.setText("调整计划");
        }
        // Marks only the starting indicator; gotoPage has already marked indicators up to initPage
        // in adjust mode.
        mPlanSettingBinding.indicatorLayout.getChildAt(initPage).setSelected(true);
        // 获取分类
        mPresenter.getPlanInfoListByGoodsId(mGoodsId);
        // 获取商品信息
        mPresenter.getPlanInfo(mCategoryId, mProductId, mGoodsId);
    }

    // 更新下一步按钮状态，并记录当前页的选择
    public void updateBtnEnabled(Set<Integer> selectPosSet, boolean isStep2) {
        // Returns early until the pager has instantiated the current page, since the tag map is
        // still empty before that.
        CSProNewStudySettingBaseFragment csProNewStudySettingBaseFragment = getCurrentFragment();
        if (csProNewStudySettingBaseFragment == null) return;
        mPlanSettingBinding.tvNext.setEnabled(getCurrentFragment().isEnable());
        // Calls with a null or empty set only refresh the button state; the paging methods call it
        // this way.
        if (selectPosSet == null || selectPosSet.size() <= 0) return;
        if (isStep2) {  // Step2 选中时，保存选中的week
            String dayStr = "";
            for (Integer day : selectPosSet) {
                // Converts each 0-based position to a 1-based digit in the set's iteration order,
                // so positions 0 and 2 give "13".
                dayStr += (day + 1) + "";
            }
            mSettingV4UploadBean.setDay(dayStr);
        } else if (isFirstSetting) {  // 在Step1时，记录选中的一级科目并获取推荐设置
            // 选择了一级的科目
            mCurSelectCategory = Integer.parseInt(selectPosSet.toArray()[0].toString());
            CSProTeacherPlanDetailBean selectCategory = getCurSelectPlanInfo();
            // The recommendation request uses the chosen category's ids rather than those from the
            // intent.
            mPresenter.getRecommendPlanSetting(mGoodsId, selectCategory.getCategoryId(), selectCategory.getProductId(), mSecondCategoryId, isFirstSetting, isReset);
        }
    }

    public DailyStudySettingV3UploadBean getSettingV4UploadBean() {
        return mSettingV4UploadBean;
    }

    public CSProTeacherPlanDetailBean getCurSelectPlanInfo() {
        // Returns null while the list is unloaded or when the index is past its end.
        if (mPlanInfoList != null && mPlanInfoList.size() > mCurSelectCategory) {
            return this.mPlanInfoList.get(mCurSelectCategory);
        }
        return null;
    }

    // 一级分类
    @Override
    public void onGetPlanInfoListByGoodsIdSuccess(List<CSProTeacherPlanDetailBean> datas) {
        // A null list leaves any earlier list in place and only shows a message.
        if (datas != null) {
            mPlanInfoList = datas;
            CSProNewStudySettingBaseFragment csProNewStudySettingBaseFragment = getCurrentFragment();
            if (csProNewStudySettingBaseFragment != null) {
                csProNewStudySettingBaseFragment.setPlanInfoList(mPlanInfoList);
            }
            if (!isFirstSetting && mPlanInfoList != null) {
                int len = mPlanInfoList.size();
                // Keeps the first match; if no category id equals mCategoryId, mCurSelectCategory
                // keeps its previous value, 0 by default.
                for (int i = 0; i < len; i++) {
                    if (mPlanInfoList.get(i).getCategoryId() == mCategoryId) {
                        mCurSelectCategory = i;
                        break;
                    }
                }

                CSProTeacherPlanDetailBean selectCategory = getCurSelectPlanInfo();
                if (csProNewStudySettingBaseFragment != null) {
                    csProNewStudySettingBaseFragment.updatePlanInfo(selectCategory);
                }

                // Refreshes the next button now that the current page has its plan info.
                updateBtnEnabled(null, false);
            }
        } else {
            ToastUtil.showMessage(this, "推荐设置数据为空");
        }
    }

    @Override
    public void onGetPlanInfoListByGoodsIdFail(Throwable throwable) {
        YLog.error(this, "onGetPlanInfoListByGoodsIdFail: ", throwable);
    }

    @Override
    public void onGetRecommendPlanSettingSuccess(CommonRes.CommonDataBean recommendPlanInfo) {
        if (recommendPlanInfo != null) {
            this.mRecommendPlanInfo = recommendPlanInfo;
            // The block is empty, so both branches behave the same.
            if (recommendPlanInfo.dailyStudyLength > 0 && !TextUtils.isEmpty(recommendPlanInfo.day)) {
            }
            // 更新Step2、Step3的推荐数据
            getFragmentByPostioin(1).setRecommendPlan(recommendPlanInfo);
            getFragmentByPostioin(2).setRecommendPlan(recommendPlanInfo);
        } else {
            ToastUtil.showMessage(this, "科目数据为空");
        }
    }

    @Override
    public void onGetRecommendPlanSettingFail(Throwable throwable) {
        YLog.error(this, "onGetRecommendPlanSettingFail: ", throwable);
    }

    @Override
    public void onGetPlanInfoSuccess(CSProTeacherPlanDetailBean planInfo) {
        this.mPlanInfo = planInfo;
    }

    /**
     * 回到首页
     */
    public void onFirstPage() {
        // Returns to initPage, not necessarily index 0; in adjust mode this is page 1.
        curPage = initPage;
        mPlanSettingBinding.viewPager.setCurrentItem(curPage);
        pageSelectChange(curPage);

        mPlanSettingBinding.tvPre.setVisibility(View.GONE);
        mPlanSettingBinding.tvNext.setVisibility(View.VISIBLE);

        if (isFirstSetting) {
            // In first-setting mode the current page's list is cleared and reloaded so the
            // category choice starts over.
            getCurrentFragment().setPlanInfoList(null);
            mPresenter.getPlanInfoListByGoodsId(mGoodsId);
            updateBtnEnabled(null, false);
        }
        // Plan info is refetched in both modes, so a changed blocking reason is seen by the next
        // save.
        mPresenter.getPlanInfo(mCategoryId, mProductId, mGoodsId);
    }

    // 设置上一步、下一步按钮的显示状态
    public void setBtnVisibility(int visibility) {
        mPlanSettingBinding.tvPre.setVisibility(visibility);
        mPlanSettingBinding.tvNext.setVisibility(visibility);
        // Hiding or showing the buttons also reapplies the reset flag from the intent. Every later
        // upload carries the flag the caller passed. This includes re-saves started from the task
        // dialogs.
        mSettingV4UploadBean.setIsReset(isReset);
    }

    /**
     * 下一页
     */
    private void onNextPage() {
        // This never goes past the last index, 3. Reaching the last page hides both buttons, and
        // through setBtnVisibility it also reapplies the intent's reset flag.
        if (curPage < (pageCount - 1)) {
            // Pushes the selected category to the page just shown, then refreshes the button from
            // that page's isEnable.
            curPage++;
            mPlanSettingBinding.viewPager.setCurrentItem(curPage);
            pageSelectChange(curPage);

            mPlanSettingBinding.tvPre.setVisibility(View.VISIBLE);

            CSProTeacherPlanDetailBean selectCategory = getCurSelectPlanInfo();
            getCurrentFragment().updatePlanInfo(selectCategory);

            updateBtnEnabled(null, false);
        }
        if (isLastPage()) {
            setBtnVisibility(View.GONE);
        }
    }

    private void gotoPage(int page) {
        // Does no bounds check; callers pass initPage, which is 0 or 1.
        curPage = page;
        mPlanSettingBinding.viewPager.setCurrentItem(curPage);
        pageSelectChange(curPage);

        if (isFirstPage()) {
            mPlanSettingBinding.tvPre.setVisibility(View.GONE);
        } else {
            mPlanSettingBinding.tvPre.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 上一页
     */
    private void onPrePage() {
        // Stops at initPage, so in adjust mode page 0 can never be reached by going back.
        if (curPage > initPage) {
            curPage--;
            mPlanSettingBinding.viewPager.setCurrentItem(curPage);
            pageSelectChange(curPage);

            mPlanSettingBinding.tvNext.setVisibility(View.VISIBLE);
            updateBtnEnabled(null, false);
        }
        if (isFirstPage()) {
            mPlanSettingBinding.tvPre.setVisibility(View.GONE);
        }
    }

    private boolean isStep3Page() {
        // Pages are 0-based, so step 3 is index 2 and step 2 (below) is index 1.
        return curPage == (3 - 1);
    }

    private boolean isStep2Page() {
        return curPage == (2 - 1);
    }

    private boolean isFirstPage() {
        return curPage == initPage;
    }

    private boolean isLastPage() {
        return curPage == (pageCount - 1);
    }

    private void pageSelectChange(int position) {
        // Fills the indicator up to the position, so position 2 selects children 0, 1 and 2 and
        // clears child 3; a hidden child 0 is still marked.
        for (int i = 0; i < pageCount; i++) {
            if (i <= position) {
                mPlanSettingBinding.indicatorLayout.getChildAt(i).setSelected(true);
            } else {
                mPlanSettingBinding.indicatorLayout.getChildAt(i).setSelected(false);
            }
        }

        // The next button reads as a generate label only on page index 2, where it saves instead
        // of paging.
        if (isStep3Page()) {
            mPlanSettingBinding.tvNext.setText("生成学习计划");
        } else {
            mPlanSettingBinding.tvNext.setText("下一步");
        }
    }

    /**
     * Records each instantiated fragment's tag by position, so the activity can find pages later
     * without keeping its own references.
     */
    public class CSProStudySettingPageAdapter extends FragmentPagerAdapter {

        private FragmentManager fm;
        private SparseArray<String> mFragmentTags;

        public CSProStudySettingPageAdapter(FragmentManager fm) {
            super(fm);
            this.fm = fm;
            this.mFragmentTags = new SparseArray<>();
        }

        @Override
        public Fragment getItem(int position) {
            return getItemFragment(position);
        }

        @Override
        public int getCount() {
            return pageCount;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Runs both when the fragment manager creates a page and when it reattaches an
            // existing one, so the tag stays current after recreation.
            Object obj = super.instantiateItem(container, position);
            if (obj instanceof Fragment) {
                mFragmentTags.put(position, ((Fragment) obj).getTag());
            }
            return obj;
        }

        @Nullable
        public Fragment getFragment(int position) {
            // Returns null for a position not yet instantiated, since no tag is recorded for it.
            String tag = mFragmentTags.get(position);
            if (TextUtils.isEmpty(tag)) {
                return null;
            }
            return getSupportFragmentManager().findFragmentByTag(tag);
        }
    }

    @Nullable
    private CSProNewStudySettingBaseFragment getCurrentFragment() {
        return (CSProNewStudySettingBaseFragment) pageAdapter.getFragment(mPlanSettingBinding.viewPager.getCurrentItem());
    }

    @Nullable
    private CSProNewStudySettingBaseFragment getFragmentByPostioin(int postion) {
        return (CSProNewStudySettingBaseFragment) pageAdapter.getFragment(postion);
    }

    protected Fragment getItemFragment(int position) {
        // Position 0 is step 1, 1 is step 2 with the intent data, 2 is step 3, and any other
        // position falls through to step 4.
        switch (position) {
            case 0:
                return CSProNewStudySettingStep1Fragment.newInstance();
            case 1:
                return CSProNewStudySettingStep2Fragment.newInstance(mCategoryId, mCategoryName, mSecondCategoryId, mSecondCategoryName, mGoodsId, mGoodsName, isFirstSetting);
            case 2:
                return CSProNewStudySettingStep3Fragment.newInstance();
            default:
                break;
        }
        return CSProNewStudySettingStep4Fragment.newInstance(isFirstSetting);
    }


    // 保存修改的方法
    private void saveStudySetting(int isCut) {
        // The save is refused with a toast when the network is down or the plan info carries a
        // blocking reason; in both cases nothing is sent.
        if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            ToastUtil.showMessage(getApplicationContext(), "当前网络不可用");
            return;
        }
        if (mPlanInfo != null && mPlanInfo.getReason() > 0 && !TextUtils.isEmpty(mPlanInfo.getReasonSting())) {
            ToastUtil.showMessage(getApplicationContext(), mPlanInfo.getReasonSting());
            return;
        }
        // Type and effect type are fixed at 1 for every save from this screen, including re-saves
        // from the dialogs.
        mSettingV4UploadBean.setType(1);
        mSettingV4UploadBean.setEffectType(1);
        mPresenter.saveStudySetting(mSettingV4UploadBean, mGoodsId, mCategoryId, mProductId, StudyCenterUserHelper.getAuthorization(), isCut);

        //埋点：生成学习计划
        try {
            String recommendStudyDate = null;
            String selectStudyDate = null;
            if (mRecommendPlanInfo != null && !TextUtils.isEmpty(mRecommendPlanInfo.day)) {
                String recommendDayStr = mRecommendPlanInfo.day;
                int len = recommendDayStr.length();
                recommendStudyDate = "";
                // Turns each digit into its label, so a day string "135" becomes the first, third
                // and fifth labels joined together.
                for (int i = 0; i < len; i++) {
                    String day = recommendDayStr.substring(i, i + 1);
                    recommendStudyDate += DAY_WEEK_STR[Integer.parseInt(day)];
                }
            }
            // 0.5 is reported as the recommended length when no recommendation has arrived.
            float recommendTudyLength = 0.5f;
            if (mRecommendPlanInfo != null)
                recommendTudyLength = mRecommendPlanInfo.dailyStudyLength;
            String selectDayStr = mSettingV4UploadBean.getDay();
            if (!TextUtils.isEmpty(selectDayStr)) {
                int len = selectDayStr.length();
                selectStudyDate = "";
                for (int i = 0; i < len; i++) {
                    String day = selectDayStr.substring(i, i + 1);
                    selectStudyDate += DAY_WEEK_STR[Integer.parseInt(day)];
                }
            }
            CSProStat.generateLearningPlan(this, mGoodsId, mGoodsName,
                    mSecondCategoryId, mSecondCategoryName,
                    mCategoryId, mCategoryName,
                    isFirstSetting ? "新建计划" : "调整计划",
                    recommendStudyDate, selectStudyDate,
                    recommendTudyLength, mSettingV4UploadBean.getDailyStudyLength(),
                    mSettingV4UploadBean.isCalendar);

        } catch (Exception e) {
            YLog.error(this, e.getMessage());
        }
    }

    @Override
    public void showLoading() {
        // The animated loading view replaces the pager. The buttons are hidden, which also
        // reapplies the intent's isReset.
        if (isShouldshowAnimatorDialog()) {
            //动画加载
            mOnLoadCompletionListener = new CSProScheduleLoadingDialog.OnLoadCompletionListener() {
                @Override
                public void onComplete() {
                    // A finished animation leads to the success result, with no tips.
                    CSProNewStudySettingActivity.this.showStudyPlanSettingResultLayout(true, null);
                }

                @Override
                public void onTriggerDeleteTask(CSProCutTaskMsg csProCutTaskMsg) {
                    // A delete-task trigger from the view goes to saveSettingCheck, which picks a
                    // dialog by type.
                    CSProNewStudySettingActivity.this.saveSettingCheck(csProCutTaskMsg);
                }
            };

            mOnLoadFailedListener = failedTips -> {
                CSProNewStudySettingActivity.this.showStudyPlanSettingResultLayout(false, failedTips);
            };

            mPlanSettingBinding.csproStudyScheduleLoadingView.setOnLoadCompletionListener(mOnLoadCompletionListener);
            mPlanSettingBinding.csproStudyScheduleLoadingView.setOnLoadFailedListener(mOnLoadFailedListener);
            mPlanSettingBinding.csproStudyScheduleLoadingView.show();
            // The loading view replaces the pager until a result or dialog restores it.
            mPlanSettingBinding.csproStudyScheduleLoadingView.setVisibility(View.VISIBLE);
            mPlanSettingBinding.viewPager.setVisibility(View.GONE);
            setBtnVisibility(View.GONE);
        } else {
            super.showLoading();
        }
    }

    /**
     * 交给当前页面处理删除任务的提示
     *
     * @param csProCutTaskMsg
     */
    private void showSettingTaskDialog(CSProCutTaskMsg csProCutTaskMsg) {
        // Does nothing if the current page has not been instantiated.
        CSProNewStudySettingBaseFragment csProNewStudySettingBaseFragment = getCurrentFragment();
        if (csProNewStudySettingBaseFragment != null) {
            csProNewStudySettingBaseFragment.onTriggerDeleteTask(csProCutTaskMsg);
        }
    }

    protected boolean isShouldshowAnimatorDialog() {
        return true;
    }


    /**
     * 显示学习计划设置结果界面。
     *
     * @param isSuccess
     */
    public void showStudyPlanSettingResultLayout(boolean isSuccess, String tips) {
        //关闭加载动画
        mPlanSettingBinding.csproStudyScheduleLoadingView.setVisibility(View.GONE);
        mPlanSettingBinding.viewPager.setVisibility(View.VISIBLE);
        if (isSuccess) {
            // Called from page index 2, this moves to the last page and hides both buttons.
            onNextPage();
            // Reminders are written only when the user asked for them and calendar read and write
            // permission are both granted.
            if (mSettingV4UploadBean.isCalendar && PermissionUtil.isReadAndWriteCalendarAllow(this)) {//已打开日历
                String title = "云私塾" + mSecondCategoryName + "今日学习任务提醒";
                String desc = "嗨～你制定的今日学习计划开始啦～";
                String dayStr = mSettingV4UploadBean.getDay();
                int len = dayStr.length();
                // calendarTime must be "HH:mm"; for "20:30" the reminder starts at 20:30:00 today
                // before the day shift.
                String[] split = mSettingV4UploadBean.calendarTime.split(":");
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(split[0]));
                calendar.set(Calendar.MINUTE, Integer.parseInt(split[1]));
                calendar.set(Calendar.SECOND, 0);

                // Deletes earlier reminders with the same title first, so saving again does not
                // duplicate them.
                CalendarReminderUtils.deleteCalendarEvent(this, title);//删除所有该学习计划提醒
                for (int i = 0; i < len; i++) {
                    String d = dayStr.substring(i, i + 1);
                    Integer week = NumberUtils.toInt(d);
                    // Shifts to the week's first day, then forward by the digit, and the calendar
                    // carries each shift into the next digit; with Sunday first and today
                    // Wednesday, digit 1 moves by 1 - 4 + 1 = -2 days, to Monday.
                    calendar.add(Calendar.DATE, (calendar.getFirstDayOfWeek() - calendar.get(Calendar.DAY_OF_WEEK)) + week);
                    long startTime = calendar.getTimeInMillis();//开始时间
                    // Each reminder lasts 30 minutes: 1000 * 60 * 30 = 1,800,000 ms.
                    long endTime = startTime + (1000 * 60 * 30);//结束时间
                    CalendarReminderUtils.addCalendarEvent(this, title, desc, startTime, endTime, true, 5);
                }
            }
            // Only adjust mode closes itself, 2 seconds after success; first-setting mode stays on
            // the result page.
            if (mHandler == null && !isFirstSetting) {
                mHandler = new Handler();
                mHandler.postDelayed(mRunnable, 2000L);
            }
        } else {
            CSProNewStudySettingBaseFragment csProNewStudySettingBaseFragment = getCurrentFragment();
            if (csProNewStudySettingBaseFragment != null) {
                // On failure the current page shows the tips and the pager stays where it was.
                csProNewStudySettingBaseFragment.onFailed(tips);
            }
        }
    }

    /**
     * 延迟关闭页面
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // Skips finish if the activity is no longer active when the delay ends.
            if (isActive()) {
                finish();
            }
        }
    };

    private void onSettingPlanSuccess() {
        // Moves the loading view to its completed state, then records the goods id in the
        // ignore-alarm set.
        mPlanSettingBinding.csproStudyScheduleLoadingView.setLoadComplete();
        Set<String> csProIngoreAlarmGoodsIds = PrefStore.getInstance().getCSProIngoreAlarmGoodsIds();
        // A missing stored set is replaced by a new one, so the first save still records the goods
        // id.
        if (csProIngoreAlarmGoodsIds == null) {
            csProIngoreAlarmGoodsIds = new HashSet<>();
        }
        csProIngoreAlarmGoodsIds.add("" + mGoodsId);
        PrefStore.getInstance().setCSProIngoreAlarmGoodsIds(csProIngoreAlarmGoodsIds);
        postChangePlanEvent();
    }

    /**
     * 通知学习计划已变更
     */
    public void postChangePlanEvent() {
        //设置学习计划后，推送任务刷新广播
        EventBus.getDefault().post(LogicMessage.newMessage(LogicType.ON_CHANGE_CSPRO_PLAN));
        //设置学习计划后，推送top刷新学习状态
        LogicMessage message = new LogicMessage(LogicType.CSPRO_UPDATE_STUDY_STATUS);
        message.put("categoryId", mCategoryId);
        EventBus.getDefault().post(message);
    }

    @Override
    public void onSaveStudySettingSuccess(long studySettingId) {
        // The returned id is not stored; success only runs onSettingPlanSuccess.
        onSettingPlanSuccess();
    }

    @Override
    public void onSaveStudySettingFailure(Throwable throwable) {
        //请求失败时显示加载页面的失败界面
        YLog.error(this, " CSProStudySettingActivity onSaveStudySettingFailure ", throwable);
        // Hands the exception message to the loading view's failed state rather than showing it
        // here.
        mPlanSettingBinding.csproStudyScheduleLoadingView.setLoadFailed(throwable.getMessage());
    }

    @Override
    public void onTriggerDeleteTaskWhenSaveStudySetting(@Nullable CSProCutTaskMsg csProCutTaskMsg) {
        // A null message changes nothing; types 1 to 4 put the view into its delete-task state,
        // and any other type completes the load.
        if (csProCutTaskMsg != null) {//判断是否满足删除条件1.2.3.4
            if (csProCutTaskMsg.getType() >= 1 && csProCutTaskMsg.getType() <= 4) {
                mPlanSettingBinding.csproStudyScheduleLoadingView.setLoadTriggerDeleteTask(csProCutTaskMsg);
            } else {
                mPlanSettingBinding.csproStudyScheduleLoadingView.setLoadComplete();
            }
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    protected void onDestroy() {
        // Detaches the presenter, removes any pending delayed finish and destroys the dialog
        // queue, so no callback touches the finished activity.
        super.onDestroy();
        if (this.mPresenter != null) {
            this.mPresenter.onDetach();
        }

        if (mHandler != null) {
            mHandler.removeCallbacks(mRunnable);
            mHandler = null;
        }

        if (mDialogQueue != null) {
            mDialogQueue.destroy();
        }
    }

    /**
     * A null message means no cut is needed and shows success; types 1 and 2 go to the current
     * page, types 3 and 4 go to the delay dialog, and other types only restore the pager.
     */
    private void saveSettingCheck(@Nullable CSProCutTaskMsg csProCutTaskMsg) {
        if (csProCutTaskMsg != null) {//判断是否满足删除条件1.2.3.4
            mPlanSettingBinding.csproStudyScheduleLoadingView.setVisibility(View.GONE);
            mPlanSettingBinding.viewPager.setVisibility(View.VISIBLE);
            if (csProCutTaskMsg.getType() == 1) {
                showSettingTaskDialog(csProCutTaskMsg);
            } else if (csProCutTaskMsg.getType() == 2) {
                showSettingTaskDialog(csProCutTaskMsg);
            } else if (csProCutTaskMsg.getType() == 3) {
                showUnDelayTaskDialog(false, csProCutTaskMsg);
            } else if (csProCutTaskMsg.getType() == 4) {
                showUnDelayTaskDialog(false, csProCutTaskMsg);
            }
        } else {
            showStudyPlanSettingResultLayout(true, null);
        }
    }

    // 学习内容调整弹窗 1,2
    public void onChangeStudyContent(@Nullable CSProCutTaskMsg csProCutTaskMsg) {
        CSProDeleteBaseDialog dialog = new CSProDeleteBaseDialog(this);
        CutTipsHolder cutTipsHolder = new CutTipsHolder();
        cutTipsHolder.setCsProCutTaskMsg(csProCutTaskMsg);
        cutTipsHolder.setSettingPlan(true);
        cutTipsHolder.setChangeStudyTime(() -> {
            delayTask(DailyStudySettingV3UploadBean.TYPE_CUSTOM, 1);
            return null;
        });
        // The holder is created once and returned by every call to the supplier.
        dialog.setContentHolder(() -> cutTipsHolder);
        addToDialogQueue(2, dialog);
    }

    // 学习时间调整弹框 3,4
    private void showUnDelayTaskDialog(boolean hasTeacherPlan, CSProCutTaskMsg csProCutTaskMsg) {
        CSProDeleteBaseDialog dialog = new CSProDeleteBaseDialog(this);
        DelayTaskHolder delayTaskHolder = new DelayTaskHolder();
        delayTaskHolder.setBtStatus(new DelayTaskHolder.DelayTaskButtonStatus(
                1, "确认", null, null));
        delayTaskHolder.setMessage(csProCutTaskMsg.getMessage());
        delayTaskHolder.setTipMsg(csProCutTaskMsg.getTips());
        delayTaskHolder.setCenterBtClick(() -> {
            delayTask(DailyStudySettingV3UploadBean.TYPE_CUSTOM, 2);
            return null;
        });
        dialog.setContentHolder(new Function0<CSProDeleteBaseDialog.ContentHolder>() {
            @Override
            public CSProDeleteBaseDialog.ContentHolder invoke() {
                return delayTaskHolder;
            }
        });
        addToDialogQueue(1, dialog);
    }

    /**
     * Only isCut reaches saveStudySetting, so a re-save goes through the same network and reason
     * checks as the first save.
     */
    private void delayTask(int delayType, int isCut) {
        saveStudySetting(isCut);
    }

    private void addToDialogQueue(int priority, @NonNull Dialog dialog) {
        if (mDialogQueue == null) {
            // The queue is created on first use with 2 as its argument, then reused for every
            // later dialog.
            mDialogQueue = new PriorityDialogQueue(2);
        }
        mDialogQueue.add(priority, dialog, true);
    }


}
