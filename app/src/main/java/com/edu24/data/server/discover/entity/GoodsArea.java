/*
 * A goods area with an int id and a name, serializable and read only through getters.
 */
package com.edu24.data.server.discover.entity;

import java.io.Serializable;

public class GoodsArea implements Serializable {
    public int id;
    public String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
