/*
 * Response type whose data holds one StageOneTypeDataBean object.
 */
package com.edu24.data.server.response;

import com.edu24.data.server.entity.StageOneTypeDataBean;
import com.lorlanex.android.platform.server.BaseRes;

public class StageOneTypeDataBeanRes extends BaseRes {
    public StageOneTypeDataBean data;
}
