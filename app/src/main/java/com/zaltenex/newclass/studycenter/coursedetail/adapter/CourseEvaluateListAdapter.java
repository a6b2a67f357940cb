/*
 * Feeds a RecyclerView of course evaluations. When set, the user's own evaluation takes row 0 and
 * the inherited mDatas list fills the remaining rows. getItemViewType picks TYPE_OWN_EVALUATE only
 * for row 0 with mEvaluate present, and onCreateViewHolder inflates the matching layout.
 * onBindViewHolder shifts list positions back by one so they index mDatas, and getItemCount adds
 * that extra row. Because mEvaluate and mDatas together decide both the count and the offset,
 * these four methods must stay in agreement.
 */
package com.zaltenex.newclass.studycenter.coursedetail.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.edu24.data.server.entity.EvaluateBean;
import com.zaltenex.newclass.widget.StudyCenterEvaluateStarsCountView;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;
import com.lorlanex.android.studycenter.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 课程评论列表,若有自己的评论则显示在首行
 */
public class CourseEvaluateListAdapter extends AbstractBaseRecycleViewAdapter<EvaluateBean> {

    /**
     * The user's own evaluation. When null there is no own row, and every adapter position maps
     * straight onto mDatas.
     */
    private EvaluateBean mEvaluate;
    public static final int TYPE_OWN_EVALUATE = 0x01;
    public static final int TYPE_ALL_EVALUATE = 0x02;

    /**
     * This changes both the row count and the position-to-data offset, but it does not notify the
     * adapter, so the caller must refresh the list after setting it.
     */
    public void setmEvaluate(EvaluateBean mEvaluate) {
        this.mEvaluate = mEvaluate;
    }

    public CourseEvaluateListAdapter(Context context) {
        super(context);
    }

    /**
     * Inflates with attachToRoot false so RecyclerView can attach the view itself while the view
     * still gets the parent's layout params.
     */
    private View initItemLayoutInflater(ViewGroup parent, int resourse) {
        return LayoutInflater.from(parent.getContext())
                .inflate(resourse, parent, false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewholder;
        // Only the two types produced by getItemViewType are expected here; any other value yields
        // a null holder.
        switch (viewType) {
            case TYPE_OWN_EVALUATE:
                viewholder = new CourseOwnEvaluateViewHolder(initItemLayoutInflater(parent, R.layout.sc_item_course_my_evaluate));
                break;
            case TYPE_ALL_EVALUATE:
                viewholder = new CourseItemEvaluateViewHolder(initItemLayoutInflater(parent, R.layout.sc_item_course_evaluate));
                break;
            default:
                viewholder = null;
                break;
        }
        return viewholder;
    }

    public class CourseOwnEvaluateViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout mHeadRootLayout;
        public ImageView mHeadUserHeaderView;
        public TextView mHeadUserNameView;
        public TextView mHeadTimeView;
        public StudyCenterEvaluateStarsCountView mHeadStarsView;
        public TextView mHeadContentView;
        public TextView mItemReplyContentView;

        public CourseOwnEvaluateViewHolder(View itemView) {
            super(itemView);
            mHeadRootLayout = (LinearLayout) itemView.findViewById(R.id.course_my_evaluate_root_view);
            mHeadUserHeaderView = (ImageView) itemView.findViewById(R.id.course_my_evaluate_header_view);
            mHeadUserNameView = (TextView) itemView.findViewById(R.id.course_my_evaluate_user_name_view);
            mHeadTimeView = (TextView) itemView.findViewById(R.id.course_my_evaluate_time_view);
            mHeadStarsView = (StudyCenterEvaluateStarsCountView) itemView.findViewById(R.id.course_my_evaluate_stars_view);
            mHeadContentView = (TextView) itemView.findViewById(R.id.course_my_evaluate_comment_view);
            mItemReplyContentView = (TextView) itemView.findViewById(R.id.course_my_evaluate_reply_view);
        }
    }

    public class CourseItemEvaluateViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout mItemHeaderLayout;
        public ImageView mItemUserHeaderImage;
        public TextView mItemUserNameView;
        public TextView mItemTimeView;
        public StudyCenterEvaluateStarsCountView mItemStarsView;
        public TextView mItemContentView;
        public TextView mItemReplyContentView;

