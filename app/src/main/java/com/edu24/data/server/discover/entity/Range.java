package com.edu24.data.server.discover.entity;

import java.io.Serializable;

public class Range implements Serializable {
    public int to;
    public int from;
}
