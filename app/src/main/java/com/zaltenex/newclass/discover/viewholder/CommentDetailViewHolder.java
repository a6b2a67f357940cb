/*
 * Renders one comment in a list: avatar, user name, time, highlighted content, verified badge, and
 * a like count with a liked or unliked icon. onBindViewHolder saves the CommentBean in mComment,
 * and onPosition saves the row index in mPosition. The click listeners built in the constructor
 * read both fields at click time and forward them to OnPraiseCommentClickListener, or open the
 * author page. refreshLikeCount and refreshLikeState are public, are also called from
 * onBindViewHolder, and only change text_comment_like_count.
 */
package com.zaltenex.newclass.discover.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.edu24.data.server.discover.entity.CommentBean;
import com.zaltenex.newclass.discover.ArticleAuthorDetailActivity;
import com.zaltenex.newclass.discover.model.CommentDetailModel;
import com.zaltenex.newclass.discover.util.CommentUtils;
import com.lorlanex.android.discover.R;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.widgets.CircleImageView;
import com.yy.android.educommon.utils.TimeUtils;

public class CommentDetailViewHolder extends BaseViewHolder<CommentDetailModel> {
    CircleImageView image_avatar;
    TextView text_comment_user;
    TextView text_time;
    TextView text_comment_content;
    TextView text_comment_like_count;
    ImageView icon_v;
    /**
     * Resolved once in the constructor and handed to CommentUtils.getCommentContent on every bind
     * to color parts of the content.
     */
    int blueColor;
    /**
     * The comment from the last successful bind. It is null until then, and the listeners pass it
     * on unchecked, so praise or item clicks before a bind deliver null.
     */
    private CommentBean mComment;
    TextView textReplay;
    /**
     * Row index from onPosition, used only as the second argument of the listener callbacks.
     */
    private int mPosition;

    public CommentDetailViewHolder(View itemView, OnPraiseCommentClickListener onPraiseCommentClickListener) {
        super(itemView);
        image_avatar = (CircleImageView) itemView.findViewById(R.id.image_avator);
        text_comment_user = (TextView) itemView.findViewById(R.id.text_comment_user);
        text_time = (TextView) itemView.findViewById(R.id.text_time);
        text_comment_content = (TextView) itemView.findViewById(R.id.text_comment_content);
        icon_v = (ImageView) itemView.findViewById(R.id.icon_v);
        text_comment_like_count = (TextView) itemView.findViewById(R.id.text_comment_like_count);
        textReplay = (TextView) itemView.findViewById(R.id.text_replay);
        // The like-count text view doubles as the praise button.
        text_comment_like_count.setOnClickListener(v -> {
            if (onPraiseCommentClickListener != null) {
                onPraiseCommentClickListener.onPraiseCommentClick(mComment, mPosition);
            }
        });

        // Shared by the avatar and the user name, so both open the author page for the comment's
        // uid.
        View.OnClickListener onGoAuthorDetailListener = v -> {
            if (mComment == null) {
                return;
            }

            ArticleAuthorDetailActivity.showActivity(mContext, mComment.getUid());
        };
        image_avatar.setOnClickListener(onGoAuthorDetailListener);
        text_comment_user.setOnClickListener(onGoAuthorDetailListener);

        View.OnClickListener onCommentItemClickListener = v -> {
            if (onPraiseCommentClickListener != null) {
                onPraiseCommentClickListener.onCommentItemClick(mComment, mPosition);
            }
        };
        // A tap on the reply label and a tap anywhere else on the row both report
        // onCommentItemClick.
        textReplay.setOnClickListener(onCommentItemClickListener);
        itemView.setOnClickListener(onCommentItemClickListener);
        // mContext is read here, right after super(itemView), so the base class must already have
        // set it.
        blueColor = mContext.getResources().getColor(R.color.primary_color);
    }

    @Override
    public void onBindViewHolder(Context context, CommentDetailModel commentDetailModel) {
        // A null model or null bean skips the whole bind, leaving mComment and the views from the
        // previous item.
        if (commentDetailModel != null && commentDetailModel.mCommentBean != null) {
            CommentBean commentBean = commentDetailModel.mCommentBean;
            mComment = commentBean;
            // 重新设置 marginBottom
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
            // The first comment gets a 20dp bottom margin and the others 10dp. Both branches write
            // the value because a recycled view would otherwise keep the margin of its last item.
            if (lp != null) {
                if (commentDetailModel.mIsFirstComment) {
                    lp.bottomMargin = DisplayUtils.dip2px(20);
                } else {
                    lp.bottomMargin = DisplayUtils.dip2px(10);
                }
            }

            text_comment_content.setText(CommentUtils.getCommentContent(commentBean.getContent(), blueColor));
            text_comment_user.setText(commentBean.getUserName());
            text_time.setText(TimeUtils.transformArticleTime(commentBean.getCreateTime()));
            Glide.with(mContext).load(commentBean.getAvatar()).error(R.mipmap.default_ic_avatar).into(image_avatar);
            // Visibility is set in both branches so a recycled row never keeps a stale badge.
            if (commentBean.isV()) {
                icon_v.setVisibility(View.VISIBLE);
            } else {
                icon_v.setVisibility(View.GONE);
            }
            refreshLikeCount(commentBean.getPointsNum());
            refreshLikeState(commentBean.isLikeComment());
        }
    }

    public void refreshLikeCount(int pointsCount) {
        // A count of zero or less shows empty text, leaving only the icon.
        if (pointsCount > 0) {
            text_comment_like_count.setText(getLikeCountString(pointsCount));
        } else {
            text_comment_like_count.setText("");
        }
    }

    public void refreshLikeState(boolean isLikeState) {
        if (isLikeState) {
            // The icon is set as the left compound drawable and its bounds come from the drawable
            // itself.
            text_comment_like_count.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.discover_common_item_bottom_parise_ic, 0, 0, 0);
        } else {
            text_comment_like_count.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.discover_common_item_bottom_not_parise_ic, 0, 0, 0);
        }
    }

    /**
     * Counts below 10000 are shown as they are. Up to 9,999,999 the count is integer-divided by
     * 10000 and gets "w", so 25,800 becomes "2w" and 9,999,999 becomes "999w". From 10,000,000 up
     * it is divided by 10,000,000 and gets "kw", so 25,000,000 becomes "2kw".
     */
    public String getLikeCountString(int pointsCount) {
        String temp = "";
        if (pointsCount < 10000) {
            temp = pointsCount + "";
        } else if (pointsCount < 10000000) {
            temp = pointsCount / 10000 + "w";
        } else {
            temp = pointsCount / 10000000 + "kw";
        }
        return temp;
    }

    /**
     * Only stores the index for the click callbacks.
     */
    @Override
    public void onPosition(int position) {
        mPosition = position;
    }

    /**
     * Both callbacks receive mComment and mPosition as they stand at the moment of the click.
     */
    public interface OnPraiseCommentClickListener {
        public void onPraiseCommentClick(CommentBean comment, int position);
        public void onCommentItemClick(CommentBean comment, int position);
    }

}
