/*
 * Order-confirm screen for live-room purchases that builds on OrderConfirmActivity but first adds
 * the requested goods to the cart. start packs the group id, the comma-separated goods ids, the
 * room id, a book count and optional referral params into the intent. getServiceData turns the ids
 * into a JSON list of [goodsId, count] pairs and asks the presenter to add them. On success the
 * cart's group goods are loaded; on failure a retry view is shown. The screen finishes itself on
 * stop when one specific activity is on top.
 */
package com.zaltenex.newclass.order.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.edu24.data.server.goodsdetail.entity.LiveReferParams;
import com.google.gson.Gson;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.service.ServiceFactory;
import com.yy.android.educommon.log.YLog;
import com.yy.android.educommon.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class LiveOrderConfirmActivity extends OrderConfirmActivity {

    /**
     * -1 means the count has not been read yet, so the intent extra is read only on the first call
     * to getServiceData.
     */
    private int mBooknumber = -1;
    public static void start(Context context, int groupId, String goodsId, long roomId, int booknumber, LiveReferParams liveReferParams) {
        Intent intent = new Intent(context, LiveOrderConfirmActivity.class);
        intent.putExtra("extra_group_id", groupId);
        intent.putExtra("extra_goods_id", goodsId);
        intent.putExtra("extra_room_id", roomId);
        intent.putExtra("extra_booknumber", booknumber);
        if (liveReferParams != null) {
            intent.putExtra("extra_live_refer_params", liveReferParams);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getServiceData() {
        if (mBooknumber == -1) {
            // The count defaults to 1 when the extra is missing.
            mBooknumber = getIntent().getIntExtra("extra_booknumber", 1);
        }

        if (!TextUtils.isEmpty(mGoodsId)) {
            // For ids "11,12" and a count of 2, the loop builds [["11","2"],["12","2"]]: every id
            // gets the same count, and the count is sent as a string.
            String[] goodsIDs = mGoodsId.split(",");
            int size = goodsIDs.length;
            List<List<String>> goods = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                List<String> booknumberInfo = new ArrayList<>();
                booknumberInfo.add(goodsIDs[i]);
                booknumberInfo.add(mBooknumber + "");
                goods.add(booknumberInfo);
            }
            String goodsList = new Gson().toJson(goods);
            mOrderPresenter.addToCart(ServiceFactory.getAccountService().getHqToken(), goodsList, mGroupId, mLiveReferParams);
        } else {
            // An empty id goes through the same failure path, so the user still gets the retry
            // view.
            onAddToCartFailure(new HqException("goodsId is null"));
        }
    }

    @Override
    public void onAddToCartFailure(Throwable error) {
        YLog.error(this, error);
        // A retry calls getServiceData again; mBooknumber is already set, so the count is not read
        // again.
        mLoadingDataStatusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getServiceData();
            }
        });
        mLoadingDataStatusView.showNetErrorView();
        ToastUtil.showMessage(this, error.getMessage());
    }

    @Override
    public void onAddToCartSuccess() {
        // The cart is fetched only after the add has succeeded, so the goods just added are part
        // of what is loaded.
        mOrderPresenter.getCartGroupGoods(ServiceFactory.getAccountService().getHqToken(), mGroupId, mGoodsId, mLiveReferParams);
    }

    @Override
    protected void onStop() {
        String topActivityName = AppUtils.getTopActivity(this);
        // This activity finishes only when the top activity's name matches exactly; finish is
        // called before super.onStop.
        if (!TextUtils.isEmpty(topActivityName) && topActivityName.equals("com.zaltenex.edu.EduActivity")) {
            finish();
        }

        super.onStop();
    }
}
