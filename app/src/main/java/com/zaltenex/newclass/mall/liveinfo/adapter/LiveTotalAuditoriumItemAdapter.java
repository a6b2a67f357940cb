/*
 * Flattens an optional banner and a list of second-level categories, each holding live items, into
 * one RecyclerView sequence. When the banner list is non-empty the banner takes position 0, and
 * each category contributes one row per live item. getGroupIndexInTotalData and getIndexInGroup
 * turn an adapter position back into a category index and an index inside that category. Both skip
 * categories whose list is null or empty, the same way getItemCount does. The first row of each
 * category also shows the category name and a more button that reports the category id to
 * OnTotalTypeClickListener. Setters only store data, so callers notify the adapter afterwards.
 */
package com.zaltenex.newclass.mall.liveinfo.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.server.entity.NewBanner;
import com.edu24.data.server.liveinfo.entity.GoodsLiveDetailBean;
import com.edu24.data.server.liveinfo.entity.TotalAuditoriumTypeLiveList;
import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.liveinfo.viewholder.BaseGoodsLiveItemViewHolder;
import com.zaltenex.newclass.mall.liveinfo.viewholder.LiveBannerViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * @descrip 直播大厅中item的适配器
 */
public class LiveTotalAuditoriumItemAdapter extends RecyclerView.Adapter {

    public interface OnTotalTypeClickListener {
        //查看更多
        void onMoreSecondCategoryClick(int secondCategoryId);
    }

    /**
     * Owned list that is cleared and refilled but never reassigned; flattened positions are
     * recomputed from it on every call.
     */
    public List<TotalAuditoriumTypeLiveList> mSecondCategoryLiveItemBeans = new ArrayList<>();
    private List<NewBanner> mNewBannerList;
    private BaseGoodsLiveItemViewHolder.OnBaseGoodsLiveItemClickListener mOnBaseGoodsLiveItemClickListener;
    public OnTotalTypeClickListener mOnTotalTypeClickListener;

    private final static int BANNER_TYPE = 0;
    private final static int CATEGORY_LIVE_TYPE = 1;

    public void setOnTotalTypeClickListener(OnTotalTypeClickListener onTotalTypeClickListener) {
        this.mOnTotalTypeClickListener = onTotalTypeClickListener;
    }

    /**
     * Replaces all categories; null simply clears them.
     */
    public void setSecondCategoryLiveItemBeans(List<TotalAuditoriumTypeLiveList> items) {
        mSecondCategoryLiveItemBeans.clear();
        if (items != null) {
            mSecondCategoryLiveItemBeans.addAll(items);
        }
    }

    /**
     * Appends only when categories already exist, so items added to an empty adapter are dropped.
     * The first page must come through setSecondCategoryLiveItemBeans.
     */
    public void addSecondCategoryListItemBeans(List<TotalAuditoriumTypeLiveList> items) {
        if (mSecondCategoryLiveItemBeans != null && mSecondCategoryLiveItemBeans.size() > 0) {
            mSecondCategoryLiveItemBeans.addAll(items);
        }
    }

    /**
     * Kept by reference. A non-empty list adds the banner row and shifts every category row by
     * one.
     */
    public void setNewBannerList(List<NewBanner> newBannerList) {
        this.mNewBannerList = newBannerList;
    }

    public void setOnBaseGoodsLiveItemClickListener(BaseGoodsLiveItemViewHolder.OnBaseGoodsLiveItemClickListener onBaseGoodsLiveItemClickListener) {
        mOnBaseGoodsLiveItemClickListener = onBaseGoodsLiveItemClickListener;
    }

