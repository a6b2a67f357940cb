package com.lorlanex.android.platform.widgets;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.platform.model.BaseSelectItemModel;
import com.lorlanex.android.platform.model.ISelectItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of choices of which one is checked at a time, like radio buttons. A tap on a row's check
 * view (getCheckViewId) checks that row and unchecks the others; the OnCheckedChangeListener hears
 * each item whose checked state changed. Rows are BaseViewHolders bound with their model.
 */
public abstract class RadioGroupAdapter<M extends BaseSelectItemModel, T extends ISelectItem>
        extends AbstractBaseRecycleViewAdapter<M> {

    public interface OnCheckedChangeListener<T> {
        void onCheckedChanged(T selectItem);
    }

    private OnCheckedChangeListener<T> mOnCheckedChangeListener;

    public RadioGroupAdapter(Context context) {
        super(context);
    }

    /** The id of the view in a row whose tap checks the row. */
    protected abstract int getCheckViewId();

    public void setOnCheckedChangeListener(OnCheckedChangeListener<T> listener) {
        mOnCheckedChangeListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        M item = getItem(position);
        return item != null ? item.type() : 0;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        M item = getItem(position);
        if (holder instanceof BaseViewHolder) {
            ((BaseViewHolder<M>) holder).onBindViewHolder(mContext, item, position);
        }
        View checkView = holder.itemView.findViewById(getCheckViewId());
        if (checkView == null) {
            checkView = holder.itemView;
        }
        checkView.setOnClickListener(v -> {
            int index = holder.getAdapterPosition();
            if (index != RecyclerView.NO_POSITION) {
                selectItem(index);
                notifyDataSetChanged();
            }
        });
    }

    /** Checks the item at the position and unchecks the others. */
    public void selectItem(int position) {
        for (int i = 0; i < mDatas.size(); i++) {
            M model = mDatas.get(i);
            boolean checked = i == position;
            T info = (T) model.getItemInfo();
            boolean changed = model.isSelected() != checked || (info != null && info.isChecked() != checked);
            model.setSelected(checked);
            if (info != null) {
                info.setChecked(checked);
            }
            if (changed && info != null && mOnCheckedChangeListener != null) {
                mOnCheckedChangeListener.onCheckedChanged(info);
            }
        }
    }

    /** The infos of the checked items. */
    public List<T> getSelectItems() {
        List<T> selected = new ArrayList<>();
        for (M model : mDatas) {
            if (model.isSelected()) {
                selected.add((T) model.getItemInfo());
            }
        }
        return selected;
    }
}
