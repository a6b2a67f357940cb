/*
 * Stores Serializable objects as files in an app-private directory, one file per key. By default
 * the key gets the current user id from StudyCenterUserHelper appended, so users get separate
 * files; reads must pass the same isDiffUser flag as the write to reach the same file. Writes run
 * on the RxJava io scheduler and swallow errors, while reads run on the caller's thread and throw.
 * Both paths lock on the class, so within the process a read never overlaps a write.
 */
package com.zaltenex.newclass.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class SerializableManager {
	/**
	 * 序列化数据
	 *
	 * @param key
	 * @param obj
	 *
	 */
	public static void serialize(final Context context, final String key, final Serializable obj) {
		serialize(context, key, obj, true);
	}

	/**
	 * 序列化数据
	 *
	 * @param key
	 * @param obj
	 *
	 */
	public static void serialize(final Context context, final String key, final Serializable obj, final boolean isDiffUser) {
		if (!TextUtils.isEmpty(key)) {
			// The method returns before the file is written, so an immediate read may see older
			// contents or no file at all.
			Observable.create(new Observable.OnSubscribe<Object>() {
				@Override
				public void call(Subscriber<? super Object> subscriber) {
					try {
						synchronized (SerializableManager.class) {
							if (isDiffUser) {
								long id = StudyCenterUserHelper.getUserId();
								// The id is appended directly: key "cart" with user id 42 becomes
								// file "cart42".
								setSharedSerializable(context, key + id, obj);
							} else {
								setSharedSerializable(context, key, obj);
							}
						}
					} catch (Exception e) {
						Log.d("TAG", "########SerializableManager序列化异常##########" + e.getMessage());
						e.printStackTrace();
					}
				}
			})
					.subscribeOn(Schedulers.io())
					.subscribe();


		}
	}

	private static void setSharedSerializable(Context context, String key, Serializable obj) {
		try {
			File f = new File(getDir(context), key);
			if (!f.exists())
				f.createNewFile();
			setSerializableObject(f, obj);
		} catch (Exception e) {
			Log.e("TAG", "SerializableManager setSharedSerializable:");
		}
	}

	/**
	 * 获取反序列化文件数据
	 *
	 * @param key
	 * @return
	 * @throws IOException
	 * @throws ClassNotFoundException
	 */
	public static Object getSharedSerializable(Context context, String key)
			throws IOException, ClassNotFoundException {
		return getSharedSerializable(context, key, true);
	}

	/**
	 * 获取反序列化文件数据
	 *
	 * @param key
	 * @return
	 * @throws IOException
	 * @throws ClassNotFoundException
	 */
	public static Object getSharedSerializable(Context context, String key, boolean isDiffUser)
			throws IOException, ClassNotFoundException {
		if (isDiffUser) {
			long id = StudyCenterUserHelper.getUserId();
			key = key + id;
		}
		// A key never written makes the read below throw FileNotFoundException, which reaches the
		// caller.
		File f = new File(getDir(context), key);
		synchronized (SerializableManager.class) {
			return getSerializableObject(f);
		}
	}

	/**
	 * 反序列化对象
	 *
	 * @param objPath
	 * @return 对象
	 * @throws IOException
	 * @throws ClassNotFoundException
	 */
	private static Object getSerializableObject(String objPath) throws IOException, ClassNotFoundException {
		// 反序列化
		FileInputStream fis = new FileInputStream(objPath);
		try {
			ObjectInputStream in = new ObjectInputStream(fis);
			Object retValue = in.readObject();
			return retValue;
		} finally {
			fis.close();
		}
	}

	/**
	 * 反序列化对象
	 *
	 * @param objFile
	 * @return 对象
	 * @throws IOException
	 * @throws ClassNotFoundException
	 */
	private static Object getSerializableObject(File objFile) throws IOException, ClassNotFoundException {
		return getSerializableObject(objFile.getAbsolutePath());
	}

	/**
	 * 序列化对象
	 *
	 * @param file
	 * @param obj
	 * @throws IOException
	 */
	public static void setSerializableObject(File file, Object obj) throws IOException {
		// FileOutputStream truncates an existing file, so each write replaces the earlier object
		// instead of appending.
		FileOutputStream fos = new FileOutputStream(file);
		try {
			ObjectOutputStream out = new ObjectOutputStream(fos);
			out.writeObject(obj);
			out.flush();
		} finally {
			fos.close();
		}
	}


	private static File getDir(Context context) {
		// MODE_PRIVATE keeps the directory private to this app.
		File f = context.getDir(".hideholder", Context.MODE_PRIVATE);
		if (!f.exists()) {
			f.mkdir();
		}
		return f;
	}
}
