/*
 * Feeds a live-detail RecyclerView with two or three rows: an optional introduction row shown in a
 * WebView, a teacher row, and a course-recommendation row that hosts its own nested
 * GoodsListAdapter. The setters only store data, so the caller must set the introduction string
 * and then notify the adapter. getItemCount and getItemViewType both read that string to decide
 * whether the introduction row exists and where the other rows sit. Recommendations are copied
 * into an owned list and handed to the nested adapter on each bind. The recommendation holder then
 * switches between the list and an empty-state view.
 */
package com.zaltenex.newclass.mall.liveinfo.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.server.entity.GoodsGroupListBean;
import com.edu24.data.server.liveinfo.entity.LiveDetailTeacherBeanInfo;
import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.goodsdetail.GoodsDetailActivity;
import com.zaltenex.newclass.mall.goodslist.GoodsListAdapter;
import com.zaltenex.newclass.mall.liveinfo.widget.WebViewConfig;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;

import java.util.ArrayList;
import java.util.List;

/**
 * @descrip 直播详情页适配器
 */
public class GoodsLiveDetailAdapter extends RecyclerView.Adapter {

    private Context mContext;

    private LiveDetailTeacherBeanInfo mLiveDetailTeacherBeanInfo;

    private String mIntroduceHtmlString;

    /**
     * Owned copy of the recommended courses that is never reassigned, so it is never null and only
     * its size decides what the recommendation row shows.
     */
    private List<GoodsGroupListBean> mRecommendCourseList = new ArrayList<>();

    /**
     * Row types returned by getItemViewType; the teacher type has no holder of its own and falls
     * through to the plain View that onCreateViewHolder creates.
     */
    public final static int LIVE_INTRODUCE_TYPE = 0;
    public final static int LIVE_TEACHER_TYPE = 1;
    public final static int LIVE_RECOMMEND_LIST_TYPE = 2;

    public GoodsLiveDetailAdapter(Context context) {
        mContext = context;
    }

    /**
     * Only stores the string. A non-empty value adds the introduction row at position 0 and pushes
     * the other two rows down by one, so the adapter must be notified after a change.
     */
    public void setIntroduceHtmlString(String introduceHtmlString) {
        this.mIntroduceHtmlString = introduceHtmlString;
    }

    public void setLiveDetailTeacherBeanInfo(LiveDetailTeacherBeanInfo liveDetailTeacherBeanInfo) {
        this.mLiveDetailTeacherBeanInfo = liveDetailTeacherBeanInfo;
    }

