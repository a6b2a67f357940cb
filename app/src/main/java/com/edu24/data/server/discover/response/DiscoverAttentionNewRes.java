/*
 * Response whose data carries one boolean flag, has, read through getData and then isHas. A Java
 * boolean field is false until something sets it.
 */
package com.edu24.data.server.discover.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;

public class DiscoverAttentionNewRes extends BaseRes {
    public DiscoverAttentionNewRes.DataBean data;

    public DiscoverAttentionNewRes.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        public boolean has;

        public boolean isHas() {
            return has;
        }
    }
}
