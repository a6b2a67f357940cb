package com.edu24.data.server.faq.entity;

import com.google.gson.Gson;
import com.lorlanex.android.platform.server.base.IJsonable;

import java.io.Serializable;

public class FaqServiceSecondCategoryBean implements Serializable, IJsonable {
    public long id;

    @Override
    public String writeJson() {
        return new Gson().toJson(this);
    }
}
