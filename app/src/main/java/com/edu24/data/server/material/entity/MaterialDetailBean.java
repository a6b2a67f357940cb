/*
 * Serializable details of one material file. firstCategory, secondCategory and categoryId are
 * boxed Integers, so they can be null, while size, status and useType default to 0.
 */
package com.edu24.data.server.material.entity;

import java.io.Serializable;

public class MaterialDetailBean implements Serializable {
    public long id;
    public String name;
    public int status;
    public String fileFormat;
    public int size;
    public String encriptDownloadUrl;
    public Integer firstCategory;
    public Integer secondCategory;
    public Integer categoryId;
    public int useType;
}
