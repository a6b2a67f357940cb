/*
 * Wraps a `DataBean` holding an untyped `userBuyList`.
 */
package com.edu24.data.server.sc.reponse;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class SCQuestionBankRes extends BaseRes {
    public SCQuestionBankRes.DataBean data;

    public SCQuestionBankRes.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Typed `List<Object>`, so each element's shape is known only at runtime and must be
         * checked before casting.
         */
        public List<Object> userBuyList;

        public List<Object> getUserBuyList() {
            return userBuyList;
        }
    }
}
