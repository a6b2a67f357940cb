package com.edu24.data.server.material.entity;

import java.io.Serializable;

public class MaterialCategory implements Serializable {
    public long categoryId;
    public String categoryAlias;

    public long getCategoryId() {
        return categoryId;
    }

    public String getCategoryAlias() {
        return categoryAlias;
    }
}
