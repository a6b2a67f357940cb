/*
 * Turns each list entry's type code into a RecyclerView row by picking a layout and a view holder,
 * and counts how many entries in the adapter's data are live items. The live type constants from
 * the item type factory are used in two places: onCreateViewHolder builds a live holder for each
 * of them, and isLiveViewHolder tests for them. getLiveCount walks the list from getDatas() and
 * passes each entry's type() to isLiveViewHolder, so the count depends on the three live codes in
 * that method matching the live cases in the switch.
 */
package com.zaltenex.newclass.mall.examchannel;

import static com.zaltenex.newclass.mall.examchannel.factory.ExamChannelItemTypeFactory.ITEM_TYPE_COURSE;
import static com.zaltenex.newclass.mall.examchannel.factory.ExamChannelItemTypeFactory.ITEM_TYPE_HEADER_BANNER;
import static com.zaltenex.newclass.mall.examchannel.factory.ExamChannelItemTypeFactory.ITEM_TYPE_LIST_BANNER;
import static com.zaltenex.newclass.mall.examchannel.factory.ExamChannelItemTypeFactory.ITEM_TYPE_LIVE;
import static com.zaltenex.newclass.mall.examchannel.factory.ExamChannelItemTypeFactory.ITEM_TYPE_LIVE_IMAGE;
import static com.zaltenex.newclass.mall.examchannel.factory.ExamChannelItemTypeFactory.ITEM_TYPE_LIVE_VIDEO;
import static com.zaltenex.newclass.mall.examchannel.factory.ExamChannelItemTypeFactory.ITEM_TYPE_TEXT_TITLE;
import static com.zaltenex.newclass.mall.examchannel.factory.ExamChannelItemTypeFactory.ITEM_TYPE_WECHAT_SALE;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.examchannel.viewholder.ExamChannelCourseViewHolder;
import com.zaltenex.newclass.mall.examchannel.viewholder.ExamChannelHeaderBannerViewHolder;
import com.zaltenex.newclass.mall.examchannel.viewholder.ExamChannelItemTitleHolder;
import com.zaltenex.newclass.mall.examchannel.viewholder.ExamChannelListBannerViewHolder;
import com.zaltenex.newclass.mall.examchannel.viewholder.ExamChannelLiveImageViewHolder;
import com.zaltenex.newclass.mall.examchannel.viewholder.ExamChannelLiveVideoViewHolder;
import com.zaltenex.newclass.mall.examchannel.viewholder.ExamChannelLiveViewHolder;
import com.zaltenex.newclass.mall.examchannel.viewholder.WechatSaleItemViewHolder;
import com.lorlanex.android.platform.model.Visitable;
import com.lorlanex.android.platform.viewholder.ItemExpandCollapseViewHolder;
import com.lorlanex.android.platform.viewholder.model.ItemExpandCollapseModel;
import com.lorlanex.android.platform.widgets.AbstractMultiRecycleViewAdapter;

/**
 * Multi-type adapter for the exam channel list. The viewType numbers switched on below are the
 * same codes that isLiveViewHolder compares against Visitable.type().
 */
public class ExamChannelAdapter extends AbstractMultiRecycleViewAdapter<Visitable> {

