/*
 * Serializable material group summary. Its fileCount is kept as a String, not a number.
 */
package com.edu24.data.server.material.entity;

import java.io.Serializable;

public class MaterialGroupBean implements Serializable {
    public long id;
    public int isPublic;
    public int secondCategory;
    public String name;
    public String description;
    public String fileCount;
    public String categoryName;
}
