// Stand-in for the e-book reader SDK's controller (com.zaltenex.android.ebookviewsdk, a host not in
// the tree): it keeps the reader's parameters (user, token, app id, version) and the signs (licence
// files) of books, one file <sign folder>/<uid>_<bookId>.pem each. No e-book server (the licence
// issuer) is here, so no sign is ever issued: hasSign answers yes only for a sign file that already
// exists in the sign folder (getPemFilePath names the file), and neither this stand-in nor the
// reading view makes one.
package com.zaltenex.android.ebookviewsdk;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class EBookSDKController {

    private static final EBookSDKController sInstance = new EBookSDKController();

    private final EbookSDK mEbookSDK = new EbookSDK();
    private long mUid;
    private String mToken;
    private String mAppId;
    private String mVersionName;
    private int mVersionCode;

    public static EBookSDKController getInstance() {
        return sInstance;
    }

    public void setParams(long uid, String token, String appId, String versionName, int versionCode) {
        mUid = uid;
        mToken = token;
        mAppId = appId;
        mVersionName = versionName;
        mVersionCode = versionCode;
    }

    /** Whether the signed-in user has a sign for the book (it can then be read offline). */
    public boolean hasSign(int bookId) {
        String path = mEbookSDK.getPemFilePath(mUid, bookId);
        return path != null && new File(path).isFile();
    }

    public void close() {
    }

    public EbookSDK getEbookSDK() {
        return mEbookSDK;
    }

    /** The SDK's file and host settings. */
    public static class EbookSDK {
        /** Where the signs are kept; set by the host (null: no sign folder, so no signs). */
        public static File sSignFolder;
        private final Map<String, String> mHosts = new HashMap<>();

        public String getPemFilePath(long uid, int bookId) {
            return sSignFolder == null ? null : new File(sSignFolder, uid + "_" + bookId + ".pem").getPath();
        }

        /** Makes the SDK reach host at ip:port. */
        public void addHostConfig(String host, String ip, int port) {
            mHosts.put(host, ip + ":" + port);
        }
    }
}
