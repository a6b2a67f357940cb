package com.edu24.data.server.discover.entity;

import java.io.Serializable;

public class GoodsAreaGroup implements Serializable {
}
