/*
 * A second category's id and name, held directly on the answer.
 */
package com.edu24.data.server.studycenter.response;

import com.lorlanex.android.platform.server.BaseRes;

public class SCSecondCategoryRes extends BaseRes {
    public int id;
    public String name;
}
