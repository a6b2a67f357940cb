package com.edu24.data.server.mall.bean;

import java.io.Serializable;

public class StrategyBean implements Serializable {
}
