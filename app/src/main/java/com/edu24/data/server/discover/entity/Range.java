package com.edu24.data.server.discover.entity;

import java.io.Serializable;

public class Range implements Serializable {
    public String to;
    public String from;
}
