/*
 * List item for one material, adding an int id to ListItemBean.
 */
package com.edu24.data.server.material.entity;

import com.lorlanex.android.platform.model.ListItemBean;

import java.io.Serializable;

public class Material extends ListItemBean implements Serializable {
    public int id;
}
