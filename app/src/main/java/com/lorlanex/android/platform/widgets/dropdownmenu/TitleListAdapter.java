/*
 * Renders each SelectListItemBean as a fixed-height, centred TextView, painting the row whose id
 * equals mCheckedId in the highlight colour and every other row in the normal text colour.
 * setChecked only stores the id, so the caller must call notifyDataSetChanged before the change
 * shows. The click handler is attached at bind time and forwards the item's id and its current
 * adapter position.
 */
package com.lorlanex.android.platform.widgets.dropdownmenu;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.platform.model.SelectListItemBean;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;

/** The titles of a drop-down list: the checked one (by id) is highlighted; a tap tells the OnTitleClickListener. */
public class TitleListAdapter extends AbstractBaseRecycleViewAdapter<SelectListItemBean> {

    public interface OnTitleClickListener {
        void onTitleClick(long id, int position);
    }

    /**
     * -1 before any setChecked call; it matches no row unless some item's id is -1.
     */
    private long mCheckedId = -1;
    private OnTitleClickListener mOnTitleClickListener;

    public TitleListAdapter(Context context) {
        super(context);
    }

    public void setOnTitleClickListener(OnTitleClickListener listener) {
        mOnTitleClickListener = listener;
    }

    public void setChecked(long id) {
        mCheckedId = id;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        // 44dp in pixels; at density 3 this is 132 px per row.
        int height = (int) (44 * parent.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        view.setGravity(Gravity.CENTER);
        view.setTextSize(15);
        view.setBackgroundColor(0xFFFFFFFF);
        // An anonymous subclass is used because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SelectListItemBean item = getItem(position);
        TextView view = (TextView) holder.itemView;
        view.setText(item.getName());
        view.setTextColor(item.getId() == mCheckedId ? 0xFF366DE8 : 0xFF333333);
        // The listener is replaced on every bind, because a recycled view would otherwise keep the
        // listener of the item it showed before.
        view.setOnClickListener(v -> {
            if (mOnTitleClickListener != null) {
                // The position is read at tap time rather than captured at bind, so it reflects
                // moves since binding; it is NO_POSITION (-1) if the item has been removed.
                mOnTitleClickListener.onTitleClick(item.getId(), holder.getAdapterPosition());
            }
        });
    }
}
