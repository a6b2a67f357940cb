/*
 * Intent extra keys shared by discover screens. Each constant is only the key string; the type of
 * the value is set by the code that puts and reads the extra.
 */
package com.zaltenex.newclass.discover.consts;

public interface DiscoverIntentFlag {

    String INTENT_CHILD_FRAGMENT_TYPE = "intent_child_fragment_type";
    //话题id
    String INTENT_TOPIC_ID = "intent_topic_id";
    //话题名称
    String INTENT_TOPIC_NAME = "intent_topic_name";
    //用户id
    String INTENT_UID = "intent_uid";
    //tab index
    String INTENT_TAB_INDEX = "intent_tab_index";
    String INTENT_DYNAMIC_RECORD = "intent_dynamic_record";
    //定位到某一条评论
    String INTENT_COMMENT_ID = "intent_comment_id";
}
