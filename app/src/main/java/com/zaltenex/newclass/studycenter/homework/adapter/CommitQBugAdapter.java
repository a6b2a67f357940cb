/*
 * Backs a list of text options the user toggles on and off, and keeps the chosen ones as 1-based
 * option numbers. getView binds each row from mOptions and the shared mCheckedPost list. A click
 * flips the row, updates that list and passes the live list to the registered
 * OnErrorCheckedListener. getCheckedOptions sorts the same list in place before handing it out.
 */
package com.zaltenex.newclass.studycenter.homework.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlanex.android.studycenter.R;

import java.util.ArrayList;
import java.util.Collections;

public class CommitQBugAdapter extends BaseAdapter {

    private String[] mOptions;
    private Context mContext;
    /**
     * Holds option numbers as position + 1, so the option at position 0 is stored as 1. A number
     * is added only when its row turns selected and removed when it turns unselected.
     */
    private ArrayList<Integer> mCheckedPost;
    private OnErrorCheckedListener mOnErrorCheckedListener;

    public CommitQBugAdapter(Context context, String[] list) {
        mContext = context;
        mOptions = list;
        mCheckedPost = new ArrayList<>();
    }

    /**
     * Returns the adapter's own list, not a copy, so the caller sees later toggles, and the
     * in-place sort also reorders what listeners receive.
     */
    public ArrayList<Integer> getCheckedOptions() {
        Collections.sort(mCheckedPost);
        return mCheckedPost;
    }

    @Override
    public int getCount() {
        return mOptions.length;
    }

    @Override
    public String getItem(int i) {
        return mOptions[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;

        if (view == null) { // 我们是该listItem view是否能做重用，所以为什么要判断该条件；
            //实例化布局视图
            view = LayoutInflater.from(mContext).inflate(R.layout.item_commit_q_bug, viewGroup, false);
            holder = new ViewHolder();
            /*控件*/
            holder.chtvOption = view.findViewById(R.id.chtv_option);
            holder.bugIcon = view.findViewById(R.id.bug_icon);

            // The holder is also tagged on the option view because the click handler only receives
            // that view and reads the row's position from it.
            holder.chtvOption.setTag(holder);
            view.setTag(holder);
        } else {
            //取出保存的ViewHolder对象
            holder = (ViewHolder) view.getTag();//不需要重新实例化布局，简单的取出保存的对象
        }
        String option = getItem(position);
        holder.chtvOption.setText(option);
        // Selection comes from mCheckedPost rather than the recycled view, so a reused row shows
        // only its own option's state.
        boolean checked = mCheckedPost.contains(position + 1);
        holder.chtvOption.setSelected(checked);
        holder.bugIcon.setVisibility(checked ? View.VISIBLE : View.GONE);
        holder.chtvOption.setOnClickListener(v -> {
            ViewHolder tmpHolder = (ViewHolder) v.getTag();
            v.setSelected(!v.isSelected());
            if (v.isSelected()) {
                mCheckedPost.add(tmpHolder.position + 1);
                tmpHolder.bugIcon.setVisibility(View.VISIBLE);
            } else {
                // The cast to Integer selects remove(Object), which removes the value; remove(int)
                // would drop by index instead.
                mCheckedPost.remove((Integer) (tmpHolder.position + 1));
                tmpHolder.bugIcon.setVisibility(View.GONE);
            }
            if (mOnErrorCheckedListener != null) {
                mOnErrorCheckedListener.onCheckChange(mCheckedPost);
            }
        });

        // Assigned after the listener is attached, but it is read only when a click happens, so
        // the handler uses the position the view is currently bound to.
        holder.position = position;

        return view;
    }

    /**
     * 此处定义一个ViewHolder，是为了convertView能够复用。
     */
    static class ViewHolder {
        TextView chtvOption;
        ImageView bugIcon;
        int position;
    }

    public void setOnErrorCheckedListener(OnErrorCheckedListener onErrorCheckedListener) {
        mOnErrorCheckedListener = onErrorCheckedListener;
    }

    public interface OnErrorCheckedListener {
        void onCheckChange(ArrayList<Integer> checkedList);
    }

}
