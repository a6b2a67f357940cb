package com.edu24.data.server.integration.share;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;

public class ShareCrediteRes extends BaseRes {

    /** What the user did: shared or forwarded. */
    public static final String TYPE_SHARE = "share";
    public static final String TYPE_FOWARD = "forward";
    /** What was shared: a discover post or anything else (goods, reports, questions). */
    public static final String CONTENT_TYPE_DISCOVER = "discover";
    public static final String CONTENT_TYPE_OTHER = "other";
    /** The credit task the action counts for. */
    public static final String TASK_SAHRE = "task_share_discover";
    public static final String TASK_FORWARD = "task_forward_discover";
    public static final String TASK_OTHER_SAHRE = "task_share_other";
    
    public DataBean data;
    
    public static class DataBean implements Serializable {
        /** Credits the share earned. */
        public int credit;
    }
}
