/*
 * Item-type ids, grouped by tree. Each group restarts at 0, so a value is unique only within its
 * own group. For example, NODE_TYPE_CHAPTER, NODE_TYPE_SELF_TASK_FIRST and
 * NODE_TYPE_AUTONOMY_FIRST are all 0.
 */
package com.zaltenex.newclass.cspro.studylog.chaptermode;

public class NodeConstants {
    public static final int NODE_TYPE_CHAPTER = 0;
    public static final int NODE_TYPE_SECTION = 1;
    public static final int NODE_TYPE_KNOWLEDGE = 2;

    public static final int NODE_TYPE_BASIC_AND_COMBINATION = 0;
    public static final int NODE_TYPE_BASIC_AND_COMBINATION_SON = 1;

    public static final int NODE_TYPE_SELF_PATH_ECTION = 0;
    public static final int NODE_TYPE_SELF_PATH_KNOWLEDGE = 1;

    public static final int NODE_TYPE_SELF_TASK_FIRST = 0;
    public static final int NODE_TYPE_SELF_TASK_SECOND = 1;

    /**
     * The autonomy group is the only group besides the chapter group with three levels, numbered 0
     * to 2.
     */
    public static final int NODE_TYPE_AUTONOMY_FIRST = 0;
    public static final int NODE_TYPE_AUTONOMY_SECOND = 1;
    public static final int NODE_TYPE_AUTONOMY_THIRD = 2;
}
