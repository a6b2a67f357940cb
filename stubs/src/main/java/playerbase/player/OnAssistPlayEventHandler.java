// Stand-in for the player host's playerbase.player.OnAssistPlayEventHandler (not rebuilt here): what
// a cover's request does to the player: retry plays again from the bundle's "int_data" position
// (or where it was), stop, pause and resume do so.
package playerbase.player;

import android.os.Bundle;

import playerbase.receiver.BaseReceiver;

public class OnAssistPlayEventHandler {

    public void onAssistHandle(AssistPlay assistPlay, int requestCode, Bundle bundle) {
        switch (requestCode) {
            case BaseReceiver.REQUEST_RETRY:
                requestRetry(assistPlay, bundle);
                break;
            case BaseReceiver.REQUEST_STOP:
                requestStop(assistPlay, bundle);
                break;
            case BaseReceiver.REQUEST_PAUSE:
                requestPause(assistPlay, bundle);
                break;
            case BaseReceiver.REQUEST_RESUME:
                requestResume(assistPlay, bundle);
                break;
            default:
                break;
        }
    }

    public void requestRetry(AssistPlay assistPlay, Bundle bundle) {
        int position = bundle != null ? bundle.getInt("int_data", assistPlay.getCurrentPosition()) : assistPlay.getCurrentPosition();
        assistPlay.rePlay(position);
    }

    public void requestStop(AssistPlay assistPlay, Bundle bundle) {
        assistPlay.stop();
    }

    public void requestPause(AssistPlay assistPlay, Bundle bundle) {
        assistPlay.pause();
    }

    public void requestResume(AssistPlay assistPlay, Bundle bundle) {
        assistPlay.resume();
    }
}
