// Stand-in for the DLNA casting host's AndroidLoggingHandler (not rebuilt here): where the UPnP
// stack's log lines go.
package com.lorlanex.android.dlna.log;

public class AndroidLoggingHandler {

    public interface LogCallback {
        void e(String tag, String msg);

        void i(String tag, String msg);

        void w(String tag, String msg);

        void d(String tag, String msg);
    }
}
