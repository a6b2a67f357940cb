package com.edu24.data.server.goodsdetail.entity;

import java.io.Serializable;

public class GoodsServiceInfo implements Serializable {
}
