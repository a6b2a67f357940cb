/*
 * Shows a vertical list of stage groups. Each row shows the group name and a nested vertical list
 * of its stages, built by StateListAdapter, plus a "上次学到" marker beside the stage that matches the
 * last video log. A stage click in a nested list is relayed by the row holder to the listener set
 * on this adapter. The goods type is copied into each nested adapter when its row holder is
 * created, so setGoodsType must be called before rows are created. Setting the last video log
 * redraws every row so the marker can move.
 */
package com.zaltenex.newclass.studycenter.courseschedule.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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

import com.edu24.data.courseschedule.entity.StageDetailInfo;
import com.edu24.data.courseschedule.entity.StageGroupInfo;
import com.edu24.data.server.sc.entity.SCLastUserVideoLogBean;
import com.zaltenex.newclass.studycenter.categorylist.widget.StudyGoodsDetailItemDecoration;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;
import com.lorlanex.android.platform.widgets.CommonDialog;
import com.lorlanex.android.studycenter.R;

import org.jetbrains.annotations.Nullable;

public class StageGroupListAdapter extends AbstractBaseRecycleViewAdapter<StageGroupInfo> {

    public static final int TYPE_GOODS_SUBJECT_ITEM = 0x2;
    private boolean mIsGoodsValid;
    private boolean mIsHavePrivateSchool = false;
    private boolean mIsGoodsOutofDate;
    private int goodsType;
    public OnStudyGoodsDetailClickListener mOnStudyGoodsDetailClickListener;
    /**
     * Last video log used to place the marker in setData; it may be null, which hides the marker
     * in every row.
     */
    private SCLastUserVideoLogBean mSCLastUserVideoLogBean;

    public void setGoodsOutofDate(boolean isOutofDate) {
        mIsGoodsOutofDate = isOutofDate;
    }

