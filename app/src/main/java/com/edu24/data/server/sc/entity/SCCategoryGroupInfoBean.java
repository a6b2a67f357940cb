/*
 * Names a group of products by id and name, with an elective-course flag.
 */
package com.edu24.data.server.sc.entity;

import com.edu24.data.server.entity.ProductGroupBean;
import java.io.Serializable;
import java.util.List;

public class SCCategoryGroupInfoBean implements Serializable {
    public String groupName;
    public boolean electiveCourse;
    /**
     * Reuses the product type nested in `ProductGroupBean` rather than declaring its own.
     */
    public List<ProductGroupBean.ProductTypeBean> productList;
    public int groupId;
}
