package com.edu24.data.server.entity;

import com.google.gson.Gson;
import com.lorlanex.android.platform.server.base.IJsonable;

import java.io.Serializable;

public class LastLearnUnitTask implements Serializable, IJsonable {

    @Override
    public String writeJson() {
        return new Gson().toJson(this);
    }
}
