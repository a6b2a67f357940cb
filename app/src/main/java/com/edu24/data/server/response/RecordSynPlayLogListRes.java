/*
 * Response type whose data is a list of RecordSynPlayLogBean entries, exposed as a public field.
 */
package com.edu24.data.server.response;

import com.edu24.data.server.entity.RecordSynPlayLogBean;
import com.lorlanex.android.platform.server.BaseRes;
import java.util.List;

public class RecordSynPlayLogListRes extends BaseRes {
    public List<RecordSynPlayLogBean> data;
}
