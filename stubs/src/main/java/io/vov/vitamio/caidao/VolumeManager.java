// Stand-in for the Vitamio fork's io.vov.vitamio.caidao.VolumeManager (Vitamio is not served): the
// music stream's volume from the platform AudioManager.
package io.vov.vitamio.caidao;

import android.content.Context;
import android.media.AudioManager;

public class VolumeManager {

    private static VolumeManager sInstance;
    private final AudioManager mAudioManager;

    private VolumeManager(Context context) {
        mAudioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    public static synchronized VolumeManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new VolumeManager(context);
        }
        return sInstance;
    }

    public int getCurrentVolume() {
        return mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    public int getMaxVolume() {
        return mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    public void setVolume(int volume) {
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Math.max(0, Math.min(volume, getMaxVolume())), 0);
    }
}
