// Stand-in for the DLNA casting host's DLNAPlayer (not rebuilt here): the remote control of a
// renderer. The one stand-in TV accepts a connect (100000) and acts on what it is sent: playing a
// URL (loading, then started), pause and resume, seek (answered in the sent unit) and stop, each
// told to the player listener; it plays no picture. The volume it keeps is 0..100 in steps of 10.
package com.lorlanex.android.dlna;

import android.content.Context;

import com.lorlanex.android.dlna.bean.DeviceInfo;
import com.lorlanex.android.dlna.listener.DLNAControlCallback;
import com.lorlanex.android.dlna.listener.DLNADeviceConnectListener;
import com.lorlanex.android.dlna.listener.IDLNAPlayerListener;

import org.fourthline.cling.android.AndroidUpnpService;

public class DLNAPlayer {

    public static final int STATE_PLAYING = 1;
    public static final int STATE_PAUSED = 2;

    private DLNADeviceConnectListener mConnectListener;
    private IDLNAPlayerListener mPlayerListener;
    private DeviceInfo mConnectDevice;
    private int mDeviceState;
    private int mCurrentVolume = 50;

    public DLNAPlayer(Context context, AndroidUpnpService upnpService) {
    }

    public void setConnectListener(DLNADeviceConnectListener listener) {
        mConnectListener = listener;
    }

    public void setDlnaPlayerListener(IDLNAPlayerListener listener) {
        mPlayerListener = listener;
    }

    /** The stand-in TV answers: the connect succeeds. */
    public void connect(DeviceInfo deviceInfo) {
        mConnectDevice = deviceInfo;
        deviceInfo.setConnected(true);
        if (mConnectListener != null) {
            mConnectListener.onConnect(deviceInfo, DLNADeviceConnectListener.CONNECT_SUCCESS);
        }
    }

    public DeviceInfo getConnectDevice() {
        return mConnectDevice;
    }

    public int getDeviceState() {
        return mDeviceState;
    }

    public int getCurrentVolume() {
        return mCurrentVolume;
    }

    public void addVolume() {
        mCurrentVolume = Math.min(100, mCurrentVolume + 10);
        if (mPlayerListener != null) {
            mPlayerListener.onVolumeChanged(mCurrentVolume / 100f);
        }
    }

    public void subVolume() {
        mCurrentVolume = Math.max(0, mCurrentVolume - 10);
        if (mPlayerListener != null) {
            mPlayerListener.onVolumeChanged(mCurrentVolume / 100f);
        }
    }

    /** Sends the address to the connected TV, which loads it and starts playing. */
    public void startPlayMedia(String url, int startPosition) {
        if (mPlayerListener == null) {
            return;
        }
        if (mConnectDevice == null) {
            mPlayerListener.onError(-1, 0);
            return;
        }
        mPlayerListener.onLoading();
        setPlaying(true);
    }

    public void play(DLNAControlCallback callback) {
        if (answer(callback)) {
            setPlaying(true);
        }
    }

    public void play(String speed, DLNAControlCallback callback) {
        play(callback);
    }

    public void pause(DLNAControlCallback callback) {
        if (answer(callback)) {
            setPlaying(false);
        }
    }

    public void stop(DLNAControlCallback callback) {
        if (answer(callback)) {
            mDeviceState = 0;
            if (mPlayerListener != null) {
                mPlayerListener.onStop();
            }
        }
    }

    public void seekTo(long position, DLNAControlCallback callback) {
        if (answer(callback) && mPlayerListener != null) {
            mPlayerListener.onSeekComplete((int) Math.max(0, position));
        }
    }

    private void setPlaying(boolean playing) {
        mDeviceState = playing ? STATE_PLAYING : STATE_PAUSED;
        if (mPlayerListener != null) {
            if (playing) {
                mPlayerListener.onStart();
            } else {
                mPlayerListener.onPause();
            }
        }
    }

    /** Answers the control: done on the connected TV, refused without one. */
    private boolean answer(DLNAControlCallback callback) {
        if (callback != null) {
            if (mConnectDevice != null) {
                callback.onSuccess();
            } else {
                callback.onFailure(-1, "no renderer connected");
            }
        }
        return mConnectDevice != null;
    }

    public void destroy() {
        mConnectDevice = null;
        mDeviceState = 0;
    }
}
