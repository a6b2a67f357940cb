// Stand-in for the DLNA casting host's control callback (not rebuilt here): the answer to one
// control action sent to a renderer.
package com.lorlanex.android.dlna.listener;

public interface DLNAControlCallback {
    void onSuccess();

    void onFailure(int errorCode, String message);
}
