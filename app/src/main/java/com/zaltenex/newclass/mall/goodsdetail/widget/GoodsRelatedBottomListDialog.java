/*
 * Bottom dialog that lists mixed rows under a title, with a cancel button that dismisses it.
 * Builder collects options into DialogParams, and apply copies them into the dialog's fields
 * before the dialog is shown. onCreate later reads those fields to build the views, the vertical
 * RecyclerView and its adapter. Setters called after onCreate also update the live views, except
 * for the list data and the item decoration, which are read only once, in onCreate. Each row's
 * view type doubles as the layout resource that onCreateViewHolder inflates for it.
 */
package com.zaltenex.newclass.mall.goodsdetail.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.goodsdetail.factory.GoodsDetailBottomDialogTypeFactory;
import com.zaltenex.newclass.mall.goodsdetail.viewholder.GoodsCouponInfoHolder;
import com.zaltenex.newclass.mall.goodsdetail.viewholder.GoodsGiftInfoHolder;
import com.zaltenex.newclass.mall.goodsdetail.viewholder.GoodsServiceInfoHolder;
import com.zaltenex.newclass.mall.goodsdetail.viewholder.GrayItemDividerHolder;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.platform.model.ListItemBean;
import com.lorlanex.android.platform.model.Visitable;
import com.lorlanex.android.platform.widgets.BaseBottomDialog;

import java.util.List;

public class GoodsRelatedBottomListDialog<T extends ListItemBean> extends BaseBottomDialog {
    private TextView mCancelBtn;

    private RecyclerView mRecyclerView;
    private GoodsRelatedBottomListDialog.BottomListDialogAdapter mAdapter;
    private List<Visitable> mVisitableList;
    private TextView mTextTitle;
    private String mTitleStr;
    private TextView mTextCancel;
    private String mCancelButtonStr;
    private View mContainerView;
    private int mContainerViewBgColor;
    private RecyclerView.ItemDecoration mItemDecoration;

    public GoodsRelatedBottomListDialog(@NonNull Context context) {
        super(context);
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mall_dialog_goods_related_bottom);
        mTextTitle = findViewById(R.id.text_title);
        mTextCancel = findViewById(R.id.text_cancel);
        if (!TextUtils.isEmpty(mTitleStr)) {
            mTextTitle.setText(mTitleStr);
        }
        if (!TextUtils.isEmpty(mCancelButtonStr)) {
            mTextCancel.setText(mCancelButtonStr);
        }
        mContainerView = findViewById(R.id.container);
        // 0 is treated as unset and gives white. The int for fully transparent black is also 0, so
        // that color only takes effect through setContainerViewBgColor after onCreate, which
        // applies any value as given.
        if (mContainerViewBgColor != 0) {
            mContainerView.setBackgroundColor(mContainerViewBgColor);
        } else {
            mContainerView.setBackgroundColor(Color.WHITE);
        }
        mRecyclerView = findViewById(R.id.recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The decoration is added only here, so setItemDecoration has to run before the dialog is
        // first shown.
        if (mItemDecoration != null) {
            mRecyclerView.addItemDecoration(mItemDecoration);
        }
        mAdapter = new BottomListDialogAdapter();
        // The adapter keeps the list reference from setData; a null list gives zero rows through
        // getItemCount.
        mAdapter.setVisitables(mVisitableList);

        mRecyclerView.setAdapter(mAdapter);
        // This is the same view as mTextCancel, since both are looked up by the same ID.
        mCancelBtn = findViewById(R.id.text_cancel);
        mCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Makes the window span the full width, while its height follows the content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Stored for onCreate and, once the views exist, applied at once with the value as given,
     * including 0.
     */
    public void setContainerViewBgColor(int containerViewBgColor) {
        this.mContainerViewBgColor = containerViewBgColor;
        if (mContainerView != null) {
            mContainerView.setBackgroundColor(mContainerViewBgColor);
        }
    }

    /**
     * Resolves the string resource now and stores it; the title view is updated only if onCreate
     * has already run.
     */
    public void setTitle(int resId) {
        mTitleStr = getContext().getString(resId);
        if (mTextTitle != null) {
            mTextTitle.setText(mTitleStr);
        }
    }

    public void setTitle(@Nullable CharSequence title) {
        mTitleStr = title.toString();
        if (mTextTitle != null) {
            mTextTitle.setText(mTitleStr);
        }
    }

    public void setCancelBtnText(String btnText) {
        mCancelButtonStr = btnText;
        if (mTextCancel != null) {
            mTextCancel.setText(btnText);
        }
    }

    /**
     * 设置列表数据
     *
     * @param dataList 列表数据
     */
    public void setData(List<Visitable> dataList) {
        // Only stores the reference. The adapter receives it in onCreate, so rows changed after
        // that must go through getAdapter().
        this.mVisitableList = dataList;
    }

    public GoodsRelatedBottomListDialog.BottomListDialogAdapter getAdapter() {
        // Null until onCreate has built the adapter.
        return mAdapter;
    }

    /**
     * 弹框Param
     */
    public static class DialogParams {
        public final Context mContext;

        public CharSequence mTitle;
        public List<Visitable> mVisitableList;
        public RecyclerView.ItemDecoration mItemDecoration;
        public int mContainerViewBgColor;

        public DialogParams(Context context) {
            mContext = context;
        }

        /**
         * The title and list are applied only when non-empty, leaving the dialog's defaults
         * otherwise. The decoration and background color are always copied, so a builder with no
         * color set passes 0 and ends up with the white default.
         */
        public void apply(GoodsRelatedBottomListDialog listDialog) {
            if (!TextUtils.isEmpty(mTitle)) {
                listDialog.setTitle(mTitle);
            }
            if (mVisitableList != null && mVisitableList.size() > 0) {
                listDialog.setData(mVisitableList);
            }
            listDialog.setItemDecoration(mItemDecoration);
            listDialog.setContainerViewBgColor(mContainerViewBgColor);
        }
    }

    private void setItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        this.mItemDecoration = itemDecoration;
    }

