/*
 * Declares the string keys that activities use to put and read Intent extras, so that sender and
 * receiver share one constant instead of repeating literals. Because this is an interface, every
 * field is implicitly public static final. The values are therefore compile-time constants copied
 * into each class that uses them. The keys are grouped by the commented feature areas: categories
 * and goods, orders, study statistics, playback resources, feedback, notices, public courses,
 * study plans and homework.
 */
package com.zaltenex.newclass.consts;

/**
 * activity Intent传递的key
 */
public interface IntentFlag {

    /**
     * Extras are looked up by the string value, not by the constant name, so a value must not
     * change once both sides use it. Two keys with the same value would overwrite each other in
     * one Intent.
     */
    String INTENT_TAB_INDEX = "intent_tab_index";
    String INTENT_SECOND_CATEGORY_ID = "intent_second_category_id";
    String INTENT_SECOND_CATEGORY_NAME = "intent_second_category_name";
    String INTENT_CATEGORY_ID = "intent_category_id";
    String INTENT_CATEGORY_NAME = "intent_category_name";
    String INTENT_KNOWLEDGE_ID = "intent_knowledge_id";
    String INTENT_PATH_ID = "intent_path_id";
    String INTENT_KNOWLEDGE_NAME = "intent_knowledge_name";
    String INTENT_GOODS_ID = "intent_goods_id";
    String INTENT_PRODUCT_ID = "intent_product_id";
    String INTENT_GOODS_NAME = "intent_goods_name";
    String INTENT_PAPER_ID = "intent_paper_id";
    String INTENT_CHAPTER_ID = "intent_chapter_id";
    String INTENT_IS_REDO = "intent_is_redo";

    String INTENT_GOODS_STUDY_CATEGORY_LIST = "intent_goods_study_category_list";

    /* 订单 */
    String INTENT_BUY_ORDER_ID = "intent_buy_order_id";
    String INTENT_BUY_ORDER_TYPE = "intent_buy_order_type";
    /**
     * The value does not mirror the constant name letter for letter, and receivers match on the
     * value only, so renaming the constant is harmless but editing the string changes which extra
     * is found.
     */
    String INTENT_FEEDBACK_METHOD = "intent_feekback_method";
    //公开课百分比
    String INTENT_PERCENT = "intent_percent";
    // 掌握率
    String INTENT_MASTERY_RATE = "intent_mastery_rate";


    /* 学习中心 自我学习统计*/
    String INTENT_STUDY_LENGTH = "intent_study_length";
    String INTENT_DATE_STRING = "intent_dateString";
    String INTENT_FROM_TASKLIST = "intent_from_tasklist";

    /*  任务子视频列表，和具体播放视频 */
    String INTENT_RESOURCE_ID = "intent_resource_id";
    String INTENT_RESOURCE_TYPE = "intent_resource_type";
    String INTENT_CSPRO_PLAY_LIST = "intent_cspro_play_list";
    String INTENT_CSPRO_PLAY_INDEX = "intent_cspro_play_index";
    String INTENT_FILE_PATH = "intent_file_path";

    /* 编辑反馈使用*/
    String INTENT_FEED_BACK_LIST = "feed_back_list";
    String INTENT_TYPE = "intent_type";

    //cspro本地通知
    String INTENT_CSPRO_LOCAL_NOTICE_SETTING = "intent_cspro_local_notice_setting";
    String INTENT_CSPRO_STUDY_NOTICE_TIME = "intent_cspro_study_notice_time";
    //通知频率
    String INTENT_CSPRO_STUDY_NOTICE_FREQUENCY = "intent_cspro_study_notice_frequency";
    //ID
    String INTENT_CSPRO_STUDY_SETTING_ID = "intent_cspro_study_setting_id";

    /* 公开课传递 */
    String INTENT_END_TIME = "intent_end_time";
    String INTENT_BUY_TYPE = "intent_buy_type";
    String INTENT_GOODS_TYPE = "intent_goods_type";

    /*  cspro  用来判断是否从首页新用户进入跳转过来 */
    String INTENT_FROM_GUIDE_WINDOW = "intent_from_guide_window";
    /*  保存轨迹传递对象 */
    String INTENT_CSPRO_EVALUATE_TYPE = "intent_cspro_evaluate_type";
    /**
     * Passed together with the evaluate-type key above when the record to be saved is handed
     * between screens.
     */
    String INTENT_CSPRO_EVALUATE_USERANSWERID = "intent_cspro_evaluate_useranswerid";
    /*  我的--学习中心--首页练习题目跳转过来的标志 */
    String INTENT_FROM_CSPRO_TODAY_STUDY = "intent_from_cspro_today_study";
    //自学任务传递 teacherType 默认0交卷，1不交卷
    String INTENT_SELF_TASK_TYPE = "intent_self_task_type";
    //路径来源
    String INTENT_PATH_SOURCE = "path_source";
    /**
     * This key, the path-source key and the download-path key lack the intent_ prefix that most
     * values here carry, which matters when searching the code for literal keys.
     */
    String INTENT_PLAN_DATE = "plan_date";
    //下载路径 1 高速 2 普通 3 cdn
    String INTENT_DOWNLOAD_PATH = "download_path";

    // 我的课程 学习计划 中的产品id列表
    String INTENT_CSPRO = "intent_cspro";
    // 我的课程 学习计划 中的考试类型id列表
    String INTENT_CATEGORYS = "intent_categorys";
    // 学习计划的阶段id
    String INTENT_STAGE = "extra_stage_id";
    // 当前直播课id
    String INTENT_CURRENT_LESSON_ID = "extra_current_lesson_id";
    // 从学习计划跳过来的课程表
    String INTENT_COURSE_SCHEDULE = "extra_course_schedule";
    //来自我的课程的排除考试类型
    String INTENT_IS_EXCLUDED_CATEGORY = "intent_is_excluded_category";

    // 系统分配的答疑/作业/考试有且只有一组
    // 1、答疑
    // 2、练习
    // 3、考试
    String INTENT_STUDY_METHOD = "intent_study_method";
    // 作业/考试
    String INTENT_PARAMS = "intent_params";
    // 错题
    String INTENT_ERRORTYPE = "intent_errortype";
    // 用户ID
    String INTENT_UID = "intent_uid";

    //作业ID列表
    String INTENT_HOMEWORK_IDS = "intent_homework_ids";

    //自定义资源ID
    String INTENT_CUSTOM_HOMEWORK_ID = "intent_custom_homework_id";

    //自定义作业详情状态
    String INTENT_CUSTOM_HOMEWORK_STATUS = "intent_custom_homework_status";

}
