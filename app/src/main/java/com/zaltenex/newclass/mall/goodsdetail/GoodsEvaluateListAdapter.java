/*
 * Backs a RecyclerView of comment rows: the list is filled through setData or addData, each row is
 * inflated as a GoodsDetailCommentViewHolder bound to the EvaluateBean at its position, and
 * updateThumbUp patches one row after a like change. Neither setData nor addData notifies the
 * view, so callers must call notifyDataSetChanged afterwards.
 */
package com.zaltenex.newclass.mall.goodsdetail;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.edu24.data.server.entity.EvaluateBean;
import com.zaltenex.newclass.mall.databinding.MallGoodsDetailItemCommentBinding;
import com.zaltenex.newclass.mall.goodsdetail.listener.GoodsDetailClickEvent;
import com.zaltenex.newclass.mall.goodsdetail.viewholder.comment.GoodsDetailCommentViewHolder;
import com.lorlanex.android.platform.widgets.SectionAdapter;
import com.lorlanex.android.platform.widgets.SectionViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程评价(留言)列表
 */
public class GoodsEvaluateListAdapter extends SectionAdapter {
    // 自己的留言
    public final static int TYPE_OWN_EVALUATE = 1;
    // 全部留言
    public final static int TYPE_ALL_EVALUATE = 2;

    /**
     * Owned by the adapter and final, so it is never null; setData replaces its contents in place
     * and addData appends to them.
     */
    private final List<EvaluateBean> mDatas = new ArrayList<>();
    private GoodsDetailClickEvent.OnCommentListener mCommentListener;

    public GoodsEvaluateListAdapter(GoodsDetailClickEvent.OnCommentListener commentListener) {
        super();
        mCommentListener = commentListener;
    }

    @Override
    public GoodsDetailCommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; every row uses the comment layout and passes like taps to the
        // listener given at construction.
        return new GoodsDetailCommentViewHolder(MallGoodsDetailItemCommentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), mCommentListener);
    }

    @Override
    public void onBindViewHolder(@NonNull SectionViewHolder holder, int position) {
        holder.bind(mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public void addData(List<EvaluateBean> commentList) {
        mDatas.addAll(commentList);
    }

    public void setData(List<EvaluateBean> commentList) {
        mDatas.clear();
        mDatas.addAll(commentList);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same type, TYPE_OWN_EVALUATE.
        return TYPE_OWN_EVALUATE;
    }

    public void updateThumbUp(boolean isLike, long commentId) {
        // Linear scan by comment id: only the first match is updated and redrawn through
        // notifyItemChanged, and an id not in the list changes nothing.
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).id == commentId) {
                mDatas.get(i).refreshLikeState(isLike);
                this.notifyItemChanged(i);
                return;
            }
        }
    }
}
