/*
 * Shows items of type T in a RecyclerView inside a dialog, with a title, message and cancel text
 * that onCreate puts on the layout. setData hands the list to the inner ItemAdapter, which binds
 * each item's name and, on a tap, reports the item and its current index to the listener. The
 * dialog then closes unless setClickItemDiss(false) was called. showAtCenter and
 * showAtBottomWidthFull call show() first and only then size and place the window.
 */
package com.lorlanex.android.platform.widgets;

import android.content.Context;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.platform.R;
import com.lorlanex.android.platform.model.ListItemBean;

import java.util.Arrays;
import java.util.List;

/**
 * A dialog listing items by name (an optional title and message above). A tap on an item tells the
 * listener, with the item and its index, and dismisses unless setClickItemDiss(false).
 * Shown in the middle (showAtCenter) or along the bottom (showAtBottom).
 */
public class CommonListDialog<T extends ListItemBean> extends Dialog {

    public interface OnItemClickListener<T extends ListItemBean> {
        void onItemClick(T item, int position);
    }

    protected CharSequence mTitle;
    protected CharSequence mMessage;
    private CharSequence mCancelText;
    /**
     * Built in the constructor, so setData works before show() and the list already holds its
     * items when onCreate attaches the adapter.
     */
    private final ItemAdapter mAdapter;
    private OnItemClickListener<T> mItemClickListener;
    private boolean mClickItemDismiss = true;
    /**
     * Zero, the default, means 80 percent of the screen width in showAtCenter; any positive value
     * is used as is.
     */
    private int mWidth;

    public CommonListDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
        mAdapter = new ItemAdapter(context);
    }

    protected int getLayoutResId() {
        return R.layout.platform_dialog_common_list;
    }

    protected int getItemLayout() {
        return R.layout.platform_item_common_list;
    }

    /** A subclass may colour an item's text by the item. */
    protected void handleTextColor(TextView tvName, ListItemBean item) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to precede setContentView, since window features cannot be requested once content is
        // added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutResId());
        // Title, message and cancel text are read only here, so they must be set before the first
        // show() to appear.
        TextView title = findViewById(R.id.dialog_title);
        if (title != null) {
            title.setText(mTitle);
            title.setVisibility(TextUtils.isEmpty(mTitle) ? View.GONE : View.VISIBLE);
        }
        TextView message = findViewById(R.id.dialog_message);
        if (message != null) {
            message.setText(mMessage);
            message.setVisibility(TextUtils.isEmpty(mMessage) ? View.GONE : View.VISIBLE);
        }
        TextView cancel = findViewById(R.id.dialog_cancel);
        if (cancel != null) {
            cancel.setText(mCancelText);
            cancel.setVisibility(TextUtils.isEmpty(mCancelText) ? View.GONE : View.VISIBLE);
            // The cancel button only dismisses and never calls the item listener.
            cancel.setOnClickListener(v -> dismiss());
        }
        RecyclerView list = findViewById(R.id.recycler_view);
        if (list != null) {
            // LinearLayoutManager defaults to a vertical list.
            list.setLayoutManager(new LinearLayoutManager(getContext()));
            list.setAdapter(mAdapter);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        mTitle = title;
    }

    public void setMessage(CharSequence message) {
        mMessage = message;
    }

    /** A button under the list that only closes the dialog. */
    public void setCancelBtnText(CharSequence text) {
        mCancelText = text;
    }

    @SafeVarargs
    public final void setData(T... items) {
        // A null array is passed on as a null list rather than becoming an empty one; what that
        // means is up to the adapter's setData.
        setData(items != null ? Arrays.asList(items) : null);
    }

    public void setData(List<T> items) {
        mAdapter.setData(items);
        // Rebinds every row, which also takes in any change made to the data outside setData.
        mAdapter.notifyDataSetChanged();
    }

    public AbstractBaseRecycleViewAdapter<T> getAdapter() {
        return mAdapter;
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        mItemClickListener = listener;
    }

    /** Whether a tap on an item also dismisses the dialog (it does by default). */
    public void setClickItemDiss(boolean dismiss) {
        mClickItemDismiss = dismiss;
    }

    /** The dialog's width in pixels when shown in the middle. */
    public void setWidth(int width) {
        mWidth = width;
    }

    public void showAtCenter() {
        // show() has to come first: the first show runs onCreate and creates the window, and the
        // layout set afterwards overrides the theme's size. Example: a 1080 pixel wide screen with
        // mWidth 0 gives 1080 * 0.8 = 864 pixels.
        show();
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setLayout(mWidth > 0 ? mWidth : (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8f),
                    WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public void showAtBottom() {
        showAtBottomWidthFull();
    }

    public void showAtBottomWidthFull() {
        show();
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            // Full width, only as tall as the content, along the bottom edge.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    private class ItemAdapter extends AbstractBaseRecycleViewAdapter<T> {
        ItemAdapter(Context context) {
            super(context);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflating with the parent but false takes the parent's layout params without
            // attaching; RecyclerView attaches the view itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(getItemLayout(), parent, false);
            // An empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // item may be null, in which case the name is cleared and handleTextColor also
            // receives null.
            T item = getItem(position);
            TextView name = holder.itemView.findViewById(R.id.text_item_name);
            if (name != null) {
                name.setText(item != null ? item.getName() : null);
                handleTextColor(name, item);
            }
            holder.itemView.setOnClickListener(v -> {
                // The position is read at tap time, not taken from the bind, so after inserts or
                // removals the listener gets the row's current index and item.
                int index = holder.getAdapterPosition();
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(getItem(index), index);
                }
                if (mClickItemDismiss) {
                    dismiss();
                }
            });
        }
    }
}
