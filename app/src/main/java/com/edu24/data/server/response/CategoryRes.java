/*
 * Server response whose data is a list of Category.
 */
package com.edu24.data.server.response;

import com.edu24.data.server.entity.Category;
import com.lorlanex.android.platform.server.BaseRes;
import java.util.List;

public class CategoryRes extends BaseRes {
    public List<Category> data;
}
