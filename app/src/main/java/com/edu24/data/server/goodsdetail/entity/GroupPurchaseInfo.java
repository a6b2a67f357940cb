package com.edu24.data.server.goodsdetail.entity;

import java.io.Serializable;

public class GroupPurchaseInfo implements Serializable {
}
