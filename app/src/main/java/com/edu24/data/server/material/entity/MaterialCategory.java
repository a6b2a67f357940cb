/*
 * Serializable material category: an int id and an alias string, each with a getter.
 */
package com.edu24.data.server.material.entity;

import java.io.Serializable;

public class MaterialCategory implements Serializable {
    public int categoryId;
    public String categoryAlias;

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryAlias() {
        return categoryAlias;
    }
}
