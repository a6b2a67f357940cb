/*
 * Wraps the user's last resource log: a completion flag as an int, an update date as a long, the
 * resource id and a position. The outer class has no getter, so data is read as a field.
 */
package com.edu24.data.server.cspro.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;

public class CSProLastUserResourceLogRes extends BaseRes {
    public CSProLastUserResourceLogRes.LastUserResourceLog data;

    public static class LastUserResourceLog implements Serializable {
        public int isComplete;
        public long updateDate;
        public int resourceId;
        public int position;

        public int getIsComplete() {
            return isComplete;
        }

        public long getUpdateDate() {
            return updateDate;
        }

        public int getResourceId() {
            return resourceId;
        }

        public int getPosition() {
            return position;
        }
    }
}
