/*
 * A RecyclerView adapter that shows each category group bean as one row holding a nested vertical
 * product list, which is driven by its own StduyGoodsDetailItemAdapter. Every row uses the same
 * one of two holder layouts, chosen by the mIsProductView flag. The holders implement the click
 * listener interface so their inner adapters can report events, and they pass these on to the one
 * outer listener set on this adapter. The last-studied video log is shared state that rows read
 * when they are bound. Subject rows use it to place a "last studied" tip over the matching
 * product, and product rows hand it to their inner adapter.
 */
package com.zaltenex.newclass.studycenter.categorylist;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.server.entity.ProductGroupBean;
import com.edu24.data.server.sc.entity.SCCategoryGroupInfoBean;
import com.edu24.data.server.sc.entity.SCLastUserVideoLogBean;
import com.zaltenex.newclass.studycenter.categorylist.adapter.StduyGoodsDetailItemAdapter;
import com.zaltenex.newclass.studycenter.categorylist.widget.StudyGoodsDetailItem1Decoration;
import com.zaltenex.newclass.studycenter.categorylist.widget.StudyGoodsDetailItemDecoration;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;
import com.lorlanex.android.platform.widgets.CommonDialog;
import com.lorlanex.android.studycenter.R;

import org.jetbrains.annotations.Nullable;

public class StudyGoodsDetailAdapter extends AbstractBaseRecycleViewAdapter<SCCategoryGroupInfoBean> {

    /**
     * View type for subject rows, which place the last-studied tip themselves; getItemViewType
     * returns it whenever mIsProductView is false.
     */
    public final static int TYPE_GOODS_SUBJECT_ITEM = 2;
    /**
     * View type for product rows, used for every position once setProductView(true) is called;
     * their inner adapter is put in product mode and gets the last-studied log.
     */
    public final static int TYPE_GOODS_PRODUCT_ITEM = 3;

    /**
     * The one outer listener that both holders forward their inner adapters' events to; each
     * forward is skipped while this is null.
     */
    public OnStudyGoodsDetailClickListener mOnStudyGoodsDetailClickListener;
    private boolean mIsHavePrivateSchool = false;
    /**
     * Read on each getItemViewType call, so a change only shows once rows are rebound, for example
     * after notifyDataSetChanged.
     */
    private boolean mIsProductView;
    private boolean mIsGoodsOutofDate ;
    private boolean mIsGoodsValid ;
    /**
     * Read by every row at bind time rather than copied into the holders, so rows pick up a new
     * value only when they are rebound.
     */
    private SCLastUserVideoLogBean mSCLastUserVideoLogBean;

    public void setGoodsOutofDate(boolean goodsOutofDate) {
        this.mIsGoodsOutofDate = goodsOutofDate;
    }

    public void setGoodsValid(boolean goodsValid) {
        this.mIsGoodsValid = goodsValid;
    }

    public void setProductView(boolean productView) {
        mIsProductView = productView;
    }

    /**
     * Clears the marker and refreshes only when the first product of the first group has
     * startStudyFlag 1; null or empty lists and any other flag value leave the adapter unchanged.
     */
    public void clearStartStudyFlag(){
        if (mDatas!=null && mDatas.size()>0
                && mDatas.get(0).productList!=null
                && mDatas.get(0).productList.size()>0
                && mDatas.get(0).productList.get(0).startStudyFlag == 1 ){
            mDatas.get(0).productList.get(0).startStudyFlag = 0;
            notifyDataSetChanged();
        }
    }

    /**
     * 科目列表详情监听
     */
    public interface OnStudyGoodsDetailClickListener {
        void onOpenCategoryMgr();

        /**
         * Both holders pass this straight through to the outer listener.
         */
        void hideStartStudyFlag();

        /**
         * Subject rows forward the bean as received, while product rows first write their own
         * group id into it.
         */
        void onItemGoodsCategoryClick(ProductGroupBean.ProductTypeBean studyGoodsCategoryBean);

