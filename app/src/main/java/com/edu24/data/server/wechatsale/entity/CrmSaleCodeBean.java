package com.edu24.data.server.wechatsale.entity;

import java.io.Serializable;

public class CrmSaleCodeBean implements Serializable {
    public String terminalPage;

    public void setTerminalPage(String terminalPage) {
        this.terminalPage = terminalPage;
    }
}
