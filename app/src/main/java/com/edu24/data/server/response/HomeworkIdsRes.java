/*
 * Response type whose data maps string keys to lists of Long ids.
 */
package com.edu24.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.util.List;
import java.util.Map;

public class HomeworkIdsRes extends BaseRes {
    public Map<String, List<Long>> data;
}
