// Stand-in for the player host's playerbase.player.RelationAssist (not rebuilt here). Nothing is
// decoded: play() reports prepared and started, then the position advances on a one-second timer
// (timer updates with int_arg1 = position, int_arg2 = duration, in ms) until the stand-in length
// and the play completes; pause() stops the timer. The covers of a receiver group lie over the
// player in its SuperContainer and are told of every event; their requests (retry, stop, pause,
// resume) go through the event handler, their own events to the receiver-event listener.
package playerbase.player;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import base.BasePlayListItem;
import playerbase.SuperContainer;
import playerbase.event.OnErrorEventListener;
import playerbase.event.OnPlayerEventListener;
import playerbase.receiver.BaseCover;
import playerbase.receiver.BaseReceiver;
import playerbase.receiver.IReceiverGroup;
import playerbase.render.AspectRatio;

public class RelationAssist implements AssistPlay {

    /** Told of the events the covers send. */
    public interface OnReceiverEventListener {
        void onReceiverEvent(int eventCode, Bundle bundle);
    }

    /** The length every video has in the stand-in. */
    public static final int STAND_IN_DURATION_MS = 10_000;
    private static final int TICK_MS = 1000;

    private final SuperContainer superContainer;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnPlayerEventListener onPlayerEventListener;
    private OnErrorEventListener onErrorEventListener;
    private OnReceiverEventListener onReceiverEventListener;
    private OnAssistPlayEventHandler eventAssistHandler = new OnAssistPlayEventHandler();
    private IReceiverGroup receiverGroup;
    private BasePlayListItem dataSource;
    private AspectRatio aspectRatio = AspectRatio.AspectRatio_FIT_PARENT;
    private int position;
    private boolean prepared;
    private boolean playing;
    private float speed = 1f;
    private float leftVolume = 1f;
    private float rightVolume = 1f;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!playing) {
                return;
            }
            position = Math.min(position + (int) (TICK_MS * speed), STAND_IN_DURATION_MS);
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

    private final BaseReceiver.ReceiverEventSender sender = new BaseReceiver.ReceiverEventSender() {
        @Override
        public void onReceiverEvent(int eventCode, Bundle bundle) {
            if (onReceiverEventListener != null) {
                onReceiverEventListener.onReceiverEvent(eventCode, bundle);
            }
            if (receiverGroup != null) {
                for (BaseReceiver receiver : receiverGroup.getReceivers()) {
                    receiver.onReceiverEvent(eventCode, bundle);
                }
            }
        }

        @Override
        public void onRequest(int requestCode, Bundle bundle) {
            if (eventAssistHandler != null) {
                eventAssistHandler.onAssistHandle(RelationAssist.this, requestCode, bundle);
            }
        }
    };

    private final IReceiverGroup.OnReceiverGroupChangeListener groupChangeListener = new IReceiverGroup.OnReceiverGroupChangeListener() {
        @Override
        public void onReceiverAdd(String key, BaseReceiver receiver) {
            attachReceiver(receiver);
        }

        @Override
        public void onReceiverRemove(String key, BaseReceiver receiver) {
            receiver.bindReceiverEventSender(null);
            if (receiver instanceof BaseCover) {
                superContainer.removeView(((BaseCover) receiver).getView());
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

    public void setOnReceiverEventListener(OnReceiverEventListener listener) {
        onReceiverEventListener = listener;
    }

    public void setEventAssistHandler(OnAssistPlayEventHandler handler) {
        eventAssistHandler = handler;
    }

    /**
     * Only stored and read back; with no render view here, unlike a real player, the picture's
     * layout does not change.
     */
    public void setAspectRatio(AspectRatio ratio) {
        aspectRatio = ratio;
    }

    public AspectRatio getAspectRatio() {
        return aspectRatio;
    }

    /**
     * Only stores the two levels; nothing is played here, so unlike a real player the sound does
     * not change.
     */
    public void setVolume(float left, float right) {
        leftVolume = left;
        rightVolume = right;
    }

    public void setSpeed(float speed) {
        this.speed = speed > 0 ? speed : 1f;
    }

    public float getSpeed() {
        return speed;
    }

    /** The covers of the group lie over the player, higher levels on top. */
    public void setReceiverGroup(IReceiverGroup group) {
        if (receiverGroup != null) {
            receiverGroup.removeOnReceiverGroupChangeListener(groupChangeListener);
            for (BaseReceiver receiver : receiverGroup.getReceivers()) {
                groupChangeListener.onReceiverRemove(receiver.getKey(), receiver);
            }
        }
        receiverGroup = group;
        if (group != null) {
            group.addOnReceiverGroupChangeListener(groupChangeListener);
            for (BaseReceiver receiver : group.getReceivers()) {
                attachReceiver(receiver);
            }
        }
    }

    public IReceiverGroup getReceiverGroup() {
        return receiverGroup;
    }

    private void attachReceiver(BaseReceiver receiver) {
        receiver.bindReceiverEventSender(sender);
        if (receiver instanceof BaseCover) {
            View view = ((BaseCover) receiver).getView();
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
            int level = ((BaseCover) receiver).getCoverLevel();
            int index = superContainer.getChildCount();
            for (int i = 0; i < superContainer.getChildCount(); i++) {
                Object tag = superContainer.getChildAt(i).getTag(playerbase.SuperContainer.LEVEL_TAG);
                if (tag instanceof Integer && (Integer) tag > level) {
                    index = i;
                    break;
                }
            }
            view.setTag(playerbase.SuperContainer.LEVEL_TAG, level);
            superContainer.addView(view, index, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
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

    /** The player view leaves its container; the covers stay in it. */
    public void releaseRender() {
        attachContainer(null, false);
    }

    public void setDataSource(BasePlayListItem item) {
        handler.removeCallbacks(tick);
        playing = false;
        prepared = false;
        position = 0;
        dataSource = item;
        event(OnPlayerEventListener.PLAYER_EVENT_ON_DATA_SOURCE_SET, null);
    }

    public BasePlayListItem getDataSource() {
        return dataSource;
    }

    @Override
    public void play() {
        String url = dataSource != null ? dataSource.getPlayVideoUrl() : null;
        if (url == null || url.isEmpty()) {
            error(OnErrorEventListener.ERROR_EVENT_DATA_PROVIDER_ERROR);
            return;
        }
        if (position >= STAND_IN_DURATION_MS) {
            position = 0;
        }
        prepared = true;
        event(OnPlayerEventListener.PLAYER_EVENT_ON_PREPARED, null);
        playing = true;
        event(OnPlayerEventListener.PLAYER_EVENT_ON_START, null);
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, TICK_MS);
    }

    /** Plays from the start or, when asked, from where the data source's start position is. */
    public void play(boolean updateRender) {
        // updateRender is ignored, so this plays just as play() does: from the current position,
        // or from 0 once the end has been reached.
        play();
    }

    @Override
    public void rePlay(int msec) {
        position = Math.max(0, Math.min(msec, STAND_IN_DURATION_MS));
        play();
    }

    @Override
    public void pause() {
        if (playing) {
            playing = false;
            handler.removeCallbacks(tick);
            event(OnPlayerEventListener.PLAYER_EVENT_ON_PAUSE, null);
        }
    }

    @Override
    public void resume() {
        if (!playing && prepared && position < STAND_IN_DURATION_MS) {
            playing = true;
            event(OnPlayerEventListener.PLAYER_EVENT_ON_RESUME, null);
            handler.removeCallbacks(tick);
            handler.postDelayed(tick, TICK_MS);
        }
    }

    @Override
    public void stop() {
        playing = false;
        prepared = false;
        handler.removeCallbacks(tick);
        event(OnPlayerEventListener.PLAYER_EVENT_ON_STOP, null);
    }

    @Override
    public void seekTo(int msec) {
        position = Math.max(0, Math.min(msec, STAND_IN_DURATION_MS));
        event(OnPlayerEventListener.PLAYER_EVENT_ON_SEEK_TO, null);
        event(OnPlayerEventListener.PLAYER_EVENT_ON_SEEK_COMPLETE, null);
    }

    @Override
    public int getCurrentPosition() {
        return position;
    }

    public int getDuration() {
        return prepared ? STAND_IN_DURATION_MS : 0;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    /** Prepared and not stopped. */
    public boolean isInPlaybackState() {
        return prepared;
    }

    /**
     * A fixed 1280x720 size once prepared, where a real player reports the size of the decoded
     * video.
     */
    public int getVideoWidth() {
        return prepared ? 1280 : 0;
    }

    public int getVideoHeight() {
        return prepared ? 720 : 0;
    }

    public void destroy() {
        playing = false;
        prepared = false;
        handler.removeCallbacks(tick);
        attachContainer(null, false);
        event(OnPlayerEventListener.PLAYER_EVENT_ON_DESTROY, null);
    }

    private void error(int code) {
        if (onErrorEventListener != null) {
            onErrorEventListener.onErrorEvent(code, null);
        }
        if (receiverGroup != null) {
            for (BaseReceiver receiver : receiverGroup.getReceivers()) {
                receiver.onErrorEvent(code, null);
            }
        }
    }

    private void event(int code, Bundle bundle) {
        if (onPlayerEventListener != null) {
            onPlayerEventListener.onPlayerEvent(code, bundle);
        }
        if (receiverGroup != null) {
            for (BaseReceiver receiver : receiverGroup.getReceivers()) {
                receiver.onPlayerEvent(code, bundle);
            }
        }
    }
}
