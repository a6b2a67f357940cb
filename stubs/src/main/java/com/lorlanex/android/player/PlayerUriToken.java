// Stand-in for the player host's com.lorlanex.android.player.PlayerUriToken (not rebuilt here): the
// signed HLS address of a video. No token server is reached here: there is none (null), so callers
// play the address as it is.
package com.lorlanex.android.player;

public class PlayerUriToken {
    public static String getMtsHlsUriToken(String url) {
        return null;
    }
}
