/*
 * Binds a row with a title and an optional click action, both taken from AllInfoViewModel.
 */
package com.zaltenex.newclass.mall.goodsdetail.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel.AllInfoViewModel;
import com.lorlanex.android.platform.adapter.BaseViewHolder;

public class ItemAllInfoHolder extends BaseViewHolder<AllInfoViewModel> {

    public TextView  textTitle;

    public ItemAllInfoHolder(View itemView) {
        super(itemView);
        textTitle = (TextView) itemView.findViewById(R.id.text_title);
    }

    @Override
    public void onBindViewHolder(Context context, AllInfoViewModel data, int position) {

        // An empty or null title leaves the previous text in place, so a recycled row can keep an
        // earlier title.
        if(!TextUtils.isEmpty(data.titleStr)){
            textTitle.setText(data.titleStr);
        }

        // A null listener likewise keeps any listener from an earlier bind; mItemView comes from
        // the base holder.
        if(data.itemClickListener != null){
            mItemView.setOnClickListener(data.itemClickListener);
        }

    }
}