    /**
     * Clears before copying, so null or an empty list leaves zero recommendations and the row
     * shows its empty state on the next bind. The caller's later changes to its own list are not
     * seen here.
     */
    public void setRecommendCourseList(List<GoodsGroupListBean> goodsGroupListBeans) {
        mRecommendCourseList.clear();
        if (goodsGroupListBeans != null) {
            this.mRecommendCourseList.addAll(goodsGroupListBeans);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The layout maps holders to the view types from getItemViewType; the introduce and
        // recommend types get their own holder, any other type gets an empty holder.
        if (viewType == LIVE_INTRODUCE_TYPE) {
            return new LiveIntroduceViewHolder(initItemLayoutInflater(viewGroup,R.layout.item_goods_live_introduce_layout));
        } else if (viewType == LIVE_RECOMMEND_LIST_TYPE) {
            return new LiveRecommendListViewHolder(initItemLayoutInflater(viewGroup,R.layout.item_goods_live_recommend_layout));
        }
        // Teacher rows land here: a plain View with no content from this adapter.
        return new RecyclerView.ViewHolder(new View(viewGroup.getContext())) {};
    }

    private View initItemLayoutInflater(ViewGroup viewGroup, int resouse) {
        return LayoutInflater.from(viewGroup.getContext())
                .inflate(resouse, viewGroup, false);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof LiveIntroduceViewHolder) {
            LiveIntroduceViewHolder introduceViewHolder = ((LiveIntroduceViewHolder) viewHolder);
            // The introduction row exists only while the string is non-empty, so it is not null
            // here. Html.fromHtml decodes entities and drops the tags it parses, and its text is
            // what the WebView loads as HTML with a null base URL. For example, an entity-escaped
            // &lt;p&gt;Hi&lt;/p&gt; reaches the WebView as <p>Hi</p>.
            introduceViewHolder.mWebView.loadDataWithBaseURL(null, Html.fromHtml(mIntroduceHtmlString).toString(), "text/html; charset=UTF-8", null, null);
        } else if (viewHolder instanceof LiveRecommendListViewHolder) {

            LiveRecommendListViewHolder recommendListViewHolder = (LiveRecommendListViewHolder) viewHolder;
            // With no recommendations the nested adapter is neither created nor updated;
            // setRecommendVisibleStatus below then swaps in the empty view.
            if (mRecommendCourseList != null && mRecommendCourseList.size() > 0) {
                GoodsListAdapter recommendCourseListAdapter = null;
                // The nested adapter is created once per holder and reused when that holder is
                // rebound, so only its listener and data are refreshed.
                if (recommendListViewHolder.mRecyclerView.getAdapter() == null) {
                    recommendCourseListAdapter = new GoodsListAdapter(recommendListViewHolder.itemView.getContext());
                    recommendListViewHolder.mRecyclerView.setAdapter(recommendCourseListAdapter);
                } else {
                    recommendCourseListAdapter = (GoodsListAdapter) recommendListViewHolder.mRecyclerView.getAdapter();
                }

                // The listener is replaced on every bind. A click logs a stat event and opens the
                // goods detail page with that course's id, course type and content, tagged with
                // this page and its recommendation section as the source.
                recommendCourseListAdapter.setOnBaseGoodsListAdapterClickListener(new GoodsListAdapter.OnBaseGoodsListAdapterClickListener() {
                    @Override
                    public void onBaseGoodsListAdapterClick(GoodsGroupListBean goodsGroupListBean) {
                        StatAgent.onEvent(recommendListViewHolder.itemView.getContext(),"LiveDetails_clickRecommendedCourse");
                        int groupId = goodsGroupListBean.id;
                        GoodsDetailActivity.showActivity(viewHolder.itemView.getContext(), groupId,
                                goodsGroupListBean.getCourseType(), goodsGroupListBean.getContent(), "直播详情页", "课程推荐");
                    }
                });

                // Hands over the owned list and then redraws the whole nested list, since no finer
                // change information is kept.
                recommendCourseListAdapter.setData(mRecommendCourseList);
                recommendCourseListAdapter.notifyDataSetChanged();
            }

            // Runs in both the filled and the empty case, so a recycled holder always gets its
            // visibility reset.
            recommendListViewHolder.setRecommendVisibleStatus();
        }
    }

    /**
     * The teacher and recommendation rows are counted even when their data is absent. The count is
     * therefore 2 without an introduction and 3 with one.
     */
    @Override
    public int getItemCount() {
        //老师信息和课程推荐
        int itemCount = 2;
        //直播简介
        if (!TextUtils.isEmpty(mIntroduceHtmlString)) {
            itemCount += 1;
        }
        return itemCount;
    }

    /**
     * 课程推荐
     */
    class LiveRecommendListViewHolder extends RecyclerView.ViewHolder {

        private View mRemainView;
        public View mLineView;
        private RecyclerView mRecyclerView;
        private LoadingDataStatusView mLoadingDataStatusView;

