/*
 * Binds one gift row of a goods detail page: an icon chosen by gift type, the gift name, and a
 * picture loaded with Glide when the gift has a picture URL. The three views are found once in the
 * constructor, and each bind sets the icon, the text and the picture's visibility, so values left
 * by a reused row are overwritten.
 */
package com.zaltenex.newclass.mall.goodsdetail.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.edu24.data.server.goodsdetail.entity.GoodsGiftInfo;
import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.goodsdetail.entity.viewmodel.GoodsGiftInfoModel;
import com.lorlanex.android.platform.adapter.BaseViewHolder;

public class GoodsGiftInfoHolder extends BaseViewHolder<GoodsGiftInfoModel> {

    ImageView textGiftType;
    TextView textGiftName;
    ImageView giftPicture;

    public GoodsGiftInfoHolder(View itemView) {
        super(itemView);
        textGiftType = (ImageView) itemView.findViewById(R.id.gift_type);
        textGiftName = (TextView) itemView.findViewById(R.id.text_gift_name);
        giftPicture = (ImageView) itemView.findViewById(R.id.gift_picture);
    }

    @Override
    public void onBindViewHolder(Context context, GoodsGiftInfoModel data) {
        // The model must carry a gift; giftInfo is read without a null check.
        GoodsGiftInfo giftInfo = data.giftInfo;
        // Types 0, 1 and 2 map to course, material and book icons. Any other value clears the icon,
        // so a recycled row does not keep the previous gift's icon.
        switch (giftInfo.getGiftType()) {
            case 0: // 课程
                textGiftType.setImageResource(R.mipmap.mall_icon_goods_gift_type_course);
                break;
            case 1: // 资料
                textGiftType.setImageResource(R.mipmap.mall_icon_goods_gift_type_material);
                break;
            case 2: // 图书
                textGiftType.setImageResource(R.mipmap.mall_icon_goods_gift_type_book);
                break;
            default:
                textGiftType.setImageDrawable(null);
                break;
        }
        textGiftName.setText(giftInfo.getName());
        // An empty or null picture URL hides the picture view. Otherwise the view is made visible
        // again, since an earlier bind may have hidden it, and Glide shows the placeholder until
        // loading finishes, without a fade-in.
        if (TextUtils.isEmpty(giftInfo.getShowPicUrl())) {
            giftPicture.setVisibility(View.GONE);
        } else {
            giftPicture.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(giftInfo.getShowPicUrl())
                    .apply(RequestOptions
                            .placeholderOf(R.mipmap.mall_discover_article_default_img)
                            .dontAnimate())
                    .into(giftPicture);
        }
    }
}
