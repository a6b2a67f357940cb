package com.zaltenex.newclass.widget.viewpager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of a LoopViewPager. With two or more items it holds two extra inner pages, a copy of
 * the last item before the first and a copy of the first after the last, so that paging wraps:
 * inner 0 shows the last item, inner 1..n the items, inner n+1 the first. The subclass makes a
 * page for an item (onInstantiateItem, given the real index).
 */
public abstract class LoopPagerAdapter<T> extends PagerAdapter {

    /** Told of a tap on a page, with its item and real index. */
    public interface OnItemClickListener<T> {
        void onItemClick(View view, T item, int position);
    }

    protected Context mContext;
    protected List<T> mDatas = new ArrayList<>();
    protected OnItemClickListener<T> mOnItemClickListener;

    public LoopPagerAdapter(Context context, List<T> datas, OnItemClickListener<T> listener) {
        mContext = context;
        if (datas != null) {
            mDatas = datas;
        }
        mOnItemClickListener = listener;
    }

    protected abstract Object onInstantiateItem(ViewGroup container, int position, T item);

    public List<T> getDatas() {
        return mDatas;
    }

    public void setDatas(List<T> datas) {
        mDatas = datas != null ? datas : new ArrayList<>();
        notifyDataSetChanged();
    }

    /** Replaces the items; the caller notifies the pager. */
    public void setData(List<T> datas) {
        mDatas = datas != null ? datas : new ArrayList<>();
    }

    /** The item shown at the inner pager position. */
    public T getDataFromPosition(int innerPosition) {
        int real = toRealPosition(innerPosition);
        return real >= 0 && real < mDatas.size() ? mDatas.get(real) : null;
    }

    public int getRealCount() {
        return mDatas.size();
    }

    private boolean isLooping() {
        return getRealCount() > 1;
    }

    @Override
    public int getCount() {
        return isLooping() ? getRealCount() + 2 : getRealCount();
    }

    public int toRealPosition(int innerPosition) {
        return isLooping() ? LoopViewPager.toRealPosition(innerPosition, getRealCount()) : innerPosition;
    }

    public int toInnerPosition(int realPosition) {
        return isLooping() ? realPosition + 1 : realPosition;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        int realPosition = toRealPosition(position);
        T item = mDatas.get(realPosition);
        Object page = onInstantiateItem(container, realPosition, item);
        if (page instanceof View && mOnItemClickListener != null) {
            ((View) page).setOnClickListener(v -> mOnItemClickListener.onItemClick(v, item, realPosition));
        }
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (object instanceof View) {
            container.removeView((View) object);
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