    /**
     * The context goes to the base adapter. The inflater calls in onCreateViewHolder use the
     * inherited mContext, not the parent's context.
     */
    public ExamChannelAdapter(Context mContext) {
        super(mContext);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Starts as null. Each case below assigns it once and then breaks, so later cases never
        // overwrite it.
        RecyclerView.ViewHolder holder = null;
        // Every case inflates with attachToParent false, because RecyclerView attaches item views
        // itself.
        switch (viewType) {
            case ITEM_TYPE_HEADER_BANNER:
                // The header banner row uses a module layout. Its holder takes only the inflated
                // view.
                View bannerView = LayoutInflater.from(mContext).inflate(R.layout.mall_item_header_banner_list, parent, false);
                holder = new ExamChannelHeaderBannerViewHolder(bannerView);
                break;
            // Cases 2, 3 and 4 are the live item variants. Keep them in step with
            // isLiveViewHolder, or getLiveCount will miscount.
            case ITEM_TYPE_LIVE:
                View liveView = LayoutInflater.from(mContext).inflate(R.layout.exam_channel_item_live, parent, false);
                // The plain live holder and the list banner holder also take mContext. The other
                // holders are built from the view alone.
                holder = new ExamChannelLiveViewHolder(mContext, liveView);
                break;
            case ITEM_TYPE_LIVE_VIDEO:
                View videoView = LayoutInflater.from(mContext).inflate(R.layout.exam_channel_item_live_video, parent, false);
                holder = new ExamChannelLiveVideoViewHolder(videoView);
                break;
            case ITEM_TYPE_LIVE_IMAGE:
                View imageView = LayoutInflater.from(mContext).inflate(R.layout.exam_channel_item_live_image, parent, false);
                holder = new ExamChannelLiveImageViewHolder(imageView);
                break;
            case ITEM_TYPE_COURSE:
                // Course rows reuse the mall's shared goods card layout instead of a layout made
                // for the exam channel.
                View courseView = LayoutInflater.from(mContext).inflate(R.layout.mall_item_goods_card_view, parent, false);
                holder = new ExamChannelCourseViewHolder(courseView);
                break;
            case ITEM_TYPE_TEXT_TITLE:
                View itemTitleHolder = LayoutInflater.from(mContext).inflate(R.layout.exam_channel_item_title_text, parent, false);
                holder = new ExamChannelItemTitleHolder(itemTitleHolder);
                break;
            case ITEM_TYPE_LIST_BANNER:
                View midBannerView = LayoutInflater.from(mContext).inflate(R.layout.exam_channel_list_item_banner, parent, false);
                holder = new ExamChannelListBannerViewHolder(mContext, midBannerView);
                break;
            case ITEM_TYPE_WECHAT_SALE:
                View wechatView = LayoutInflater.from(mContext).inflate(R.layout.exam_channel_layout_item_wechat_sale, parent, false);
                holder = new WechatSaleItemViewHolder(wechatView);
                break;
            // This row uses the platform module's expand/collapse layout and holder rather than
            // this module's resources.
            case ItemExpandCollapseModel.TYPE:
                // The layout is qualified with the platform module's R class because it lives in
                // that module's resources. The unqualified R in this file would not contain it.
                View moreView = LayoutInflater.from(mContext).inflate(com.lorlanex.android.platform.R.layout.platform_item_expand_collapse_view, parent, false);
                holder = new ItemExpandCollapseViewHolder(moreView);
                break;

        }
        // The holder returned is the one from whichever case matched viewType.
        return holder;
    }

    /**
     * Counts list entries whose type is a live variant. Null entries are skipped, and a null or
     * empty list gives 0.
     */
    public int getLiveCount() {
        int result = 0;
        // Skips the loop when the list is missing or empty, so result stays 0.
        if (getDatas() != null && getDatas().size() > 0) {
            // getDatas() is read again on every pass, so the bound and each get(i) use the list as
            // it is at that moment.
            for (int i = 0; i < getDatas().size(); i++) {
                Visitable visitable = getDatas().get(i);
                if (visitable == null) {
                    continue;
                }
                // Example: entries [live, null, course, live video] give 2. The null entry is
                // skipped, the course entry does not match, and the two live variants each add
                // one.
                if (isLiveViewHolder(visitable.type())) {
                    result++;
                }
            }
        }
        return result;
    }

    /**
     * True only for types 2, 3 and 4, the codes that onCreateViewHolder builds live holders for.
     */
    public boolean isLiveViewHolder(int type) {
        // Any other code returns false, including the header banner, list banner, course, title,
        // WeChat sale and expand/collapse types.
        return type == ITEM_TYPE_LIVE_VIDEO
                || type == ITEM_TYPE_LIVE_IMAGE
                || type == ITEM_TYPE_LIVE;
    }
}
