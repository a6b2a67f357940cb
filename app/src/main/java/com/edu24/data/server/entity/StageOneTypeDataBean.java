/*
 * Ties a category id and name to one StageTypeData of products.
 */
package com.edu24.data.server.entity;

import java.io.Serializable;

public class StageOneTypeDataBean implements Serializable {
    public int categoryId;
    public String name;
    public StageDataBean.StageTypeData productsInfo;
}