        /**
         * Only product rows forward this, when their group name is tapped; subject rows drop it.
         */
        void onStageNameOnClick(int id,String name);

    }

    public void setOnStudyGoodsDetailClickListener(OnStudyGoodsDetailClickListener onStudyGoodsDetailClickListener) {
        mOnStudyGoodsDetailClickListener = onStudyGoodsDetailClickListener;
    }

    /**
     * The log is stored even when there is no data yet; the refresh is skipped then because rows
     * read the field whenever they are next bound.
     */
    public void setLastUserVideoLogBean(SCLastUserVideoLogBean bean) {
        this.mSCLastUserVideoLogBean = bean;
        if (mDatas != null && mDatas.size() > 0) {
            notifyDataSetChanged();
        }
    }

    public StudyGoodsDetailAdapter(Context context) {
        super(context);
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches item views itself.
     */
    private View initItemLayoutInflater(ViewGroup parent,int resourse){
        return LayoutInflater.from(parent.getContext()).inflate(resourse, parent, false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_GOODS_SUBJECT_ITEM:
                StudyGoodsDetailItemViewHolder subjectItem = new StudyGoodsDetailItemViewHolder(initItemLayoutInflater(parent, R.layout.item_study_goods_detail));
                return subjectItem;
            case TYPE_GOODS_PRODUCT_ITEM:
                StudyGoodsDetailItemProductViewHolder productItem = new StudyGoodsDetailItemProductViewHolder(initItemLayoutInflater(parent, R.layout.item_study_goods_detail_product));
                return productItem;
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof StudyGoodsDetailPrivateSchoolItemViewHolder) {

        } else if (holder instanceof StudyGoodsDetailItemViewHolder) {
            StudyGoodsDetailItemViewHolder viewHolder = (StudyGoodsDetailItemViewHolder) holder;
            viewHolder.setData(mDatas.get(position));
        } else if (holder instanceof StudyGoodsDetailItemProductViewHolder) {
            StudyGoodsDetailItemProductViewHolder viewHolder = (StudyGoodsDetailItemProductViewHolder) holder;
            viewHolder.setData(mDatas.get(position));
        }
    }

    /**
     * Subject row: it shows either the group name or an elective label above the nested product
     * list, and it moves a last-studied tip next to the product that matches the log.
     */
    private class StudyGoodsDetailItemViewHolder extends RecyclerView.ViewHolder implements OnStudyGoodsDetailClickListener {

        private RecyclerView mRecyclerView;
        private TextView mNameView;
        private TextView mTextTipsView;
        private TextView mUpTextTipsView;
        private TextView mElectiveCourseView;
        private SCCategoryGroupInfoBean mData;
        private StduyGoodsDetailItemAdapter mAdapter;
        private View mTipsView;
        private View mUpTipsView;

        public StudyGoodsDetailItemViewHolder(View itemView) {
            super(itemView);

            mNameView = itemView.findViewById(R.id.name_view);
            mRecyclerView = itemView.findViewById(R.id.recycler_view);
            mTipsView = itemView.findViewById(R.id.first_tips_view);
            mUpTipsView = itemView.findViewById(R.id.first_up_tips_view);
            // Both tip containers hold a child with the same text_title id, so each label is
            // looked up inside its own container.
            mTextTipsView = mTipsView.findViewById(R.id.text_title);
            mUpTextTipsView = mUpTipsView.findViewById(R.id.text_title);
            mElectiveCourseView = itemView.findViewById(R.id.elective_course_view);
            mTextTipsView.setText("上次学到");
            mUpTextTipsView.setText("上次学到");
            mTextTipsView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f);
            mUpTextTipsView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f);
            // Both tips start hidden, and setData decides on each bind which one, if either, is
            // shown.
            mTipsView.setVisibility(View.GONE);
            mUpTipsView.setVisibility(View.GONE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.VERTICAL, false);
            mRecyclerView.setLayoutManager(linearLayoutManager);
            mRecyclerView.addItemDecoration(new StudyGoodsDetailItemDecoration());
            mAdapter = new StduyGoodsDetailItemAdapter();
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setOnStudyGoodsDetailClickListener(this);
            // Tapping the elective label opens a dialog that explains elective courses and offers
            // to open category management.
            mElectiveCourseView.setOnClickListener((v) -> showTipsDialog());
        }