        public CourseItemEvaluateViewHolder(View itemView) {
            super(itemView);
            mItemHeaderLayout = (LinearLayout) itemView.findViewById(R.id.item_course_evaluate_header);
            mItemUserHeaderImage = (ImageView) itemView.findViewById(R.id.item_course_evaluate_header_view);
            mItemUserNameView = (TextView) itemView.findViewById(R.id.item_course_evaluate_user_name_view);
            mItemTimeView = (TextView) itemView.findViewById(R.id.item_course_evaluate_time_view);
            mItemStarsView = (StudyCenterEvaluateStarsCountView) itemView.findViewById(R.id.item_course_evaluate_stars_view);
            mItemContentView = (TextView) itemView.findViewById(R.id.item_course_evaluate_content_view);
            mItemReplyContentView = (TextView) itemView.findViewById(R.id.item_course_evaluate_reply_view);
        }
    }
    /**
     * Shared by both row kinds. createDate is turned into a Date through new Date(long), so it is
     * read as epoch milliseconds.
     */
    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CourseOwnEvaluateViewHolder) {
            CourseOwnEvaluateViewHolder tempHolder = (CourseOwnEvaluateViewHolder) holder;
            // If mEvaluate is null when this row is bound, the whole own-evaluation block is
            // hidden instead of being filled.
            if (mEvaluate != null) {
                EvaluateBean ownEvaluate = mEvaluate;

                tempHolder.mHeadUserNameView.setText(ownEvaluate.userName);
                tempHolder.mHeadTimeView.setText(mSimpleDateFormat.format(new Date(ownEvaluate.createDate)));
                tempHolder.mHeadStarsView.setStarsCount(ownEvaluate.star);
                tempHolder.mHeadContentView.setText(ownEvaluate.content);

                // Glide shows the default header icon while the avatar loads, or when faceUrl
                // gives nothing, and center-crops the result into the view.
                Glide.with(mContext)
                        .load(ownEvaluate.faceUrl)
                        .apply(RequestOptions.placeholderOf(R.mipmap.sc_course_evaluate_default_header_icon).centerCrop())
                        .into(tempHolder.mHeadUserHeaderView);

                // An empty or null reply hides the reply line. Otherwise the reply is formatted
                // into the string resource and parsed with Html.fromHtml, so any markup in that
                // template is rendered.
                if (TextUtils.isEmpty(ownEvaluate.replyContent)) {
                    tempHolder.mItemReplyContentView.setVisibility(View.GONE);
                } else {
                    tempHolder.mItemReplyContentView.setText(Html.fromHtml(
                            mContext.getString(R.string.mall_evaluate_reply_text, ownEvaluate.replyContent)));
                    tempHolder.mItemReplyContentView.setVisibility(View.VISIBLE);
                }
            } else {
                tempHolder.mHeadRootLayout.setVisibility(View.GONE);
            }
        }
        else if (holder instanceof CourseItemEvaluateViewHolder) {
            CourseItemEvaluateViewHolder tempHolder = (CourseItemEvaluateViewHolder) holder;
            // Converts the adapter position to an mDatas index. Example: with an own evaluation
            // and 3 list items, getItemCount is 4; position 1 becomes index 0 and position 3
            // becomes index 2. Without an own evaluation, position 0 is index 0.
            int dataIndex = position;
            // 减去自己的商品评论行
            if (mEvaluate != null) {
                dataIndex--;
            }
            // The section header shows only above the first list evaluation, whether that sits at
            // row 0 or row 1. Every other row hides it explicitly because holders are reused.
            if (dataIndex == 0) {
                tempHolder.mItemHeaderLayout.setVisibility(View.VISIBLE);
            } else {
                tempHolder.mItemHeaderLayout.setVisibility(View.GONE);
            }
            EvaluateBean evaluate = mDatas.get(dataIndex);

            tempHolder.mItemUserNameView.setText(evaluate.userName);
            tempHolder.mItemTimeView.setText(mSimpleDateFormat.format(new Date(evaluate.createDate)));
            tempHolder.mItemStarsView.setStarsCount(evaluate.star);
            tempHolder.mItemContentView.setText(evaluate.content);

            Glide.with(mContext)
                    .load(evaluate.faceUrl)
                    .apply(RequestOptions.placeholderOf(R.mipmap.sc_course_evaluate_default_header_icon).centerCrop())
                    .into(tempHolder.mItemUserHeaderImage);

            // Holders are recycled, so reply visibility is reset on both branches; otherwise a row
            // with no reply could keep an earlier row's reply text.
            if (TextUtils.isEmpty(evaluate.replyContent)) {
                tempHolder.mItemReplyContentView.setVisibility(View.GONE);
            } else {
                tempHolder.mItemReplyContentView.setText(Html.fromHtml(
                        mContext.getString(R.string.mall_evaluate_reply_text, evaluate.replyContent)));
                tempHolder.mItemReplyContentView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Row 0 is the own row only while mEvaluate exists; every other position is a list row.
        if (position == 0) {
            return mEvaluate != null ? TYPE_OWN_EVALUATE : TYPE_ALL_EVALUATE;
        }
        return TYPE_ALL_EVALUATE;
    }

    // 所有评论数量
    @Override
    public int getItemCount() {
        // A null mDatas counts as empty. For example, a null list plus an own evaluation gives a
        // count of 1.
        int count = (mDatas == null) ? 0 : mDatas.size();
        count += (mEvaluate != null ? 1 : 0);
        return count;
    }

}
