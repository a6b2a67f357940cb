/*
 * Response type whose data is a list of SubscribeExamInfo entries.
 */
package com.edu24.data.server.response;

import com.edu24.data.server.entity.SubscribeExamInfo;
import com.lorlanex.android.platform.server.BaseRes;
import java.util.List;

public class SubscribeExamInfoRes extends BaseRes {
    public List<SubscribeExamInfo> data;
}