        private void showTipsDialog() {
            new CommonDialog.Builder(mContext)
                    .setTitle("")
                    .setMessage("选修课是上一年度的精选班次，您可以自主选择是否进行学习")
                    .setRightButton("知道了", new CommonDialog.OnButtonClickListener() {
                        @Override
                        public void onClick(CommonDialog dialog, int which) {
                        }
                    })
                    .setLeftButton("去操作", new CommonDialog.OnButtonClickListener() {
                        @Override
                        public void onClick(@Nullable CommonDialog dialog, int which) {
                            // Goes through this holder's own forwarder, which checks the outer
                            // listener for null.
                            onOpenCategoryMgr();
                        }
                    })
                    .show();
        }

        /**
         * First sets the visibility of the name and elective label, then fills the inner list,
         * then places the tip; the tip step reads mNameView visibility, so it has to run after the
         * first step.
         */
        public void setData(SCCategoryGroupInfoBean data) {
            mData = data;
            if (TextUtils.isEmpty(data.groupName)) {
                mNameView.setVisibility(View.GONE);
                mElectiveCourseView.setVisibility(View.GONE);
            } else {
                mNameView.setText(data.groupName);
                mElectiveCourseView.setText(data.groupName);
                //仅选修课生效，标记选修课程
                if (data.electiveCourse) {
                    mElectiveCourseView.setVisibility(View.VISIBLE);
                    mNameView.setVisibility(View.GONE);
                } else {
                    mNameView.setVisibility(View.VISIBLE);
                    mElectiveCourseView.setVisibility(View.GONE);
                }
            }
            mAdapter.setDatas(data.productList);
            mAdapter.notifyDataSetChanged();

            // Both tips are reset here because holders are reused and may still show a tip left
            // from an earlier group.
            mTipsView.setVisibility(View.GONE);
            mUpTipsView.setVisibility(View.GONE);
            if (data.productList != null && mSCLastUserVideoLogBean != null) {
                int lastUserVideoLogIndex = -1;
                // The loop has no break, so if several products share the logged course id, the
                // last of them wins.
                for (int i = 0; i < data.productList.size(); i++) {
                    if (mSCLastUserVideoLogBean.course_id == data.productList.get(i).objId) {
                        lastUserVideoLogIndex = i;
                    }
                }
                if (lastUserVideoLogIndex != -1) {
                    mTipsView.setVisibility(View.VISIBLE);
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mTipsView.getLayoutParams();
                    // If the match is the first product and no name sits above the list, the upper
                    // tip is shown with zero margin instead of the inline one.
                    if (lastUserVideoLogIndex == 0 && mNameView.getVisibility() == View.GONE) {
                        mUpTipsView.setVisibility(View.VISIBLE);
                        mTipsView.setVisibility(View.GONE);
                        layoutParams.topMargin = 0;
                    } else {
                        mUpTipsView.setVisibility(View.GONE);
                        mTipsView.setVisibility(View.VISIBLE);
                        // The margin is the index times 56dp minus half of 42dp; at density 1,
                        // index 2 gives 2*56 - 42/2 = 112 - 21 = 91px, and index 0 with a visible
                        // name gives 0.
                        layoutParams.topMargin = lastUserVideoLogIndex > 0 ? (lastUserVideoLogIndex * DisplayUtils.dip2px(mContext, 56) - DisplayUtils.dip2px(mContext, 42) / 2) : 0;
                    }
                    // Setting the params back on the view applies the new top margin.
                    mTipsView.setLayoutParams(layoutParams);
                }
            }
        }

        @Override
        public void onOpenCategoryMgr() {
            if (mOnStudyGoodsDetailClickListener != null) {
                mOnStudyGoodsDetailClickListener.onOpenCategoryMgr();
            }
        }

