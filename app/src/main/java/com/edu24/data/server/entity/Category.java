/*
 * A category record. Its id is an Integer and can be null, unlike the int parent_id.
 */
package com.edu24.data.server.entity;

import java.io.Serializable;

public class Category implements Serializable {
    public String name;
    public int parent_id;
    public Integer id;
    public String alias;
    public int is_show;
    public int level;
    public int sort;
}
