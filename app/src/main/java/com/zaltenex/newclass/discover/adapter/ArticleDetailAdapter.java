/*
 * Feeds a RecyclerView detail screen from an ordered list of sections: one article row,
 * recommended goods cards, comment rows, and a single "no comments" placeholder row when there is
 * no comment section. Mutators such as setArticleInfo, setComment and addComment edit the section
 * lists in mPairs and keep them ordered by key. A flat adapter position is mapped to a section and
 * an item by summing section sizes in getItemBean, getSectionForPosition and
 * getPositionForSection. The section key doubles as the view type, so onCreateViewHolder picks a
 * holder per key and both bind methods fill it from getItemBean. None of the section mutators
 * calls a notify method, so callers must refresh the list after changing it.
 */
package com.zaltenex.newclass.discover.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.edu24.data.server.discover.entity.ArticleComment;
import com.edu24.data.server.discover.entity.ArticleInfo;
import com.edu24.data.server.entity.GoodsGroupListBean;
import com.zaltenex.newclass.discover.ArticleAuthorDetailActivity;
import com.zaltenex.newclass.discover.CommentDetailActivity;
import com.zaltenex.newclass.discover.util.CommentUtils;
import com.zaltenex.newclass.discover.viewholder.DiscoverArticleEvent;
import com.zaltenex.newclass.discover.viewholder.DiscoverBaseForwardArticleDetailItemViewHolder;
import com.zaltenex.newclass.discover.viewholder.detail.CommentArticleViewHolder;
import com.zaltenex.newclass.discover.viewholder.detail.DiscoverBaseArticleDetailViewHolder;
import com.zaltenex.newclass.discover.viewholder.detail.FAQArticleViewHolder;
import com.zaltenex.newclass.discover.viewholder.detail.ForwardArticleViewHolderDelete;
import com.zaltenex.newclass.discover.viewholder.detail.ForwardCommentArticleViewHolder;
import com.zaltenex.newclass.discover.viewholder.detail.ForwardFAQArticleViewHolder;
import com.zaltenex.newclass.discover.viewholder.detail.ForwardLongArticleViewHolder;
import com.zaltenex.newclass.discover.viewholder.detail.ForwardShortArticleViewHolder;
import com.zaltenex.newclass.discover.viewholder.detail.ForwardVideoArticleViewHolder;
import com.zaltenex.newclass.discover.viewholder.detail.LongArticleViewHolder;
import com.zaltenex.newclass.discover.viewholder.detail.ShortArticleViewHolder;
import com.zaltenex.newclass.discover.viewholder.detail.VideoArticleViewHolder;
import com.zaltenex.newclass.mall.goodslist.GoodsListAdapter;
import com.lorlanex.android.discover.R;
import com.lorlanex.android.goodscardview.GoodsCardView;
import com.lorlanex.android.goodscardview.GoodsCardViewDelegate;
import com.lorlanex.android.platform.widgets.CircleImageView;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.service.AppRouter;
import com.yy.android.educommon.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Detail-page list built from sections kept in mPairs; each pair's key is the view type (1
 * article, 2 goods, 3 comments, 4 "no comments" placeholder), and its list holds that section's
 * rows.
 */
public class ArticleDetailAdapter extends GoodsListAdapter implements SectionIndexer {
	//是否无更多数据
	private boolean isNoMoreData = false;
	/**
	 * Only stores the flag that comment binding reads; rows already on screen show or hide the
	 * "all shown" tip only when they are bound again.
	 */
	public void setNoMoreData(boolean noMoreData){
		isNoMoreData = noMoreData;
	}
	public boolean isNoMoreData(){
		return isNoMoreData;
	}

    /**
     * The context goes to GoodsListAdapter. The mContext used here for inflation, Glide and
     * activity launches is inherited from it, since this class declares no such field.
     */
    public ArticleDetailAdapter(Context context) {
		super(context);
	}


	/**
	 * Kept ascending by key by addPair/addPairs, so adapter positions run article, goods,
	 * comments, then placeholder.
	 */
	private List<Pair<Integer,List>> mPairs = new ArrayList<>();

    /**
     * Returns the live list rather than a copy, so edits made through it skip the key sort that
     * the add methods do and shift adapter positions at once.
     */
    public List<Pair<Integer,List>> getPairs() {
        return mPairs;
    }
   
    /**
     * Leaves getItemCount at 0. Nothing is redrawn until the caller notifies the RecyclerView.
     */
    public void clearPairs(){
        mPairs.clear();
    }
    /**
     * Keeps the given order without sorting, so the pairs must already be ascending by key for
     * positions to follow that layout.
     */
    public void setPairs(List<Pair<Integer,List>> pairs){
        mPairs.clear();
        mPairs.addAll(pairs);
    }

	/**
	 * Passes straight through to GoodsListAdapter; nothing in this class reads the listener.
	 */
	public void setOnRetryClickListener(View.OnClickListener onRetryClickListener) {
		super.setOnRetryClickListener(onRetryClickListener);
	}

	/**
	 * Re-sorted after every add so a section added late still lands in key order.
	 */
	public void addPairs(List<Pair<Integer,List>> pairs){
        // The given pairs are appended as they are, so a key that is already present gets a second
        // section. Because the sort is stable, the older section stays first, and getPairAt and
        // the comment methods see only that one.
        mPairs.addAll(pairs);
		Collections.sort(mPairs,sortComparator);
    }

