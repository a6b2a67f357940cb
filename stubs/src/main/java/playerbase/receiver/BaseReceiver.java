// Stand-in for the player host's playerbase.receiver.BaseReceiver (not rebuilt here): a member of a
// receiver group told of the player's events; it sends its own events and requests (retry, stop,
// pause, resume) to whoever plays the group (RelationAssist).
package playerbase.receiver;

import android.content.Context;
import android.os.Bundle;

public abstract class BaseReceiver {

    /** Where a receiver's events and requests go. */
    public interface ReceiverEventSender {
        void onReceiverEvent(int eventCode, Bundle bundle);

        void onRequest(int requestCode, Bundle bundle);
    }

    public static final int REQUEST_RETRY = 1;
    public static final int REQUEST_STOP = 2;
    public static final int REQUEST_PAUSE = 3;
    public static final int REQUEST_RESUME = 4;

    private final Context mContext;
    private IReceiverGroup mGroup;
    private String mKey;
    private ReceiverEventSender mSender;

    public BaseReceiver(Context context) {
        mContext = context;
    }

    void bindGroup(IReceiverGroup group, String key) {
        mGroup = group;
        mKey = key;
    }

    public void bindReceiverEventSender(ReceiverEventSender sender) {
        mSender = sender;
    }

    protected Context getContext() {
        return mContext;
    }

    public String getKey() {
        return mKey;
    }

    /** The group's shared values (an empty set when not in a group). */
    protected GroupValue getGroupValue() {
        if (mGroup == null) {
            mGroup = new ReceiverGroup();
        }
        return mGroup.getGroupValue();
    }

    public void onReceiverBind() {
    }

    public void onReceiverUnBind() {
    }

    public abstract void onPlayerEvent(int eventCode, Bundle bundle);

    public abstract void onErrorEvent(int eventCode, Bundle bundle);

    public abstract void onReceiverEvent(int eventCode, Bundle bundle);

    /** Data a producer (e.g. the network state) hands the receivers. */
    public void onProducerData(String key, Object data) {
    }

    protected void notifyReceiverEvent(int eventCode, Bundle bundle) {
        if (mSender != null) {
            mSender.onReceiverEvent(eventCode, bundle);
        }
    }

    private void request(int code, Bundle bundle) {
        if (mSender != null) {
            mSender.onRequest(code, bundle);
        }
    }

    protected void requestRetry(Bundle bundle) {
        request(REQUEST_RETRY, bundle);
    }

    protected void requestStop(Bundle bundle) {
        request(REQUEST_STOP, bundle);
    }

    protected void requestPause(Bundle bundle) {
        request(REQUEST_PAUSE, bundle);
    }

    protected void requestResume(Bundle bundle) {
        request(REQUEST_RESUME, bundle);
    }

    /** Asks for timer updates; the stand-in player sends them whenever it plays. */
    protected void requestNotifyTimer() {
    }

    protected void requestStopTimer() {
    }
}
