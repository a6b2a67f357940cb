package com.edu24.data.server.faq.entity;

import java.io.Serializable;

public class HomeWorkListDialogItemBean implements Serializable {

    public int type;
    public String name;
    
    public HomeWorkListDialogItemBean(int type, String name) {
        this.type = type;
        this.name = name;
    }
}
