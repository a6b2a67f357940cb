/*
 * Builds a wrap-content drop-down menu from a view binding with three entries: calendar, download
 * and learning record. Each tap forwards to the IToolbarMoreClick listener when one is set, then
 * dismisses the popup. The calendar red-dot visibility comes from the constructor argument, as
 * does the flag later passed to clickCalendar, so both stay fixed for the life of the window.
 * Showing and dismissing both write alpha and dim values onto the hosting Activity's window
 * through changeWindowAlpha.
 */
package com.zaltenex.newclass.studycenter.home.widget;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zaltenex.newclass.studycenter.home.IToolbarMoreClick;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.widgets.HqPopupWindow;
import com.lorlanex.android.studycenter.databinding.StudyCenterTitleBarMenuPopwindowBinding;

/**
 * 首页更多windows
 */
public class StudyCenterTitleBarMoreWindow extends HqPopupWindow {

    /**
     * Must be an Activity, because changeWindowAlpha casts it; any other Context fails with
     * ClassCastException on show or dismiss.
     */
    private Context mContext;
    private StudyCenterTitleBarMenuPopwindowBinding mBinding;
    private IToolbarMoreClick mListener;

    public StudyCenterTitleBarMoreWindow(final Context context, final boolean calendarNewTip) {
        super(context);
        mContext = context;
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        mBinding = StudyCenterTitleBarMenuPopwindowBinding.inflate(LayoutInflater.from(mContext));
        setContentView(mBinding.getRoot());
        setTouchable(true);
//      点击外部区域消失
        setOutsideTouchable(true);
        if (calendarNewTip) {
            mBinding.toolbarHeaderMorePointView.setVisibility(View.VISIBLE);
        } else {
            mBinding.toolbarHeaderMorePointView.setVisibility(View.GONE);
        }
        setOnDismissListener(() -> changeWindowAlpha(1f));
        mBinding.calendarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the tap still closes the menu.
                if (mListener != null) {
                    mListener.clickCalendar(calendarNewTip);
                }
                dismiss();
            }
        });

        mBinding.downloadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.clickDownload();
                }
                dismiss();
            }
        });

        mBinding.learnRecordView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.clickClassRecord();
                }
                dismiss();
            }
        });
    }

    public void show(View anchor) {
        // Anchored below the view and shifted 16dp to the right, converted to pixels for the
        // device density.
        showAsDropDown(anchor, DisplayUtils.dip2px(mContext, 16), 0);
        changeWindowAlpha(1f);
    }

    /**
     * Sets the window alpha and the dim amount to the same value and turns on FLAG_DIM_BEHIND;
     * both calls in this class pass 1f.
     */
    private void changeWindowAlpha(float toAlpha) {
        Activity activity = (Activity) mContext;
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = toAlpha;
        lp.alpha = toAlpha;
        window.setAttributes(lp);
    }

    /**
     * 设置toolbar更多弹出框回调
     */
    public void setToolBarMoreClickListener(IToolbarMoreClick listener) {
        mListener = listener;
    }
}
