/*
 * Fills each row of a gift list with an icon picked by gift type and the gift's name. The adapter
 * inflates the row layout, then at bind time passes the item at that position to the holder's own
 * bind method, which sets both views.
 */
package com.zaltenex.newclass.mall.goodsdetail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.server.goodsdetail.entity.GoodsGiftInfo;
import com.zaltenex.newclass.mall.R;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;

/**
 * 特惠窗口礼品信息
 */
public class GoodsDetailDuplicateWindowGiftInfoAdapter extends AbstractBaseRecycleViewAdapter<GoodsGiftInfo> {

    public GoodsDetailDuplicateWindowGiftInfoAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int itemType) {
        // Inflated against the parent so the root's layout_ attributes in this XML are applied.
        return new GoodsGiftInfoHolder(LayoutInflater.from(viewGroup
                .getContext()).inflate(R.layout.mall_goods_detail_duplicate_special_window_gift_info_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder returns a GoodsGiftInfoHolder for every
        // itemType.
        GoodsGiftInfoHolder baseViewHolder = (GoodsGiftInfoHolder) viewHolder;
        // Binding is delegated to the holder, using the item view's own context.
        baseViewHolder.onBindViewHolder(viewHolder.itemView.getContext(), getItem(position));
    }

    /**
     * View lookups run once per holder at construction, so each rebind only sets content on the
     * two stored views.
     */
    public class GoodsGiftInfoHolder extends BaseViewHolder<GoodsGiftInfo> {
        /**
         * Although named like a text field, this is the ImageView that shows the gift-type icon.
         */
        ImageView textGiftType;
        TextView textGiftName;

        public GoodsGiftInfoHolder(View itemView) {
            super(itemView);
            textGiftType = itemView.findViewById(R.id.gift_type);
            textGiftName = itemView.findViewById(R.id.text_gift_name);
        }

        /**
         * data must be non-null, since its type is read with no check; for example, a gift of type
         * 1 gets the material icon and its name.
         */
        @Override
        public void onBindViewHolder(Context context, GoodsGiftInfo data) {
            GoodsGiftInfo giftInfo = data;
            // Types 0, 1 and 2 each pick their own icon. Any other type clears the image,
            // so a recycled row does not keep the previous gift's icon.
            switch (giftInfo.getGiftType()) {
                case 0:
                    textGiftType.setImageResource(R.mipmap.mall_icon_goods_gift_type_course);
                    break;
                case 1:
                    textGiftType.setImageResource(R.mipmap.mall_icon_goods_gift_type_material);
                    break;
                case 2:
                    textGiftType.setImageResource(R.mipmap.mall_icon_goods_gift_type_book);
                    break;
                default:
                    textGiftType.setImageDrawable(null);
                    break;
            }
            // The name is set on every bind, so a recycled row always shows the current gift's
            // name.
            textGiftName.setText(giftInfo.getName());
        }

    }
}
