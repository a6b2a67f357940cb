/*
 * Response type holding a single dictionary value string at data.dictValue, reached through
 * getData and then getDictValue.
 */
package com.edu24.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;

public class GoodsDictRes extends BaseRes {
    public GoodsDictRes.DataBean data;

    public GoodsDictRes.DataBean getData() {
        return data;
    }

    /**
     * Both this bean and its string can be null, so each level needs a check before use.
     */
    public static class DataBean implements Serializable {
        public String dictValue;

        public String getDictValue() {
            return dictValue;
        }
    }
}
