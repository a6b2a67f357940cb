/*
 * Gives each task subclass its own action string, built from its runtime class name, and wraps it
 * in a new Intent on each read.
 */
package com.zaltenex.newclass.service.task

import android.content.Intent

abstract class BaseIntentServiceTask : IIntentServiceTask {
    val action: String = "hqwx.service.action." + this.javaClass.name
    override val workIntent: Intent
        get() = Intent(action)
}
