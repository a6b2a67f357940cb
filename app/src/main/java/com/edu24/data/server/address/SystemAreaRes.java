package com.edu24.data.server.address;

import com.lorlanex.android.platform.server.BaseRes;
import java.util.List;

import java.util.List;

/** The system's area tree: the provinces, each with its cities and counties. */
public class SystemAreaRes extends BaseRes {
    public List<ChildAreaListBean> data;
}
