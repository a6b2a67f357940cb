package com.edu24.data.server.entity;

import java.io.Serializable;

public class AreaBean implements Serializable {
    public String name;
    public int id;
}
