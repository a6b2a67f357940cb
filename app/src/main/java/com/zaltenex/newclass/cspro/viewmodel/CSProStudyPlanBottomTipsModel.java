/*
 * Bottom tips row model holding one tips string, null until setTipsText is called; its view type
 * is the constant layout resource ID ITEM_TYPE.
 */
package com.zaltenex.newclass.cspro.viewmodel;

import com.lorlanex.android.platform.model.Visitable;
import com.lorlanex.android.studycenter.R;

public class CSProStudyPlanBottomTipsModel implements Visitable {

    public static final int ITEM_TYPE = R.layout.cspro_study_plan_item_delay_task;
    private String tipsText;

    public String getTipsText() {
        return tipsText;
    }

    public void setTipsText(String tipsText) {
        this.tipsText = tipsText;
    }

    @Override
    public int type() {
        return ITEM_TYPE;
    }
}
