package com.zaltenex.newclass.discover.credittask;

/**
 * Task ids passed as taskId to notifyCredit.
 */
public class CreditTaskId {
    /**
     * 发现 - 阅读文章
     */
    public static final int DISCOVER_READ = 15;
    /**
     * 发现 - 评论文章
     */
    public static final int DISCOVER_COMMENT = 16;
    /**
     * 发现 - 发布成功
     */
    public static final int DISCOVER_PUBLISH = 17;
}