        public LiveRecommendListViewHolder(View itemView) {
            super(itemView);
            mRemainView = itemView.findViewById(R.id.item_live_remain_view);
            mRecyclerView = (RecyclerView) itemView.findViewById(R.id.item_live_recommend_recycler_view);
            mLoadingDataStatusView = (LoadingDataStatusView) itemView.findViewById(R.id.item_live_recommend_status_view);
            LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
            // Auto-measure lets the nested list take the height of its content inside the outer
            // list.
            layoutManager.setAutoMeasureEnabled(true);
            mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    // Each course card gets 16dp of space on its left and right and 10dp below it.
                    outRect.left = outRect.right = DisplayUtils.dip2px(parent.getContext(), 16);
                    outRect.bottom = DisplayUtils.dip2px(parent.getContext(), 10);
                }
            });
            mRecyclerView.setLayoutManager(layoutManager);
            mLineView = itemView.findViewById(R.id.item_live_recommend_big_divide_view);
        }

        /**
         * The remaining view is hidden first and shown again at the end of both branches. With
         * three or more courses its height is set to 60dp; with one or two it keeps the height its
         * layout params already hold. An empty list hides the nested list and shows the status
         * view, with its image placed 10dp from the top.
         */
        private void setRecommendVisibleStatus() {
            mRemainView.setVisibility(View.GONE);
            if (mRecommendCourseList != null && mRecommendCourseList.size() > 0) {
                mRecyclerView.setVisibility(View.VISIBLE);
                mLoadingDataStatusView.setVisibility(View.GONE);
                if (mRecommendCourseList.size() >= 3) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mRemainView.getLayoutParams();
                    layoutParams.height = DisplayUtils.dip2px(itemView.getContext(), 60);
                    mRemainView.setLayoutParams(layoutParams);
                }
                mRemainView.setVisibility(View.VISIBLE);
            } else {
                mLoadingDataStatusView.setImageMarginTop(DisplayUtils.dip2px(itemView.getContext(), 10));
                mLoadingDataStatusView.showWhiteBgEmptyView(R.mipmap.ic_empty_content, "暂无课程推荐~");
                mLoadingDataStatusView.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
                mRemainView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 直播简介
     */
    public class LiveIntroduceViewHolder extends RecyclerView.ViewHolder {

        WebView mWebView;

        public LiveIntroduceViewHolder(View itemView) {
            super(itemView);
            mWebView = (WebView) itemView.findViewById(R.id.web_view);
            WebViewConfig webViewConfig = new WebViewConfig(mWebView);
            webViewConfig.configWebView();
            // A load error collapses the WebView to zero height, so a failed introduction leaves
            // no blank area in the list.
            webViewConfig.setOnWebViewLoadingResListener(new WebViewConfig.OnWebViewLoadingResListener() {
                @Override
                public void onLoadingError() {
                    onSetWebViewZeroHeight();
                }

                @Override
                public void onLoadingSSLError() {

                }
            });

            // Returning true for ACTION_MOVE consumes drags before the WebView handles them, so it
            // does not scroll its own content. Down and up events still reach it for taps.
            mWebView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return event.getAction() == MotionEvent.ACTION_MOVE;
                }
            });
        }

        /**
         * 加载出错时，设置WebView的高度为0
         */
        private void onSetWebViewZeroHeight() {
            // Edits and writes back the layout params the inflated layout already gave the
            // WebView.
            if (mWebView != null) {
                ViewGroup.LayoutParams params = mWebView.getLayoutParams();
                params.height = 0;
                mWebView.setLayoutParams(params);
            }
        }
    }

    /**
     * Position 0 is the introduction when one is set; otherwise every row moves up by one. With an
     * introduction, positions 0, 1 and 2 map to introduction, teacher and recommendation. Without
     * one, positions 0 and 1 map to teacher and recommendation. Any position above 1 is treated as
     * the recommendation row.
     */
    @Override
    public int getItemViewType(int position) {

        if (position == 0) {
            if (!TextUtils.isEmpty(mIntroduceHtmlString)) {
                return LIVE_INTRODUCE_TYPE;
            } else {
                return LIVE_TEACHER_TYPE;
            }
        } else if (position == 1) {
            if (!TextUtils.isEmpty(mIntroduceHtmlString)) {
                return LIVE_TEACHER_TYPE;
            } else {
                return LIVE_RECOMMEND_LIST_TYPE;
            }
        } else {
            return LIVE_RECOMMEND_LIST_TYPE;
        }
    }

}
