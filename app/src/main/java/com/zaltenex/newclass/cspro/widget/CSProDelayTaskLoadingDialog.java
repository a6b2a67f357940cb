package com.zaltenex.newclass.cspro.widget;

import android.content.Context;

/**
 * The loading dialog shown while the study plan is re-arranged after delaying or catching up on
 * tasks (CSProHomeFragment.delayTask): the plan-loading dialog with its own title.
 */
public class CSProDelayTaskLoadingDialog extends CSProScheduleLoadingDialog {

    public CSProDelayTaskLoadingDialog(Context context) {
        super(context);
    }

    @Override
    protected String getTitle() {
        return "正在为你调整学习计划..";
    }
}
