package com.edu24.data.server.material.entity;

import java.io.Serializable;

public class Material implements Serializable {
    public int id;
    public String name;

    public String getName() {
        return name;
    }
}
