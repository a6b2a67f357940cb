/*
 * Reads string values from a properties file on the classpath at /assets/sdcard.properties. A
 * lazily created singleton loads the file on the first lookup and caches the Properties object.
 * getValues then returns a key's value decoded again as UTF-8, or null when the file, the key or
 * the value is missing or empty.
 */
package com.zaltenex.newclass.storage.storage;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.Properties;

public class StoragePropertiesHelper {
    private static StoragePropertiesHelper mInstance;
    private Properties mProperties;

    private StoragePropertiesHelper() {
    }

    public static StoragePropertiesHelper getInstance() {
        if (mInstance == null) {
            mInstance = new StoragePropertiesHelper();
        }

        return mInstance;
    }

    /**
     * 加载属性信息
     */
    private Properties loadProperties(String path) {
        if (path == null || path.equals("")) {
            return null;
        }
        // Resolved on the classpath, not through Android's AssetManager; a missing resource gives
        // a null stream and a null result.
        InputStream mInputStream = getClass().getResourceAsStream(path);
        Properties mProperties = null;
        if (mInputStream != null) {
            mProperties = new Properties();
            try {
                // If loading fails partway, the Properties object, possibly empty, is still
                // returned and cached.
                mProperties.load(mInputStream);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    mInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return mProperties;
    }

    /**
     * 获取指定路径下的属性信息
     */
    private Properties getmProperties(String path) {
        // Only a non-null result is cached, so a failed load is tried again on each call; after a
        // successful load, the path argument is ignored.
        if (mProperties == null) {
            mProperties = loadProperties(path);
        }

        return mProperties;
    }

    /**
     * 获取指定属性的值
     */
    public String getValues(String pName) {
        Properties mProperty = getmProperties("/assets/sdcard.properties");
        if (mProperty == null) {
            return null;
        }
        String pValue = mProperty.getProperty(pName);
        if (pValue == null || pValue.equals("")) {
            return null;
        }

        try {
            // Properties.load reads the stream as ISO 8859-1, so taking those bytes back and
            // decoding them as UTF-8 restores text that the file stores in UTF-8.
            pValue = new String(pValue.getBytes("ISO8859-1"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }

        return pValue;
    }
}
