/*
 * Shows knowledge points in tabs, one tab per entry of the cspro_study_knowledge_type string
 * array. start puts the goods, category and product values into the intent, and onCreate reads
 * them back. onCreate passes them to a FragmentPagerAdapter, which builds one
 * CSProKnowledgeListFragment per tab with a list type of position plus one. The tab layout follows
 * the pager, and the back view finishes the activity.
 */
package com.zaltenex.newclass.cspro.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zaltenex.newclass.base.AppBaseActivity;
import com.zaltenex.newclass.cspro.fragment.CSProKnowledgeListFragment;
import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.lorlanex.android.studycenter.R;

import rx.subscriptions.CompositeSubscription;

/**
 * 按类型分页的知识点列表
 *
 */
public class CSProKnowledgeListActivity extends AppBaseActivity {

    private static final String TAG = "CSProKnowledgeListActivity";

    private TabLayout mTabLayout;
    private HackyViewPager mViewpager;
    private int categoryId = 0;
    private long goodsId = 0;
    private int secondCategoryId = 0;
    private String goodsName;
    private String secondCategoryName;
    protected long mProductId;

    private View mFlBack;

    public static void start(Context context, long goodsId, String goodsName, int categoryId, int secondCategoryId, String secondCategoryName, long productId) {
        Intent starter = new Intent(context, CSProKnowledgeListActivity.class);
        starter.putExtra("intent_goods_id", goodsId);
        starter.putExtra("intent_goods_name", goodsName);
        starter.putExtra("intent_category_id", categoryId);
        starter.putExtra("intent_second_category_id", secondCategoryId);
        starter.putExtra("intent_second_category_name", secondCategoryName);
        starter.putExtra("intent_product_id", productId);
        context.startActivity(starter);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cspro_knowledge_list);
        Intent intent = getIntent();
        // When there is no intent, every id keeps its initial 0 and both names stay null. The
        // fragments are still created with those values.
        if (intent != null) {
            categoryId = intent.getIntExtra("intent_category_id", 0);
            goodsId = intent.getLongExtra("intent_goods_id", 0);
            goodsName = intent.getStringExtra("intent_goods_name");
            secondCategoryId = getIntent().getIntExtra("intent_second_category_id", 0);
            secondCategoryName = getIntent().getStringExtra("intent_second_category_name");
            mProductId = getIntent().getLongExtra("intent_product_id", 0);
        }

        bindView();

        // The string array fixes both the number of tabs and their titles, because the adapter's
        // getCount returns the array's length.
        String[] mTitle = getResources().getStringArray(R.array.cspro_study_knowledge_type);

        CSProKnowledgeListPageAdapter pageAdapter = new CSProKnowledgeListPageAdapter(getSupportFragmentManager(), mTitle, goodsId, goodsName, categoryId, secondCategoryId, secondCategoryName, mProductId);
        mViewpager.setAdapter(pageAdapter);
        mTabLayout.setupWithViewPager(mViewpager);
        // Keeps up to three pages on each side of the current one alive, so switching among nearby
        // tabs does not rebuild their fragments. Tab 0 is then selected first.
        mViewpager.setOffscreenPageLimit(3);
        mViewpager.setCurrentItem(0);
    }

    @Override
    public CompositeSubscription getCompositeSubscription() {
        return mCompositeSubscription;
    }


    private void onViewClicked() {
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void bindView() {
        mTabLayout = (TabLayout) findViewById(R.id.tab_layout);
        mViewpager = (HackyViewPager) findViewById(R.id.viewpager);
        mFlBack = findViewById(R.id.fl_back);
        // Tapping the back view calls onViewClicked, which only finishes the activity.
        mFlBack.setOnClickListener(v -> CSProKnowledgeListActivity.this.onViewClicked());
    }


    /**
     * Holds its own copies of the screen's values so getItem can build fragments on demand.
     * FragmentPagerAdapter calls getItem only for a position whose fragment is not already in the
     * fragment manager.
     */
    private static class CSProKnowledgeListPageAdapter extends FragmentPagerAdapter {
        private String[] mTitles;
        private int categoryId = 0;
        private long goodsId = 0;
        private int secondCategoryId = 0;
        private String goodsName;
        private String secondCategoryName;
        private long mProductId;

        public CSProKnowledgeListPageAdapter(FragmentManager fm, String[] mTitles, long goodsId, String goodsName, int categoryId, int secondCategoryId, String secondCategoryName, long productId) {
            super(fm);
            this.categoryId = categoryId;
            this.mTitles = mTitles;
            this.goodsId = goodsId;
            this.secondCategoryId = secondCategoryId;
            this.goodsName = goodsName;
            this.secondCategoryName = secondCategoryName;
            this.mProductId = productId;
        }


        @Override
        public Fragment getItem(int position) {
            // list type starts at 1
            int type = position + 1;
            // Positions map to types 1 to N. For example, position 0 gives type 1 and position 2
            // gives type 3.
            return CSProKnowledgeListFragment.newInstance(goodsId, goodsName, categoryId, secondCategoryId, secondCategoryName, mProductId,type);
        }

        @Override
        public int getCount() {
            // A null title array means the pager shows no pages.
            return mTitles != null ? mTitles.length : 0;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Only positions below getCount are requested, so the index always stays inside
            // mTitles.
            return mTitles[position];
        }


    }


}
