/*
 * Pairs a second-category id with its name.
 */
package com.edu24.data.server.entity;

import java.io.Serializable;

public class SecondCategoryWindowBean implements Serializable {
    public int secondCategoryId;
    public String secondCategoryName;
}
