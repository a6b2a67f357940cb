/*
 * Response type whose DataBean holds interestedSecondCategory, a list of UserCategoryBean entries
 * reached through getData and then getInterestedSecondCategory.
 */
package com.edu24.data.server.response;

import com.edu24.data.server.entity.UserCategoryBean;
import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class UserCategoryRes extends BaseRes {
    public UserCategoryRes.DataBean data;

    public UserCategoryRes.DataBean getData() {
        return data;
    }

    /**
     * Either this bean or its list may be null, so both calls need a check before use.
     */
    public static class DataBean implements Serializable {
        public List<UserCategoryBean> interestedSecondCategory;

        public List<UserCategoryBean> getInterestedSecondCategory() {
            return interestedSecondCategory;
        }
    }
}
