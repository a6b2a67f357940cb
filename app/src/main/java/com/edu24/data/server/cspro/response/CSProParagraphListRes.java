/*
 * Wraps a list of CSProParagraphInfo items in the base response, returned unchanged by getData.
 */
package com.edu24.data.server.cspro.response;

import com.edu24.data.server.cspro.entity.CSProParagraphInfo;
import com.lorlanex.android.platform.server.BaseRes;
import java.util.List;

public class CSProParagraphListRes extends BaseRes {
    public List<CSProParagraphInfo> data;

    public List<CSProParagraphInfo> getData() {
        return data;
    }
}
