package com.edu24.data.server.faq.entity;

import com.lorlanex.android.platform.model.ListItemBean;

import java.io.Serializable;

/** An entry of the homework list dialogs (see unfinished, submit, close): its kind and text. */
public class HomeWorkListDialogItemBean extends ListItemBean implements Serializable {

    public int type;
    public String name;
    
    public HomeWorkListDialogItemBean(int type, String name) {
        super(name);
        this.type = type;
        this.name = name;
    }
}
