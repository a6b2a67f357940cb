package com.edu24.data.server.faq.entity;

import java.io.Serializable;

public class HomeWorkListDialogItemBean implements Serializable {
}
