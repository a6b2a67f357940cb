/*
 * A service sub-task exposes the Intent that identifies it and handles delivered intents.
 */
package com.zaltenex.newclass.service.task

import android.content.Context
import android.content.Intent

/**
 * IntentService的子任务处理
 */
interface IIntentServiceTask {
    val workIntent: Intent

    fun onHandleIntent(context: Context, intent: Intent)
}
