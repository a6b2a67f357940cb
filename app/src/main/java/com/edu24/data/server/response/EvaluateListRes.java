/*
 * Response type carrying a list of EvaluateBean entries in its public data field.
 */
package com.edu24.data.server.response;

import com.edu24.data.server.entity.EvaluateBean;
import com.lorlanex.android.platform.server.BaseRes;
import java.util.List;

public class EvaluateListRes extends BaseRes {
    public List<EvaluateBean> data;
}