	/**
	 * Null pairs compare equal. Keys are small section numbers, so the subtraction cannot
	 * overflow.
	 */
	private    Comparator sortComparator = new Comparator<Pair<Integer,List>>() {
        @Override
        public int compare(Pair<Integer, List> o1, Pair<Integer, List> o2) {
        		if (o1 == null || o2 == null){
                    return 0;
				}
            // Collections.sort is stable, so two pairs with the same key keep the order in which
            // they were added.
            return o1.first - o2.first;
        }
    };

    public void addPair(Pair<Integer,List> pair){
        // Sorting on every add keeps positions valid between calls. For example, adding goods (key
        // 2) after comments (key 3) moves the goods section ahead of the comments.
        mPairs.add(pair);
		Collections.sort(mPairs,sortComparator);
    }

    /**
     * pair.first is unboxed, so keys compare by value; a pair with a null key would throw here.
     */
    public Pair<Integer,List> getPairAt(int first){
        // Returns the first pair with the key. Any later duplicates are reachable only through
        // getPairs or removePair.
        for (Pair<Integer,List> pair:mPairs) {
        		if (pair.first == first){
        			return pair;
				}
        }
        return null;
    }

    /**
     * Removes every pair whose key matches.
     */
    public void removePair(int first){
        for (int i = 0 ;i < mPairs.size();i++){
            Pair<Integer,List> pair = mPairs.get(i);
            if (pair.first == first){
                // remove shifts the next pair into slot i, so i is stepped back to check that slot
                // again. Without this, the second of two adjacent matches would be skipped and
                // left in place.
                mPairs.remove(i);
                i--;
            }
        }
    }

    /**
     * Adds the placeholder only when there is neither a comment section nor a placeholder already.
     * Its single dummy element makes it count as one row.
     */
    public void addEmptyComment(){
	    Pair<Integer,List> commentPair = getPairAt(ArticleDetailModel.TYPE_COMMENT);
	    if (commentPair == null){
            Pair<Integer,List> emptyPair = getPairAt(ArticleDetailModel.TYPE_COMMENT_EMPTY);
            if (emptyPair == null){
                // The dummy value is never bound. EmptyCommentViewHolder shows fixed content, and
                // onBindViewHolder has no branch for it, so only the list size of one matters.
                List<Integer> emptyList = new ArrayList<Integer>(1);
				emptyList.add(1);
				emptyPair = new Pair(ArticleDetailModel.TYPE_COMMENT_EMPTY,emptyList);
				addPair(emptyPair);
			}
        }
    }

	private int sourceType  = 0;

