/*
 * Binds one payment-method row in an order's payment list. onBindViewHolder first fills the fields
 * shared by every method: the name, an optional description, the check state and the recommend
 * badge. It then hides the per-type extras and clears the icon, and switches on getItemId to a
 * type-specific onBindView overload that sets the icon and turns its own extras back on. The reset
 * comes first because holders are reused across rows; without it, one method's tips, installment
 * list or sign icon would carry over into another row.
 */
package com.zaltenex.newclass.pay.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.zaltenex.newclass.pay.R;
import com.zaltenex.newclass.pay.databinding.OrderItemPayMethodBinding;
import com.zaltenex.newclass.pay.entity.paymethod.ALIPayMethod;
import com.zaltenex.newclass.pay.entity.paymethod.HBFQPayMethod;
import com.zaltenex.newclass.pay.entity.paymethod.HBMonthPayMethod;
import com.zaltenex.newclass.pay.entity.paymethod.HBXXPayMethod;
import com.zaltenex.newclass.pay.entity.paymethod.JDPayMethod;
import com.zaltenex.newclass.pay.entity.paymethod.PayMethod;
import com.zaltenex.newclass.pay.entity.paymethod.StudyCardPayMethod;
import com.zaltenex.newclass.pay.entity.paymethod.WXPayMethod;
import com.zaltenex.newclass.pay.entity.paymethod.YinLianPayMethod;
import com.zaltenex.newclass.pay.model.OrderPayMethodItemModel;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.platform.widgets.RadioGroupAdapter;

public class OderPayMethodViewHolder extends BaseViewHolder<OrderPayMethodItemModel> {
    /**
     * Created once in the constructor; every bind writes through it rather than looking views up
     * again.
     */
    OrderItemPayMethodBinding mBinding;

    public OderPayMethodViewHolder(Context context,View itemView) {
        super(itemView);
        mBinding = OrderItemPayMethodBinding.bind(itemView);
    }

    @Override
    public void onBindViewHolder(Context context, OrderPayMethodItemModel itemModel, int position) {
        super.onBindViewHolder(context, itemModel, position);
        final PayMethod payMethod = itemModel.getItemInfo();
        // A null or empty description hides the line entirely instead of leaving a blank gap.
        if (!TextUtils.isEmpty(payMethod.getDescription())){
            mBinding.textDescription.setText(payMethod.getDescription());
            mBinding.textDescription.setVisibility(View.VISIBLE);
        }else{
            mBinding.textDescription.setVisibility(View.GONE);
        }
        // The grey colour is reapplied on every bind because the YinLian overload turns the
        // description red, and a reused holder would otherwise keep that colour.
        mBinding.textDescription.setTextColor(Color.parseColor("#999999"));
        mBinding.textName.setText(payMethod.getName());
        mBinding.checkIcon.setSelected(payMethod.isChecked());
        mBinding.iconRecommendMethod.setVisibility(payMethod.isRecommendMethod()?View.VISIBLE:View.GONE);
        // Per-type extras start hidden so that only the matching overload below shows them again.
        mBinding.textFenqiInfoTips.setVisibility(View.GONE);
        mBinding.textJdpayTips.setVisibility(View.GONE);
        mBinding.hbfqRecycleview.setVisibility(View.GONE);
        mBinding.paySignIcon.setVisibility(View.GONE);
        // Clearing the icon means an id with no case, such as 5, ends up with no icon, since the
        // default branch does nothing.
        mBinding.icon.setImageDrawable(null);
        // Each cast relies on the id matching the subclass, for example id 3 must be an
        // HBFQPayMethod; a mismatch throws ClassCastException.
        switch (payMethod.getItemId()){
            case 1:
                onBindView(context, (WXPayMethod) payMethod);
                break;
            case 2:
                onBindView(context, (ALIPayMethod) payMethod);
                break;
            case 3:
                onBindView(context, (HBFQPayMethod) payMethod);
                break;
            case 4:
                onBindView(context, (JDPayMethod) payMethod);
                break;
            case 6:
                onBindView(context, (StudyCardPayMethod) payMethod);
                break;
            case 7:
                onBindView(context, (HBMonthPayMethod) payMethod);
                break;
            case 8:
                onBindView(context, (HBXXPayMethod) payMethod);
                break;
            case 9:
                onBindView(context, (YinLianPayMethod) payMethod);
                break;
               default:
                   break;

        }


    }

