/*
 * Extends the base article list adapter with an empty-state mode. When the base holds no articles
 * but recommended authors are set, the list becomes one header row followed by one row per author.
 * getItemCount, getItemViewType and getHeaderCount all switch on that same condition, and the bind
 * methods shift positions by the header count before handing them to the base. The header row asks
 * to follow every shown author at once through IAuthorOnClickListener, and each author row reports
 * single follow toggles through the base's header event listener. The author update methods change
 * the list in place without notifying the adapter, so callers must trigger the redraw.
 */
package com.zaltenex.newclass.discover.home.follow;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.edu24.data.server.discover.entity.ArticleAuthor;
import com.zaltenex.newclass.discover.ArticleAuthorDetailActivity;
import com.zaltenex.newclass.discover.adapter.DiscoverBaseArticleListAdapter;
import com.zaltenex.newclass.discover.viewholder.DiscoverArticleEvent;
import com.lorlanex.android.discover.R;
import com.lorlanex.android.discover.common.databinding.DiscoverItemNoFollowUserHeaderBinding;
import com.lorlanex.android.discover.databinding.DiscoverItemRecommendAuthorBinding;

import java.util.ArrayList;
import java.util.List;

public class DiscoverFollowArticleAdapter extends DiscoverBaseArticleListAdapter {
    /**
     * Recommended authors for the empty state. setAuthors may replace the list with null, which
     * every reader here checks for.
     */
    private List<ArticleAuthor> mAuthors = new ArrayList<>();
    private IAuthorOnClickListener mIAuthorOnClickListener;

    public DiscoverFollowArticleAdapter(Context context) {
        super(context);
    }

    public void setAuthors(List<ArticleAuthor> authors) {
        this.mAuthors = authors;
    }

    /**
     * Appends only when both lists are non-null, so after setAuthors(null) any added authors are
     * dropped.
     */
    public void addAuthors(List<ArticleAuthor> authors) {
        if (mAuthors != null && authors != null) {
            mAuthors.addAll(authors);
        }
    }

    public void setAuthorsAllFollowed() {
        if (mAuthors != null) {
            for (int i = 0; i < mAuthors.size(); i++) {
                mAuthors.get(i).isAttend = 1;
            }
        }
    }

    /**
     * Returns the list index of the first author with this id, or -1 when there is none or the
     * list is null. In empty mode the matching row sits one adapter position later; for example,
     * index 2 is adapter position 3.
     */
    public int updateAuthorsAttention(long authorId, boolean isAttend) {
        if (mAuthors != null) {
            for (int i = 0; i < mAuthors.size(); i++) {
                if (mAuthors.get(i).id == authorId) {
                    mAuthors.get(i).setIsAttend(isAttend ? 1 : 0);
                    return i;
                }
            }
        }
        return -1;
    }

    public boolean hasAuthor() {
        return mAuthors != null && mAuthors.size() > 0;
    }

    public void setIAuthorOnClickListener(IAuthorOnClickListener authorOnClickListener) {
        this.mIAuthorOnClickListener = authorOnClickListener;
    }

    /**
     * In empty mode, position 0 gets the header type -6 and every later position the author type
     * -7; with 3 authors, positions 0..3 give -6, -7, -7, -7. Otherwise the header count is 0 and
     * the base decides the type.
     */
    @Override
    public int getItemViewType(int position) {
        //如果网络请求没有数据并且有推荐作者显示的类型
        if (super.getItemCount() == 0 && hasAuthor()) {
            if (position == 0) {
                return -6;
            }
            return -7;
        }
        return super.getItemViewType(position - getHeaderCount());
    }

    @Override
    public int getItemCount() {
        if (super.getItemCount() == 0 && hasAuthor()) {
            return mAuthors.size() + 1;
        }
        return super.getItemCount();
    }

    /**
     * The difference between this adapter's count and the base count: 0 while articles exist, and
     * authors.size() + 1 in empty mode.
     */
    public int getHeaderCount() {
        return getItemCount() - super.getItemCount();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The two negative types are used only for the empty-mode rows; the base builds every
        // other type.
        if (viewType == -6) {
            return new FollowArticleEmptyHeaderViewHolder(DiscoverItemNoFollowUserHeaderBinding.inflate(
                    LayoutInflater.from(mContext), viewGroup, false), mIAuthorOnClickListener);
        } else if (viewType == -7) {
            return new FollowArticleEmptyAuthorViewHolder(DiscoverItemRecommendAuthorBinding.inflate(
                    LayoutInflater.from(mContext), viewGroup, false), mHeaderEventListener);
        }
        return super.onCreateViewHolder(viewGroup, viewType);
    }

