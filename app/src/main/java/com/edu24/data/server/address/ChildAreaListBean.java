package com.edu24.data.server.address;

import java.io.Serializable;

public class ChildAreaListBean implements Serializable {
}