    /**
     * The article section always holds exactly one item; later calls replace it in place.
     */
    public void setArticleInfo(ArticleInfo articleInfo,String goodsDetailBelongPage){
        this.mGoodsDetailBelongPage = goodsDetailBelongPage;
    	// Kept for opening the comment detail screen from a reply block.
    	this.sourceType = articleInfo.sourceType;
    	Pair<Integer,List> pair = getPairAt(ArticleDetailModel.TYPE_DETAIL_INFO);
    	if (pair == null){
            List<ArticleInfo> list = new ArrayList(1);
            list.add(articleInfo);
            pair = new Pair(ArticleDetailModel.TYPE_DETAIL_INFO,list);
    		addPair(pair);
		}else{
    		// Clearing and refilling keeps the same list object inside the pair, so the section
    		// keeps its place and needs no re-sort.
    		pair.second.clear();
    		pair.second.add(articleInfo);
		}
		// A null or empty goods list leaves any existing goods section untouched.
		if (articleInfo.goodsList != null && articleInfo.goodsList.size() > 0){
			Pair<Integer,List> goodsPair = getPairAt(ArticleDetailModel.TYPE_COURSE_RECOMMEND);
            if (goodsPair == null){
                // The goods are copied into a new list, unlike the comments in setComment, so
                // adding to or removing from articleInfo.goodsList later does not change the
                // section.
                List<GoodsGroupListBean> list = new ArrayList<GoodsGroupListBean>(1);
				list.addAll(articleInfo.goodsList);
                goodsPair = new Pair(ArticleDetailModel.TYPE_COURSE_RECOMMEND,list);
                addPair(goodsPair);
            }else{
                goodsPair.second.clear();
                goodsPair.second.addAll(articleInfo.goodsList);
            }
		}
    }
    /**
     * On first call the given list becomes the comment section; on later calls its contents
     * replace the existing ones. The placeholder is dropped either way.
     */
    public void setComment(List<ArticleComment> commentList){
        // An empty list still removes the placeholder and leaves a comment section with zero rows.
        // addEmptyComment will not add the placeholder back while that section exists.
        Pair<Integer,List> commentPair = getPairAt(ArticleDetailModel.TYPE_COMMENT);
        if (commentPair == null){
			// The caller's own list becomes the section, so later changes the caller makes to it
			// change rows and counts directly. On replacement, its contents are copied in instead.
			commentPair = new Pair(ArticleDetailModel.TYPE_COMMENT,commentList);
            addPair(commentPair);
        }else{
			commentPair.second.clear();
			commentPair.second.addAll(commentList);
        }
        //删除暂无评论
        removePair(ArticleDetailModel.TYPE_COMMENT_EMPTY);
    }
	public void addComment(ArticleComment articleComment,int addPosition){
		// Wraps the single comment so it takes the same path, including insertion at addPosition
		// within the existing comment list.
		List<ArticleComment> list = new ArrayList<ArticleComment>(1);
		list.add(articleComment);
		addComment(list,addPosition);
	}
    /**
     * addPosition indexes into the comment list, not the adapter, and must lie within 0..size or
     * addAll throws.
     */
    public void addComment(List<ArticleComment> commentList,int addPosition){
        Pair<Integer,List> commentPair = getPairAt(ArticleDetailModel.TYPE_COMMENT);
        if (commentPair == null){
            // When there is no comment section yet, addPosition is ignored and the passed list
            // itself becomes the section.
            commentPair = new Pair(ArticleDetailModel.TYPE_COMMENT,commentList);
            Collections.sort(mPairs,sortComparator);
            addPair(commentPair);
        }else{
            commentPair.second.addAll(addPosition,commentList);
        }
        //删除暂无评论
        removePair(ArticleDetailModel.TYPE_COMMENT_EMPTY);
    }
    /**
     * Appends at the end of the comment list; otherwise it behaves like the positional overload,
     * including storing the caller's list when no section exists.
     */
    public void addComment(List<ArticleComment> commentList){
        Pair<Integer,List> commentPair = getPairAt(ArticleDetailModel.TYPE_COMMENT);
        if (commentPair == null){
            commentPair = new Pair(ArticleDetailModel.TYPE_COMMENT,commentList);
            Collections.sort(mPairs,sortComparator);
            addPair(commentPair);
        }else{
            commentPair.second.addAll(commentList);
        }
        //删除暂无评论
        removePair(ArticleDetailModel.TYPE_COMMENT_EMPTY);
    }
	/**
	 * Linear search by id; null when there is no comment section or no match.
	 */
	public ArticleComment getComment(long commentId){
		// Entries are cast to ArticleComment, so the comment section may hold only comment
		// objects.
		Pair<Integer,List> commentPair = getPairAt(ArticleDetailModel.TYPE_COMMENT);
		if (commentPair != null && commentPair.second != null){
			for (Object object:commentPair.second) {
				ArticleComment articleComment = (ArticleComment) object;
				if (articleComment.id == commentId){
					return articleComment;
				}
			}
		}
		return null;
	}
    /**
     * Adapter position = article rows + goods rows + index in the comment list. Returns 0 when the
     * comment isn't present.
     */
    public int getCommentListPosition(ArticleComment articleComment){
        // Matching is by id rather than by identity, so a different object for the same comment
        // still finds its row.
        Pair<Integer,List> commentPair = getPairAt(ArticleDetailModel.TYPE_COMMENT);
        if (commentPair != null && commentPair.second != null){
            for (int i = 0; i < commentPair.second.size();i++) {
                ArticleComment localArticleComment = (ArticleComment)commentPair.second.get(i);
            		if (localArticleComment.id == articleComment.id){
                        // For example, with 1 article row, 2 goods rows and the match at index 4,
                        // the result is 1 + 2 + 4 = 7.
                        return getSectionSize(getPairAt(ArticleDetailModel.TYPE_DETAIL_INFO)) + getSectionSize(getPairAt(ArticleDetailModel.TYPE_COURSE_RECOMMEND)) + i;
					}
            }
        }
        return 0;
    }

    /**
     * These three listeners reach the article holder only inside onCreateViewHolder, so they must
     * be set before that holder is created. Calling a setter later does not update a holder that
     * already exists.
     */
    protected DiscoverArticleEvent.HeaderEventListener mHeaderEventListener;
    protected DiscoverArticleEvent.MoreMenuEventListener mMoreMenuEventListener;
    protected DiscoverArticleEvent.CommonEventListener mCommonEventListener;
    public void setHeaderEventListener(DiscoverArticleEvent.HeaderEventListener headerEventListener){
        this.mHeaderEventListener = headerEventListener;
    }
    public void setMoreMenuEventListener(DiscoverArticleEvent.MoreMenuEventListener moreMenuEventListener){
        this.mMoreMenuEventListener = moreMenuEventListener;
    }
    public void setCommonEventListener(DiscoverArticleEvent.CommonEventListener commonEventListener){
        this.mCommonEventListener = commonEventListener;
    }
	/**
	 * Sum of all section sizes; 0 when there are no sections.
	 */
	@Override
	public int getItemCount() {
		int count = 0;
		if (mPairs != null && mPairs.size() > 0){
			for (Pair<Integer,List> pair:mPairs) {
                count += getSectionSize(pair);
			}
		}
		return count;
	}

	@Override
	public int getItemViewType(int position) {
	    // getSectionForPosition returns an index, not a key, so the key is read from the pair. For
	    // example, with sizes [1, 2, 5], position 5 lies in section 2, whose key 3 is returned as
	    // the comment type.
	    int section = getSectionForPosition(position);
		//这边需要找到他的类型是什么
        Pair<Integer,List> pair = mPairs.get(section);
		// The superclass type is used only as a fallback for a null pair or null key.
		if (pair == null || pair.first == null){
            return super.getItemViewType(position);
		}else{
		    return pair.first;
		}
	}

