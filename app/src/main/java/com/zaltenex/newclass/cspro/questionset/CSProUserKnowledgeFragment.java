/*
 * Shows a tabbed screen of question-set pages for one course: onCreate reads seven arguments, and
 * onCreateView builds a two-page ViewPager with matching custom tabs. It then asks
 * CSProCustomHomeworkPresenter for the custom homework list. If the success callback gets a
 * non-empty list, a third tab and a homework page are appended to the same TabLayout and adapter.
 * The presenter is attached in onCreateView and detached in onDestroyView, so each created view
 * gets its own presenter. initViews must run before the request, because the success callback
 * needs the adapter and returns early without it.
 */
package com.zaltenex.newclass.cspro.questionset;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.zaltenex.newclass.base.AppBaseFragment;
import com.zaltenex.newclass.base.FragmentPage;
import com.zaltenex.newclass.cspro.questionset.adapter.CSProUserKnowledgeAdapter;
import com.zaltenex.newclass.cspro.questionset.model.CSProCustomHomeworkModel;
import com.zaltenex.newclass.cspro.questionset.presenter.CSProCustomHomeworkContract;
import com.zaltenex.newclass.cspro.questionset.presenter.CSProCustomHomeworkPresenter;
import com.zaltenex.newclass.cspro.widget.CSProQuestionSetTabItemView;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.lorlanex.android.studycenter.R;
import com.lorlanex.android.studycenter.databinding.FragmentCsproUserKnowledgeBinding;

import java.util.ArrayList;
import java.util.List;

public class CSProUserKnowledgeFragment extends AppBaseFragment implements CSProCustomHomeworkContract.IView {

    private static final String INTENT_CATEGORY_ID = "intent_category_id";
    private static final String INTENT_GOODS_ID = "intent_goods_id";
    private static final String INTENT_PRODUCT_ID = "intent_product_id";
    private static final String INTENT_SECOND_CATEGORY_ID = "intent_second_category_id";
    private static final String INTENT_GOODS_NAME = "intent_goods_name";
    private static final String INTENT_SECOND_CATEGORY_NAME = "intent_second_category_name";
    private static final String INTENT_CATEGORY_NAME = "intent_category_name";
    private int mCategoryId;
    private int mGoodsId;
    private long mProductId;
    private CSProUserKnowledgeAdapter mCSProUserKnowledgeAdapter;
    private FragmentCsproUserKnowledgeBinding mBinding;
    private int mSecondCategoryId;
    private String mGoodsName;
    private String mSecondCategoryName;
    private String mCategoryName;
    private CSProCustomHomeworkPresenter mCSProCustomHomeworkPresenter;

