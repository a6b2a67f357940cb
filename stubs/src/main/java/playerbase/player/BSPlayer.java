// Stand-in for the player host's playerbase.player.BSPlayer (not rebuilt here): a player a
// subclass builds on one RelationAssist: it plays an item (from a position), pauses, resumes and
// stops, keeps the rate, hosts a receiver group of covers, and hands the events to the subclass's
// callbacks. Nothing is decoded (see RelationAssist).
package playerbase.player;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import base.BasePlayListItem;
import playerbase.event.OnPlayerEventListener;
import playerbase.receiver.GroupValue;
import playerbase.receiver.IReceiverGroup;

public abstract class BSPlayer {

    protected Context mContext;
    protected RelationAssist mRelationAssist;
    protected BasePlayListItem mCurrentPlayItem;
    private float mRate = 1f;
    private boolean mPaused;

    protected BSPlayer(Context context) {
        mContext = context;
        mRelationAssist = onCreateRelationAssist(context);
        mRelationAssist.setOnPlayerEventListener((eventCode, bundle) -> {
            if (eventCode == OnPlayerEventListener.PLAYER_EVENT_ON_PAUSE) {
                mPaused = true;
            } else if (eventCode == OnPlayerEventListener.PLAYER_EVENT_ON_START
                    || eventCode == OnPlayerEventListener.PLAYER_EVENT_ON_RESUME
                    || eventCode == OnPlayerEventListener.PLAYER_EVENT_ON_STOP) {
                mPaused = false;
            }
            onCallBackPlayerEvent(eventCode, bundle);
        });
        mRelationAssist.setOnErrorEventListener(this::onCallBackErrorEvent);
        mRelationAssist.setOnReceiverEventListener(this::onCallBackReceiverEvent);
        onInit(context);
    }

    protected abstract RelationAssist onCreateRelationAssist(Context context);

    protected abstract void onInit(Context context);

    protected abstract void onSetDataSource(BasePlayListItem dataSource);

    protected abstract void onDoPlay();

    protected abstract void onDoPause();

    protected abstract void onCallBackPlayerEvent(int eventCode, Bundle bundle);

    protected abstract void onCallBackErrorEvent(int eventCode, Bundle bundle);

    protected abstract void onCallBackReceiverEvent(int eventCode, Bundle bundle);

    public void play(BasePlayListItem dataSource) {
        playAtVideoPosition(dataSource, 0, false);
    }

    /** Plays the item from the position (ms). */
    public void playAtVideoPosition(BasePlayListItem dataSource, int position, boolean updateRender) {
        mCurrentPlayItem = dataSource;
        onSetDataSource(dataSource);
        mRelationAssist.setDataSource(dataSource);
        mRelationAssist.setSpeed(mRate);
        onDoPlay();
        if (position > 0) {
            mRelationAssist.rePlay(position);
        } else {
            mRelationAssist.play();
        }
    }

    public void pause() {
        onDoPause();
        mRelationAssist.pause();
    }

    public void resume() {
        onDoPlay();
        mRelationAssist.resume();
    }

    public void stop() {
        mRelationAssist.stop();
    }

    public void destroy() {
        mRelationAssist.destroy();
    }

    public boolean isPlaying() {
        return mRelationAssist.isPlaying();
    }

    public boolean isPaused() {
        return mPaused;
    }

    public boolean isInPlaybackState() {
        return mRelationAssist.isInPlaybackState();
    }

    public int getCurrentPosition() {
        return mRelationAssist.getCurrentPosition();
    }

    public void seekTo(int msec) {
        mRelationAssist.seekTo(msec);
    }

    public float getRate() {
        return mRate;
    }

    public void setRate(float rate) {
        mRate = rate > 0 ? rate : 1f;
        mRelationAssist.setSpeed(mRate);
    }

    public void attachContainer(ViewGroup container, boolean updateRender) {
        mRelationAssist.attachContainer(container, updateRender);
    }

    public IReceiverGroup getReceiverGroup() {
        return mRelationAssist.getReceiverGroup();
    }

    public void setReceiverGroup(IReceiverGroup receiverGroup) {
        mRelationAssist.setReceiverGroup(receiverGroup);
    }

    /** The shared values of the receiver group (null without one). */
    public GroupValue getGroupValue() {
        IReceiverGroup group = mRelationAssist.getReceiverGroup();
        return group != null ? group.getGroupValue() : null;
    }
}
