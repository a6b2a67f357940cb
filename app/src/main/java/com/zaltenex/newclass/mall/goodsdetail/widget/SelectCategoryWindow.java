/*
 * Full-screen popup that shows a list of items as tags in a flow layout and reports which one the
 * user taps. setData builds the tag adapter and click handling and marks the starting selection;
 * show then places the window at the bottom of a parent view. Tapping a tag passes its position to
 * the OnSelectListener, if one is set, and closes the window. The close view closes it without any
 * callback.
 */
package com.zaltenex.newclass.mall.goodsdetail.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zaltenex.newclass.mall.R;
import com.lorlanex.android.platform.model.ListItemBean;
import com.lorlanex.android.platform.widgets.flowlayout.FlowLayout;
import com.lorlanex.android.platform.widgets.flowlayout.TagAdapter;
import com.lorlanex.android.platform.widgets.flowlayout.TagFlowLayout;

import java.util.List;

public class SelectCategoryWindow extends PopupWindow implements View.OnClickListener {

    private Context mContext;

    private TagFlowLayout mTagFlowLayout;
    private View mCloseView;

    private OnSelectListener mOnSelectListener;

    public SelectCategoryWindow(Context context) {
        this(context, null);
    }

    public SelectCategoryWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.mall_select_category_layout, null);
        mCloseView = view.findViewById(R.id.select_second_category_close_view);
        mCloseView.setOnClickListener(this);
        mTagFlowLayout = (TagFlowLayout) view.findViewById(R.id.flow_layout);
        setContentView(view);
        setBackgroundDrawable(new BitmapDrawable());
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Call this before show so the flow layout has content; each call replaces the adapter with a
     * new one over the given list.
     */
    public void setData(List<ListItemBean> list, int selectPosition) {
        TagAdapter flowLayoutAdapter = new TagAdapter<ListItemBean>(list) {
            @Override
            public View getView(FlowLayout parent, int position, ListItemBean listItemBean) {
                // Each tag is a TextView inflated with no parent from its own layout and labelled
                // with the item's name.
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.mall_tag_schedule_goods_alias, null);
                tv.setText(listItemBean.getName());
                return tv;
            }

            // Every tag can be tapped.
            public boolean isEnable(int position) {
                return true;
            }
        };
        mTagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The listener is optional; with none set, a tap only closes the window.
                if (mOnSelectListener != null) {
                    mOnSelectListener.onSelected(position);
                }
                dismiss();
                return true;
            }
        });
        mTagFlowLayout.setAdapter(flowLayoutAdapter);
        mTagFlowLayout.setSelected(selectPosition, false);
    }

    public void show(View parent) {
        // Uses Gravity.BOTTOM with zero offsets. Combined with the MATCH_PARENT size set in
        // initView, the window fills the parent's window.
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.select_second_category_close_view) {
            dismiss();
        }
    }

    public interface OnSelectListener {
        void onSelected(int position);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }
}
