/*
 * Serializable holder of a user's second-level category id, read through its getter.
 */
package com.edu24.data.server.entity;

import java.io.Serializable;

public class UserCategoryBean implements Serializable {
    public int secondCategoryId;

    public int getSecondCategoryId() {
        return secondCategoryId;
    }
}
