/*
 * Nests the update log three levels deep: each date entry holds category groups, and each group
 * holds per-product update details. Status values appear at both the date level and the product
 * level, and nothing here ties one to the other.
 */
package com.edu24.data.server.sc.reponse;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

/** A course's update log: per update date, the subjects and the products that got new lessons. */
public class UpdateLogRes extends BaseRes {
    public List<UpdateLogBean> data;

    public static class UpdateLogBean implements Serializable {
        /**
         * Kept as the server's text, not parsed into a time value, so sorting it compares strings.
         */
        public String updateDate;
        public String viewPosition;
        /**
         * Separate from each product's own `status`; neither is computed from the other.
         */
        public int status;
        public List<ProductUpdateCategoryInfoVoListBean> productUpdateCategoryInfoVoList;

        public static class ProductUpdateCategoryInfoVoListBean implements Serializable {
            public String categoryAliasOrName;
            public List<ProductUpdateDetailVoListBean> productUpdateDetailVoList;

            public static class ProductUpdateDetailVoListBean implements Serializable {
                public String productName;
                /**
                 * A primitive count, so a missing value reads as 0.
                 */
                public int updateLessonCount;
                public int status;
            }
        }
    }
}
