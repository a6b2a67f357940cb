package com.edu24.data.server.wechatsale.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;

public class CrmSaleCodeRes extends BaseRes {
    public CrmSaleCodeRes.DataBean data;

    public CrmSaleCodeRes.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        public String terminalPage;

        public void setTerminalPage(String terminalPage) {
            this.terminalPage = terminalPage;
        }
    }
}