        @Override
        public void hideStartStudyFlag() {
            if (mOnStudyGoodsDetailClickListener != null) {
                mOnStudyGoodsDetailClickListener.hideStartStudyFlag();
            }
        }

        @Override
        public void onItemGoodsCategoryClick(ProductGroupBean.ProductTypeBean studyGoodsCategoryBean) {
            if (mOnStudyGoodsDetailClickListener != null) {
                mOnStudyGoodsDetailClickListener.onItemGoodsCategoryClick(studyGoodsCategoryBean);
            }
        }

        @Override
        public void onStageNameOnClick(int id, String name) {

        }
    }

    /**
     * Product row: it has the same layout ids as the subject row, but the inner adapter is in
     * product mode and handles the last-studied log, and the group name is clickable.
     */
    private class StudyGoodsDetailItemProductViewHolder extends RecyclerView.ViewHolder implements OnStudyGoodsDetailClickListener {

        private RecyclerView mRecyclerView;
        private TextView mNameView;
        private TextView mTextTipsView;
        private TextView mUpTextTipsView;
        private TextView mElectiveCourseView;
        private SCCategoryGroupInfoBean mData;
        private StduyGoodsDetailItemAdapter mAdapter;
        private View mTipsView;
        private View mUpTipsView;

        public StudyGoodsDetailItemProductViewHolder(View itemView) {
            super(itemView);

            mNameView = itemView.findViewById(R.id.name_view);
            mRecyclerView = itemView.findViewById(R.id.recycler_view);
            mTipsView = itemView.findViewById(R.id.first_tips_view);
            mUpTipsView = itemView.findViewById(R.id.first_up_tips_view);
            mTextTipsView = mTipsView.findViewById(R.id.text_title);
            mUpTextTipsView = mUpTipsView.findViewById(R.id.text_title);
            mElectiveCourseView = itemView.findViewById(R.id.elective_course_view);
            mTextTipsView.setText("上次学到");
            mUpTextTipsView.setText("上次学到");
            mTextTipsView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f);
            mUpTextTipsView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f);
            mTipsView.setVisibility(View.GONE);
            mUpTipsView.setVisibility(View.GONE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.VERTICAL, false);
            mRecyclerView.setLayoutManager(linearLayoutManager);
            // This uses a different item decoration from subject rows, and setProductView(true)
            // switches the inner adapter into product mode.
            mRecyclerView.addItemDecoration(new StudyGoodsDetailItem1Decoration());
            mAdapter = new StduyGoodsDetailItemAdapter();
            mAdapter.setProductView(true);
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setOnStudyGoodsDetailClickListener(this);
            mElectiveCourseView.setOnClickListener((v) -> showTipsDialog());
        }

        private void showTipsDialog() {
            new CommonDialog.Builder(mContext)
                    .setTitle("")
                    .setMessage("选修课是上一年度的精选班次，您可以自主选择是否进行学习")
                    .setRightButton("知道了", new CommonDialog.OnButtonClickListener() {
                        @Override
                        public void onClick(CommonDialog dialog, int which) {
                        }
                    })
                    .setLeftButton("去操作", new CommonDialog.OnButtonClickListener() {
                        @Override
                        public void onClick(@Nullable CommonDialog dialog, int which) {
                            if (mOnStudyGoodsDetailClickListener != null) {
                                mOnStudyGoodsDetailClickListener.onOpenCategoryMgr();
                            }
                        }
                    })
                    .show();
        }

        /**
         * Unlike the subject row, this keeps mTipsView hidden and does no margin work; the log
         * goes to the inner adapter instead.
         */
        public void setData(SCCategoryGroupInfoBean data) {
            mData = data;
            if (TextUtils.isEmpty(data.groupName)) {
                mNameView.setVisibility(View.GONE);
                mElectiveCourseView.setVisibility(View.GONE);
            } else {
                mNameView.setText(data.groupName);
                mElectiveCourseView.setText(data.groupName);
                //仅选修课生效，标记选修课程
                if (data.electiveCourse) {
                    mElectiveCourseView.setVisibility(View.VISIBLE);
                    mNameView.setVisibility(View.GONE);
                } else {
                    mNameView.setVisibility(View.VISIBLE);
                    mElectiveCourseView.setVisibility(View.GONE);
                }
                // The tap reports this group's id and name, and the listener is attached only when
                // the group has a name.
                mNameView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onStageNameOnClick(data.groupId,data.groupName);
                    }
                });
            }
            // The log is handed over before the data so that it is already in place when the inner
            // list refreshes.
            mAdapter.setLastUserVideoLogBean(mSCLastUserVideoLogBean);
            mAdapter.setDatas(data.productList);
            mAdapter.notifyDataSetChanged();

            mTipsView.setVisibility(View.GONE);
        }

        @Override
        public void onOpenCategoryMgr() {
            if (mOnStudyGoodsDetailClickListener != null) {
                mOnStudyGoodsDetailClickListener.onOpenCategoryMgr();
            }
        }

        @Override
        public void hideStartStudyFlag() {
            if (mOnStudyGoodsDetailClickListener != null) {
                mOnStudyGoodsDetailClickListener.hideStartStudyFlag();
            }
        }

        @Override
        public void onItemGoodsCategoryClick(ProductGroupBean.ProductTypeBean studyGoodsCategoryBean) {
            if (mOnStudyGoodsDetailClickListener != null) {
                // Writes this row's group id into the bean in place before forwarding, so the
                // listener gets the group the product belongs to.
                studyGoodsCategoryBean.groupId = mData.groupId;
                mOnStudyGoodsDetailClickListener.onItemGoodsCategoryClick(studyGoodsCategoryBean);
            }
        }

        @Override
        public void onStageNameOnClick(int id, String name) {
            if (mOnStudyGoodsDetailClickListener != null) {
                mOnStudyGoodsDetailClickListener.onStageNameOnClick(id,name);
            }
        }
    }


    private class StudyGoodsDetailPrivateSchoolItemViewHolder extends RecyclerView.ViewHolder {

        private ImageView mPrivateSchoolEnterView;
        private ImageView mPrivateSchoolDefaultView;

        public StudyGoodsDetailPrivateSchoolItemViewHolder(View itemView) {
            super(itemView);
            mPrivateSchoolEnterView = (ImageView) itemView.findViewById(R.id.study_goods_bean_header_private_enter_view);
            mPrivateSchoolDefaultView = (ImageView) itemView.findViewById(R.id.study_goods_bean_header_private_default_view);
        }
    }


    @Override
    public int getItemViewType(int position) {
        if (mIsProductView) {
            return TYPE_GOODS_PRODUCT_ITEM;
        }
        return TYPE_GOODS_SUBJECT_ITEM;
    }

    @Override
    public int getItemCount() {
        // Null and empty data both give zero rows.
        int result = (mDatas == null || mDatas.size() == 0) ? 0 : mDatas.size();
        return (mIsHavePrivateSchool ? 1 : 0) + result;
    }

    /**
     * 设置距离结束天数，并将天数高亮
     */
    private void setDistanceEndDay(TextView textView, long distanceEndDay) {
        String text = mContext.getResources().getString(R.string.user_goods_detail_distance_end_days, distanceEndDay);
        textView.setText(text);
        int length = 8 + getNumCount(distanceEndDay);
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(textView.getText().toString());
        ForegroundColorSpan blueSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.new_course_frg_last_exam_day_text_color));
        spannableBuilder.setSpan(blueSpan, 8, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableBuilder);
    }

    private int getNumCount(long num) {
        int count = 1;
        while ((num = num / 10) > 0) {
            count++;
        }
        return count;
    }

    private ItemOnClickListener mItemOnClickListener;

    public interface ItemOnClickListener {
        void hideStartStudyFlag();

    }

    public ItemOnClickListener getItemOnClickListener() {
        return mItemOnClickListener;
    }

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        mItemOnClickListener = itemOnClickListener;
    }
}
