package com.lorlanex.android.platform.cache;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * A small disk cache of the last answers the screens showed (a text, e.g. JSON, or a Serializable
 * per key), so a screen can show them before the server answers. One file per key, in the app's
 * cache folder (or the folder given).
 */
public class SimpleDiskLruCache {

    private final File mDir;

    public SimpleDiskLruCache(Context context) {
        this(context, null);
    }

    public SimpleDiskLruCache(Context context, File cacheDir) {
        mDir = cacheDir != null ? cacheDir : new File(context.getApplicationContext().getCacheDir(), "simple_disk_cache");
        mDir.mkdirs();
    }

    public static SimpleDiskLruCache newInstance(Context context) {
        return new SimpleDiskLruCache(context);
    }

    public static SimpleDiskLruCache newInstance(Context context, File cacheDir) {
        return new SimpleDiskLruCache(context, cacheDir);
    }

    private File file(String key, String kind) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            return new File(mDir, String.format("%032x", new BigInteger(1, digest)) + kind);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public synchronized void set(String key, String value) {
        if (key == null || value == null) {
            return;
        }
        file(key, ".obj").delete();
        try (FileOutputStream out = new FileOutputStream(file(key, ".txt"))) {
            out.write(value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignored) {
            // a cache that cannot write only misses next time
        }
    }

    public synchronized void set(String key, Serializable value) {
        if (key == null || value == null) {
            return;
        }
        file(key, ".txt").delete();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key, ".obj")))) {
            out.writeObject(value);
        } catch (IOException ignored) {
            // a cache that cannot write only misses next time
        }
    }

    /** The text kept under key, or null. */
    public synchronized String getString(String key) {
        File f = file(key, ".txt");
        if (!f.exists()) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(f)) {
            byte[] bytes = new byte[(int) f.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) break;
                read += n;
            }
            return new String(bytes, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /** The object kept under key, or null. */
    public synchronized Serializable getSerializable(String key) {
        File f = file(key, ".obj");
        if (!f.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
            return (Serializable) in.readObject();
        } catch (IOException | ClassNotFoundException | ClassCastException e) {
            return null;
        }
    }

    public synchronized boolean contains(String key) {
        return key != null && (file(key, ".txt").exists() || file(key, ".obj").exists());
    }

    /** Nothing stays open between calls; kept for the screens that close the cache when they go. */
    public void close() {
    }
}
