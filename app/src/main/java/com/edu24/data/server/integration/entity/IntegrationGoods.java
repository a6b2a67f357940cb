package com.edu24.data.server.integration.entity;

import java.io.Serializable;

public class IntegrationGoods implements Serializable {
    public int type;
    public String coupon;
    public String description;
    public String name;
}
