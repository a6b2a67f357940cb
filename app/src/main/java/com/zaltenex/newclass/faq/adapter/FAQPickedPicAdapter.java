/*
 * Grid adapter for picked images plus an "add" cell, which is the mDefaultPic instance. getView
 * picks one of two layouts by comparing each item, and each view's tag, with that instance. The
 * delete handler removes an item and re-appends the add cell when the grid drops back below
 * mMaxDataSize, then notifies the optional listener and redraws.
 */
package com.zaltenex.newclass.faq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lorlanex.android.platform.widgets.AbstractBaseAdapter;
import com.lorlanex.android.studycenter.R;

public class FAQPickedPicAdapter extends AbstractBaseAdapter<FAQPickedPicAdapter.PickedPic> {

    /**
     * PickedPic does not override equals, so every comparison with mDefaultPic here is a check for
     * that exact instance.
     */
    private PickedPic mDefaultPic;
    private int mMaxDataSize;
    private OnItemDeletedListener mListener;
    private boolean showDelete = true;

    public FAQPickedPicAdapter(Context context, PickedPic defaultPic, int maxDataSize) {
        super(context);
        mDefaultPic = defaultPic;
        mMaxDataSize = maxDataSize;
        showDelete = true;
    }

    public FAQPickedPicAdapter(Context context, PickedPic defaultPic, int maxDataSize, boolean showDelete) {
        super(context);
        mDefaultPic = defaultPic;
        mMaxDataSize = maxDataSize;
        this.showDelete = showDelete;
    }

    public void setOnItemDeleteListener(OnItemDeletedListener listener) {
        mListener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View v;
        if (getItem(position).equals(mDefaultPic)) {
            // A recycled view is reused only if its tag shows it was built for the same kind of
            // cell. Otherwise the other layout is inflated.
            if (convertView == null || !convertView.getTag().equals(mDefaultPic))
                v = LayoutInflater.from(mContext).inflate(R.layout.item_faq_pick_photo, parent, false);
            else
                v = convertView;
        } else {
            if (convertView == null || convertView.getTag().equals(mDefaultPic))
                v = LayoutInflater.from(mContext).inflate(R.layout.item_faq_picked_pic, parent, false);
            else
                v = convertView;

            ImageView pic = (ImageView) v.findViewById(R.id.iv_picked_pic);
            ImageView delete = (ImageView) v.findViewById(R.id.iv_delete_picked_pic);
            if (!showDelete) {
                delete.setVisibility(View.GONE);
            } else {
                // The position is stored on the delete icon so the one shared mOnClickListener
                // knows which item to remove.
                delete.setTag(position);
                delete.setOnClickListener(mOnClickListener);
            }


            PickedPic pickedPic = getItem(position);
            Glide.with(mContext).load(pickedPic.path).into(pic);
        }

        // Set on every bind, because the recycling check above reads this tag to tell add cells
        // from picture cells.
        v.setTag(getItem(position));
        return v;
    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            PickedPic deletedItem = removeData(position);

            // With mMaxDataSize 4 and items [a, b, c, d], deleting b leaves [a, c, d]. The count
            // is 3, and index 2 holds d, not the add cell, so the add cell is appended. From [a,
            // b, c, +], deleting a leaves [b, c, +], whose index 2 is already the add cell.
            if (getCount() == mMaxDataSize - 1) {
                if (!getItem(mMaxDataSize - 2).equals(mDefaultPic)) {
                    addData(mDefaultPic);
                }
            }

            if (mListener != null) {
                // Receives the position as it was before the removal, together with the removed
                // item.
                mListener.onDelete(position, deletedItem);
            }
            notifyDataSetChanged();
        }
    };

    public interface OnItemDeletedListener {
        void onDelete(int position, PickedPic deletedItem);
    }

    public static class PickedPic {
        public int src;
        public String path;
    }
}
