// Stand-in for the Vitamio fork's io.vov.vitamio.caidao.BaseMediaController (Vitamio is not
// served): the base view of the app's media controllers. It holds the play-time keeper of the
// video shown and tells a listener of the user's actions (by time: seek, pause, play; by status).
package io.vov.vitamio.caidao;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class BaseMediaController extends FrameLayout {

    public interface OnStatEventListener {
        void onStatEventByTime(String actionType, long startPlayPosition, long endPlayPosition);

        void onStatEventByStatus(String actionType, String oldStatus, String newStatus);
    }

    protected TimeKeeper mTimeKeeper;
    protected OnStatEventListener mOnStatEventListener;

    public BaseMediaController(Context context) {
        super(context);
    }

    public BaseMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnStatEventListener(OnStatEventListener listener) {
        mOnStatEventListener = listener;
    }

    public TimeKeeper getTimeKeeper() {
        return mTimeKeeper;
    }

    public void setTimeKeeper(TimeKeeper timeKeeper) {
        mTimeKeeper = timeKeeper;
    }

    protected void statEventByTime(String actionType, long startPlayPosition, long endPlayPosition) {
        if (mOnStatEventListener != null) {
            mOnStatEventListener.onStatEventByTime(actionType, startPlayPosition, endPlayPosition);
        }
    }

    protected void statEventByStatus(String actionType, String oldStatus, String newStatus) {
        if (mOnStatEventListener != null) {
            mOnStatEventListener.onStatEventByStatus(actionType, oldStatus, newStatus);
        }
    }
}
