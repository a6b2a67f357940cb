/*
 * Counts time up or down in milliseconds by posting itself a message about once per interval on a
 * SignalHandler. Each tick adds or subtracts the real time elapsed since the previous tick,
 * measured with SystemClock.elapsedRealtime. It then reports the new value through
 * TimeEventListener.onTimeChange. A countdown that reaches zero calls onFinish and schedules no
 * more ticks, while startTiming and stopTiming toggle isStopped and the pending message.
 */
package com.zaltenex.newclass.studycenter.homework;

import android.os.Message;
import android.os.SystemClock;

import com.lorlanex.android.platform.utils.SignalHandler;

/**
 * 计时器
 */
public class TimeCounter {
    private static final int MSG = 1;
    private TimeCounterHandler mTimeCounterHandler;
    private boolean isStopped = true;
    /**
     * For a countdown, set the starting value through the constructor or setCountTime before
     * startTiming.
     */
    private long mCountTime = 0; //单位毫秒数
    private long mCountdownInterval = 1000;
    private TimeEventListener mTimeEventListener;

    public static final int COUNT_TYPE_RAISE = 1; // 正序计时
    public static final int COUNT_TYPE_LOWER = 2; // 倒序计时

    // 计时类型
    private int countType = COUNT_TYPE_RAISE;

    public void setCountType(int countType) {
        this.countType = countType;
    }

    // 记录最后一次时间
    private long lastElapsedRealtime;

    public TimeCounter() {
        mTimeCounterHandler = new TimeCounterHandler(this);
    }

    public TimeCounter(int countTime) {
        this();
        //计时开始毫秒数
        mCountTime = countTime;
    }

    public void setTimeEventListener(TimeEventListener timeEventListener) {
        this.mTimeEventListener = timeEventListener;
    }

    public void startTiming() {
        if (!isStopped) {
            return;
        }
        isStopped = false;
        // Resets the tick base so time spent stopped is not counted; the first tick is sent at
        // once.
        lastElapsedRealtime = SystemClock.elapsedRealtime();
        mTimeCounterHandler.sendSignalMessage(mTimeCounterHandler.obtainMessage(MSG));
    }

    public void stopTiming() {
        isStopped = true;
        // Removing the pending message keeps a late tick from firing. After onFinish, isStopped is
        // still false, so this must be called before startTiming can run again.
        mTimeCounterHandler.removeMessages(MSG);
    }

    /**
     * 转换为字符串"xx:xx:xx"
     */
    public String timeToString() {
        // Hours are not wrapped at 24, e.g. 3725000 ms gives 3725 s and "01:02:05".
        int countTime = (int) (mCountTime / 1000);
        int second = countTime % 60;
        int minute = (countTime / 60) % 60;
        int hour = countTime / 60 / 60;
        return String.format("%02d:%02d:%02d", hour, minute, second);
    }

    private static class TimeCounterHandler extends SignalHandler<TimeCounter> {
        public TimeCounterHandler(TimeCounter reference) {
            super(reference);
        }

        @Override
        protected void handleMessage(TimeCounter reference, Message msg) {
            if (reference == null || reference.isStopped) {
                return;
            }
            if (reference.countType == COUNT_TYPE_RAISE) {
                reference.mCountTime += (SystemClock.elapsedRealtime() - reference.lastElapsedRealtime);
            } else if (reference.countType == COUNT_TYPE_LOWER) {
                reference.mCountTime -= (SystemClock.elapsedRealtime() - reference.lastElapsedRealtime);
                // Clamped at zero, so a late tick never reports a negative value.
                if (reference.mCountTime < 0)
                    reference.mCountTime = 0;
            }
            reference.lastElapsedRealtime = SystemClock.elapsedRealtime();
            // Measures how long the listener takes so the next delay can subtract it.
            long lastTickStart = SystemClock.elapsedRealtime();
            if (reference.mTimeEventListener != null) {
                reference.mTimeEventListener.onTimeChange(reference.mCountTime);
            }
            long lastTickDuration = SystemClock.elapsedRealtime() - lastTickStart;
            long delay;
            // A count-up keeps ticking; a countdown that reached 0 runs onFinish once and no
            // further tick is scheduled.
            if (reference.countType == COUNT_TYPE_RAISE || reference.mCountTime > 0) {
                // With a 1000 ms interval, a 200 ms listener call gives a delay of 800; a 2300 ms
                // call gives -1300, raised to -300 and then 700.
                delay = reference.mCountdownInterval - lastTickDuration;
                //因为handler处理消息需要时间，所以可能会出现onTick的时间大于countDownInterval的情况，所以如果onTick执行了很长时间，我们需要做处理
                while (delay < 0) delay += reference.mCountdownInterval;

                sendSignalMessageDelayed(obtainMessage(MSG), delay);
            } else {
                if (reference.mTimeEventListener != null) {
                    reference.mTimeEventListener.onFinish();
                }
            }

        }
    }

    public static abstract class TimeEventListener {

        public void onTimeChange(long countTime) {
        }

        public void onFinish() {
        }
    }

    public long getCountTime() {
        return mCountTime;
    }

    public void setCountTime(long mCountTime) {
        this.mCountTime = mCountTime;
    }

    public long getCountdownInterval() {
        return mCountdownInterval;
    }

    public void setCountdownInterval(long mCountdownInterval) {
        this.mCountdownInterval = mCountdownInterval;
    }
}
