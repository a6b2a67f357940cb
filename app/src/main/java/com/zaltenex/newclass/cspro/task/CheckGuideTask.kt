/*
 * Task whose main-thread result handler calls resumeContinuationSafe only on devices below KITKAT;
 * on newer ones it returns without that call, and getNetworkData just defers to the base task.
 */
package com.zaltenex.newclass.cspro.task

import android.os.Build

import androidx.appcompat.app.AppCompatActivity

import com.lorlanex.android.task.Task

import kotlinx.coroutines.CoroutineScope

class CheckGuideTask(val activity: AppCompatActivity, override val priority: Int) :
    Task(activity) {

    override fun handleResultInnerInMainThread(netWorkResult: Any?, coroutineScope: CoroutineScope) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            resumeContinuationSafe()
        }
    }

    override suspend fun getNetworkData(): Any? {
        return super.getNetworkData()
    }
}