    private void onBindView(Context context, WXPayMethod payMethod) {
        mBinding.icon.setImageResource(R.mipmap.order_ic_pay_wechat);
    }

    private void onBindView(Context context, ALIPayMethod payMethod) {
        mBinding.icon.setImageResource(R.mipmap.order_ic_pay_ali);
    }

    /**
     * Hooks the method's checked-change listener onto the stage list's adapter, which must be a
     * RadioGroupAdapter for the cast to succeed; with no listener the adapter is left as it is.
     */
    private void onBindView(Context context, HBFQPayMethod payMethod) {
        if (payMethod.getOnCheckedChangeListener() != null){
            RadioGroupAdapter adapter = (RadioGroupAdapter) mBinding.hbfqRecycleview.getAdapter();
            adapter.setOnCheckedChangeListener(payMethod.getOnCheckedChangeListener());
        }
        mBinding.icon.setImageResource(R.mipmap.order_ic_pay_hbfq);
        // The stage list appears only when this method is checked and has at least one stage unit.
        // The default stage count and the interest-free counts are passed along so the list can
        // preselect and mark stages.
        if (payMethod.isChecked() && payMethod.getItemInfos() != null && payMethod.getItemInfos().size() > 0){
            mBinding.hbfqRecycleview.setVisibility(View.VISIBLE);
            mBinding.hbfqRecycleview.addPhasePriceInfo(payMethod.getItemInfos(),payMethod.getDefaultStageCount(),payMethod.getFreeInterestStageCountList());
        }else{
            mBinding.hbfqRecycleview.setVisibility(View.GONE);
        }
        // A null or empty interest-free tip hides the tips line.
        if (TextUtils.isEmpty(payMethod.getInterestFreeTips())){
            mBinding.textFenqiInfoTips.setVisibility(View.GONE);
        }else{
            mBinding.textFenqiInfoTips.setVisibility(View.VISIBLE);
            mBinding.textFenqiInfoTips.setText(payMethod.getInterestFreeTips());
        }
    }
    /**
     * The JD tips line shows only when there is non-empty tip text.
     */
    private void onBindView(Context context, JDPayMethod payMethod) {
        if (!TextUtils.isEmpty(payMethod.getJdPayTips())){
            mBinding.textJdpayTips.setVisibility(View.VISIBLE);
            mBinding.textJdpayTips.setText(payMethod.getJdPayTips());
        }else{
            mBinding.textJdpayTips.setVisibility(View.GONE);
        }
        mBinding.icon.setImageResource(R.mipmap.order_ic_pay_jd);
    }

    private void onBindView(Context context, StudyCardPayMethod payMethod) {
        mBinding.icon.setImageResource(R.mipmap.order_ic_pay_hq);
    }

    private void onBindView(Context context, HBMonthPayMethod payMethod) {
        mBinding.icon.setImageResource(R.mipmap.order_ic_pay_hbyyf);
    }

    /**
     * Uses the same icon as the HBFQ method.
     */
    private void onBindView(Context context, HBXXPayMethod payMethod) {
        mBinding.icon.setImageResource(R.mipmap.order_ic_pay_hbfq);
    }
    /**
     * The only overload that shows the sign icon and recolours the description; both are undone at
     * the start of the next bind.
     */
    private void onBindView(Context context, YinLianPayMethod payMethod) {
        mBinding.icon.setImageResource(R.mipmap.pay_icon_yinlian);
        mBinding.textDescription.setTextColor(Color.parseColor("#D93729"));
        mBinding.paySignIcon.setVisibility(View.VISIBLE);
        mBinding.paySignIcon.setImageResource(R.mipmap.pay_icon_yunshanfu);
    }
}
