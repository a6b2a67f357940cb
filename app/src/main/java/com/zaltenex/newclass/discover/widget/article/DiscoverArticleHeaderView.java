/*
 * Author row of a post. refreshArticleInfo stores the post, fills the name, V mark, time, avatar
 * and the more button's visibility, and then calls refreshFollowState, which can also be called
 * alone after a follow change. All click handlers read the stored post: avatar and name go to
 * onAuthorInfoClick, the follow box goes to onAttentionClick with its new checked state, and the
 * more button opens a DetailOptionListDialog whose choice goes to the MoreMenuEventListener. The
 * two show flags are read only when refreshing, so set them first.
 */
package com.zaltenex.newclass.discover.widget.article;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.edu24.data.server.discover.entity.ArticleAuthor;
import com.edu24.data.server.discover.entity.ArticleInfo;
import com.lorlanex.android.discover.common.R;
import com.lorlanex.android.platform.utils.TimeUtils;
import com.lorlanex.android.platform.widgets.CircleImageView;
import com.zaltenex.newclass.discover.util.DiscoverUserHelper;
import com.zaltenex.newclass.discover.widget.DetailOptionListDialog;
import com.zaltenex.newclass.discover.viewholder.DiscoverArticleEvent;

/**
 * The author row of a post: avatar, name (with the V mark), publish time; the follow box (not on
 * my own posts) and the more button. Avatar and name open the author (HeaderEventListener), the
 * follow box follows or unfollows, the more button offers share, report and (my own post) delete.
 */
public class DiscoverArticleHeaderView extends ConstraintLayout {

    private final CircleImageView mAvatarView;
    private final TextView mNameView;
    private final TextView mTimeView;
    private final ImageView mVView;
    private final CheckBox mAttentionView;
    private final ImageView mMoreView;

    /**
     * Read in refreshFollowState, so a change shows only at the next refresh.
     */
    private boolean mShowAttention = true;
    /**
     * Read only in refreshArticleInfo.
     */
    private boolean mShowMoreButton = true;
    private ArticleInfo mArticleInfo;
    private DiscoverArticleEvent.HeaderEventListener mHeaderEventListener;
    private DiscoverArticleEvent.MoreMenuEventListener mMoreMenuEventListener;

    public DiscoverArticleHeaderView(Context context) {
        this(context, null);
    }

