/*
 * Response type carrying a list of Material entries in data, with no accessor beyond the public
 * field.
 */
package com.edu24.data.server.response;

import com.edu24.data.server.material.entity.Material;
import com.lorlanex.android.platform.server.BaseRes;
import java.util.List;

public class ExamMaterialListRes extends BaseRes {
    public List<Material> data;
}
