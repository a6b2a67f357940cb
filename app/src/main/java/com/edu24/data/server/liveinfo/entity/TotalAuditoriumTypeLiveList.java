/*
 * One second-category group of live sessions: the category name and id plus its
 * GoodsLiveDetailBean list.
 */
package com.edu24.data.server.liveinfo.entity;

import java.io.Serializable;
import java.util.List;

public class TotalAuditoriumTypeLiveList implements Serializable {
    public String secondCategoryName;
    public int secondCategoryId;
    public List<GoodsLiveDetailBean> list;
}
