package com.edu24.data.server.refund;

import java.io.Serializable;

public class RefundFillInfoBean implements Serializable {
}
