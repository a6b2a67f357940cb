/*
 * Keeps one shared intent action string so senders and receivers use the same value.
 */
package com.zaltenex.newclass.utils

object StudyCenterAppIntent {
    /**
     * 关闭其他播放页面
     */
    const val ACTION_FINISH_OTHER_PLAYER_ACTIVITY = "zaltenex.intent.action_action_finish_other_player_activity"
}