    public DiscoverArticleHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiscoverArticleHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.discover_item_common_header_layout, this, true);
        mAvatarView = findViewById(R.id.header_discover_publish_header_view);
        mNameView = findViewById(R.id.header_discover_publish_name_view);
        mTimeView = findViewById(R.id.header_discover_publish_time_desc_view);
        mVView = findViewById(R.id.icon_v);
        mAttentionView = findViewById(R.id.cb_header_discover_attention);
        mMoreView = findViewById(R.id.icon_more);
        // One handler is shared by the avatar and the name. It does nothing until a post with an
        // author has been refreshed and a listener has been set.
        OnClickListener openAuthor = v -> {
            if (mHeaderEventListener != null && mArticleInfo != null && mArticleInfo.author != null) {
                mHeaderEventListener.onAuthorInfoClick(mArticleInfo.author);
            }
        };
        mAvatarView.setOnClickListener(openAuthor);
        mNameView.setOnClickListener(openAuthor);
        mAttentionView.setOnClickListener(v -> {
            if (mHeaderEventListener != null && mArticleInfo != null && mArticleInfo.author != null) {
                // A CheckBox has already toggled when its click listener runs, so isChecked gives
                // the state after the tap: true means the user tapped to follow.
                mHeaderEventListener.onAttentionClick(mAttentionView, mArticleInfo.author, mAttentionView.isChecked());
            }
        });
        mMoreView.setOnClickListener(v -> showMoreMenu());
    }

    /** 删除 on my own post, else 举报 (off once reported); the choice goes to the MoreMenuEventListener. */
    private void showMoreMenu() {
        if (mMoreMenuEventListener == null || mArticleInfo == null) {
            return;
        }
        // Held in a final local, so the dialog reports the post it was opened for even if the row
        // is rebound while the dialog is showing.
        final ArticleInfo articleInfo = mArticleInfo;
        // The post's author is compared with the logged-in user's id, and the result picks the
        // dialog's single option.
        boolean mine = articleInfo.isCurrentLoginUserEqualAuthor(DiscoverUserHelper.getUserId());
        DetailOptionListDialog dialog = new DetailOptionListDialog(getContext(),
                mine ? DetailOptionListDialog.OPTION_DELETE : DetailOptionListDialog.OPTION_REPORT,
                !articleInfo.isArticleReported());
        dialog.setEventListener(new DetailOptionListDialog.EventListener() {
            @Override
            public void onDelete(View v) {
                // Both callbacks report the captured post, not whatever mArticleInfo holds at the
                // time of the choice.
                mMoreMenuEventListener.onMenuDeleteClick(articleInfo);
            }

            @Override
            public void onReport(View v) {
                mMoreMenuEventListener.onMenuReportClick(articleInfo);
            }
        });
        dialog.showAtBottom();
    }

    public void setHeaderEventListener(DiscoverArticleEvent.HeaderEventListener listener) {
        mHeaderEventListener = listener;
    }

    public void setMoreMenuEventListener(DiscoverArticleEvent.MoreMenuEventListener listener) {
        mMoreMenuEventListener = listener;
    }

    public void setNameTextSize(float sp) {
        // The size is in sp, so it scales with the user's font size setting.
        mNameView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_SP, sp);
    }

    public void setNameBold(boolean bold) {
        // A null typeface keeps the current family; only the style switches between bold and
        // normal.
        mNameView.setTypeface(null, bold ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL);
    }

    public void setShowAttention(boolean show) {
        mShowAttention = show;
    }

    public void setShowMoreButton(boolean show) {
        mShowMoreButton = show;
    }

    public void refreshArticleInfo(ArticleInfo articleInfo) {
        mArticleInfo = articleInfo;
        ArticleAuthor author = articleInfo.author;
        // With no author, the name is blank and the V mark below is hidden.
        mNameView.setText(author != null ? author.name : "");
        mVView.setVisibility(author != null && author.isV() ? VISIBLE : GONE);
        // A publish time of zero or less leaves the time blank; positive values are formatted by
        // TimeUtils.transformArticleTime.
        mTimeView.setText(articleInfo.publishTime > 0 ? TimeUtils.transformArticleTime(articleInfo.publishTime) : "");
        // Placeholder and error are both the default avatar, so a missing author or a failed load
        // shows it either way.
        Glide.with(getContext()).load(author != null ? author.pic : null)
                .placeholder(R.mipmap.default_ic_avatar).error(R.mipmap.default_ic_avatar).into(mAvatarView);
        // Visibility is reapplied on every bind, so a recycled row picks up the current flag.
        mMoreView.setVisibility(mShowMoreButton ? VISIBLE : GONE);
        refreshFollowState(articleInfo);
    }

    /** The follow box: shown (when asked for) on other people's posts, checked when I follow the author. */
    public void refreshFollowState(ArticleInfo articleInfo) {
        // Stored here too, so calling this alone still keeps the follow box's click working on the
        // right post.
        mArticleInfo = articleInfo;
        boolean mine = articleInfo.isCurrentLoginUserEqualAuthor(DiscoverUserHelper.getUserId());
        // Shown only when asked for, when the post is not the logged-in user's, and when there is
        // an author.
        mAttentionView.setVisibility(mShowAttention && !mine && articleInfo.author != null ? VISIBLE : GONE);
        // Either flag is enough: attendAuthor false with author.isAttendAuthor() true still counts
        // as following.
        boolean following = articleInfo.attendAuthor || (articleInfo.author != null && articleInfo.author.isAttendAuthor());
        mAttentionView.setChecked(following);
        // The label is set from the same value as the checked state, so the two always match after
        // a refresh.
        mAttentionView.setText(following ? "已关注" : "关注");
    }
}
