/*
 * Shows a product list as rows of two kinds, choosing a row layout and icon from each item's
 * objType. It works on one flat list of ProductTypeBean items, which ProductGroupListPresenter
 * below fills with innerGroupName and innerGroupIndex. A row shows its group header only when
 * innerGroupIndex is 0, so each run of items from one group appears under a single header. Taps on
 * a row's content view go to the registered OnNoGroupListItemClickListener, which receives that
 * row's bean.
 */
package com.zaltenex.newclass.studycenter.productlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.server.entity.ProductGroupBean;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;
import com.lorlanex.android.studycenter.R;

public class ProductGroupListAdapter extends AbstractBaseRecycleViewAdapter<ProductGroupBean.ProductTypeBean> {

    /**
     * The two view type ids. getItemViewType returns them and onCreateViewHolder checks them to
     * pick a layout.
     */
    private static final int GROUP_LIVE_RECORD_TYPE = 0;
    private static final int GROUP_INNER_EBOOK_TYPE = 1;
    /**
     * Stays null until a listener is set; both click handlers check for null before calling it.
     */
    public OnNoGroupListItemClickListener mOnNoGroupListItemClickListener;

    public void setOnNoGroupListItemClickListener(OnNoGroupListItemClickListener onNoGroupListItemClickListener) {
        this.mOnNoGroupListItemClickListener = onNoGroupListItemClickListener;
    }

    public ProductGroupListAdapter(Context context) {
        super(context);
    }

    /**
     * Passing attachToRoot as false lets RecyclerView attach the row itself, while the parent
     * still supplies the layout params.
     */
    private View initItemLayoutInflater(ViewGroup parent, int resourse) {
        View view = LayoutInflater.from(parent.getContext()).inflate(resourse, parent, false);
        return view;
    }

    /**
     * Called with the bean of the row whose content area was tapped.
     */
    public interface OnNoGroupListItemClickListener{
        public void onNoGroupListItemClick(ProductGroupBean.ProductTypeBean productTypeBean);
    }

