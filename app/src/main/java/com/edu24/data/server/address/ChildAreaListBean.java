package com.edu24.data.server.address;

import java.io.Serializable;
import java.util.List;

/**
 * One region of the system's area tree (province, city or county) with the regions under it. A
 * province counts for the address picker only when it has all three levels.
 */
public class ChildAreaListBean implements Serializable {
    public int id;
    public String name;
    public boolean isThreeLevel;
    public List<ChildAreaListBean> childAreaList;
}
