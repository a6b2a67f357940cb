/*
 * Shows a mixed list of Visitable items: article header, comment count, comment detail, and a
 * no-more marker. Each item's type() returns a layout resource id from CommentDetailTypeFactory,
 * which serves as both the view type and the layout to inflate. Full binding is passed to
 * BaseViewHolder subclasses. A "praise" payload refreshes only the like count and like state of a
 * comment row. Helper methods keep the no-more marker at the end, insert new comments right after
 * the count row, and change that row's counter in place.
 */
package com.zaltenex.newclass.discover.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.newclass.discover.factory.CommentDetailTypeFactory;
import com.zaltenex.newclass.discover.model.CommentCountModel;
import com.zaltenex.newclass.discover.model.CommentDetailModel;
import com.zaltenex.newclass.discover.model.CommentNoMoreModel;
import com.zaltenex.newclass.discover.viewholder.CommentArticleHeaderViewHolder;
import com.zaltenex.newclass.discover.viewholder.CommentCountViewHolder;
import com.zaltenex.newclass.discover.viewholder.CommentDetailViewHolder;
import com.zaltenex.newclass.discover.viewholder.CommentNoMoreViewHolder;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.platform.model.Visitable;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;

import java.util.List;

public class CommentDetailAdapter extends AbstractBaseRecycleViewAdapter<Visitable> {
  /**
   * Handed to each CommentDetailViewHolder in its constructor, so it must be set before comment
   * rows are created; existing holders keep the listener they were built with.
   */
  CommentDetailViewHolder.OnPraiseCommentClickListener mOnPraiseCommentClickListener;


  public CommentDetailAdapter(Context mContext) {
    super(mContext);
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position,
      @NonNull List<Object> payloads) {
    // With no payloads the full bind runs. Otherwise only the first payload is read, and it must
    // be a String.
    if (payloads.isEmpty()) {
      onBindViewHolder(holder, position);
    } else {
      String payLoad = (String) payloads.get(0);
      if (holder instanceof CommentDetailViewHolder) {
        // For a partial update the counts are read from the model, so the caller must change the
        // model's CommentBean before notifying this position with the "praise" payload.
        if("praise".equals(payLoad)){
          CommentDetailViewHolder commentDetailViewHolder = (CommentDetailViewHolder) holder;
          CommentDetailModel commentDetailModel = (CommentDetailModel) getItem(position);
          if(commentDetailModel == null){
            return;
          }

          if(commentDetailModel.mCommentBean == null) {
            return;
          }

          commentDetailViewHolder.refreshLikeCount(commentDetailModel.mCommentBean.getPointsNum());
          commentDetailViewHolder.refreshLikeState(commentDetailModel.mCommentBean.isLikeComment());
        }
      }
    }
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
    // The parameter named position is the view type, a layout id returned by getItemViewType. The
    // same id is inflated as the row layout. Any id other than these four gets null.
    if (position == CommentDetailTypeFactory.ITEM_LAYOUT_COMMENT_DETAIL) {
      return new CommentDetailViewHolder(LayoutInflater.from(mContext).inflate(position, viewGroup, false), mOnPraiseCommentClickListener);
    } else if (position == CommentDetailTypeFactory.ITEM_LAYOUT_SECOND_COMMENT_COUNT) {
      return new CommentCountViewHolder(LayoutInflater.from(mContext).inflate(position, viewGroup, false));
    } else if (position == CommentDetailTypeFactory.ITEM_LAYOUT_COMMENT_ARTICLE_HEADER) {
      return new CommentArticleHeaderViewHolder(LayoutInflater.from(mContext).inflate(position, viewGroup, false));
    } else if (position == CommentDetailTypeFactory.ITEM_LAYOUT_NO_MORE_COMMENT) {
      return new CommentNoMoreViewHolder(LayoutInflater.from(mContext).inflate(position, viewGroup, false));
    }
    return null;
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
    // The cast requires that every holder built by onCreateViewHolder extends BaseViewHolder.
    BaseViewHolder holder = (BaseViewHolder) viewHolder;
    holder.onBindViewHolder(mContext, getItem(position));
    holder.onPosition(position);
  }

  @Override
  public int getItemViewType(int position) {
    // The item's type() must equal one of the four layout ids handled in onCreateViewHolder.
    Visitable announcement = getItem(position);
    return announcement.type();
  }

  public void setOnPraiseCommentClickListener(CommentDetailViewHolder.OnPraiseCommentClickListener praiseCommentClickListener){
    this.mOnPraiseCommentClickListener = praiseCommentClickListener;
  }

  /**
   * Keeps a trailing CommentNoMoreModel last. For example, [header, count, c1, noMore] has size 4,
   * so the new item goes to index 3, giving [header, count, c1, new, noMore]. That path writes
   * straight into mDatas instead of going through addData. A list without the marker appends
   * through addData. A null list is ignored.
   */
  public void addDataToLast(Visitable visitable) {
    if (!(mDatas == null)) {
      Visitable lastData = mDatas.isEmpty() ? null : mDatas.get(mDatas.size() - 1);
      if (lastData instanceof CommentNoMoreModel) {
        mDatas.add(mDatas.size() - 1, visitable);
      } else {
        addData(visitable);
      }
    }
  }

  /**
   * Puts the new comment directly after the count row, so it appears first among comments; with
   * the count row at index 1, it goes to index 2. Any exception from addData is caught and printed
   * rather than passed up.
   */
  public void insertDataToFirst(Visitable visitable) {
    if (!(mDatas == null)) {
      try {
        int insertIndex = getCommentCountViewHolderIndex() + 1;
        addData(insertIndex, visitable);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Adds count to the count row's commentCount, changing only the model; for example, 12 plus 1
   * gives 13. It does not notify the adapter, so the shown number changes on the row's next bind.
   */
  public void addCommentCount(int count) {
    if (mDatas != null && mDatas.size() > 0) {
      int commentCountIndex = getCommentCountViewHolderIndex();
      if (commentCountIndex > 0 & commentCountIndex < mDatas.size()) {
        Visitable visitable = mDatas.get(commentCountIndex);
        if (visitable instanceof CommentCountModel) {
          ((CommentCountModel) visitable).commentCount += count;
        }
      }
    }
  }

  /**
   * Returns the index of the first CommentCountModel. If there is none it returns the number of
   * items scanned, which is the list size, or 0 for a null or empty list.
   */
  private int getCommentCountViewHolderIndex() {
    int index = 0;
    if (mDatas != null && mDatas.size() > 0) {
      for (int i = 0; i < mDatas.size(); i++) {
        Visitable visitable = mDatas.get(i);
        if (visitable instanceof CommentCountModel) {
          return index;
        } else {
          index++;
        }
      }
    }
    return index;
  }
}
