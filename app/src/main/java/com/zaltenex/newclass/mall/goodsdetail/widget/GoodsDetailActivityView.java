/*
 * Shows a promotion tip and a countdown split into day, hour, minute and second fields, inflated
 * into this RelativeLayout when it is constructed. Callers pass the tip through
 * setGoodsActivityTips and pass each countdown tick through setDiscountLeastTimeView. That method
 * also rebuilds a text copy of the same values, which getCountStr returns.
 */
package com.zaltenex.newclass.mall.goodsdetail.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltenex.newclass.mall.R;

/**
 * 活动信息View
 */
public class GoodsDetailActivityView extends RelativeLayout {

    TextView textActivityTips;
    TextView textDay;
    TextView textDayTips;
    TextView textHour;
    TextView textMinute;
    TextView textSecond;

    private String activityTips;
    /**
     * Reused across ticks and cleared at the start of each setDiscountLeastTimeView call, so it
     * only holds the latest countdown.
     */
    private StringBuilder countStr = new StringBuilder();

    public GoodsDetailActivityView(Context context){
        this(context,null);
    }

    public GoodsDetailActivityView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public GoodsDetailActivityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews(){
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.mall_layout_goods_detail_activity_view, this);
        textActivityTips = contentView.findViewById(R.id.text_activity_tips);
        textDay = contentView.findViewById(R.id.text_day);
        textDayTips = contentView.findViewById(R.id.text_day_tips);
        textHour = contentView.findViewById(R.id.text_hour);
        textMinute = contentView.findViewById(R.id.text_minute);
        textSecond = contentView.findViewById(R.id.text_second);

        if(!TextUtils.isEmpty(activityTips)){
            textActivityTips.setText(activityTips);
        }
    }

    /**
     * Keeps the tip and writes it straight to the label, which already exists because initViews
     * runs in the constructor.
     */
    public void setGoodsActivityTips(String tips){
        this.activityTips = tips;
        if(textActivityTips != null){
            textActivityTips.setText(tips);
        }
    }
    /**
     * Each part below 10 gets a leading zero, and larger values are shown unpadded, so 120 hours
     * stays "120". For days=0, hours=5, minutes=9, second=30, the day field and its label are
     * hidden and the fields read 05, 09 and 30.
     */
    public void setDiscountLeastTimeView(int days, int hours, int minutes, int second) {
        if(textDay == null){
            return;
        }
        countStr.setLength(0);
        String hourStr = String.valueOf(hours);
        if (hours < 10) {
            hourStr = "0" + hours;
        }
        String minuteStr = String.valueOf(minutes);
        if (minutes < 10) {
            minuteStr = "0" + minutes;
        }
        String secondStr = String.valueOf(second);
        if (second < 10) {
            secondStr = "0" + second;
        }
        // The day field and its label show only for a positive day count; otherwise they use GONE
        // and take no layout space.
        if (days > 0) {
            String daysStr = String.valueOf(days);
            if (days < 10) {
                daysStr = "0" + days;
            }
            textDay.setVisibility(View.VISIBLE);
            textDayTips.setVisibility(View.VISIBLE);
            textDay.setText(daysStr);
            countStr.append(daysStr + "天");
        } else {
            textDay.setVisibility(View.GONE);
            textDayTips.setVisibility(View.GONE);
        }
        textHour.setText(hourStr);
        countStr.append(hourStr + ":");
        textMinute.setText(minuteStr);
        countStr.append(minuteStr + ":");
        textSecond.setText(secondStr);
        countStr.append(secondStr + ":");

    }

    public String getCountStr() {
        return countStr.toString();
    }
}