    private View initItemLayoutInflater(ViewGroup viewGroup, int resouse) {
        return LayoutInflater.from(viewGroup.getContext())
                .inflate(resouse, viewGroup, false);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == BANNER_TYPE) {
            return new LiveBannerViewHolder(initItemLayoutInflater(viewGroup,R.layout.mall_banner_layout));
        }
        // Every type other than the banner, i.e. CATEGORY_LIVE_TYPE, gets a category live holder.
        return new CategoryGoodsLiveItemViewHolder(initItemLayoutInflater(viewGroup,R.layout.item_second_category_goods_live_layout));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof CategoryGoodsLiveItemViewHolder) {
            CategoryGoodsLiveItemViewHolder totalLiveItemViewHolder = (CategoryGoodsLiveItemViewHolder) viewHolder;
            // Example with a banner and categories of sizes 2, 0 and 3: position 4 becomes offset
            // 3, and the first category leaves 1. The empty category is skipped, and 1 falls
            // inside the third category, so groupIndex is 2 and inGroupIndex is 1.
            int groupIndex = getGroupIndexInTotalData(position);
            int inGroupIndex = getIndexInGroup(position);
            TotalAuditoriumTypeLiveList liveList = mSecondCategoryLiveItemBeans.get(groupIndex);
            // Only the first live item of a category shows the header; the else branch hides it
            // because holders are recycled across positions.
            if (inGroupIndex == 0) {
                //显示二级分类标题
                totalLiveItemViewHolder.mLiveHeaderLayoutView.setVisibility(View.VISIBLE);
                totalLiveItemViewHolder.mLiveSecondCategoryName.setText(liveList.secondCategoryName);
                // The listener captures this bind's category, so a recycled holder reports the id
                // of the category it currently shows.
                totalLiveItemViewHolder.mMoreSecondCategoryView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //查看更多二级分类
                        if (mOnTotalTypeClickListener != null) {
                            mOnTotalTypeClickListener.onMoreSecondCategoryClick(liveList.secondCategoryId);
                        }
                    }
                });
            } else {
                totalLiveItemViewHolder.mLiveHeaderLayoutView.setVisibility(View.GONE);
            }
            GoodsLiveDetailBean goodsLiveItemBean = liveList.list.get(inGroupIndex);
            // Passed on every bind, so holders created before setOnBaseGoodsLiveItemClickListener
            // still get the current listener.
            totalLiveItemViewHolder.setOnBaseGoodsLiveItemClickListener(mOnBaseGoodsLiveItemClickListener);
            totalLiveItemViewHolder.refreshItemView(viewHolder.itemView.getContext(), goodsLiveItemBean);
        } else if (viewHolder instanceof LiveBannerViewHolder) {
            LiveBannerViewHolder liveBannerViewHolder = (LiveBannerViewHolder) viewHolder;
            // The banner holder receives the banner list again on every bind.
            liveBannerViewHolder.update(viewHolder.itemView.getContext(), mNewBannerList);
        }
    }

    /**
     * 通过二级分类item位置获取当前组的index
     *
     * @param position
     * @return
     */
    public int getGroupIndexInTotalData(int position) {
        // Drops the banner row so the position counts live items from 0.
        if (isHaveBanner()) {
            position = position - 1;
        }
        int temp = 0;
        int tempPos = position;
        // If no category contains the position, the result stays at the category count, so only
        // positions below getItemCount give a usable index.
        int groupIndex = mSecondCategoryLiveItemBeans.size();
        for (int i = 0; i < mSecondCategoryLiveItemBeans.size(); i++) {
            if (mSecondCategoryLiveItemBeans.get(i).list != null && mSecondCategoryLiveItemBeans.get(i).list.size() > 0) {
                // Subtracting each non-empty category's size walks the offset through the groups;
                // the first category that drives it negative contains the position.
                temp = tempPos - mSecondCategoryLiveItemBeans.get(i).list.size();
                if (temp < 0) {
                    groupIndex = i;
                    break;
                } else {
                    tempPos = temp;
                }
            }
        }
        return groupIndex;
    }

    /**
     * 通过二级分类直播位置获取当前组下位置
     *
     * @param position
     * @return
     */
    public int getIndexInGroup(int position) {
        if (isHaveBanner()) {
            position = position - 1;
        }
        int tempPos = position;
        // If no category contains the position, the adjusted offset itself is returned.
        int resultPos = tempPos;
        int temp = 0;
        for (int i = 0; i < mSecondCategoryLiveItemBeans.size(); i++) {
            if (mSecondCategoryLiveItemBeans.get(i).list != null && mSecondCategoryLiveItemBeans.get(i).list.size() > 0) {
                temp = tempPos - mSecondCategoryLiveItemBeans.get(i).list.size();
                if (temp < 0) {
                    // tempPos is the offset left after subtracting all earlier non-empty
                    // categories, which is the index inside this one.
                    resultPos = tempPos;
                    break;
                } else {
                    tempPos = temp;
                }
            }
        }
        return resultPos;
    }

    @Override
    public int getItemCount() {

        int itemsCount = 0;
        // Counts live items only; null categories and null or empty lists add nothing, matching
        // how the index lookups skip empty lists.
        if (mSecondCategoryLiveItemBeans != null && mSecondCategoryLiveItemBeans.size() > 0) {
            for (TotalAuditoriumTypeLiveList item : mSecondCategoryLiveItemBeans) {
                if (item != null && item.list != null && item.list.size() > 0) {
                    itemsCount += item.list.size();
                }
            }
        }
        if (isHaveBanner()) {
            return itemsCount + 1;
        } else {
            return itemsCount;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 can be the banner, and only while isHaveBanner is true.
        if (position == 0) {
            if (isHaveBanner()) {
                return BANNER_TYPE;
            } else {
                return CATEGORY_LIVE_TYPE;
            }
        } else {
            return CATEGORY_LIVE_TYPE;
        }
    }

    /**
     * Controls both the banner row and the one-position shift used by the count and the two
     * lookups.
     */
    public boolean isHaveBanner() {
        return mNewBannerList != null && mNewBannerList.size() > 0;
    }

    /**
     * 直播大厅下二级分类直播
     */
    class CategoryGoodsLiveItemViewHolder extends BaseGoodsLiveItemViewHolder {

        /**
         * Header views that are shown only on a category's first row; the base holder's
         * refreshItemView fills the live item body.
         */
        private TextView mLiveSecondCategoryName;
        private View mMoreSecondCategoryView;
        private View mLiveHeaderLayoutView;

        public CategoryGoodsLiveItemViewHolder(View itemView) {
            super(itemView);
            mLiveHeaderLayoutView = itemView.findViewById(R.id.item_second_category_live_header_layout);
            mLiveSecondCategoryName = (TextView) itemView.findViewById(R.id.item_second_category_live_header_name_view);
            mMoreSecondCategoryView = itemView.findViewById(R.id.item_second_category_live_header_more_view);
        }
    }
}
