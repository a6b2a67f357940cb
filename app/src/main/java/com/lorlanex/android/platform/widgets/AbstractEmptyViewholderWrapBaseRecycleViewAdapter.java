package com.lorlanex.android.platform.widgets;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.platform.R;

/**
 * An adapter that, once setEmptyView was called and it holds no items, shows one empty row. It
 * also makes the "no more" row for the VIEW_TYPE_NO_MORE type. Subclasses ask
 * getEmptyViewHolderByType/getNoMoreViewHolderByType first in onCreateViewHolder and skip those rows
 * in onBindViewHolder through handleEmptyViewHolder/handleNoMoreViewHolder.
 */
public abstract class AbstractEmptyViewholderWrapBaseRecycleViewAdapter<T> extends AbstractBaseRecycleViewAdapter<T> {
    public static final int VIEW_TYPE_EMPTY = -10001;
    public static final int VIEW_TYPE_NO_MORE = -10002;

    private boolean mShowEmpty;
    private Throwable mError;
    private View.OnClickListener mOnRetryClickListener;

    public AbstractEmptyViewholderWrapBaseRecycleViewAdapter(Context context) {
        super(context);
    }

    /** With no items, one empty row is shown; adding items hides it. */
    public void setEmptyView() {
        mShowEmpty = true;
        mError = null;
    }

    /** With no items, one error row is shown in place of the empty row; tapping it retries. */
    public void setErrorView(Throwable throwable) {
        mShowEmpty = true;
        mError = throwable;
        notifyDataSetChanged();
    }

    public void setOnRetryClickListener(View.OnClickListener listener) {
        mOnRetryClickListener = listener;
    }

    private boolean isEmptyRowShown() {
        return mShowEmpty && mDatas.isEmpty();
    }

    @Override
    public int getItemCount() {
        return isEmptyRowShown() ? 1 : mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isEmptyRowShown() ? VIEW_TYPE_EMPTY : 0;
    }

    public RecyclerView.ViewHolder getEmptyViewHolderByType(ViewGroup parent, int viewType) {
        if (viewType != VIEW_TYPE_EMPTY) {
            return null;
        }
        LoadingDataStatusView view = new LoadingDataStatusView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        if (mError != null) {
            view.showErrorView();
        } else {
            view.showEmptyView(parent.getContext().getString(R.string.platform_empty_data));
        }
        // A tap on the empty or error row (e.g. after a failed load) tries again.
        view.setOnClickListener(mOnRetryClickListener);
        return new EmptyViewHolder(view);
    }

    public RecyclerView.ViewHolder getNoMoreViewHolderByType(ViewGroup parent, int viewType) {
        if (viewType != VIEW_TYPE_NO_MORE) {
            return null;
        }
        TextView view = new TextView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setGravity(Gravity.CENTER);
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(0, padding, 0, padding);
        view.setTextColor(0xFF999999);
        view.setText(R.string.platform_no_more_data);
        return new NoMoreViewHolder(view);
    }

    public boolean handleEmptyViewHolder(RecyclerView.ViewHolder holder) {
        if (!(holder instanceof EmptyViewHolder)) {
            return false;
        }
        LoadingDataStatusView view = (LoadingDataStatusView) holder.itemView;
        if (mError != null) {
            view.showErrorView();
        } else {
            view.showEmptyView(view.getContext().getString(R.string.platform_empty_data));
        }
        view.setOnClickListener(mOnRetryClickListener);
        return true;
    }

    public boolean handleNoMoreViewHolder(RecyclerView.ViewHolder holder) {
        return holder instanceof NoMoreViewHolder;
    }

    static class EmptyViewHolder extends RecyclerView.ViewHolder {
        EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class NoMoreViewHolder extends RecyclerView.ViewHolder {
        NoMoreViewHolder(View itemView) {
            super(itemView);
        }
    }
}
