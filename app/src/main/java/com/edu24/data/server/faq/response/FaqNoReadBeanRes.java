/*
 * Response of getNoReadRecord, whose DataBean carries only an integer total that stays 0 when
 * absent.
 */
package com.edu24.data.server.faq.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;

public class FaqNoReadBeanRes extends BaseRes {
    public FaqNoReadBeanRes.DataBean data;

    public static class DataBean implements Serializable {
        public int total;
    }
}
