/*
 * Builds the rows of a goods detail screen from a list of Visitable items, using each item's
 * type() as both the view type and the layout resource to inflate. onCreateViewHolder maps each
 * known layout constant from GoodsDetailItemTypeFactory to its holder class. The introduce holder
 * for the web-view row is created once and kept in a field. That same holder is returned for every
 * request of this type, and onDestroy releases it together with the base adapter. The
 * schedule-course click listener must be set before those rows are created, because it is passed
 * to each holder at construction.
 */
package com.zaltenex.newclass.mall.goodsdetail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.newclass.mall.goodsdetail.GoodsDetailActivity;
import com.zaltenex.newclass.mall.goodsdetail.courseschedule.adapter.GoodsDetailCourseScheduleHolder;
import com.zaltenex.newclass.mall.goodsdetail.factory.GoodsDetailItemTypeFactory;
import com.zaltenex.newclass.mall.goodsdetail.viewholder.GoodsCommentHolder;
import com.zaltenex.newclass.mall.goodsdetail.viewholder.GoodsDetailScheduleCategoryHolder;
import com.zaltenex.newclass.mall.goodsdetail.viewholder.GoodsDetailScheduleCourseHolder;
import com.zaltenex.newclass.mall.goodsdetail.viewholder.GoodsIntroduceHolder;
import com.zaltenex.newclass.mall.goodsdetail.viewholder.GoodsIntroduceHolderV2;
import com.zaltenex.newclass.mall.goodsdetail.viewholder.GoodsRecommendGoodsItemHolder;
import com.zaltenex.newclass.mall.goodsdetail.viewholder.GoodsTeacherHolder;
import com.zaltenex.newclass.mall.goodsdetail.viewholder.GrayItemDividerHolder;
import com.zaltenex.newclass.mall.goodsdetail.viewholder.ItemAllInfoHolder;
import com.zaltenex.newclass.mall.goodsdetail.viewholder.ItemDataExceptionHolder;
import com.zaltenex.newclass.mall.goodsdetail.viewholder.ItemTitleHolder;
import com.lorlanex.android.platform.model.Visitable;
import com.lorlanex.android.platform.widgets.AbstractMultiRecycleViewAdapter;
import com.yy.android.educommon.log.YLog;

public class GoodsDetailAdapter extends AbstractMultiRecycleViewAdapter<Visitable> {

    /**
     * Single cached holder for the web-view row. It is null until first requested and is then
     * reused for the adapter's lifetime.
     */
    private GoodsIntroduceHolder mGoodsIntroduceHolder;

    private GoodsDetailScheduleCourseHolder.OnScheduleCourseClickListener mOnScheduleCourseClickListener;

    private GoodsIntroduceHolder getGoodsIntroduceHolder() {
        if (mGoodsIntroduceHolder == null) {
            mGoodsIntroduceHolder = createGoodsIntroduceHolder();
        }
        return mGoodsIntroduceHolder;
    }

    private GoodsIntroduceHolder createGoodsIntroduceHolder() {
        GoodsIntroduceHolder goodsIntroduceHolder;
        long start = System.currentTimeMillis();
        // The static activity flag selects the V2 subclass. Either way the same layout is inflated
        // and the result is returned as a GoodsIntroduceHolder.
        if(GoodsDetailActivity.sGoodsDetailOptimizationOpen){
            // With a null root, the layout's own root layout params are not applied, because there
            // is no parent to generate them.
            goodsIntroduceHolder = new GoodsIntroduceHolderV2(LayoutInflater.from(mContext)
                    .inflate(GoodsDetailItemTypeFactory.ITEM_LAYOUT_GOODS_WEB_VIEW, null), mContext);
        }else{
            goodsIntroduceHolder = new GoodsIntroduceHolder(LayoutInflater.from(mContext)
                    .inflate(GoodsDetailItemTypeFactory.ITEM_LAYOUT_GOODS_WEB_VIEW, null), mContext);
        }
        // Logs how long building the holder took, in milliseconds, measured from the start
        // timestamp above.
        YLog.warn(this, "GoodsDetailAdapter createGoodsIntroduceHolder time="+(System.currentTimeMillis()-start));
        return goodsIntroduceHolder;
    }

    public GoodsDetailAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int itemType) {
        // Returns the cached holder instead of inflating a new one, so repeated creation for this
        // type yields the same instance.
        if (itemType == GoodsDetailItemTypeFactory.ITEM_LAYOUT_GOODS_WEB_VIEW) {
            return getGoodsIntroduceHolder();
        } else if (itemType == GoodsDetailItemTypeFactory.ITEM_LAYOUT_TITLE) {
            return new ItemTitleHolder(LayoutInflater.from(mContext).inflate(itemType, null));
        } else if (itemType == GoodsDetailItemTypeFactory.ITEM_LAYOUT_SCHEDULE_CATEGORY) {
            return new GoodsDetailScheduleCategoryHolder(LayoutInflater.from(mContext).inflate(itemType, null));
        } else if (itemType == GoodsDetailItemTypeFactory.ITEM_LAYOUT_SCHEDULE_COURSE) {
            // The listener is read from the field at this moment, so setting it later does not
            // reach holders that already exist.
            return new GoodsDetailScheduleCourseHolder(LayoutInflater.from(mContext).inflate(itemType, null), mOnScheduleCourseClickListener);
        } else if (itemType == GoodsDetailItemTypeFactory.ITEM_LAYOUT_ALL_INFO) {
            return new ItemAllInfoHolder(LayoutInflater.from(mContext).inflate(itemType, null));
        } else if (itemType == GoodsDetailItemTypeFactory.ITEM_LAYOUT_GOODS_COMMENT) {
            return new GoodsCommentHolder(LayoutInflater.from(mContext).inflate(itemType, null ));
        } else if (itemType == GoodsDetailItemTypeFactory.ITEM_LAYOUT_GOODS_TEACHER) {
            return new GoodsTeacherHolder(LayoutInflater.from(mContext).inflate(itemType, null ));
        } else if (itemType == GoodsDetailItemTypeFactory.ITEM_LAYOUT_DIVIDER) {
            return new GrayItemDividerHolder(LayoutInflater.from(mContext).inflate(itemType, null ));
        } else if (itemType == GoodsDetailItemTypeFactory.ITEM_LAYOUT_GOODS_INFO_ITEM) {
            // This row and the new course schedule row inflate against parent with attach false,
            // so their root layout params are resolved for the RecyclerView.
            return new GoodsRecommendGoodsItemHolder(LayoutInflater.from(mContext).inflate(itemType, parent, false), mContext);
        } else if (itemType == GoodsDetailItemTypeFactory.ITEM_LAYOUT_NO_DATA) {
            return new ItemDataExceptionHolder(LayoutInflater.from(mContext).inflate(itemType, null ));
        }else if(itemType == GoodsDetailItemTypeFactory.ITEM_NEW_COURSE_SCHEDULE){
            return new GoodsDetailCourseScheduleHolder(mContext, LayoutInflater.from(mContext).inflate(itemType, parent, false));
        }

        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // The item's type() value also serves as the layout id passed to onCreateViewHolder, so it
        // must be one of the factory's layout constants.
        return getItem(position).type();
    }

    public void setOnScheduleCourseClickListener(GoodsDetailScheduleCourseHolder.OnScheduleCourseClickListener onScheduleCourseClickListener) {
        this.mOnScheduleCourseClickListener = onScheduleCourseClickListener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The holder exists only if a web-view row was ever created, which is why it is
        // null-checked before being released.
        if(mGoodsIntroduceHolder!=null){
            mGoodsIntroduceHolder.onDestroy();
        }
    }
}
