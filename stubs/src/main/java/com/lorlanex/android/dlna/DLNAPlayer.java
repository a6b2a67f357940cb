// Stand-in for the DLNA casting host's DLNAPlayer (not rebuilt here): the remote control of a
// renderer. No renderer exists here, so a connect answers failure (-1) and nothing is played; the
// volume it keeps is 0..100 in steps of 10.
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

    /** No renderer answers here: the connect fails. */
    public void connect(DeviceInfo deviceInfo) {
        if (mConnectListener != null) {
            mConnectListener.onConnect(deviceInfo, -1);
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

    /** Sends the address to the connected renderer (none here, so nothing plays). */
    public void startPlayMedia(String url, int startPosition) {
        if (mConnectDevice == null && mPlayerListener != null) {
            mPlayerListener.onError(-1, 0);
        }
    }

    public void play(DLNAControlCallback callback) {
        answer(callback);
    }

    public void play(String speed, DLNAControlCallback callback) {
        answer(callback);
    }

    public void pause(DLNAControlCallback callback) {
        answer(callback);
    }

    public void stop(DLNAControlCallback callback) {
        mDeviceState = 0;
        answer(callback);
    }

    public void seekTo(long position, DLNAControlCallback callback) {
        answer(callback);
    }

    private void answer(DLNAControlCallback callback) {
        if (callback != null) {
            callback.onFailure(-1, "no renderer connected");
        }
    }

    public void destroy() {
        mConnectDevice = null;
        mDeviceState = 0;
    }
}
