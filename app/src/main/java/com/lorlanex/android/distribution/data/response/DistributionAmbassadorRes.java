package com.lorlanex.android.distribution.data.response;

import com.lorlanex.android.distribution.data.bean.AmbassadorBean;
import com.lorlanex.android.platform.server.BaseRes;

/** The ambassador of the signed-in user, or no data when the user is none. */
public class DistributionAmbassadorRes extends BaseRes {
    public AmbassadorBean data;

    public AmbassadorBean getData() {
        return data;
    }
}
