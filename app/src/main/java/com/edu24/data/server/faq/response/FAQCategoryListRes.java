/*
 * Response of getFAQCategoryList and getUserGoodsCategories, whose data is a list of FAQCategory
 * entries.
 */
package com.edu24.data.server.faq.response;

import com.edu24.data.server.faq.entity.FAQCategory;
import com.lorlanex.android.platform.server.BaseRes;
import java.util.List;

public class FAQCategoryListRes extends BaseRes {
    public List<FAQCategory> data;
}