    public void setGoodsValid(boolean isGoodsValid) {
        mIsGoodsValid = isGoodsValid;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public void setOnStudyGoodsDetailClickListener(OnStudyGoodsDetailClickListener onStudyGoodsDetailClickListener) {
        mOnStudyGoodsDetailClickListener = onStudyGoodsDetailClickListener;
    }

    /**
     * Redraws only when rows exist; with no data the new log is picked up by the first later bind.
     */
    public void setLastUserVideoLogBean(@Nullable SCLastUserVideoLogBean scLastUserVideoLogBeans) {
        mSCLastUserVideoLogBean = scLastUserVideoLogBeans;
        if (mDatas != null && mDatas.size() > 0) {
            notifyDataSetChanged();
        }
    }

    public StageGroupListAdapter(Context context) {
        super(context);
    }

    private View initItemLayoutInflater(ViewGroup parent, int resourse) {
        return LayoutInflater.from(parent.getContext()).inflate(resourse, parent, false);
    }

    /**
     * Every position reports TYPE_GOODS_SUBJECT_ITEM, so each row is inflated from
     * item_study_goods_detail.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_GOODS_SUBJECT_ITEM:
                return new StudyGoodsDetailItemViewHolder(initItemLayoutInflater(parent, R.layout.item_study_goods_detail));
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof StudyGoodsDetailPrivateSchoolItemViewHolder) {

        } else if (holder instanceof StudyGoodsDetailItemViewHolder) {
            StudyGoodsDetailItemViewHolder itemViewHolder = (StudyGoodsDetailItemViewHolder) holder;
            itemViewHolder.setData(mDatas.get(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_GOODS_SUBJECT_ITEM;
    }

    private class StudyGoodsDetailPrivateSchoolItemViewHolder extends RecyclerView.ViewHolder {

        private ImageView mPrivateSchoolEnterView;
        private ImageView mPrivateSchoolDefaultView;

        public StudyGoodsDetailPrivateSchoolItemViewHolder(View itemView) {
            super(itemView);
            mPrivateSchoolEnterView = itemView.findViewById(R.id.study_goods_bean_header_private_enter_view);
            mPrivateSchoolDefaultView = itemView.findViewById(R.id.study_goods_bean_header_private_default_view);
        }
    }

    /**
     * Acts as the click listener of its nested StateListAdapter and relays each callback to the
     * outer adapter's listener, read at click time, so a listener set after the rows exist still
     * receives clicks.
     */
    private class StudyGoodsDetailItemViewHolder extends RecyclerView.ViewHolder implements OnStudyGoodsDetailClickListener {

        private TextView mNameView;
        private RecyclerView mRecyclerView;
        private TextView mElectiveCourseView;
        private StateListAdapter mAdapter;
        private View mTipsView;
        private View mUpTipsView;
        private TextView mTextTipsView;
        private TextView mUpTextTipsView;
        private StageGroupInfo mData;

        /**
         * The two marker views share one layout, so each has its own text_title child found under
         * it. Both start hidden until setData places one of them.
         */
        public StudyGoodsDetailItemViewHolder(View itemView) {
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
            mTextTipsView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            mUpTextTipsView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            mTipsView.setVisibility(View.GONE);
            mUpTipsView.setVisibility(View.GONE);

            LinearLayoutManager layoutManger = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.VERTICAL, false);
            mRecyclerView.setLayoutManager(layoutManger);
            mRecyclerView.addItemDecoration(new StudyGoodsDetailItemDecoration());
            mAdapter = new StateListAdapter();
            // goodsType is read once, here. A later call to the outer setGoodsType does not reach
            // nested adapters that already exist.
            mAdapter.setGoodsType(goodsType);
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setOnStudyGoodsDetailClickListener(this);

            mElectiveCourseView.setOnClickListener(v -> showTipsDialog());
        }

        /**
         * The right button's handler does nothing. The left button takes the same path as a
         * category-manager click from the nested list.
         */
        private void showTipsDialog() {
            new CommonDialog.Builder(mContext)
                    .setTitle("")
                    .setMessage("选修课是上一年度的精选班次，您可以自主选择是否进行学习")
                    .setRightButton("知道了", new CommonDialog.OnButtonClickListener() {
                        @Override
                        public void onClick(CommonDialog dlg, int which) {
                        }
                    })
                    .setLeftButton("去操作", new CommonDialog.OnButtonClickListener() {
                        @Override
                        public void onClick(@Nullable CommonDialog dlg, int which) {
                            StudyGoodsDetailItemViewHolder.this.onOpenCategoryMgr();
                        }
                    }).show();
        }

        /**
         * Both markers are hidden first so a recycled holder drops the marker from its last row.
         * The nested list is reset before the marker is placed.
         */
        public void setData(StageGroupInfo data) {
            mData = data;

            if (TextUtils.isEmpty(data.getName())) {
                mNameView.setVisibility(View.GONE);
            } else {
                mNameView.setText(data.getName());
                mElectiveCourseView.setText(data.getName());
                mNameView.setVisibility(View.VISIBLE);
            }

            mElectiveCourseView.setVisibility(View.GONE);

            mAdapter.setDatas(data, data.getStages());
            mAdapter.notifyDataSetChanged();
            mTipsView.setVisibility(View.GONE);
            mUpTipsView.setVisibility(View.GONE);
            if (data.getStages() != null && mSCLastUserVideoLogBean != null) {
                int index = -1;
                // The loop does not break, so with duplicate stage ids the last matching index
                // wins. Null stages are skipped but still counted in i.
                for (int i = 0; i < data.getStages().size(); i++) {
                    if (data.getStages().get(i) != null
                            && mSCLastUserVideoLogBean.stageId == data.getStages().get(i).getStageId()) {
                        index = i;
                    }
                }
                if (index != -1) {
                    mTipsView.setVisibility(View.VISIBLE);
                    ConstraintLayout.LayoutParams mParams = (ConstraintLayout.LayoutParams) mTipsView.getLayoutParams();
                    int topMargin = 0;
                    // The first stage with no visible name gets the upper marker. Every other
                    // match uses the lower marker, whose top margin moves it down the stage list.
                    if (index == 0 && mNameView.getVisibility() == View.GONE) {
                        mUpTipsView.setVisibility(View.VISIBLE);
                        mTipsView.setVisibility(View.GONE);
                    } else {
                        mUpTipsView.setVisibility(View.GONE);
                        mTipsView.setVisibility(View.VISIBLE);
                        // Index 0 with a visible name keeps a margin of 0. For index 2 at density
                        // 3, dip2px(56)=168 and dip2px(42)=126, so topMargin = 2*168 - 126/2 = 336
                        // - 63 = 273 px.
                        if (index > 0) {
                            // topMargin = index * 56dp - 42dp / 2
                            topMargin = index * DisplayUtils.dip2px(mContext, 56) - DisplayUtils.dip2px(mContext, 42) / 2;
                        }
                    }
                    // The params are cast to ConstraintLayout's type, so the marker's parent in
                    // the item layout must be a ConstraintLayout, or the cast throws.
                    mParams.topMargin = topMargin;
                    mTipsView.setLayoutParams(mParams);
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
        public void onItemGoodsCategoryClick(StageGroupInfo stageGroupInfo, StageDetailInfo studyGoodsCategoryBean) {
            if (mOnStudyGoodsDetailClickListener != null) {
                mOnStudyGoodsDetailClickListener.onItemGoodsCategoryClick(stageGroupInfo, studyGoodsCategoryBean);
            }
        }
    }

    /**
     * Fills the string resource with the day count, then colours the characters from index 8 up to
     * 8 plus the number of digits. For day 15 the span covers indexes 8 to 10. This assumes the
     * number starts at index 8 of the formatted text.
     */
    private void setDistanceEndDay(TextView t, long day) {
        t.setText(mContext.getResources().getString(R.string.user_goods_detail_distance_end_days, day));
        final int countNum = 8 + getNumCount(day);
        String str = t.getText().toString();
        SpannableStringBuilder ssb = new SpannableStringBuilder(str);
        ForegroundColorSpan blueSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.new_course_frg_last_exam_day_text_color));
        ssb.setSpan(blueSpan, 8, countNum, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        t.setText(ssb);
    }

    /**
     * Counts the decimal digits by dividing by 10 until the value is no longer positive. For 123,
     * i goes 12, 1, 0, so the result is 3. Zero and negative values return 1.
     */
    private int getNumCount(long i) {
        int result = 1;
        do {
            i /= 10;
            if (i > 0) {
                result++;
            } else {
                break;
            }
        } while (true);
        return result;
    }

    @Override
    public int getItemCount() {
        // An empty or null list counts as 0 rows. One extra row is added when mIsHavePrivateSchool
        // is set.
        return (mDatas == null || mDatas.size() == 0 ? 0 : mDatas.size()) + (mIsHavePrivateSchool ? 1 : 0);
    }

    /**
     * Implemented by the host and passed through two layers: StateListAdapter calls it on the row
     * holder, and the holder calls it on the outer adapter's listener.
     */
    public interface OnStudyGoodsDetailClickListener {
        void onOpenCategoryMgr();

        void onItemGoodsCategoryClick(StageGroupInfo stageGroupInfo, StageDetailInfo studyGoodsCategoryBean);
    }
}
