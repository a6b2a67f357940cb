/*
 * Shows a list of product-type entries in one of two row layouts, chosen by a single flag. The
 * first is a plain row with a type icon and a progress label. The second is a row that expands to
 * show a nested list of lessons (recorded, live or mp3). Clicks from either holder, including
 * lesson clicks from the nested list, go to one shared click listener with the entry. Before
 * forwarding, the entry is updated with the selected position and lesson id. Expansion state is
 * stored on the entry itself, so it survives rebinding. The layout flag has to be set before any
 * holder is created.
 */
package com.zaltenex.newclass.studycenter.categorylist.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.server.entity.ProductGroupBean;
import com.edu24.data.server.sc.entity.SCLastUserVideoLogBean;
import com.zaltenex.ghost.utils.DisplayUtils;
import com.zaltenex.newclass.studycenter.categorylist.StudyGoodsDetailAdapter;
import com.zaltenex.newclass.studycenter.categorylist.widget.StudyGoodsDetailItemDecoration;
import com.zaltenex.newclass.utils.CollectionUtils;
import com.lorlanex.android.studycenter.R;

import java.util.List;

public class StduyGoodsDetailItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Rows are bound by position from this list; a null list yields zero rows rather than an
     * error.
     */
    private List<ProductGroupBean.ProductTypeBean> mDatas;

    /**
     * Receives every row, name and lesson click from both holder types, plus the hide-start-study
     * request from the nested adapter; while null, all clicks are silently dropped.
     */
    private StudyGoodsDetailAdapter.OnStudyGoodsDetailClickListener mOnStudyGoodsDetailClickListener;

    private StudyGoodsDetailAdapter.ItemOnClickListener mItemOnClickListener;

    public StudyGoodsDetailAdapter.ItemOnClickListener getItemOnClickListener() {
        return mItemOnClickListener;
    }

    public void setItemOnClickListener(StudyGoodsDetailAdapter.ItemOnClickListener itemOnClickListener) {
        mItemOnClickListener = itemOnClickListener;
    }

    /**
     * Read both when creating and when binding holders, so every holder must be created and bound
     * under the same value or the cast in onBindViewHolder fails.
     */
    private boolean mIsProductView = false;

    public void setProductView(boolean productView) {
        mIsProductView = productView;
    }

    private SCLastUserVideoLogBean mSCLastUserVideoLogBean;

    public void setLastUserVideoLogBean(SCLastUserVideoLogBean lastUserVideoLogBean) {
        mSCLastUserVideoLogBean = lastUserVideoLogBean;
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the item view itself.
     */
    private View initItemLayoutInflater(ViewGroup parent, int resourse) {
        return LayoutInflater.from(parent.getContext()).inflate(resourse, parent, false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; all rows in one adapter share a single holder type picked by the
        // flag.
        if (mIsProductView) {
            return new StduyGoodsDetailProductItemViewHolder(
                    initItemLayoutInflater(parent, R.layout.study_goods_detail_product_item));
        } else {
            return new StduyGoodsDetailItemViewHolder(
                    initItemLayoutInflater(parent, R.layout.study_goods_detail_item));
        }
    }

    /**
     * Only swaps the reference without notifying, so the caller has to trigger a refresh for the
     * new rows to appear.
     */
    public void setDatas(List<ProductGroupBean.ProductTypeBean> datas) {
        mDatas = datas;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The product holder also gets the position, while the plain holder only needs the entry.
        if (mIsProductView) {
            StduyGoodsDetailProductItemViewHolder viewHolder = (StduyGoodsDetailProductItemViewHolder) holder;
            viewHolder.setData(mDatas.get(position), position);
        } else {
            StduyGoodsDetailItemViewHolder viewHolder = (StduyGoodsDetailItemViewHolder) holder;
            viewHolder.setData(mDatas.get(position));
        }
    }

    public void setOnStudyGoodsDetailClickListener(StudyGoodsDetailAdapter.OnStudyGoodsDetailClickListener onStudyGoodsDetailClickListener) {
        this.mOnStudyGoodsDetailClickListener = onStudyGoodsDetailClickListener;
    }

    public StudyGoodsDetailAdapter.OnStudyGoodsDetailClickListener getOnStudyGoodsDetailClickListener() {
        return mOnStudyGoodsDetailClickListener;
    }

    /**
     * Plain row: the whole item view is the click target and forwards the bound entry.
     */
    public class StduyGoodsDetailItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private View mRootView;
        private ImageView mIconView;
        private TextView mNameView;
        private TextView mProgressView;


        private ProductGroupBean.ProductTypeBean mData;

        public StduyGoodsDetailItemViewHolder(View itemView) {
            super(itemView);
            mIconView = (ImageView) itemView.findViewById(R.id.icon_view);
            mNameView = (TextView) itemView.findViewById(R.id.name_view);
            mProgressView = (TextView) itemView.findViewById(R.id.progress_view);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Ignores taps that arrive before the first setData.
            if (mData == null) {
                return;
            }
            if (mOnStudyGoodsDetailClickListener != null) {
                mOnStudyGoodsDetailClickListener.onItemGoodsCategoryClick(mData);
            }
        }

        public void setData(ProductGroupBean.ProductTypeBean data) {
            mData = data;
            // Builds the progress label from counts, e.g. finishLessonCount 3 and lessonCount 10
            // give "已完成3/10" followed by " >".
            setProgressText("已完成" + data.finishLessonCount + "/" + data.lessonCount);

            // Types 0, 13, 23 and 24 keep the progress label; any other type gets the default icon
            // and has its label overwritten with the "去做题" text.
            switch (data.objType) {
                case 0:
                    mIconView.setImageResource(R.mipmap.sc_icon_video);
                    break;
                case 13:
                    mIconView.setImageResource(R.mipmap.sc_icon_live);
                    break;
                case 23:
                    mIconView.setImageResource(R.mipmap.sc_hu_icon);
                    break;
                case 24:
                    mIconView.setImageResource(R.mipmap.sc_yin_icon);
                    break;
                default:
                    mIconView.setImageResource(R.mipmap.sc_ti_icon);
                    setProgressText("去做题");
                    break;
            }
            mNameView.setText(data.name);
        }

        /**
         * Appends " >" and colors the text and the arrow separately. For a 7-character text, the
         * first span covers 0–7 and the second covers 7–9.
         */
        private void setProgressText(String text) {
            String newText = text + " >";
            SpannableStringBuilder style = new SpannableStringBuilder(newText);
            style.setSpan(new ForegroundColorSpan(0xff8c8c8c), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(new ForegroundColorSpan(0xff6d6f71), text.length(), newText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mProgressView.setText(style);
        }
    }

    /**
     * Expandable row: a tap on the name opens the entry, and a tap on the arrow toggles an
     * embedded vertical list of lessons.
     */
    public class StduyGoodsDetailProductItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView mIconView;
        private TextView mNameView;
        private TextView mProgressView;
        private View mLineView;
        private RecyclerView mRecyclerView;
        private ImageView mArrowView;
        private ProductGroupBean.ProductTypeBean mData;

        /**
         * One nested adapter per holder, created once and refilled on each bind, so a recycled
         * holder reuses it.
         */
        private StudyGoodsDetailProductLiveListAdapter mAdapter;

        public StduyGoodsDetailProductItemViewHolder(View itemView) {
            super(itemView);
            mIconView = (TextView) itemView.findViewById(R.id.icon_tv);
            mNameView = (TextView) itemView.findViewById(R.id.name_view);
            mProgressView = (TextView) itemView.findViewById(R.id.progress_view);
            mLineView = itemView.findViewById(R.id.line_view);
            mRecyclerView = (RecyclerView) itemView.findViewById(R.id.context_recycler_view);
            mArrowView = (ImageView) itemView.findViewById(R.id.icon_arrow);
            // The arrow stays hidden until setData finds lessonCount greater than 0.
            mArrowView.setVisibility(View.GONE);
            mArrowView.setOnClickListener(this);
            mNameView.setOnClickListener(this);

            // 12dp is converted to pixels and used as both paddings of the nested list decoration.
            int padding = DisplayUtils.dip2px(itemView.getContext(), 12.0F);
            LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.VERTICAL, false);
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.addItemDecoration(new StudyGoodsDetailItemDecoration(padding, padding));
            mAdapter = new StudyGoodsDetailProductLiveListAdapter(itemView.getContext());
            mRecyclerView.setAdapter(mAdapter);

            // A lesson click writes selectPos and playLessonId into the bound entry before
            // forwarding it, so the listener reads the chosen lesson from the entry; with no
            // listener, the entry is left unchanged.
            mAdapter.setItemOnClickListener(new StudyGoodsDetailProductLiveListAdapter.ItemOnClickListener() {
                @Override
                public void lessonOnClick(int lessonId, int selectPos) {
                    if (mOnStudyGoodsDetailClickListener != null) {
                        mData.selectPos = selectPos;
                        mData.playLessonId = lessonId;
                        mOnStudyGoodsDetailClickListener.onItemGoodsCategoryClick(mData);
                    }
                }

                @Override
                public void hideStartStudyFlag() {
                    if (mOnStudyGoodsDetailClickListener != null) {
                        mOnStudyGoodsDetailClickListener.hideStartStudyFlag();
                    }
                }
            });
        }

        @Override
        public void onClick(View v) {
            if (mData == null) {
                return;
            }
            // Toggling isExpand on the entry rather than the holder keeps the state when the row
            // is rebound or recycled to another position.
            if (v.getId() == R.id.icon_arrow) {
                mData.isExpand = !mData.isExpand;
                setExpand();
            } else {
                if (mOnStudyGoodsDetailClickListener != null) {
                    // Marks a click on the row name, as opposed to a specific lesson, by resetting
                    // the selected position to -1.
                    mData.selectPos = -1;
                    mOnStudyGoodsDetailClickListener.onItemGoodsCategoryClick(mData);
                }
            }

        }

        public void setData(ProductGroupBean.ProductTypeBean data, int position) {
            mData = data;
            setProgressText("已完成" + data.finishLessonCount + "/" + data.lessonCount);
            // The nested adapter is told the type before receiving any list, since type 0, 13 and
            // 24 each pass a different list kind.
            mAdapter.setObjType(data.objType);
            setCourseType(mIconView, data.studyType);
            boolean isListData = false;
            // For types 0, 13 and 24, the matching list is handed over only when it is non-empty,
            // along with the last played lesson and whether startStudyFlag equals 1. Type 23 hands
            // over nothing.
            switch (data.objType) {
                case 0:
                    if (!CollectionUtils.isEmpty(data.recordList)) {
                        mAdapter.setLastPlayLessonId(data.lastPlayLessonId);
                        mAdapter.setShowStartStudy(data.startStudyFlag == 1);
                        mAdapter.setRecordDatas(data.recordList);
                        isListData = true;
                    }
                    break;
                case 13:
                    if (!CollectionUtils.isEmpty(data.liveList)) {
                        mAdapter.setLastPlayLessonId(data.lastPlayLessonId);
                        mAdapter.setShowStartStudy(data.startStudyFlag == 1);
                        mAdapter.setLiveDatas(data.liveList);
                        isListData = true;
                    }
                    break;
                case 23:

                    break;
                case 24:
                    if (!CollectionUtils.isEmpty(data.mp3List)) {
                        mAdapter.setLastPlayLessonId(data.lastPlayLessonId);
                        mAdapter.setShowStartStudy(data.startStudyFlag == 1);
                        mAdapter.setMp3Datas(data.mp3List);
                        isListData = true;
                    }
                    break;
                default:
                    // Unlisted types replace the progress label with the "去做题" text.
                    setProgressText("去做题");
                    break;
            }
            mNameView.setText(data.name);
            // Entries with no lessons cannot expand. They are forced collapsed, and the label
            // shows expectUpdateTimeString instead, which becomes empty if that value is null or
            // empty.
            if (mData.lessonCount > 0) {
                mArrowView.setVisibility(View.VISIBLE);
            } else {
                mArrowView.setVisibility(View.GONE);
                mData.isExpand = false;
                setProgressText(mData.expectUpdateTimeString);
            }
            // Runs last, so the views reflect isExpand after the possible reset above.
            setExpand();
        }

        /**
         * 设置课程类型，1：主干课 2：专题课 3：其他，其余不显示
         */
        private void setCourseType(TextView mIconView, int studyType) {
            // Starts visible with a 6dp gap before the progress label; types 0 and unknown values
            // hide the tag and remove the gap.
            mIconView.setVisibility(View.VISIBLE);

            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mProgressView.getLayoutParams();
            layoutParams.leftMargin = DisplayUtils.dip2px(itemView.getContext(), 6.0F);
            switch (studyType) {
                case 1:
                    mIconView.setText("主干课");
                    break;
                case 2:
                    mIconView.setText("专题课");
                    break;
                case 3:
                    mIconView.setText("其他");
                    break;
                case 0:
                default:
                    mIconView.setVisibility(View.GONE);
                    layoutParams.leftMargin = 0;
                    mProgressView.setLayoutParams(layoutParams);
                    break;
            }
            mProgressView.setLayoutParams(layoutParams);
        }

        /**
         * 设置箭头收缩
         */
        private void setExpand() {
            // The divider uses INVISIBLE so its space is kept, while the nested list uses GONE so
            // a collapsed row shrinks.
            if (mData.isExpand) {
                mLineView.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.VISIBLE);
                mArrowView.setImageResource(R.mipmap.sc_course_detail_up);
            } else {
                mLineView.setVisibility(View.INVISIBLE);
                mRecyclerView.setVisibility(View.GONE);
                mArrowView.setImageResource(R.mipmap.sc_course_detail_down);
            }
        }

        private void setProgressText(String text) {
            // Null or empty text becomes an empty label; unlike the plain holder, no " >" suffix
            // or colors are added.
            String newText = TextUtils.isEmpty(text) ? "" : text;
            SpannableStringBuilder style = new SpannableStringBuilder(newText);
            mProgressView.setText(style);
        }
    }

    @Override
    public int getItemCount() {
        // Guards against a list that was never set.
        return mDatas == null ? 0 : mDatas.size();
    }
}
