package com.edu24.data.server.faq.entity;

import java.io.Serializable;

public class FAQCategory implements Serializable {
    public int id;
    public String name;
    public int parent_id;

    public String getName() {
        return name;
    }
}
