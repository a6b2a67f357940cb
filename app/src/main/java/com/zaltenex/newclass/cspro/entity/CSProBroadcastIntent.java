/*
 * Holds one public action-string constant for use in broadcast intents.
 */
package com.zaltenex.newclass.cspro.entity;

public class CSProBroadcastIntent {

    /**
     * 查询日历任务完成发送广播
     */
    public static final String ACTION_LOAD_CALENDAR_DATA_FINISH = "cspro_load_calendar_data_finished";
}
