package com.edu24.data.server.faq.entity;

import java.io.Serializable;
import java.util.List;

public class FAQChapter implements Serializable {
    public int id;
    public int parent_id;
    public List<FAQChapter> childList;
    public String name;
}
