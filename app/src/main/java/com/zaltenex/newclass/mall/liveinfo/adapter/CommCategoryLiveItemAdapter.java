/*
 * RecyclerView adapter that places an optional banner row at position 0, ahead of the live-session
 * rows. A banner exists only when mNewBannerList is non-null and non-empty. When it does,
 * getItemCount adds one and onBindViewHolder shifts positions back by one before reading items.
 * Example: with a banner and 3 sessions the count is 4, and position 2 binds getItem(1).
 */
package com.zaltenex.newclass.mall.liveinfo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.server.entity.NewBanner;
import com.edu24.data.server.liveinfo.entity.GoodsLiveDetailBean;
import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.liveinfo.viewholder.BaseGoodsLiveItemViewHolder;
import com.zaltenex.newclass.mall.liveinfo.viewholder.LiveBannerViewHolder;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;

import java.util.List;

public class CommCategoryLiveItemAdapter extends AbstractBaseRecycleViewAdapter<GoodsLiveDetailBean> {

    private static final int BANNER_TYPE = 0;
    private List<NewBanner> mNewBannerList;

    /**
     * This only stores the list; it does not notify the adapter, so callers must refresh the view
     * themselves.
     */
    public void setNewBannerList(List<NewBanner> bannerList){
        mNewBannerList = bannerList;
    }

    /**
     * Every position other than a banner at 0 uses this type.
     */
    private static final int COMMON_LIVE_TYPE = 1;
    private BaseGoodsLiveItemViewHolder.OnBaseGoodsLiveItemClickListener mOnBaseGoodsLiveItemClickListener;
    public void setOnBaseGoodsLiveItemClickListener(
            BaseGoodsLiveItemViewHolder.OnBaseGoodsLiveItemClickListener onBaseGoodsLiveItemClickListener) {
        mOnBaseGoodsLiveItemClickListener = onBaseGoodsLiveItemClickListener;
    }

    public CommCategoryLiveItemAdapter(Context context) {
        super(context);
    }

    /**
     * 加载视图
     *
     * @param parent   布局父类
     * @param resourse 视图资源 id
     * @return 实例化的布局视图
     */
    private View initItemLayoutInflater(ViewGroup parent, int resourse) {
        return LayoutInflater.from(parent.getContext()).inflate(resourse, parent, false);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        // Only BANNER_TYPE inflates the banner layout; any other view type gets a live-item
        // holder.
        if (viewType == BANNER_TYPE){
            return new LiveBannerViewHolder(initItemLayoutInflater(viewGroup, R.layout.mall_banner_layout));
        }
        return new BaseGoodsLiveItemViewHolder(initItemLayoutInflater(viewGroup, R.layout.item_goods_live_layout));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof LiveBannerViewHolder){
            LiveBannerViewHolder banner = (LiveBannerViewHolder) viewHolder;
            // The banner holder receives the whole banner list instead of a single item.
            banner.update(mContext, mNewBannerList);
        } else if (viewHolder instanceof BaseGoodsLiveItemViewHolder) {

            // Without this shift, a banner would offset every session row by one and the last row
            // would read past the end of the data.
            int realPosition = position;
            if(isHaveBanner()) {
                realPosition--;
            }
            GoodsLiveDetailBean goodsLiveItemBean = getItem(realPosition);
            BaseGoodsLiveItemViewHolder goodsLiveItemViewHolder = (BaseGoodsLiveItemViewHolder)viewHolder;
            goodsLiveItemViewHolder.refreshItemView(mContext, goodsLiveItemBean);
            goodsLiveItemViewHolder.setOnBaseGoodsLiveItemClickListener(mOnBaseGoodsLiveItemClickListener);
        }
    }

    @Override
    public int getItemCount() {
        if(isHaveBanner()){
            return 1+  super.getItemCount();
        }
        return super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the banner only while isHaveBanner holds. Otherwise it is an ordinary
        // session row.
        if (position == 0){
            if(isHaveBanner()){
                return BANNER_TYPE;
            }
            return COMMON_LIVE_TYPE;
        }
        return COMMON_LIVE_TYPE;
    }

    public boolean isHaveBanner(){
        // Both the row count and position mapping depend on this check, so changing the banner
        // list changes how every row is mapped.
        return  mNewBannerList != null && mNewBannerList.size()>0;
    }
}
