package com.edu24.data.server.faq.entity;

import java.io.Serializable;

public class FAQKnowledge implements Serializable {
    public long id;
    public String name;
}