    @Override
    @SuppressWarnings({"NonNullable"})
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        super.onBindViewHolder(viewHolder, i - getHeaderCount());
        if (viewHolder instanceof FollowArticleEmptyHeaderViewHolder) {
            ((FollowArticleEmptyHeaderViewHolder) viewHolder).bindData(mAuthors);
        } else if (viewHolder instanceof FollowArticleEmptyAuthorViewHolder) {
            // Skips the header row to turn the adapter position into an author index, so position
            // 1 binds the first author.
            i--;
            if (i < 0) {
                return;
            }
            if (hasAuthor()) {
                ((FollowArticleEmptyAuthorViewHolder) viewHolder).bindData(mAuthors.get(i));
            }
        }
    }

    /**
     * 没有 payload 时完整绑定，否则按去掉头部后的位置做局部刷新
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list falls back to the full bind above, which applies its own header
        // shift.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            super.onBindViewHolder(holder, position - getHeaderCount(), payloads);
        }
    }

    public int getArticleRealPosition(int position) {
        return position;
    }

    private static class FollowArticleEmptyHeaderViewHolder extends RecyclerView.ViewHolder {
        private DiscoverItemNoFollowUserHeaderBinding mBinding;
        private IAuthorOnClickListener mIAuthorOnClickListener;

        public FollowArticleEmptyHeaderViewHolder(DiscoverItemNoFollowUserHeaderBinding mBinding, IAuthorOnClickListener iAuthorOnClickListener) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;
            mIAuthorOnClickListener = iAuthorOnClickListener;

        }

        public void bindData(final List<ArticleAuthor> articleAuthors) {
            // The click reads the list captured at bind time, so a list replaced through
            // setAuthors is seen only after a rebind.
            mBinding.cbxAllSelected.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mIAuthorOnClickListener != null) {
                        String authorIds = getAuthorIds(articleAuthors);
                        if (authorIds.length() > 0) {
                            mIAuthorOnClickListener.attentionAll(authorIds);
                        }
                    }
                }

                // Joins the ids with commas and drops the trailing comma, so ids 5, 8 and 13 give
                // "5,8,13". A null or empty list gives an empty string, which the click treats as
                // nothing to follow.
                private String getAuthorIds(final List<ArticleAuthor> authors) {
                    StringBuilder sb = new StringBuilder();
                    //拼接所有作者ID，用逗号分隔
                    if (authors != null) {
                        for (ArticleAuthor bean : authors) {
                            sb.append(bean.id).append(",");
                        }
                    }
                    if (sb.length() > 0) {
                        //去除最后的一个逗号
                        sb.deleteCharAt(sb.length() - 1);
                    }
                    return sb.toString();
                }

            });
        }
    }

    /**
     * Receives the comma-joined id string built by the header row's follow-all click.
     */
    interface IAuthorOnClickListener {
        void attentionAll(String authorIds);
    }

    //没有关注用户时，显示的推荐用户 ViewHolder
    private static class FollowArticleEmptyAuthorViewHolder extends RecyclerView.ViewHolder {
        private DiscoverItemRecommendAuthorBinding mBinding;
        private DiscoverArticleEvent.HeaderEventListener mOnDiscoverBaseItemClickListener;

        public FollowArticleEmptyAuthorViewHolder(DiscoverItemRecommendAuthorBinding mBinding,
                                                  DiscoverArticleEvent.HeaderEventListener onDiscoverBaseItemClickListener) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;
            mOnDiscoverBaseItemClickListener = onDiscoverBaseItemClickListener;
        }

        public void bindData(final ArticleAuthor author) {
            mBinding.cbRecommendAuthor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Requests the opposite of the author's current follow state. The button's
                    // look changes only on the next bind, after the model has been updated.
                    if (mOnDiscoverBaseItemClickListener != null) {
                        //回调关注或取消关注
                        mOnDiscoverBaseItemClickListener.onAttentionClick(mBinding.cbRecommendAuthor, author, !author.isAttendAuthor());
                    }
                }
            });
            // Shows the default avatar when the picture fails to load.
            Glide.with(itemView.getContext())
                    .load(author.pic)
                    .error(R.mipmap.default_ic_avatar)
                    .into(mBinding.ivTeacherAvatar);
            mBinding.tvTeacherName.setText(author.name);
            mBinding.tvTeacherSubject.setText(author.getUserIdentity());
            mBinding.tvTeacherFansCount.setText(String.format("%s粉丝", author.fansNum));
            mBinding.tvTeacherDynamicCount.setText(String.format("%s篇动态", author.getContentNum()));
            if (author.isV()) {
                mBinding.iconV.setVisibility(View.VISIBLE);
            } else {
                mBinding.iconV.setVisibility(View.GONE);
            }
            //跳转个人主页
            mBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArticleAuthorDetailActivity.showActivity(FollowArticleEmptyAuthorViewHolder.this.itemView.getContext(), author.id);
                }
            });
            // Reflects the follow state read at bind time: a followed author gets a checked button
            // with grey text and no icon, otherwise the button is unchecked with blue text and the
            // follow icon.
            if (author.isAttendAuthor()) {
                mBinding.cbRecommendAuthor.setChecked(true);
                mBinding.cbRecommendAuthor.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mBinding.cbRecommendAuthor.setText("已关注");
                mBinding.cbRecommendAuthor.setTextColor(Color.parseColor("#9499A7"));
            } else {
                mBinding.cbRecommendAuthor.setChecked(false);
                mBinding.cbRecommendAuthor.setTextColor(itemView.getContext().getResources().getColor(R.color.discover_common_blue));
                mBinding.cbRecommendAuthor.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.discover_ic_follow, 0, 0, 0);
                mBinding.cbRecommendAuthor.setText("关注");
            }
        }
    }
}
