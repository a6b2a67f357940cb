/*
 * Carries one `StageExplainBean` as its `data` payload.
 */
package com.edu24.data.server.sc.reponse;

import com.edu24.data.server.sc.entity.StageExplainBean;
import com.lorlanex.android.platform.server.BaseRes;

public class SCStageExplainRes extends BaseRes {
    public StageExplainBean data;

    public StageExplainBean getData() {
        return data;
    }
}
