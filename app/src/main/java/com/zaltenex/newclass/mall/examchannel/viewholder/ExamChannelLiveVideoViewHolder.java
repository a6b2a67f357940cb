/*
 * Binds a live exam-channel item that plays video in a list. The constructor looks up the video
 * view, the viewer-count text and the animation image, and on Lollipop and later it clips the
 * video view to a rounded 7dp outline. Each bind first runs the base class bind. It then tags the
 * video view with the live course bean, writes the online viewer count and loads the animated live
 * marker into its image.
 */
package com.zaltenex.newclass.mall.examchannel.viewholder;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.edu24.data.server.liveinfo.entity.GoodsLiveDetailBean;
import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.examchannel.TextureVideoViewOutlineProvider;
import com.zaltenex.newclass.mall.examchannel.model.ExamChannelLiveModel;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.playercontroller.ListVideoItemView;

/**
 * 考试频道页 直播 视频 ViewHolder
 */
public class ExamChannelLiveVideoViewHolder extends ExamChannelBaseLiveViewHolder {

    TextView mOnLiveNumberText;//多少人在看
    ListVideoItemView mListVideoItemView;

    ImageView mLiveAnimationImage;

    public ExamChannelLiveVideoViewHolder(View itemView) {
        super(itemView);
        mLiveAnimationImage = itemView.findViewById(R.id.image_live_gif);

        mListVideoItemView = itemView.findViewById(R.id.item_video_view);
        mOnLiveNumberText = itemView.findViewById(R.id.text_on_live_number);

        // setOutlineProvider and setClipToOutline exist only from API 21, so older devices show
        // the video with square corners; the outline alone does not clip, which is why
        // setClipToOutline(true) follows it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mListVideoItemView.setOutlineProvider(new TextureVideoViewOutlineProvider(DisplayUtils.dip2px(7)));
            mListVideoItemView.setClipToOutline(true);
        }
    }

    @Override
    public void onBindViewHolder(Context context, ExamChannelLiveModel dataModel, int position) {
        super.onBindViewHolder(context, dataModel, position);
        GoodsLiveDetailBean goodsLiveItemBean = dataModel.getLiveCourse();

        // The tag is replaced on every bind, so a recycled video view always carries the course of
        // its current item, readable from the view itself.
        mListVideoItemView.setTag(goodsLiveItemBean);

        // The count is concatenated as-is, e.g. 120 gives "120人正在观看"; a null live course makes
        // this line throw.
        mOnLiveNumberText.setText(goodsLiveItemBean.liveOnlineNum + "人正在观看");

        // The GIF is a bundled resource, and RESOURCE caching keeps the decoded result on disk
        // instead of the raw data.
        Glide.with(context).asGif().load(R.mipmap.exam_channel_live_gif).apply(RequestOptions.fitCenterTransform().diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(mLiveAnimationImage);

    }

}
