package com.edu24.data.server.discover.entity;

import java.io.Serializable;

public class GoodsArea implements Serializable {
    public long id;
    public String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
