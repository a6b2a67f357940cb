/*
 * Shows one goods service entry: its name, its content, and an arrow that appears only when the
 * entry has a positive agreement id. Binding stores the GoodsServiceInfo as the item view's tag.
 * The click listener, set once in the constructor, reads that tag to open the protocol detail
 * screen. A bind must come before any click, because the listener casts and uses the tag without a
 * null check.
 */
package com.zaltenex.newclass.mall.goodsdetail.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.edu24.data.server.goodsdetail.entity.GoodsServiceInfo;
import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.goodsdetail.GoodsProtocolDetailActivity;
import com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel.GoodsServiceInfoModel;
import com.lorlanex.android.platform.adapter.BaseViewHolder;

public class GoodsServiceInfoHolder extends BaseViewHolder<GoodsServiceInfoModel> {

    TextView textServiceName;
    TextView textServiceIntroduce;
    ImageView iconArrow;
    /**
     * Kept as a field so that binding can set the tag the click listener reads.
     */
    View itemView;

    public GoodsServiceInfoHolder(View itemView, Context context) {
        super(itemView);
        this.itemView = itemView;
        this.textServiceName = (TextView) itemView.findViewById(R.id.text_service_name);
        this.textServiceIntroduce = (TextView) itemView.findViewById(R.id.text_service_introduce);
        this.iconArrow = (ImageView) itemView.findViewById(R.id.icon_arrow);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsServiceInfo serviceInfo = (GoodsServiceInfo) v.getTag();
                // Uses the same positive-agreement-id test as the arrow, so only rows that show
                // the arrow navigate. The test reads getAgreementId, while the screen is opened
                // with getAid.
                if (serviceInfo.getAgreementId() > 0) {
                    // Uses the Context captured from the constructor, not v.getContext().
                    GoodsProtocolDetailActivity.showActivity(context, serviceInfo.getAid());
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(Context context, GoodsServiceInfoModel data) {
        textServiceName.setText(data.serviceInfo.getName());
        textServiceIntroduce.setText(data.serviceInfo.getContent());

        if (data.serviceInfo.getAgreementId() > 0) {
            iconArrow.setVisibility(View.VISIBLE);
        } else {
            iconArrow.setVisibility(View.GONE);
        }

        // The tag is overwritten on every bind, so a recycled row acts on its current entry.
        itemView.setTag(data.serviceInfo);
    }

}