    public static class Builder {
        private final DialogParams mParams;

        public Builder(Context context) {
            mParams = new DialogParams(context);
        }

        public GoodsRelatedBottomListDialog.Builder setTitle(CharSequence title) {
            mParams.mTitle = title;
            return this;
        }

        /**
         * The raw List is stored into a List<Visitable> field without a check, so every element
         * must be a Visitable. A wrong element fails with ClassCastException once the adapter
         * calls type() on it.
         */
        public GoodsRelatedBottomListDialog.Builder setVisitableList(List visitableList) {
            mParams.mVisitableList = visitableList;
            return this;
        }

        public GoodsRelatedBottomListDialog.Builder setItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
            mParams.mItemDecoration = itemDecoration;
            return this;
        }

        public GoodsRelatedBottomListDialog.Builder setContainerViewBgColor(int containerViewBgColor) {
            mParams.mContainerViewBgColor = containerViewBgColor;
            return this;
        }

        /**
         * 创建弹框
         *
         * @return 弹框
         */
        public GoodsRelatedBottomListDialog create() {
            // Each call builds a fresh dialog from the same params, so one builder can produce
            // several dialogs with identical settings.
            GoodsRelatedBottomListDialog listDialog = new GoodsRelatedBottomListDialog(mParams.mContext);
            mParams.apply(listDialog);
            return listDialog;
        }
    }

    /**
     * Non-static inner class, so onCreateViewHolder can use the dialog's getContext() when
     * building one of the holders.
     */
    public class BottomListDialogAdapter extends RecyclerView.Adapter {
        private List<Visitable> mVisitables;

        public void setVisitables(List<Visitable> visitables) {
            this.mVisitables = visitables;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
            RecyclerView.ViewHolder viewHolder = null;
            if (type == GoodsDetailBottomDialogTypeFactory.ITEM_LAYOUT_SERVICE_INFO) {
                viewHolder = new GoodsServiceInfoHolder(LayoutInflater.from(viewGroup.getContext()).inflate(type, null), getContext());
            } else if (type == GoodsDetailBottomDialogTypeFactory.ITEM_LAYOUT_GIFT_INFO) {
                viewHolder = new GoodsGiftInfoHolder(LayoutInflater.from(viewGroup.getContext()).inflate(type, viewGroup, false));
            } else if (type == GoodsDetailBottomDialogTypeFactory.ITEM_LAYOUT_COUPON_INFO) {
                // Gift and coupon rows are inflated against the parent without attaching, so their
                // XML layout params are kept. The other rows are inflated with no parent.
                viewHolder = new GoodsCouponInfoHolder(LayoutInflater.from(viewGroup.getContext()).inflate(type, viewGroup, false));
            } else if (type == GoodsDetailBottomDialogTypeFactory.ITEM_LAYOUT_DIVIDER) {
                viewHolder = new GrayItemDividerHolder(LayoutInflater.from(viewGroup.getContext()).inflate(type, null));
            }

            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            // Every holder created above must extend BaseViewHolder; it receives the row's
            // Visitable and fills itself from it.
            BaseViewHolder baseViewHolder = (BaseViewHolder) viewHolder;
            baseViewHolder.onBindViewHolder(viewHolder.itemView.getContext(), mVisitables.get(i));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
            onBindViewHolder(holder, position);
        }

        @Override
        public int getItemViewType(int position) {
            // Each item's type() must equal one of the layout constants handled in
            // onCreateViewHolder.
            return mVisitables.get(position).type();
        }

        @Override
        public int getItemCount() {
            return mVisitables == null ? 0 : mVisitables.size();
        }

        public List<Visitable> getDatas() {
            return mVisitables;
        }
    }
}
