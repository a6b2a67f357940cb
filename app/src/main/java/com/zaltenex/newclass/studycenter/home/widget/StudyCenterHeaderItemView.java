/*
 * Builds one study-center menu tile: a text label with an icon above it and a red dot whose
 * visibility and left margin can be changed. The layout is inflated into this RelativeLayout, and
 * its children are looked up once and kept for the setters.
 */
package com.zaltenex.newclass.studycenter.home.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlanex.android.studycenter.R;

/**
 * 学习中心菜单项控件
 */
public class StudyCenterHeaderItemView extends RelativeLayout {

    private TextView mStudyItemView;
    private View mStudyPointView;
    private Context mContext;

    public StudyCenterHeaderItemView(Context context) {
        this(context, null);
    }

    public StudyCenterHeaderItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    private void initView(){
        // Inflating with this view as the root attaches the layout's children directly, so the
        // findViewById calls below can locate them.
        LayoutInflater.from(mContext).inflate(R.layout.sc_header_item_layout, this);
        mStudyItemView = findViewById(R.id.study_header_item_view);
        mStudyPointView = findViewById(R.id.study_header_red_point_view);
        setBackgroundResource(com.lorlanex.android.studycenter.R.drawable.shape_white_round_10dp);
    }

    /**
     * topIcon must be a valid drawable resource id. A padding of zero or less leaves the label's
     * current drawable padding unchanged.
     */
    public void setStudyItemView(String name,int topIcon,int drawablePadding) {
        mStudyItemView.setText(name);
        Drawable boughtGoodsImg = getResources().getDrawable(topIcon);
        if (drawablePadding>0){
            mStudyItemView.setCompoundDrawablePadding(drawablePadding);
        }
        // Only the top slot gets the icon, drawn at its intrinsic size, and the other three slots
        // are cleared.
        mStudyItemView.setCompoundDrawablesWithIntrinsicBounds(null, boughtGoodsImg, null, null);
    }

    public void setStudyItemViewPadding(int left,int top,int right,int bottom){
        mStudyItemView.setPadding(left,top,right,bottom);
    }

    public void setStudyPointView(boolean isShow) {
        // GONE rather than INVISIBLE, so a hidden dot takes no space in the layout.
        int vis = isShow ? View.VISIBLE : View.GONE;
        mStudyPointView.setVisibility(vis);
    }

    public void setStudyPointViewLeftMargin(int leftMargin) {
        if (mStudyPointView != null) {
            // The cast needs the dot's parent to be a RelativeLayout. Setting the params again
            // makes the new margin take effect on the next layout.
            LayoutParams params = (LayoutParams) mStudyPointView.getLayoutParams();
            params.leftMargin = leftMargin;
            mStudyPointView.setLayoutParams(params);
        }
    }




}
