/*
 * Response carrying four popup message strings as top-level fields rather than inside data.
 */
package com.edu24.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;

public class CSProKnowledgeMasterRes extends BaseRes {
    public String appPopupJudgeMsgFirst;
    public String appPopupJudgeMsgSecond;
    public String appPopupJudgeMsgThird;
    public String appPopupJudgeMsgFourth;
}
