/*
 * Renders one installment option as a per-stage amount times the stage count with a per-stage
 * service fee. It also mirrors the option's checked flag onto the item view and shows an
 * interest-free badge for free stages.
 */
package com.zaltenex.newclass.pay.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zaltenex.newclass.pay.R;
import com.zaltenex.newclass.pay.data.entity.HBFQPayUnitInfo;
import com.zaltenex.newclass.pay.model.OrderHBFQDetailItemModel;
import com.lorlanex.android.platform.adapter.BaseViewHolder;

import java.text.DecimalFormat;

public class OrderHBFQDetailViewHolder extends BaseViewHolder<OrderHBFQDetailItemModel> {
    TextView mDetailText;
    TextView mFreeText;
    /**
     * "#.##" keeps at most two decimals and drops trailing zeros: 33.5 prints as "33.5" and 100.0
     * as "100".
     */
    private DecimalFormat mDecimalFormat;
    public OrderHBFQDetailViewHolder(View itemView) {
        super(itemView);
        mDetailText = itemView.findViewById(R.id.text_fenqi_detail);
        mFreeText = itemView.findViewById(R.id.text_free);
        mDecimalFormat = new DecimalFormat("#.##");
    }

    @Override
    public void onBindViewHolder(Context cxt, OrderHBFQDetailItemModel model, int position) {
        super.onBindViewHolder(cxt, model, position);
        HBFQPayUnitInfo payUnitInfo = model.getItemInfo().getPayInfo();
        // For an interest-free stage the fee is removed from the shown amount and shown as zero.
        // For example, eachMoney 105, monthFee 5 and 12 stages give "¥100 x 12期" with a fee of ¥0
        // when free, or "¥105 x 12期" with a fee of ¥5 otherwise.
        float eachMoney = payUnitInfo.isFreeInterest()?payUnitInfo.getEachMoney()- payUnitInfo.getMonthFee() : payUnitInfo.getEachMoney();
        float eachMonthFee = payUnitInfo.isFreeInterest()?0 : payUnitInfo.getMonthFee();
        String payInfoText = "¥"+mDecimalFormat.format(eachMoney)+" x "+payUnitInfo.getStageCount()+"期\n含服务费 ¥"+mDecimalFormat.format(eachMonthFee)+"/期";
        mDetailText.setText(payInfoText);
        // Both branches set the state so a reused item view never keeps an earlier selection.
        if (model.getItemInfo().isChecked()){
            itemView.setSelected(true);
        }else{
            itemView.setSelected(false);
        }
        if (payUnitInfo.isFreeInterest()){
            mFreeText.setVisibility(View.VISIBLE);
        }else{
            mFreeText.setVisibility(View.GONE);
        }
    }
}
