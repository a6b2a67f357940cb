/*
 * Carries an `SCExamGuideBean` as `data`, read through the public field since there is no getter.
 */
package com.edu24.data.server.sc.reponse;

import com.edu24.data.server.sc.entity.SCExamGuideBean;
import com.lorlanex.android.platform.server.BaseRes;

public class SCExamGuideRes extends BaseRes {
    public SCExamGuideBean data;
}
