// Stand-in for the app's video player host (package base, not rebuilt here): audio focus for a
// player. It asks the platform AudioManager for focus and tells its listener of gains and losses;
// the headset/alarm receiver is only registered, nothing reaches it here.
package base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

public class MediaFocusRelationManager {

    public interface AudioPlayStateChangeListener {
        void onGainFocus();

        void onLossFocus();

        void onLossFocusTransient();
    }

    private final Context mContext;
    private final AudioManager mAudioManager;
    private AudioPlayStateChangeListener mListener;
    private BroadcastReceiver mHeadsetReceiver;

    private final AudioManager.OnAudioFocusChangeListener mFocusListener = focusChange -> {
        if (mListener == null) {
            return;
        }
        if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
            mListener.onGainFocus();
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            mListener.onLossFocus();
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT
                || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
            mListener.onLossFocusTransient();
        }
    };

    public MediaFocusRelationManager(Context context) {
        mContext = context.getApplicationContext();
        mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
    }

    @SuppressWarnings("deprecation")
    public boolean requestAudioFocus(int focusGain) {
        return mAudioManager != null && mAudioManager.requestAudioFocus(mFocusListener,
                AudioManager.STREAM_MUSIC, focusGain) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    @SuppressWarnings("deprecation")
    public void abandonAudioFocus() {
        if (mAudioManager != null) {
            mAudioManager.abandonAudioFocus(mFocusListener);
        }
    }

    /** Unplugging a headset counts as losing focus. */
    public void registerAlarmHeadsetReceiver() {
        if (mHeadsetReceiver != null) {
            return;
        }
        mHeadsetReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (mListener != null && AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
                    mListener.onLossFocus();
                }
            }
        };
        mContext.registerReceiver(mHeadsetReceiver, new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
    }

    public void unregisterAlarmHeadsetReceiver() {
        if (mHeadsetReceiver != null) {
            mContext.unregisterReceiver(mHeadsetReceiver);
            mHeadsetReceiver = null;
        }
    }

    public void setPhoneAndHeadsetStateListener(AudioPlayStateChangeListener listener) {
        mListener = listener;
    }
}
