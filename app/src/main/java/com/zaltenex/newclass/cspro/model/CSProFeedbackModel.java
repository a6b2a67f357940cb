/*
 * List item for one piece of feedback info, exposed through type() as the cspro_item_feedback
 * layout resource id. The info is stored as given, so it may be null.
 */
package com.zaltenex.newclass.cspro.model;

import com.edu24.data.server.cspro.entity.CSProFeedbackInfo;
import com.lorlanex.android.platform.model.Visitable;
import com.lorlanex.android.studycenter.R;

public class CSProFeedbackModel implements Visitable {
    private static final int ITEM_TYPE = R.layout.cspro_item_feedback;
    private CSProFeedbackInfo mFeedbackInfo;

    public CSProFeedbackInfo getFeedbackInfo() {
        return mFeedbackInfo;
    }

    public void setFeedbackInfo(CSProFeedbackInfo feedbackInfo) {
        mFeedbackInfo = feedbackInfo;
    }

    @Override
    public int type() {
        return ITEM_TYPE;
    }
}
