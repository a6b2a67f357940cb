package com.zaltenex.android.hqdns;

import java.net.InetAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app's DNS helper: resolves a host with the platform resolver on a background thread and answers
 * from what it has resolved so far (null until the first lookup of the host is done).
 */
public class HQDns {

    private static final HQDns sInstance = new HQDns();
    private final Map<String, String> mResolved = new ConcurrentHashMap<>();

    public static HQDns getInstance() {
        return sInstance;
    }

    public String getIpByHostAsync(String host) {
        String ip = mResolved.get(host);
        if (ip == null) {
            new Thread(() -> {
                try {
                    mResolved.put(host, InetAddress.getByName(host).getHostAddress());
                } catch (Exception ignored) {
                    // unresolved: asked again next time
                }
            }, "hqdns").start();
        }
        return ip;
    }
}
