/*
 * Holds two lists of course groups, `upgradeList` and `recommendList`, plus a `notEmpty` flag that
 * the server supplies. The flag is never computed from the lists, so a caller must not assume it
 * matches their sizes.
 */
package com.edu24.data.server.sc.entity;

import com.edu24.data.server.entity.GoodsGroupListBean;
import java.io.Serializable;
import java.util.List;

public class MoreFineCourseModel implements Serializable {
    public List<GoodsGroupListBean> upgradeList;
    /**
     * Only a getter exists for this flag, so after the server fills it, code cannot change it
     * except through the public field.
     */
    public boolean notEmpty;
    public List<GoodsGroupListBean> recommendList;

    public boolean isNotEmpty() {
        return notEmpty;
    }

    public List<GoodsGroupListBean> getRecommendList() {
        return recommendList;
    }

    public List<GoodsGroupListBean> getUpgradeList() {
        return upgradeList;
    }

    public void setUpgradeList(List<GoodsGroupListBean> upgradeList) {
        this.upgradeList = upgradeList;
    }

    public void setRecommendList(List<GoodsGroupListBean> recommendList) {
        this.recommendList = recommendList;
    }
}
