/*
 * Hosts the review list fragment for one goods, category, second category and product inside a
 * container activity. start() packs these values into intent extras, getIntentParams() reads them
 * back into fields, and getFragment() forwards the fields to CSProReviewListFragment.
 * getFragment() relies on getIntentParams() having filled the fields first; before that the ids
 * are 0 and the names null. bindView() styles the title bar and status bar blue with white text.
 */
package com.zaltenex.newclass.cspro.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.zaltenex.newclass.cspro.fragment.CSProReviewListFragment;
import com.lorlanex.android.platform.utils.statusbar.StatusBarUtils;
import com.lorlanex.android.studycenter.R;

/**
 * 复习列表
 */
public class CSProReviewListActivity extends BaseFragmentContainerActivity {

    /**
     * Set only by getIntentParams() and read only by getFragment().
     */
    private int mCategoryId;
    private String mCategoryName;
    private int mSecondCategoryId;
    private String mSecondCategoryName;
    private int mGoodsId;
    private String mGoodsName;
    private long mProductId;

    /**
     * The extra keys written here must match the keys read in getIntentParams(), or the fragment
     * silently gets 0 or null.
     */
    public static void start(Context context, int goodsId, String goodsName, int categoryId, String categoryName, int secondCategoryId, String secondCategoryName, long productId) {
        Intent intent = new Intent(context, CSProReviewListActivity.class);
        intent.putExtra("intent_goods_id", goodsId);
        intent.putExtra("intent_goods_name", goodsName);
        intent.putExtra("intent_category_id", categoryId);
        intent.putExtra("intent_category_name", categoryName);
        intent.putExtra("intent_second_category_id", secondCategoryId);
        intent.putExtra("intent_second_category_name", secondCategoryName);
        intent.putExtra("intent_product_id", productId);
        context.startActivity(intent);
    }

    @Override
    protected void bindView() {
        super.bindView();
        mTitleBar.setTitle("复习");
        StatusBarUtils.setStatusBarColor(this, this.getResources().getColor(R.color.cspro_theme_primary_blue_color));
        // Light mode is turned off so the status bar matches the blue bar set above.
        StatusBarUtils.setStatusBarLightMode(this, false);
        mTitleBar.getMiddleTextView().setTextColor(this.getResources().getColor(R.color.common_white));
        mTitleBar.getRigTextView().setTextColor(this.getResources().getColor(R.color.common_white));
        mTitleBar.setBackgroundColor(this.getResources().getColor(R.color.cspro_theme_primary_blue_color));
        mTitleBar.setLeftTextBackground(R.mipmap.cspro_icon_common_back);
    }

    @Override
    protected Fragment getFragment() {
        // The argument order differs from start(): category values come first and goods values
        // after them, so keep this order when changing either signature.
        return CSProReviewListFragment.newInstance(mCategoryId,mCategoryName,mSecondCategoryId,mSecondCategoryName,mGoodsId,mGoodsName,mProductId);
    }

    @Override
    protected void getIntentParams() {
        super.getIntentParams();
        Intent intent = getIntent();
        // With no intent, every field keeps its default of 0 or null.
        if (intent != null) {
            mGoodsId = intent.getIntExtra("intent_goods_id", 0);
            mGoodsName = intent.getStringExtra("intent_goods_name");
            mCategoryId = intent.getIntExtra("intent_category_id", 0);
            mCategoryName = intent.getStringExtra("intent_category_name");
            mSecondCategoryId = intent.getIntExtra("intent_second_category_id", 0);
            mSecondCategoryName = intent.getStringExtra("intent_second_category_name");
            // Missing extras give id 0 and product 0L, and the names come back as null.
            mProductId = intent.getLongExtra("intent_product_id",0L);
        }
    }
}
