/*
 * Maps `Integer` keys to one live session each. A key that is absent returns null.
 */
package com.edu24.data.server.sc.reponse;

import com.edu24.data.server.sc.entity.SCCourseLiveBean;
import com.lorlanex.android.platform.server.BaseRes;
import java.util.HashMap;

public class SCUserCourseLiveRes extends BaseRes {
    public HashMap<Integer, SCCourseLiveBean> data;

    public HashMap<Integer, SCCourseLiveBean> getData() {
        return data;
    }
}
