/*
 * Wraps a list of `CenterTopBean` entries, each holding a name, a `resId` number and a `remind`
 * flag. The list has both a getter and a setter, so callers can build the model locally as well as
 * receive it.
 */
package com.edu24.data.server.sc.entity;

import java.io.Serializable;
import java.util.List;

public class SCCourseCenterTopModel implements Serializable {
    public List<SCCourseCenterTopModel.CenterTopBean> datas;

    public List<SCCourseCenterTopModel.CenterTopBean> getDatas() {
        return datas;
    }

    public void setDatas(List<SCCourseCenterTopModel.CenterTopBean> datas) {
        this.datas = datas;
    }

    public static class CenterTopBean implements Serializable {
        public boolean remind;
        public String name;
        public int resId;

        /**
         * Leaves every field at its default, so `name` is null, `resId` is 0 and `remind` is
         * false.
         */
        public CenterTopBean() {
        }

        /**
         * Sets only `name` and `resId`; `remind` stays false until `setRemind` is called.
         */
        public CenterTopBean(String name, int resId) {
            this.name = name;
            this.resId = resId;
        }

        public boolean isRemind() {
            return remind;
        }

        public String getName() {
            return name;
        }

        public int getResId() {
            return resId;
        }

        public void setRemind(boolean remind) {
            this.remind = remind;
        }
    }
}
