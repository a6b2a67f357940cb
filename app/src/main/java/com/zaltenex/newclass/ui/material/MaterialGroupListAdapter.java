/*
 * Binds a list of material groups to RecyclerView rows, each showing an optional second-level
 * category label, the group name and its description. Every row comes from one layout. Binding
 * looks up the category in local storage, and the result decides both whether the label shows and
 * how far down the name sits. Row clicks go to an optional listener along with the bound group.
 */
package com.zaltenex.newclass.ui.material;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.server.entity.Category;
import com.edu24.data.server.material.entity.MaterialGroupBean;
import com.zaltenex.newclass.storage.DbStore;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;
import com.lorlanex.android.studycenter.R;

public class MaterialGroupListAdapter extends AbstractBaseRecycleViewAdapter<MaterialGroupBean> {

    public interface OnMaterialGroupItemClickListener {
        void onMaterialGroupItemClick(MaterialGroupBean materialGroupBean);
    }

    /**
     * Optional; when null, row clicks do nothing. The click handler reads this field at click
     * time, so it can be set before or after rows are bound.
     */
    public OnMaterialGroupItemClickListener mOnMaterialGroupItemClickListener;

    public void setOnMaterialGroupItemClickListener(OnMaterialGroupItemClickListener onMaterialGroupItemClickListener) {
        this.mOnMaterialGroupItemClickListener = onMaterialGroupItemClickListener;
    }

    public MaterialGroupListAdapter(Context context) {
        super(context);
    }


    /**
     * Passing the parent with attachToRoot false gives the row layout params from the parent while
     * leaving the attaching to RecyclerView.
     */
    private View initItemLayoutInflater(ViewGroup parent, int resourse) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v;
        v = inflater.inflate(resourse, parent, false);
        return v;
    }

    /**
     * Holds the three text views of a row so binding skips repeated lookups.
     */
    class MaterialGroupListItemViewHolder extends RecyclerView.ViewHolder {

        public TextView materialSecondCategoryTextView;
        public TextView materialGroupNameTextView;
        public TextView materialGroupDescTextView;

        public MaterialGroupListItemViewHolder(View itemView) {
            super(itemView);

            materialSecondCategoryTextView = (TextView) itemView.findViewById(R.id.item_material_second_category_view);
            materialGroupNameTextView = (TextView) itemView.findViewById(R.id.item_material_group_name_view);
            materialGroupDescTextView = (TextView) itemView.findViewById(R.id.item_material_group_desc_view);
        }
    }


    /**
     * Only one view type exists, so viewType is ignored and every row uses the same layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MaterialGroupListItemViewHolder holder = null;
        int layout = R.layout.item_material_group_type;
        holder = new MaterialGroupListItemViewHolder(initItemLayoutInflater(parent, layout));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MaterialGroupListItemViewHolder) {
            MaterialGroupListItemViewHolder materialItemViewHolder = (MaterialGroupListItemViewHolder) holder;

            final MaterialGroupBean materialGroupBean = getItem(position);
            // The cast requires the name view's parent in the row layout to be a RelativeLayout;
            // these params are edited in place and set back on the view below.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) materialItemViewHolder.materialGroupNameTextView.getLayoutParams();

            // The lookup by the group's secondCategory id runs on every bind; a null result means
            // no matching stored category.
            Category category = DbStore.g().getCategoryStorage().getCategoryById(materialGroupBean.secondCategory);

            if (category != null) {
                materialItemViewHolder.materialSecondCategoryTextView.setVisibility(View.VISIBLE);
                materialItemViewHolder.materialSecondCategoryTextView.setText(category.name);
                // With the label shown the name sits 8dp below it, and without it 18dp from the
                // top. Both branches set the margins because recycled rows keep the params from
                // their last bind.
                layoutParams.setMargins(DisplayUtils.dip2px(mContext, 15), DisplayUtils.dip2px(mContext, 8), 0, 0);
            } else {
                materialItemViewHolder.materialSecondCategoryTextView.setVisibility(View.GONE);
                layoutParams.setMargins(DisplayUtils.dip2px(mContext, 15), DisplayUtils.dip2px(mContext, 18), 0, 0);
            }

            materialItemViewHolder.materialGroupNameTextView.setText(materialGroupBean.name);
            materialItemViewHolder.materialGroupNameTextView.setLayoutParams(layoutParams);
            materialItemViewHolder.materialGroupDescTextView.setText(materialGroupBean.description);

            // Each bind sets a new listener that replaces the one from the row's previous item and
            // captures the group bound now.
            materialItemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mOnMaterialGroupItemClickListener != null) {
                        mOnMaterialGroupItemClickListener.onMaterialGroupItemClick(materialGroupBean);
                    }
                }
            });
        }
    }
}
