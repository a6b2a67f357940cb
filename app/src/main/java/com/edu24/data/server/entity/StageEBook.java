/*
 * E-book of a stage: boxed id, product id, name, resource url, unlock flag, publish time and
 * cover.
 */
package com.edu24.data.server.entity;

import java.io.Serializable;

public class StageEBook implements Serializable {
    public Integer id;
    public int pro_id;
    public String name;
    public String resource_url;
    public boolean is_unlock;
    public long publish_time;
    public String cover;
}
