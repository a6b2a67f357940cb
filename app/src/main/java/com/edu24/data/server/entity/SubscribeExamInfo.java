package com.edu24.data.server.entity;

import java.io.Serializable;

public class SubscribeExamInfo implements Serializable {
    public String second_category;
    public long id;
    public String second_category_name;
    public String area_name;
}
