/*
 * Shows one material row of an order detail: the gift flag, name and delivery status text from an
 * OrderDetail.DeliveryListBean. When the bean has a delivery number, the publish view becomes an
 * action that opens a tracking page in the browser.
 */
package com.zaltenex.newclass.order.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.zaltenex.newclass.order.R;
import com.zaltenex.newclass.pay.data.entity.OrderDetail;
import com.lorlanex.android.service.AppRouter;

public class OrderMaterialItem extends ConstraintLayout {

    TextView mGift;
    TextView mName;
    TextView mPublish;
    TextView mDelivery;

    public OrderMaterialItem(Context context) {
        this(context,null);
    }

    public OrderMaterialItem(Context context,AttributeSet attrs) {
        this(context, attrs,0);
    }

    public OrderMaterialItem(Context context,AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.order_widget_order_material_item,this);

        mGift = findViewById(R.id.tv_flag_gift);
        mName = findViewById(R.id.tv_material_name);
        mPublish = findViewById(R.id.tv_publish_status);
        mDelivery = findViewById(R.id.tv_delivery_status);
    }

    /**
     * Each call rebinds the whole row from the bean, so the same item can be reused for different
     * materials.
     */
    public void setMaterial(OrderDetail.DeliveryListBean bean) {
        mGift.setVisibility(bean.isGift?VISIBLE:GONE);
        mName.setText(bean.name);
        mDelivery.setText(bean.getStatus());
        // Status 200 colors the delivery text grey (0xFF999999); every other status uses the order
        // red color resource.
        if (bean.status == 200) {
            mDelivery.setTextColor(0xFF999999);
        } else {
            mDelivery.setTextColor(ContextCompat.getColor(getContext(), R.color.order_default_red));
        }
        // Status 0 changes only the publish text and keeps its visibility. Otherwise a non-empty
        // deliveryNo shows the view with a click that opens the browser on a tracking page with
        // deliveryNo appended to the query. With neither, the view is hidden.
        if (bean.status == 0) {
            mPublish.setText("由于教材未出版");
        } else if (!TextUtils.isEmpty(bean.deliveryNo)) {
            mPublish.setVisibility(View.VISIBLE);
            mPublish.setText("查看物流");
            mPublish.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppRouter.startBrowser(v.getContext(), "http://m.kuaidi100.com/result.jsp?nu=" + bean.deliveryNo);
                }
            });
        } else {
            mPublish.setVisibility(GONE);
        }
    }
}
