package com.zaltenex.newclass.faq.player.event

/**
 * @description FAQ 视频功能 Event Bus Group Value Key
 */
object FaqVideoGroupValueKey {

    /**
     * Event keys are matched by string value, so each must stay unique.
     */
    val KEY_START_LIVING_TIME = "start_living_time"
    val KEY_REBIND_PLAYBACK_WINDOW = "rebind_playback_window"
    //FAQ视频预测时长
    val KEY_FAQ_VIDEO_PREDICTION_DURATION = "faq_video_prediction_duration"
}
