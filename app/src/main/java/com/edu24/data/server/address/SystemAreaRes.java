package com.edu24.data.server.address;

import com.lorlanex.android.platform.server.BaseRes;
import java.util.List;

public class SystemAreaRes extends BaseRes {
    public List<ChildAreaListBean> data;
}