    @Override
    public int getItemViewType(int position) {
        // Groups objTypes into layouts: 0, 13 and 23 give the live/record row, and 10 and 15 give
        // the ebook row. Any other objType falls back to the base adapter's view type. For
        // example, objType 15 returns GROUP_INNER_EBOOK_TYPE, and the ebook layout is inflated for
        // it.
        ProductGroupBean.ProductTypeBean productTypeBean = mDatas.get(position);
        switch (productTypeBean.objType){
            case 0:
            case 13:
            case 23:
                return GROUP_LIVE_RECORD_TYPE;
            case 10:
            case 15:
                return GROUP_INNER_EBOOK_TYPE;
            default:
                return super.getItemViewType(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the two view type ids defined above are matched here.
        if (viewType == GROUP_LIVE_RECORD_TYPE){
            return new ProductLiveRecordViewHolder(initItemLayoutInflater(parent, R.layout.item_product_list_live_record_layout));
        }else if (viewType == GROUP_INNER_EBOOK_TYPE){
            return new ProductInnerEbookViewHolder(initItemLayoutInflater(parent, R.layout.item_product_material_ebook_layout));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The branch is chosen by the holder's class, not by objType, so binding follows whichever
        // layout onCreateViewHolder built.
        ProductGroupBean.ProductTypeBean productTypeBean = mDatas.get(position);
        if (holder instanceof ProductInnerEbookViewHolder){
            ProductInnerEbookViewHolder viewHolder = (ProductInnerEbookViewHolder) holder;
            // Holders are recycled, so both branches set the header's visibility explicitly.
            // Otherwise a header shown for an earlier item could stay visible on a later,
            // non-first item.
            if (productTypeBean.innerGroupIndex == 0){
                viewHolder.mHeaderGroupLayoutView.setVisibility(View.VISIBLE);
                viewHolder.headerView.setText(mDatas.get(position).innerGroupName);
            }else {
                viewHolder.mHeaderGroupLayoutView.setVisibility(View.GONE);
            }
            viewHolder.productNameView.setText(productTypeBean.name);
            // The anonymous listener captures the bean bound at this position. Each rebind
            // installs a new listener, so a recycled row reports its current item.
            viewHolder.contentViewLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnNoGroupListItemClickListener != null){
                        mOnNoGroupListItemClickListener.onNoGroupListItemClick(productTypeBean);
                    }
                }
            });

            setGroupItemType(viewHolder.productTypeImageView, mDatas.get(position).objType);

        }else if (holder instanceof ProductLiveRecordViewHolder){
            ProductLiveRecordViewHolder viewHolder = (ProductLiveRecordViewHolder) holder;
            if (productTypeBean.innerGroupIndex == 0){
                viewHolder.mHeaderLayoutView.setVisibility(View.VISIBLE);
                viewHolder.headerView.setText(mDatas.get(position).innerGroupName);
            }else{
                viewHolder.mHeaderLayoutView.setVisibility(View.GONE);
            }
            viewHolder.productNameView.setText(productTypeBean.name);

            if (productTypeBean.objType != 0 &&
                    productTypeBean.objType != 24 &&
                    productTypeBean.objType != 25){
                viewHolder.bottomThirdView.setVisibility(View.VISIBLE);
                viewHolder.bottomFirstView.setVisibility(View.VISIBLE);
                viewHolder.bottomSecondView.setText("回放"+productTypeBean.playBack+"讲");
                viewHolder.bottomThirdView.setText("已完成"+productTypeBean.finishLessonCount+"讲");
            }else{
                viewHolder.bottomThirdView.setVisibility(View.INVISIBLE);
                viewHolder.bottomSecondView.setText("已完成"+productTypeBean.finishLessonCount+"讲");
                if (productTypeBean.objType == 25){
                    viewHolder.bottomFirstView.setVisibility(View.INVISIBLE);
                    viewHolder.bottomSecondView.setVisibility(View.INVISIBLE);
                }else{
                    viewHolder.bottomFirstView.setVisibility(View.VISIBLE);
                    viewHolder.bottomSecondView.setVisibility(View.VISIBLE);
                }
            }
            // The first counter's text is set for every objType, but its visibility was already
            // decided above, so for objType 25 it stays invisible.
            viewHolder.bottomFirstView.setText("已更新"+productTypeBean.lessonCount+"讲");

            // Runs after the block above and overrides the second counter's visibility. For
            // objType 23, the playback text set above ends up hidden; for 25 it stays hidden.
            if (productTypeBean.objType == 23 || productTypeBean.objType == 25){
                viewHolder.bottomSecondView.setVisibility(View.INVISIBLE);
            }else{
                viewHolder.bottomSecondView.setVisibility(View.VISIBLE);
            }

            viewHolder.contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnNoGroupListItemClickListener != null){
                        mOnNoGroupListItemClickListener.onNoGroupListItemClick(productTypeBean);
                    }
                }
            });

            setGroupItemType(viewHolder.productTypeImageView, mDatas.get(position).objType);
        }
    }

    /**
     * Maps objType to an icon, with 0 and 25 sharing one. A type without a case leaves the
     * ImageView's current image untouched.
     */
    private void setGroupItemType(ImageView img, int type){
        switch (type){
            case 0:
            case 25:
                img.setImageResource(R.mipmap.product_list_item_record_icon);
                break;
            case 10:
                img.setImageResource(R.mipmap.product_list_item_ebook_icon);
                break;
            case 13:
                img.setImageResource(R.mipmap.product_list_item_live_icon);
                break;
            case 15:
                img.setImageResource(R.mipmap.product_list_item_inner_material_icon);
                break;
            case 23:
                img.setImageResource(R.mipmap.product_list_item_intractive_lesson_icon);
                break;
            case 24:
                img.setImageResource(R.mipmap.product_list_item_intractive_mp3_icon);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Looks up every view of the live/record row once, so binding reuses these references instead
     * of searching the tree each time.
     */
    public class ProductLiveRecordViewHolder extends RecyclerView.ViewHolder{
        public TextView headerView;
        public View mHeaderLayoutView;
        public View contentView;
        public TextView productNameView;
        public TextView bottomFirstView;
        public TextView bottomSecondView;
        public TextView bottomThirdView;
        public ImageView productTypeImageView;

        public ProductLiveRecordViewHolder(View itemView) {
            super(itemView);
            mHeaderLayoutView = itemView.findViewById(R.id.category_product_list_item_header_layout);
            headerView = (TextView) itemView.findViewById(R.id.category_product_list_item_name_view);
            contentView = itemView.findViewById(R.id.category_product_list_item_content_view);
            productNameView = (TextView) itemView.findViewById(R.id.category_product_list_item_text_view);
            bottomFirstView = (TextView) itemView.findViewById(R.id.category_product_list_bottom_first_view);
            bottomSecondView = (TextView) itemView.findViewById(R.id.category_product_list_bottom_second_view);
            bottomThirdView = (TextView) itemView.findViewById(R.id.category_product_list_bottom_third_view);
            productTypeImageView = (ImageView) itemView.findViewById(R.id.category_product_list_type_img);
        }
    }

    /**
     * The ebook row has only a header, a title and an icon, with no lesson counters.
     */
    public class ProductInnerEbookViewHolder extends RecyclerView.ViewHolder{
        public TextView headerView;
        public ImageView productTypeImageView;
        public TextView productNameView;
        public View mHeaderGroupLayoutView;
        public View contentViewLayout;

        public ProductInnerEbookViewHolder(View itemView) {
            super(itemView);
            mHeaderGroupLayoutView = itemView.findViewById(R.id.category_product_list_group_header_layout);
            headerView = (TextView) itemView.findViewById(R.id.category_product_list_group_name_view);
            contentViewLayout = itemView.findViewById(R.id.category_product_list_group_content_view);
            productNameView = (TextView) itemView.findViewById(R.id.category_product_list_other_item_text_view);
            productTypeImageView = (ImageView) itemView.findViewById(R.id.category_product_list_other_type_img);
        }
    }
}
