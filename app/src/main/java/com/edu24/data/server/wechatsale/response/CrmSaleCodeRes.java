/*
 * An answer whose data is a CrmSaleCodeBean, which getData returns unchanged.
 */
package com.edu24.data.server.wechatsale.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;

public class CrmSaleCodeRes extends BaseRes {
    public com.edu24.data.server.wechatsale.entity.CrmSaleCodeBean data;

    public com.edu24.data.server.wechatsale.entity.CrmSaleCodeBean getData() {
        return data;
    }

    /**
     * A separate nested type with only a settable terminalPage; data is not of this type.
     */
    public static class DataBean implements Serializable {
        public String terminalPage;

        public void setTerminalPage(String terminalPage) {
            this.terminalPage = terminalPage;
        }
    }
}
