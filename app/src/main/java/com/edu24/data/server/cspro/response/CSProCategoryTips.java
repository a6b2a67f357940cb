package com.edu24.data.server.cspro.response;

import java.io.Serializable;

public class CSProCategoryTips implements Serializable {
    public String examSpan;
}
