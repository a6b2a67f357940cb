package com.edu24.data.server.faq.entity;

import java.io.Serializable;
import java.util.List;

/** A chapter of a textbook; its name (from TreeNodeData) is what the chapter tree list shows. */
public class FAQChapter extends TreeNodeData implements Serializable {
    public int id;
    public int parent_id;
    public List<FAQChapter> childList;
}
