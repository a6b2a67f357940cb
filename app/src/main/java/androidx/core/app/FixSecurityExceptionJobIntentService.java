/*
 * Subclasses get a dequeueWork that catches any exception from the base JobIntentService lookup,
 * prints its stack trace and returns null.
 */
package androidx.core.app;

import android.annotation.SuppressLint;

import androidx.annotation.Nullable;

/**
 * 修复JobIntentService原生服务取任务时抛出的异常，出错时返回null。
 */
public abstract class FixSecurityExceptionJobIntentService extends JobIntentService {

    @SuppressLint("RestrictedApi")
    @Nullable
    @Override
    JobIntentService.GenericWorkItem dequeueWork() {
        try {
            return super.dequeueWork();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