	/**
	 * Static because it needs nothing from the adapter. The image and message are applied once in
	 * the constructor and never rebound.
	 */
	private static class EmptyCommentViewHolder extends RecyclerView.ViewHolder{
        LoadingDataStatusView mStatusView;
        public EmptyCommentViewHolder(@NonNull View itemView,@DrawableRes int imgId,String emptyMessage) {
            super(itemView);
            mStatusView = itemView.findViewById(R.id.empty);
            mStatusView.showEmptyView(imgId,emptyMessage,R.color.transparent);
        }
    }

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int itemType) {
	    if (itemType == ArticleDetailModel.TYPE_DETAIL_INFO){
            //文章信息
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            View view = null;
            // Reads position 0 because key 1 sorts first, so the article is always the first row
            // when its section exists.
            ArticleInfo articleInfo = (ArticleInfo) getItemBean(0);
            DiscoverBaseArticleDetailViewHolder holder = null ;
            // A positive root id marks a forwarded article; the layout follows the kind of the
            // root article, and a null root gets the deleted layout.
            if (articleInfo.getRootId() > 0){
                ArticleInfo forwardArticleInfo = articleInfo.getRootParentArticle();
                if (forwardArticleInfo == null){
                    view = LayoutInflater.from(mContext).inflate(R.layout.discover_item_forward_article_detail_delete,viewGroup,false);
                    view.setLayoutParams(layoutParams);
                    holder = new ForwardArticleViewHolderDelete(mContext, view);
                }else if (forwardArticleInfo.isLongArticle()) {
                    view = LayoutInflater.from(mContext).inflate(R.layout.discover_item_forward_article_detail_long,viewGroup,false);
                    view.setLayoutParams(layoutParams);
                    holder = new ForwardLongArticleViewHolder(mContext, view);
                }else if (forwardArticleInfo.isVideoArticle()) {
                    view = LayoutInflater.from(mContext).inflate(R.layout.discover_item_forward_article_detail_video,viewGroup,false);
                    view.setLayoutParams(layoutParams);
                    holder = new ForwardVideoArticleViewHolder(mContext, view);
                }else if (forwardArticleInfo.isShortArticle()||forwardArticleInfo.isMessageArticle()) {
                    view = LayoutInflater.from(mContext).inflate(R.layout.discover_item_forward_article_detail_short,viewGroup,false);
                    view.setLayoutParams(layoutParams);
                    holder = new ForwardShortArticleViewHolder(mContext, view);
                }else if (forwardArticleInfo.isFAQArticle()) {
                    view = LayoutInflater.from(mContext).inflate(R.layout.discover_item_forward_article_detail_faq,viewGroup,false);
                    view.setLayoutParams(layoutParams);
                    holder = new ForwardFAQArticleViewHolder(mContext, view);
                }else if (forwardArticleInfo.isCommentArticle()) {
                    view = LayoutInflater.from(mContext).inflate(R.layout.discover_item_forward_article_detail_comment,viewGroup,false);
                    view.setLayoutParams(layoutParams);
                    holder = new ForwardCommentArticleViewHolder(mContext, view);
                }else{
                    // Unknown article kinds get a bare placeholder holder, skipping the header
                    // setup below.
                    return new RecyclerView.ViewHolder(new ImageView(mContext)){};
                }
            }else {
                if (articleInfo.isLongArticle()){
                    view = LayoutInflater.from(mContext).inflate(R.layout.discover_item_layout_article_detail_long,viewGroup,false);
                    view.setLayoutParams(layoutParams);
                    holder = new LongArticleViewHolder(mContext, view);
                }else if (articleInfo.isVideoArticle()){
                    view = LayoutInflater.from(mContext).inflate(R.layout.discover_item_layout_article_detail_video,viewGroup,false);
                    view.setLayoutParams(layoutParams);
                    holder = new VideoArticleViewHolder(mContext, view);
                }else if (articleInfo.isShortArticle()||articleInfo.isMessageArticle()){
                    view = LayoutInflater.from(mContext).inflate(R.layout.discover_item_layout_article_detail_short,viewGroup,false);
                    view.setLayoutParams(layoutParams);
                    holder = new ShortArticleViewHolder(mContext, view);
                }else if (articleInfo.isFAQArticle()){
                    view = LayoutInflater.from(mContext).inflate(R.layout.discover_item_layout_article_detail_faq,viewGroup,false);
                    view.setLayoutParams(layoutParams);
                    holder = new FAQArticleViewHolder(mContext, view);
                }else if (articleInfo.isCommentArticle()){
                    view = LayoutInflater.from(mContext).inflate(R.layout.discover_item_layout_article_detail_comment,viewGroup,false);
                    view.setLayoutParams(layoutParams);
                    holder = new CommentArticleViewHolder(mContext, view);
                }else{
                    return new RecyclerView.ViewHolder(new ImageView(mContext)){};
                }
            }
            // Detail header: tag and more button hidden, follow button shown.
            holder.setShowTag(false);
            holder.setShowAttention(true);
            holder.setShowMoreButton(false);
            holder.setHeaderEventListener(mHeaderEventListener);
            holder.setMoreMenuEventListener(mMoreMenuEventListener);
            // Only forwarded holders take the common listener.
            if (holder instanceof DiscoverBaseForwardArticleDetailItemViewHolder) {
                ((DiscoverBaseForwardArticleDetailItemViewHolder) holder).setCommonEventListener(mCommonEventListener);
            }
            return holder;
        }else if(itemType == ArticleDetailModel.TYPE_COMMENT){
            //评论
            View view = LayoutInflater.from(mContext).inflate(R.layout.discover_item_layout_article_comment, null);
            // The layout was inflated without a parent, so its root's own layout params were
            // dropped. Full-width, wrap-height params are set by hand here, as the article branch
            // above also does.
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(layoutParams);
            return new CommentViewHolder(view);
        }else if(itemType == ArticleDetailModel.TYPE_COURSE_RECOMMEND){
            //相关课程
            View view = LayoutInflater.from(mContext).inflate(R.layout.discover_article_item_goods, null);
            // Same reason as for the comment row: inflation without a parent needs explicit
            // params.
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(layoutParams);
            return new HotGoodsViewHolder(view);
        }else if(itemType == ArticleDetailModel.TYPE_COMMENT_EMPTY){
        //暂无评论
            return new EmptyCommentViewHolder(
                    LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.discover_item_layout_empty_comment, viewGroup, false)
            ,R.mipmap.discover_ic_empty_comment,"还没有人评论，快来抢沙发");
        }else{
	        //可能有未知的内容
            throw new RuntimeException("no support itemType "+itemType);
        }
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
		// Only the first payload is examined. The two string payloads refresh just the follow
		// state or the like count and icon; anything else goes to the goods card with the whole
		// payload list.
		if (payloads.isEmpty()){
			// An empty payload list means a full rebind through the two-argument overload.
			onBindViewHolder(holder, position);
		}else {
			Object payload = payloads.get(0);
			// Matching uses equals on the payload, so the values passed to notifyItemChanged must
			// be exactly these strings.
			if (payload.equals("refresh_follow_state")) {
				if (holder instanceof DiscoverBaseArticleDetailViewHolder) {
					DiscoverBaseArticleDetailViewHolder articleHeaderViewHolder = (DiscoverBaseArticleDetailViewHolder) holder;
					// The holder check above ensures this is the article row, whose section holds
					// the ArticleInfo.
					ArticleInfo articleInfo = (ArticleInfo) getItemBean(position);
					articleHeaderViewHolder.refreshFollowState(articleInfo);
				}
			}else if(payload.equals("refresh_comment_like")){
				if (holder instanceof CommentViewHolder){
					CommentViewHolder commentViewHolder = (CommentViewHolder) holder;
					ArticleComment articleComment = (ArticleComment) getItemBean(position);
					commentViewHolder.refreshLikeCount(articleComment.likeNumber);
					commentViewHolder.refreshLikeState(articleComment.isLiked());
				}
			}else{
				// Any other payload is forwarded to the GoodsCardView, and only for goods rows.
				// Other holders ignore payloads that are neither string.
				if (holder instanceof  HotGoodsViewHolder){
					HotGoodsViewHolder hotGoodsViewHolder = (HotGoodsViewHolder) holder;
					GoodsGroupListBean goodsGroupListBean = (GoodsGroupListBean) getItemBean(position);
					hotGoodsViewHolder.mGoodsCardView.onBindViewHolder(goodsGroupListBean, payloads);
				}
			}
		}
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
	    int sectionIndex = getSectionForPosition(position);
		// Holders without a branch here, such as the placeholder and the bare ImageView holder,
		// have nothing bound.
		if (viewHolder instanceof DiscoverBaseArticleDetailViewHolder){
		    DiscoverBaseArticleDetailViewHolder articleHeaderViewHolder = (DiscoverBaseArticleDetailViewHolder) viewHolder;
			ArticleInfo articleInfo = (ArticleInfo) getItemBean(position);
			articleHeaderViewHolder.onBindViewHolder(mContext,articleInfo,position);
		}else if (viewHolder instanceof CommentViewHolder){
            CommentViewHolder commentViewHolder = (CommentViewHolder) viewHolder;
            ArticleComment articleComment = (ArticleComment) getItemBean(position);
            // With 1 article and 2 goods rows, the comment section starts at 3; with 5 comments
            // the last is at 3 + 5 - 1 = 7.
            int positionForSection =  getPositionForSection(sectionIndex);
            boolean isSectionFirst = positionForSection == position;
			boolean isLastSection = position == (positionForSection + getSectionSize(getPairAt(ArticleDetailModel.TYPE_COMMENT)) -1);
			// Both branches set visibility because recycled holders keep the state of the row they
			// last showed.
			if (isSectionFirst){
				commentViewHolder.view_comment_tips.setVisibility(View.VISIBLE);
			}else{
				commentViewHolder.view_comment_tips.setVisibility(View.GONE);
			}
			// The "all shown" tip appears on the last comment only after no more data can be
			// loaded.
			if (isNoMoreData && isLastSection){
				commentViewHolder.view_all_show_tips.setVisibility(View.VISIBLE);
			}else{
				commentViewHolder.view_all_show_tips.setVisibility(View.GONE);
			}
			commentViewHolder.text_comment_content.setText(articleComment.content);
			commentViewHolder.text_comment_user.setText(articleComment.userName);
			commentViewHolder.text_time.setText(TimeUtils.transformArticleTime(articleComment.createDate));
			// The default avatar is shown when loading articleComment.avatar fails.
			Glide.with(mContext)
					.load(articleComment.avatar).error(R.mipmap.default_ic_avatar)
					.into(commentViewHolder.image_avatar);
			// The reply block shows at most three replies; the "see all N" link appears only when
			// the total reply count exceeds three.
			if (articleComment.secondCommentList == null ||articleComment.secondCommentList.size() == 0){
				commentViewHolder.view_triangle.setVisibility(View.GONE);
				commentViewHolder.view_second_comment.setVisibility(View.GONE);
			}else{
				commentViewHolder.view_triangle.setVisibility(View.VISIBLE);
				commentViewHolder.view_second_comment.setVisibility(View.VISIBLE);
				// The reply block's click handler reads the comment from this tag.
				commentViewHolder.view_second_comment.setTag(articleComment);
				// The link depends on secondCommentCount, not on the list size. With a count of 5
				// the link shows and names 5; with 3 it stays hidden even if three replies are
				// shown.
				if (articleComment.secondCommentCount > 3){
					commentViewHolder.text_see_more_comment.setVisibility(View.VISIBLE);
					commentViewHolder.text_see_more_comment.setText("查看全部"+articleComment.secondCommentCount+"条回复");
				}else{
					commentViewHolder.text_see_more_comment.setVisibility(View.GONE);
				}
				// Slots past the list size are hidden so a recycled row keeps no replies from an
				// earlier comment. For example, two replies fill slots 0 and 1 and hide slot 2.
				for (int i = 0; i < 3; i++) {
					if (articleComment.secondCommentList.size() > i){
						ArticleComment secondComment = articleComment.secondCommentList.get(i);
						commentViewHolder.secondCommentTextList[i].setText(CommentUtils.getSecondCommentContent(secondComment, commentViewHolder.blueColor));
						commentViewHolder.secondCommentTextList[i].setVisibility(View.VISIBLE);
					}else{
						commentViewHolder.secondCommentTextList[i].setVisibility(View.GONE);
					}
				}
			}
			// Click handlers read the comment back from these tags; the avatar/name handler reads
			// it from itemView.
			commentViewHolder.itemView.setTag(articleComment);
			commentViewHolder.text_comment_content.setTag(articleComment);
			commentViewHolder.textReplay.setTag(articleComment);
			commentViewHolder.text_comment_like_count.setTag(articleComment);
			// Stores the bind-time position under the view's own id, which is a resource id as
			// keyed tags require; mLikeCommentClickListener reads it back.
			commentViewHolder.text_comment_like_count.setTag(commentViewHolder.text_comment_like_count.getId(),position);
			commentViewHolder.refreshLikeCount(articleComment.likeNumber);
			commentViewHolder.refreshLikeState(articleComment.isLiked());
			// The badge is set in both branches for the same recycling reason as the tips above.
			if (articleComment.isV()){
				commentViewHolder.icon_v.setVisibility(View.VISIBLE);
			}else{
				commentViewHolder.icon_v.setVisibility(View.GONE);
			}
		}else if (viewHolder instanceof HotGoodsViewHolder){
            HotGoodsViewHolder hotGoodsViewHolder = (HotGoodsViewHolder) viewHolder;
            GoodsGroupListBean goodsGroupListBean = (GoodsGroupListBean) getItemBean(position);

            int positionForSection =  getPositionForSection(sectionIndex);
            boolean isSectionFirst = positionForSection == position;
            // Only the first goods row shows the section title; the last shows the divider.
            if (isSectionFirst){
                hotGoodsViewHolder.mSectionTitle.setVisibility(View.VISIBLE);
                // The title comes from getSections at the same index, so goods rows show the goods
                // heading. The placeholder's null entry is never read here.
                hotGoodsViewHolder.mSectionTitle.setText(getSections()[sectionIndex]);
            }else{
                hotGoodsViewHolder.mSectionTitle.setVisibility(View.GONE);
                // The more link is already hidden in the constructor; it is hidden here again for
                // the non-first rows.
                hotGoodsViewHolder.mMoreView.setVisibility(View.GONE);
            }
            // For example, with the goods section starting at 1 and holding 2 cards, position 2 is
            // the last row and the only one that shows the divider.
            boolean isLastSection = position ==( positionForSection + getSectionSize(getPairAt(ArticleDetailModel.TYPE_COURSE_RECOMMEND)) -1);
            if (isLastSection){
                hotGoodsViewHolder.divider.setVisibility(View.VISIBLE);
            }else{
                hotGoodsViewHolder.divider.setVisibility(View.GONE);
            }
            // A full bind passes no payload. The payload path in the other overload reuses this
            // card with the payload list.
            hotGoodsViewHolder.mGoodsCardView.onBindViewHolder(goodsGroupListBean);
        }
	}

	/**
	 * Walks sections by cumulative size. With sizes [1, 2, 5], position 4 falls in the third
	 * section (start 3), item 4 - 3 = 1. Null past the end.
	 */
	public Object getItemBean(int position){
		int secpos = 0 ;
		for (int i = 0; i < mPairs.size(); i++) {
            if (position >= secpos && position < (secpos + getSectionSize(mPairs.get(i)))){
            	Object obj = mPairs.get(i).second;
            	if (obj instanceof List){
	                // The index within the section is the position minus the section's start.
	                // Negative or out-of-range positions match no section, and the method returns
	                // null.
	                return ((List)obj).get(position - secpos);
				}else{
            		return obj;
				}
			}
			secpos += getSectionSize(mPairs.get(i));
		}
		return null;
	}

    /**
     * Holds three fixed reply slots, matching the three-reply limit in binding.
     */
    private class CommentViewHolder extends RecyclerView.ViewHolder{
        TextView view_comment_tips;
        View view_all_show_tips;
        CircleImageView image_avatar;
        TextView text_comment_user;
        TextView text_time;
        TextView text_comment_content;
        TextView textReplay;
        ImageView icon_v;
        TextView text_comment_like_count;

        View view_triangle;
        View view_second_comment;
        TextView[] secondCommentTextList = new TextView[3];
        TextView text_see_more_comment;
        int blueColor;
        /**
         * Not static, so its listeners can reach mContext, sourceType and the adapter's shared
         * click listeners. Those listeners are attached once here and find their row's comment
         * through tags set at bind time.
         */
        public CommentViewHolder(@NonNull View itemView) {
            super(itemView);
            view_comment_tips = itemView.findViewById(R.id.view_comment_tips);
            view_all_show_tips = itemView.findViewById(R.id.view_all_show_tips);
            image_avatar = itemView.findViewById(R.id.image_avator);
            text_comment_user = itemView.findViewById(R.id.text_comment_user);
            text_time = itemView.findViewById(R.id.text_time);
            text_comment_content = itemView.findViewById(R.id.text_comment_content);
            icon_v = itemView.findViewById(R.id.icon_v);
            text_comment_like_count = itemView.findViewById(R.id.text_comment_like_count);
            text_comment_like_count.setOnClickListener(mLikeCommentClickListener);
            text_comment_content.setOnClickListener(mReplyCommentListener);
            image_avatar.setOnClickListener(commentAvatarClickListener);
            text_comment_user.setOnClickListener(commentAvatarClickListener);
            textReplay = itemView.findViewById(R.id.text_replay);
            textReplay.setOnClickListener(mReplyCommentListener);

            view_triangle = itemView.findViewById(R.id.view_triangle);
            view_second_comment = itemView.findViewById(R.id.view_second_comment);
            secondCommentTextList[0] = itemView.findViewById(R.id.text_second_comment_1);
            secondCommentTextList[1] = itemView.findViewById(R.id.text_second_comment_2);
            secondCommentTextList[2] = itemView.findViewById(R.id.text_second_comment_3);
            text_see_more_comment = itemView.findViewById(R.id.text_see_more_comment);
            // Resolved once per holder and passed to CommentUtils to color the reply text in all
            // three slots.
            blueColor = mContext.getResources().getColor(R.color.primary_color);
            view_second_comment.setOnClickListener(v -> {
                ArticleComment articleComment = (ArticleComment) v.getTag();
                if (articleComment != null){
                    // sourceType is read at click time, so it is the value from the latest
                    // setArticleInfo call.
                    CommentDetailActivity.showActivity(mContext,articleComment.id,false,sourceType);
                }
            });
        }
        /**
         * Zero or negative counts show an empty label instead of "0".
         */
        private void refreshLikeCount(int pointsCount){
            if (pointsCount > 0) {
                text_comment_like_count.setText(getLikeCountString(pointsCount));
            } else {
                text_comment_like_count.setText("");
            }
        }

        public void refreshLikeState(boolean isLike){
            // Only the left drawable is set; passing 0 for the other sides clears them.
            if (isLike) {
                text_comment_like_count.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.discover_common_item_bottom_parise_ic, 0, 0, 0);
            } else {
                text_comment_like_count.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.discover_common_item_bottom_not_parise_ic, 0, 0, 0);
            }
        }
		/**
		 * Shared by the avatar and the user name. It reads the tag from itemView, not from v,
		 * because neither of those two views is tagged in binding.
		 */
		private View.OnClickListener commentAvatarClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The instanceof check already excludes null, so the later null check never fails.
				if (itemView.getTag() != null && itemView.getTag() instanceof ArticleComment) {
					ArticleComment articleComment = (ArticleComment) itemView.getTag();
					// The first comment of an FAQ doesn't open the author page.
					if (articleComment != null && !articleComment.isFAQFirstComment) {
						ArticleAuthorDetailActivity.showActivity(mContext, articleComment.uid);
					}
				}
			}
		};
    }

    /**
     * The more link is always hidden in this list.
     */
    private class HotGoodsViewHolder extends RecyclerView.ViewHolder{
        /**
         * The title and divider are toggled per row in onBindViewHolder, and the more link stays
         * hidden throughout.
         */
        TextView mSectionTitle;
        TextView mMoreView;
        View divider;
        GoodsCardView mGoodsCardView;

        public HotGoodsViewHolder(View itemView) {
            super(itemView);
            mSectionTitle = itemView.findViewById(R.id.tv_section_title);
            mMoreView = itemView.findViewById(R.id.tv_more);
            mMoreView.setVisibility(View.GONE);
            divider = itemView.findViewById(R.id.divider);
            mGoodsCardView = itemView.findViewById(R.id.goods_card_view);
            mGoodsCardView.setOnGoodsCardViewListener(new GoodsCardViewDelegate.OnGoodsCardViewListener() {
            @Override
            public void onGoodsCardViewClicked(View goodsCardView, GoodsGroupListBean bean) {
                    // mGoodsDetailBelongPage is read when the click happens, so holders created
                    // earlier still pass the value from the latest setArticleInfo.
                    AppRouter.startGoodsCourseDetailAct(goodsCardView.getContext(), bean.id, mGoodsDetailBelongPage,"内容课程推荐");
                }
            });
        }
    }

	/**
	 * Passed to the course detail route on goods clicks; set by setArticleInfo.
	 */
	private String mGoodsDetailBelongPage;

    @Override
    public String[] getSections() {
        // The placeholder and any unknown key fall to default and leave null at their index.
        // Callers must not assume every entry is a string.
        String[] sections = new String[mPairs.size()];
        for (int i = 0; i < mPairs.size(); i++) {
            switch (mPairs.get(i).first){
                case ArticleDetailModel.TYPE_DETAIL_INFO:
                    sections[i] = "";
                    break;
                case ArticleDetailModel.TYPE_COURSE_RECOMMEND:
                    sections[i] = "课程推荐";
                    break;
                case ArticleDetailModel.TYPE_COMMENT:
                    sections[i] = "精彩评论";
                    break;
                default:
                    break;
            }
        }
        return sections;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Clamping maps -1 to 0, and 5 to 2 when there are 3 sections. With no sections the index
        // ends at -1, the loop runs zero times, and 0 is returned.
        if (sectionIndex < 0) {
            sectionIndex = 0;
        }
        if (sectionIndex > mPairs.size() - 1) {
            sectionIndex = mPairs.size() - 1;
        }
        if (sectionIndex == 0){
            return 0;
        }
        int pos = 0;
        // For example, sizes [1, 2, 5] and section 2 give a start of 1 + 2 = 3.
        for (int i = 0 ; i < sectionIndex;i++ ){
            pos += getSectionSize(mPairs.get(i));
        }
        return pos;

    }

    @Override
    public int getSectionForPosition(int position) {
        // Position 0 is sent straight to section 0 without checking sizes.
        if (position == 0){
            return 0;
        }
        int secpos = 0 ;
        for (int i = 0; i < mPairs.size(); i++) {
            if (position >= secpos && position < (secpos + getSectionSize(mPairs.get(i)))){
                return i;
            }
            secpos += getSectionSize(mPairs.get(i));
        }
        // Positions past the last row fall back to section 0.
        return 0;
    }
    /**
     * A missing section counts as zero rows, so callers may pass getPairAt results straight in.
     */
    private int getSectionSize(Pair<Integer,List> pair){
        if (pair == null){
            return 0;
        }
        // pair.second must be non-null; every entry counts as one row, including the placeholder's
        // dummy value.
        return pair.second.size();
    }

	//获取评论头数据索引
	public int getCommentHeaderPosition(){
    	// -1 when there is no comment section; otherwise the article and goods row counts, e.g. 1
    	// + 2 = 3.
    	int position  = 0;
		Pair<Integer,List> commentPair = getPairAt(ArticleDetailModel.TYPE_COMMENT);
		if (commentPair == null){
			return -1;
		}
		// The loop sums keys 1 and 2, the article and goods sections, which gives the adapter
		// position of the first comment row.
		for (int i = 1; i < 3; i++) {
			position += getSectionSize(getPairAt(i));
		}
		return position;
	}

	/**
	 * onCommentLikeClick receives the position stored at bind time. onReplyComment fires from both
	 * the comment text and the reply button, each carrying the tagged comment.
	 */
	public interface ViewEventListener{
	    void onLikeBtnClick();
	    void onFollowBtnClick();
		void onCommentLikeClick(ArticleComment articleComment,int position);
		void onReplyComment(ArticleComment articleComment);
	}
	private ViewEventListener mViewEventListener;
	public void setViewEventListener(ViewEventListener viewEventListener){
	    mViewEventListener = viewEventListener;
    }
	private View.OnClickListener mLikeCommentClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			ArticleComment articleComment = (ArticleComment) v.getTag();
			// Reads back the bind-time position stored under this view's id.
			int position = (int)v.getTag(v.getId());
			if (mViewEventListener != null){
				mViewEventListener.onCommentLikeClick(articleComment,position);
			}
		}
	};
	private View.OnClickListener mReplyCommentListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			ArticleComment articleComment = (ArticleComment) v.getTag();
			// With no listener set, reply and like clicks do nothing.
			if (mViewEventListener != null){
				mViewEventListener.onReplyComment(articleComment);
			}
		}
	};

    /**
     * Below 10000 the number is shown as is; up to 9,999,999 it is whole units of 10000 with "w"
     * (25,800 → "2w"); above that, whole units of 10,000,000 with "kw" (12,345,678 → "1kw").
     */
    public String getLikeCountString(int pointsCount){
        String countStr = "";
        if (pointsCount < 10000) {
            countStr = pointsCount + "";
        } else if (pointsCount < 10000000) {
            // Integer division truncates, so 19,999 gives "1w" and 99,999 gives "9w".
            countStr = pointsCount / 10000 + "w";
        } else {
            countStr = pointsCount / 10000000 + "kw";
        }
        return countStr;
    }
}
