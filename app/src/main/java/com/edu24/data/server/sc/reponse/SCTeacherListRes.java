/*
 * Maps `Integer` keys to lists of teachers. Looking up with an `int` autoboxes the key.
 */
package com.edu24.data.server.sc.reponse;

import com.edu24.data.server.sc.entity.SCGoodsBean;
import com.lorlanex.android.platform.server.BaseRes;
import java.util.HashMap;
import java.util.List;

public class SCTeacherListRes extends BaseRes {
    /**
     * A missing key makes `get` return null, not an empty list.
     */
    public HashMap<Integer, List<SCGoodsBean.TeachersBean>> data;

    public HashMap<Integer, List<SCGoodsBean.TeachersBean>> getData() {
        return data;
    }
}
