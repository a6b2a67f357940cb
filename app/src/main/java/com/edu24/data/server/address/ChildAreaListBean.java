package com.edu24.data.server.address;

import java.io.Serializable;
import java.util.List;

public class ChildAreaListBean implements Serializable {
    public long id;
    public String name;
    public List<ChildAreaListBean> childAreaList;
}
