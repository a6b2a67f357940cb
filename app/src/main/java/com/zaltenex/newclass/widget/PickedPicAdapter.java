/*
 * Adapter for a grid of picked pictures in which a placeholder item is shown as an add tile beside
 * the real pictures, which Glide loads from their paths. getView picks one of two layouts by
 * comparing each item with the placeholder. It tags each row with its item so a recycled view is
 * reused only for the same kind. A delete tap removes the item by position and may re-add the
 * placeholder. It then reports the removal to the listener and refreshes.
 */
package com.zaltenex.newclass.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lorlanex.android.platform.widgets.AbstractBaseAdapter;
import com.lorlanex.android.studycenter.R;

public class PickedPicAdapter extends AbstractBaseAdapter<PickedPicAdapter.PickedPic> {

    public static class PickedPic {
        public String path;
        public int src;
    }

    /**
     * The add tile. PickedPic does not override equals, so only this exact instance is treated as
     * the placeholder.
     */
    private PickedPic mDefaultPic;
    private int mMaxDataSize;
    private boolean showDelete = true;

    public interface OnItemDeletedListener {
        void onDelete(int position, PickedPic pic);
    }

    private OnItemDeletedListener mListener;

    public PickedPicAdapter(Context context, PickedPic default_pic, int max) {
        super(context);
        this.mDefaultPic = default_pic;
        this.mMaxDataSize = max;
        showDelete = true;
    }
    public PickedPicAdapter(Context context, PickedPic default_pic, int max, boolean showDelete) {
        super(context);
        this.mDefaultPic = default_pic;
        this.mMaxDataSize = max;
        this.showDelete = showDelete;
    }

    public void setOnItemDeleteListener(OnItemDeletedListener listener) {
        this.mListener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v;
        if (getItem(position).equals(mDefaultPic)) {
            // A recycled view is reused only if its tag is the placeholder; otherwise the add
            // layout is inflated fresh.
            if (null != convertView && convertView.getTag().equals(mDefaultPic)) {
                v = convertView;
            } else {
                v = LayoutInflater.from(mContext).inflate(R.layout.item_pick_photo, parent, false);
            }
        } else {
            // A recycled view qualifies here only if it last showed a real picture.
            if (null != convertView && !convertView.getTag().equals(mDefaultPic)) {
                v = convertView;
            } else {
                v = LayoutInflater.from(mContext).inflate(R.layout.item_picked_pic, parent, false);
            }
            ImageView pic = (ImageView) v.findViewById(R.id.iv_picked_pic);
            ImageView delete = (ImageView) v.findViewById(R.id.iv_delete_picked_pic);
            if (!showDelete) {
                delete.setVisibility(View.GONE);
            } else {
                // The row position is stored on the delete button and read back by the shared
                // click listener.
                delete.setTag(position);
                delete.setOnClickListener(mOnClickListener);
            }
            PickedPic pickedPic = getItem(position);
            Glide.with(mContext).load(pickedPic.path).into(pic);
        }
        // The tag is written after the layout is chosen, so the next recycle check sees what this
        // row now shows.
        v.setTag(getItem(position));
        return v;
    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Position from the last getView binding of this row.
            int position = (int) v.getTag();
            PickedPic deletedItem = removeData(position);
            // Example: with a maximum of 9 and nine real pictures, deleting one leaves 8 items
            // whose last, index 7, is a picture, so the placeholder is appended to bring the count
            // back to 9. If the placeholder was already last, nothing is added.
            if (getCount() == mMaxDataSize - 1 && !getItem(mMaxDataSize - 2).equals(mDefaultPic)) {
                addData(mDefaultPic);
            }
            if (null != mListener) {
                mListener.onDelete(position, deletedItem);
            }
            // Refreshes after the listener runs, so the listener's changes to the data are also
            // shown.
            notifyDataSetChanged();
        }
    };
}
