package com.edu24.data.server.integration.entity;

import java.io.Serializable;

public class IntegrationGoods implements Serializable {
}
