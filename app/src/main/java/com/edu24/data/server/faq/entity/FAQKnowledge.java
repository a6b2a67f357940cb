/*
 * Serializable id-and-name pair, carried in FAQKnowledgeListRes.
 */
package com.edu24.data.server.faq.entity;

import java.io.Serializable;

public class FAQKnowledge implements Serializable {
    public int id;
    public String name;
}