    /**
     * @param categoryId 云课id（学科id）
     * @param goodsId 课程id
     * @param productId 商品id（productId 用来获取作业信息
     * @return A new instance of fragment CSProUserKnowledgeFragment.
     */
    public static CSProUserKnowledgeFragment newInstance(int categoryId , int goodsId , long productId, int secondCategoryId, String goodsName, String secondCategoryName, String categoryName) {
        // The ids and names travel in the arguments Bundle so the framework can hand them back
        // when it recreates the fragment. Each key here must match the one read in onCreate.
        CSProUserKnowledgeFragment fragment = new CSProUserKnowledgeFragment();
        Bundle args = new Bundle();
        args.putInt(INTENT_CATEGORY_ID, categoryId);
        args.putInt(INTENT_GOODS_ID, goodsId);
        args.putLong(INTENT_PRODUCT_ID, productId);
        args.putInt(INTENT_SECOND_CATEGORY_ID, secondCategoryId);
        args.putString(INTENT_GOODS_NAME, goodsName);
        args.putString(INTENT_SECOND_CATEGORY_NAME, secondCategoryName);
        args.putString(INTENT_CATEGORY_NAME, categoryName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, the ids stay 0 and the names stay null, and those defaults are passed
        // on to the presenter request and to every child page.
        if (getArguments() != null) {
            mCategoryId = getArguments().getInt(INTENT_CATEGORY_ID);
            mGoodsId = getArguments().getInt(INTENT_GOODS_ID);
            mProductId = getArguments().getLong(INTENT_PRODUCT_ID);
            mSecondCategoryId = getArguments().getInt(INTENT_SECOND_CATEGORY_ID);
            mGoodsName = getArguments().getString(INTENT_GOODS_NAME);
            mSecondCategoryName = getArguments().getString(INTENT_SECOND_CATEGORY_NAME);
            mCategoryName = getArguments().getString(INTENT_CATEGORY_NAME);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        mBinding = FragmentCsproUserKnowledgeBinding.inflate(inflater, container, false);
        // The presenter is created and attached before the request below, and after initViews has
        // set up the adapter that the success callback appends to.
        initPresenter();
        initViews();
        mCSProCustomHomeworkPresenter.getCustomHomeworkList(mCategoryId, mProductId, mGoodsId);
        return mBinding.getRoot();
    }

    private void initPresenter() {
        mCSProCustomHomeworkPresenter = new CSProCustomHomeworkPresenter();
        mCSProCustomHomeworkPresenter.onAttach(this);
    }

    private void initViews() {
        // One tab is built per entry of this array, separately from the two pages getFragments
        // supplies. Tab i is tied to page i only through the two listeners at the end of this
        // method.
        String[] titles = getResources().getStringArray(R.array.cspro_item_user_knowledge);

        mCSProUserKnowledgeAdapter = new CSProUserKnowledgeAdapter(getChildFragmentManager(), mCategoryId, titles, mGoodsId, mProductId, mSecondCategoryId, mGoodsName, mSecondCategoryName, mCategoryName, getFragments());
        final ViewPager viewPager = mBinding.viewpager;
        final TabLayout tabLayout = mBinding.tabLayout;

        // A limit of 2 keeps up to two pages on each side of the current one alive. So once the
        // homework page is added, all three pages stay created.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(mCSProUserKnowledgeAdapter);
        viewPager.setCurrentItem(0);

        // Clears any tabs left from an earlier view, so rebuilding the view does not duplicate
        // them.
        tabLayout.removeAllTabs();

        for (int i = 0; i < titles.length; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            CSProQuestionSetTabItemView cspProTabItemView = new CSProQuestionSetTabItemView.Builder(getActivity())
                    .setText(titles[i]).create(i);
            tab.setCustomView(cspProTabItemView);
            tab.setText(titles[i]);
            tabLayout.addTab(tab);
            // Selecting the first tab matches setCurrentItem(0) above, so tab and page agree
            // before any listener is registered.
            if (i == 0) {
                tab.select();
            }
        }

        // These two listeners keep pager and tabs in step both ways: a swipe selects the tab at
        // the new position, and a tap on a tab moves the pager to that index.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }

    //获取Fragment列表
    private List<FragmentPage> getFragments() {
        // Page order fixes tab order: exercises at index 0 and papers at index 1. The ids 0L and
        // 1L, and 8L for the homework page added later, are passed to FragmentPage alongside each
        // title.
        List<FragmentPage> fragments = new ArrayList<>();
        //做题
        CSProTopicSetFragment cspTopicSetFragment = CSProTopicSetFragment.newInstance(mCategoryId, mGoodsId, mProductId, 0, mSecondCategoryId , mGoodsName, mSecondCategoryName, mCategoryName);
        FragmentPage doExercisePage = new FragmentPage(cspTopicSetFragment, "章节练习", 0L);
        fragments.add(doExercisePage);

        //摸考列表-直接用做题记录
        CSProPaperRecordListFragment cspPaperRecordListFragment = CSProPaperRecordListFragment.newInstance(mCategoryId, mGoodsId, mProductId, mSecondCategoryId ,mGoodsName, mSecondCategoryName, mCategoryName);
        FragmentPage recordListPage = new FragmentPage(cspPaperRecordListFragment, "试卷", 1L);
        fragments.add(recordListPage);

        return fragments;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public boolean isActive() {
        // Reports whether the fragment is currently added to its host.
        return isAdded();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with onAttach in initPresenter. The null check covers a view destroyed before
        // onCreateView created the presenter.
        if (null != mCSProCustomHomeworkPresenter) {
            mCSProCustomHomeworkPresenter.onDetach();
        }
    }

    @Override
    public void onGetCustomHomeworkListSuccess(@NonNull List<CSProCustomHomeworkModel> dataList) {
        // A null or empty list adds nothing, so the screen keeps only its first two tabs.
        if ((dataList == null) || (dataList.size() <= 0)) {
            return;
        }
        if (null == mCSProUserKnowledgeAdapter) {
            return;
        }


        // The new tab goes at the end, which is index 2 after the two built in initViews, matching
        // create(2). The page added to the adapter below takes the same position.
        TabLayout.Tab tab = mBinding.tabLayout.newTab();
        CSProQuestionSetTabItemView cspProTabItemView = new CSProQuestionSetTabItemView.Builder(getActivity())
                .setText("作业批改").create(2);
        tab.setCustomView(cspProTabItemView);
        tab.setText("作业批改");
        mBinding.tabLayout.addTab(tab);

        mCSProUserKnowledgeAdapter.addCustomHomeworkFragment(new FragmentPage(CSProCustomHomeworkFragment.newInstance(mGoodsId, mCategoryId, mProductId), "作业批改", 8L));
        // Moves back to the first page after the adapter gains its third page.
        mBinding.viewpager.setCurrentItem(0);
    }

    /**
     * On failure the two-tab layout built in initViews stays as it is.
     */
    @Override
    public void onGetCustomHomeworkListFailure(@NonNull Throwable throwable) {

    }
}
