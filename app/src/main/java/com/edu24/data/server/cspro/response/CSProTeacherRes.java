/*
 * Holds a teacher response: a BaseRes whose data field carries one CSProTeacherBean with the
 * teacher's profile and contact details. Every bean field is public and each getter only returns
 * it, so callers can read either way. setAlreadyAdd is the only setter, so the client can change
 * the added flag locally.
 */
package com.edu24.data.server.cspro.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;

public class CSProTeacherRes extends BaseRes {
    /**
     * Null until assigned; getData returns it as is, so callers must null-check before reading the
     * bean.
     */
    public CSProTeacherRes.CSProTeacherBean data;

    public CSProTeacherRes.CSProTeacherBean getData() {
        return data;
    }

    /**
     * Serializable, so a bean can be passed or stored whole. The fields hold whatever was
     * assigned, with no checks on range or null.
     */
    public static class CSProTeacherBean implements Serializable {
        public String pic;
        public long id;
        public String webchatQrcodeUrl;
        public String name;
        /**
         * False by default; this is the only field the bean lets callers change through a setter.
         */
        public boolean alreadyAdd;
        public String remark;
        public String webchatNo;
        public String secondCategory;
        public String secondCategoryName;
        public int codeType;
        public int addTeacherPathType;
        public String addTeacherPathUrl;
        public String saleIcon;
        public String saleIconDescription;
        public int bindCount;
        public String description;
        public int originCodeType;
        public int originType;

        public String getPic() {
            return pic;
        }

        public long getId() {
            return id;
        }

        public String getWebchatQrcodeUrl() {
            return webchatQrcodeUrl;
        }

        public String getName() {
            return name;
        }

        public boolean isAlreadyAdd() {
            return alreadyAdd;
        }

        public String getRemark() {
            return remark;
        }

        public String getWebchatNo() {
            return webchatNo;
        }

        public String getSecondCategory() {
            return secondCategory;
        }

        public String getSecondCategoryName() {
            return secondCategoryName;
        }

        public int getCodeType() {
            return codeType;
        }

        public int getAddTeacherPathType() {
            return addTeacherPathType;
        }

        public String getAddTeacherPathUrl() {
            return addTeacherPathUrl;
        }

        public String getSaleIcon() {
            return saleIcon;
        }

        public String getSaleIconDescription() {
            return saleIconDescription;
        }

        public int getBindCount() {
            return bindCount;
        }

        public String getDescription() {
            return description;
        }

        public int getOriginCodeType() {
            return originCodeType;
        }

        public int getOriginType() {
            return originType;
        }

        /**
         * Changes only this flag and leaves the other teacher details alone; isAlreadyAdd reads
         * the new value back.
         */
        public void setAlreadyAdd(boolean alreadyAdd) {
            this.alreadyAdd = alreadyAdd;
        }
    }
}
