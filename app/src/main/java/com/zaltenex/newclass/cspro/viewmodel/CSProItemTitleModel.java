/*
 * Title row model with a title string, a small-size flag and an icon resource, filled by one of
 * three constructors; its view type comes from the CSproTypeFactory singleton.
 */
package com.zaltenex.newclass.cspro.viewmodel;

import com.zaltenex.newclass.cspro.viewmodel.factory.CSproTypeFactory;
import com.lorlanex.android.platform.model.Visitable;
import com.lorlanex.android.studycenter.R;

public class CSProItemTitleModel implements Visitable {
    public String titleStr;
    public boolean isSamllSize;
    /**
     * Defaults to the question icon; only the three-argument constructor replaces it, and the
     * other two keep this default.
     */
    public int iconResId = R.mipmap.cspro_icon_question;

    public CSProItemTitleModel() {    }

    public CSProItemTitleModel(String titleStr) { this.titleStr = titleStr; }

    public CSProItemTitleModel(String title, boolean smallSize, int iconResId) {
        this.titleStr = title;
        this.isSamllSize = smallSize;
        this.iconResId = iconResId;
    }

    @Override
    public int type() {
        return CSproTypeFactory.getInstance().type(this);
    }
}
