package com.edu24.data.server.material.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.util.List;

public class MaterialGroupBeanListRes extends BaseRes {
    public List<Object> data;
}
