// Stand-in for the player host's playerbase.player.RelationAssist (not rebuilt here). Nothing is
// decoded: play() reports prepared and started, then the position advances on a one-second timer
// (timer updates with int_arg1 = position, int_arg2 = duration, in ms) until the stand-in length
// and the play completes; pause() stops the timer.
package playerbase.player;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.ViewParent;

import base.BasePlayListItem;
import playerbase.SuperContainer;
import playerbase.event.OnErrorEventListener;
import playerbase.event.OnPlayerEventListener;

public class RelationAssist {

    /** The length every video has in the stand-in. */
    public static final int STAND_IN_DURATION_MS = 10_000;
    private static final int TICK_MS = 1000;

    private final SuperContainer superContainer;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnPlayerEventListener onPlayerEventListener;
    private OnErrorEventListener onErrorEventListener;
    private BasePlayListItem dataSource;
    private int position;
    private boolean playing;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!playing) {
                return;
            }
            position = Math.min(position + TICK_MS, STAND_IN_DURATION_MS);
            Bundle bundle = new Bundle();
            bundle.putInt("int_arg1", position);
            bundle.putInt("int_arg2", STAND_IN_DURATION_MS);
            event(OnPlayerEventListener.PLAYER_EVENT_ON_TIMER_UPDATE, bundle);
            if (position >= STAND_IN_DURATION_MS) {
                playing = false;
                event(OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE, null);
            } else {
                handler.postDelayed(this, TICK_MS);
            }
        }
    };

    public RelationAssist(Context context) {
        superContainer = new SuperContainer(context);
    }

    public SuperContainer getSuperContainer() {
        return superContainer;
    }

    public void setOnPlayerEventListener(OnPlayerEventListener listener) {
        onPlayerEventListener = listener;
    }

    public void setOnErrorEventListener(OnErrorEventListener listener) {
        onErrorEventListener = listener;
    }

    /** Moves the player view into the container (out of any earlier one). */
    public void attachContainer(ViewGroup container, boolean updateRender) {
        ViewParent parent = superContainer.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(superContainer);
        }
        if (container != null) {
            container.addView(superContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void setDataSource(BasePlayListItem item) {
        handler.removeCallbacks(tick);
        playing = false;
        position = 0;
        dataSource = item;
        event(OnPlayerEventListener.PLAYER_EVENT_ON_DATA_SOURCE_SET, null);
    }

    public void play() {
        String url = dataSource != null ? dataSource.getPlayVideoUrl() : null;
        if (url == null || url.isEmpty()) {
            if (onErrorEventListener != null) {
                onErrorEventListener.onErrorEvent(OnErrorEventListener.ERROR_EVENT_DATA_PROVIDER_ERROR, null);
            }
            return;
        }
        if (position >= STAND_IN_DURATION_MS) {
            position = 0;
        }
        event(OnPlayerEventListener.PLAYER_EVENT_ON_PREPARED, null);
        playing = true;
        event(OnPlayerEventListener.PLAYER_EVENT_ON_START, null);
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, TICK_MS);
    }

    public void pause() {
        if (playing) {
            playing = false;
            handler.removeCallbacks(tick);
            event(OnPlayerEventListener.PLAYER_EVENT_ON_PAUSE, null);
        }
    }

    public void destroy() {
        playing = false;
        handler.removeCallbacks(tick);
        attachContainer(null, false);
        event(OnPlayerEventListener.PLAYER_EVENT_ON_DESTROY, null);
    }

    private void event(int code, Bundle bundle) {
        if (onPlayerEventListener != null) {
            onPlayerEventListener.onPlayerEvent(code, bundle);
        }
    }
}
