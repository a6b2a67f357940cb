/*
 * Shows a list of AuthorComment items as rows with avatar, user name, formatted time, star count,
 * content and an optional reply. Every row is inflated from one layout and filled in
 * onBindViewHolder from the item at that position. The caller sets the isNoMoreData flag through
 * setNoMoreData, and binding reads it to show an end-of-list tip under the last row. The flag is
 * checked only while a row is bound, so rows already on screen keep their old tip state until they
 * are bound again.
 */
package com.zaltenex.newclass.discover.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.edu24.data.server.discover.entity.AuthorComment;
import com.zaltenex.newclass.widget.EvaluateStarsCountView;
import com.lorlanex.android.discover.R;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;
import com.lorlanex.android.platform.widgets.CircleImageView;
import com.yy.android.educommon.utils.TimeUtils;

public class ArticleAuthorCommentAdapter extends AbstractBaseRecycleViewAdapter<AuthorComment> {

  public ArticleAuthorCommentAdapter(Context mContext) {
    super(mContext);
  }

  /**
   * Read only in onBindViewHolder, and the setter does not notify the adapter, so a change shows
   * up only on rows bound afterwards.
   */
  private boolean isNoMoreData = false;

  public void setNoMoreData(boolean noMoreData) {
    isNoMoreData = noMoreData;
  }

  public boolean isNoMoreData() {
    return isNoMoreData;
  }

  @NonNull @Override public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(mContext)
    .inflate(R.layout.discover_item_layout_author_comment, null);
    // The view was inflated without a parent, so the root layout params from the XML are not
    // applied; these make each row full width and as tall as its content.
    RecyclerView.LayoutParams layoutParams =
        new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT);
    view.setLayoutParams(layoutParams);
    return new CommentViewHolder(view);
  }

  @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof CommentViewHolder) {
      CommentViewHolder itemHolder = (CommentViewHolder) holder;
      AuthorComment commentData = getItem(position);
      // The tip shows only on the last row while the flag is set; with 10 items and the flag true,
      // position 9 shows it and positions 0 to 8 hide it. The GONE branch matters because recycled
      // holders may still show the tip from an earlier bind.
      if (isNoMoreData && position == getDatas().size() - 1) {
        itemHolder.view_all_show_tips.setVisibility(View.VISIBLE);
      } else {
        itemHolder.view_all_show_tips.setVisibility(View.GONE);
      }
      // The tip visibility is set before this check, so a null item still gets the right tip state
      // even though the rest of its row is left untouched.
      if (commentData == null) {
        return;
      }
      itemHolder.text_comment_content.setText(commentData.content);
      itemHolder.text_comment_user.setText(commentData.userName);
      // The avatar request below uses the default avatar resource when the face URL fails to load.
      itemHolder.text_time.setText(TimeUtils.transformArticleTime(commentData.createDate));
      ((RequestBuilder) Glide.with(mContext)
          .load(commentData.faceUrl)
          .error(R.mipmap.default_ic_avatar))
          .into(itemHolder.image_avatar);
      itemHolder.mItemStarsView.setStarsCount(commentData.star);
      // A null or empty reply hides the reply view. Otherwise the reply is put into a string
      // resource and parsed as HTML. The view is hidden again here because a recycled holder may
      // still show an earlier reply.
      if (TextUtils.isEmpty(commentData.replyContent)) {
        itemHolder.mItemReplyContentView.setVisibility(View.GONE);
      } else {
        itemHolder.mItemReplyContentView.setText(Html.fromHtml(mContext.getString(R.string.mall_evaluate_reply_text, commentData.replyContent)));
        itemHolder.mItemReplyContentView.setVisibility(View.VISIBLE);
      }
    }
  }

  /**
   * Looks up each child view once when the row is created, so binding only sets values.
   */
  private class CommentViewHolder extends RecyclerView.ViewHolder {
    CircleImageView image_avatar;
    TextView text_comment_user;
    TextView text_time;
    TextView text_comment_content;
    View view_all_show_tips;
    public EvaluateStarsCountView mItemStarsView;
    TextView mItemReplyContentView;

    public CommentViewHolder(@NonNull View itemView) {
      super(itemView);
      view_all_show_tips = itemView.findViewById(R.id.view_all_show_tips);
      image_avatar = itemView.findViewById(R.id.image_avatar);
      text_comment_user = itemView.findViewById(R.id.text_comment_user);
      text_time = itemView.findViewById(R.id.text_time);
      text_comment_content = itemView.findViewById(R.id.text_comment_content);
      mItemStarsView = itemView.findViewById(R.id.item_course_evaluate_stars_view);
      mItemReplyContentView = itemView.findViewById(R.id.item_course_evaluate_reply_view);
    }
  }
}
