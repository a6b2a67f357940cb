/*
 * Carries the list of study stages, each with its products, read through the public field.
 */
package com.edu24.data.server.sc.reponse;

import com.edu24.data.server.sc.entity.SCCourseDescStageBean;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class SCUserStageProductRes extends BaseRes {
    public List<SCCourseDescStageBean> data;
}
