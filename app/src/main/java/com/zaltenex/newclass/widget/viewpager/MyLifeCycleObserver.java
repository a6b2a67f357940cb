/*
 * Turns the lifecycle events an owner reports into three hooks, one each for resume, pause and
 * destroy; create, start and stop reach no hook. Each hook does nothing here, so a subclass
 * overrides only the ones it needs.
 */
package com.zaltenex.newclass.widget.viewpager;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/** Hears an activity's resume, pause and destroy; a subclass overrides the ones it needs. */
public abstract class MyLifeCycleObserver implements LifecycleEventObserver {

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            onActivityResume();
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            onActivityPause();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            onActivityDestroy();
        }
    }

    public void onActivityResume() {
    }

    public void onActivityPause() {
    }

    public void onActivityDestroy() {
    }
}
