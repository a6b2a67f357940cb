package com.edu24.data.server.discover.entity;

import java.io.Serializable;

public class GoodsAreaGroup implements Serializable {
    public int id;
    public String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
