/*
 * Binds a card warning that a purchased goods item is expiring or has expired, with a close
 * button, a view-goods button and a countdown number. Click handling lives in listeners the model
 * provides. Each button's tag carries the object its listener needs: the model for closing and the
 * goods for viewing. A second bind overload refreshes only the countdown text when the adapter
 * sends the "time" payload.
 */
package com.zaltenex.newclass.studycenter.home.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.edu24.data.server.sc.entity.OutDayGoods;
import com.zaltenex.newclass.studycenter.home.model.StudyCenterOutDayGoodsModel;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.studycenter.R;

import java.util.List;

public class StudyCenterOutDayGoodsItemViewHolder extends BaseViewHolder<StudyCenterOutDayGoodsModel> {

    private TextView mGoodsNameView;
    private TextView mOutDayTimeView;
    private TextView mLookGoodsView;
    private TextView mDismissTimeView;
    private ImageView mCloseView;

    public StudyCenterOutDayGoodsItemViewHolder(View itemView) {
        super(itemView);
        mCloseView = (ImageView) itemView.findViewById(R.id.close_view);
        mDismissTimeView = (TextView) itemView.findViewById(R.id.dismiss_time_view);
        mGoodsNameView = (TextView) itemView.findViewById(R.id.goods_name_view);
        mOutDayTimeView = (TextView) itemView.findViewById(R.id.lesson_name_view);
        mLookGoodsView = (TextView) itemView.findViewById(R.id.look_goods_view);
    }

    @Override
    public void onBindViewHolder(Context context, StudyCenterOutDayGoodsModel data, int position) {
        OutDayGoods goods = data.getGoods();
        mCloseView.setOnClickListener(data.getCloseTipsListener());
        mCloseView.setTag(data);
        mGoodsNameView.setText(goods.getGoodsName());
        long dValue = goods.getEndTime() - System.currentTimeMillis();
        // "已经过期了" shows as soon as the end time has passed.
        if (dValue < 0) {
            mOutDayTimeView.setText("已经过期了");
        } else {
            // With time left, a last expire day of 0 reads as expiring today, and 3 reads
            // "还有3天就要过期了".
            if (goods.getLastExpireDay() == 0) {
                mOutDayTimeView.setText("今天即将过期");
            } else {
                mOutDayTimeView.setText("还有" + goods.getLastExpireDay() + "天就要过期了");
            }
        }
        mLookGoodsView.setOnClickListener(data.getLookGoodsListener());
        mLookGoodsView.setTag(goods);
        // The dismiss time gets a leading "0", so 5 shows as "05".
        mDismissTimeView.setText("0" + data.getDismissTime());
    }


    @Override
    public void onBindViewHolder(Context context, StudyCenterOutDayGoodsModel data, List<Object> payloads, int position) {
        // Expects at least one payload and looks only at the first; any payload other than "time"
        // leaves the view as it was.
        Object payload = payloads.get(0);
        if (payload.equals("time")) {
            mDismissTimeView.setText("0" + data.getDismissTime());
        }
    }
}
