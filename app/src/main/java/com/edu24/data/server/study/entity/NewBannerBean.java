package com.edu24.data.server.study.entity;

import java.io.Serializable;

public class NewBannerBean implements Serializable {
}
