/*
 * Response type whose data maps string keys to lists of HomeworkError entries, and get on a
 * missing key returns null.
 */
package com.edu24.data.server.response;

import com.edu24.data.server.entity.HomeworkError;
import com.lorlanex.android.platform.server.BaseRes;
import java.util.List;
import java.util.Map;

public class HomeworkErrorRes extends BaseRes {
    public Map<String,List<HomeworkError>> data;
}
