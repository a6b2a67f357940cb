/*
 * Extends the base live row with an on-air indicator: an animated GIF and a count of current
 * viewers, shown as text such as "128人正在观看". The indicator's background uses a drawable on
 * Lollipop and later, and a plain solid color on older versions.
 */
package com.zaltenex.newclass.mall.examchannel.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.edu24.data.server.liveinfo.entity.GoodsLiveDetailBean;
import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.examchannel.model.ExamChannelLiveModel;

public class ExamChannelLiveImageViewHolder extends ExamChannelBaseLiveViewHolder {
    View mLiveAnimationView;
    ImageView mLiveAnimationImage;
    TextView mOnLiveNumberText;

    public ExamChannelLiveImageViewHolder(View itemView) {
        super(itemView);
        mLiveAnimationView = itemView.findViewById(R.id.view_live_gif);
        mLiveAnimationImage = itemView.findViewById(R.id.image_live_gif);
        mOnLiveNumberText = itemView.findViewById(R.id.text_on_live_number);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mLiveAnimationView.setBackgroundResource(R.drawable.exam_channel_live_gif_bg);
        } else {
            mLiveAnimationView.setBackgroundColor(Color.parseColor("#EB5760"));
        }
    }

    @Override
    public void onBindViewHolder(final Context context, ExamChannelLiveModel liveModel, int position) {
        // The base bind runs first and fills the title, alias, teacher, state button, listeners
        // and margin. The GIF is then reloaded on every bind, and DiskCacheStrategy.RESOURCE keeps
        // its decoded resource in Glide's disk cache.
        super.onBindViewHolder(context, liveModel, position);
        GoodsLiveDetailBean goodsLiveDetailBean = liveModel.getLiveCourse();
        Glide
                .with(context)
                .asGif()
                .load(R.mipmap.exam_channel_live_gif)
                .apply(RequestOptions.fitCenterTransform().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into(mLiveAnimationImage);
        mOnLiveNumberText.setText(goodsLiveDetailBean.liveOnlineNum + "人正在观看");
    }


}
