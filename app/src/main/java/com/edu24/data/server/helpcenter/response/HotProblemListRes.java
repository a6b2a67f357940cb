/*
 * Declares no field of its own, and its DataBean declares none either; they only enclose
 * HotProblemVo, a serializable title-and-id pair that OrderProblemListRes reuses by its full
 * nested name.
 */
package com.edu24.data.server.helpcenter.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;

public class HotProblemListRes extends BaseRes {

    public static class DataBean implements Serializable {

        public static class HotProblemVo implements Serializable {
            public String title;
            public long id;

            public String getTitle() {
                return title;
            }

            public long getId() {
                return id;
            }
        }
    }
}
