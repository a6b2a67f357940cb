package com.edu24.data.server.wechatsale.entity;

import java.io.Serializable;

public class CrmSaleCodeBean implements Serializable {
}
