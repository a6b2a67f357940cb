package com.edu24.data.server.discover.entity;

import java.io.Serializable;

public class DiscoverUser implements Serializable {
}
