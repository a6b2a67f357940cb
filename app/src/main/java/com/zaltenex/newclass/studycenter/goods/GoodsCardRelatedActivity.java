/*
 * Screen that hosts the goods card recommendation list: showActivity packs a goods id, order id
 * and upgrade flag into intent extras, and onCreate reads them back under the same keys and passes
 * them to a GoodsCardRelatedFragment placed in fl_container. The title bar's right button opens
 * the integration mall through StudyCenterRouter.
 */
package com.zaltenex.newclass.studycenter.goods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zaltenex.newclass.base.AppBaseActivity;
import com.zaltenex.newclass.utils.StudyCenterRouter;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.studycenter.R;

/**
 * Description : 通用课程卡片推荐界面
 */
public class GoodsCardRelatedActivity extends AppBaseActivity {
    /**
     * The three extra keys must stay identical to the ones read in onCreate, or the fragment
     * receives defaults.
     */
    public static void showActivity(Context context, int goodsId, long orderId, boolean isUpGrade) {
        Intent intent = new Intent(context, GoodsCardRelatedActivity.class);
        intent.putExtra("extra_goods_id", goodsId);
        intent.putExtra("extra_order_id", orderId);
        intent.putExtra("extra_is_upgrade", isUpGrade);
        context.startActivity(intent);
    }

    private TitleBar mTitleBar;
    private int mGoodsId;
    private long mOrderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_card_related);
        // Runs after setContentView so the title bar exists in the inflated layout, and before the
        // listener below dereferences mTitleBar.
        bindView();

        // Missing extras fall back to 0 and false; an order id of 0 makes the fragment load plain
        // recommendations instead of the upgrade list.
        mGoodsId = getIntent().getIntExtra("extra_goods_id", 0);
        mOrderId = getIntent().getLongExtra("extra_order_id", 0);
        boolean isUpgrade = getIntent().getBooleanExtra("extra_is_upgrade", false);
        mTitleBar.setOnRightClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onRightClick(View v, TitleBar titleBar) {
                StudyCenterRouter.startIntegrationMall(GoodsCardRelatedActivity.this);
            }
        });

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();

        GoodsCardRelatedFragment goodsCardRelatedFragment = GoodsCardRelatedFragment.newInstance(mGoodsId, mOrderId, isUpgrade);
        transaction.add(R.id.fl_container, goodsCardRelatedFragment);
        transaction.commit();
    }

    private void bindView() {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
    }
}
