/*
 * Single process-wide access point to the storage objects. Each is created on its first request
 * and then cached in a field of the one DbStore instance.
 */
package com.zaltenex.newclass.storage;

/**
 * 本地存取所有数据类
 */
public class DbStore {
    /**
     * The holder class is initialized, and the instance created, only on the first call to g().
     * JVM class initialization makes that creation happen once.
     */
    private static class DbStoreHolder {
        private static DbStore mInstance = new DbStore();
    }
    public static DbStore g() {
        return DbStoreHolder.mInstance;
    }

    private CategoryStorage mCategoryStorage;
    private CourseStorage mCourseStorage;
    private PlayRecordStorage mPlayRecordStorage;
    private VideoRecordStorage mVideoRecordStorage;
    private VideoLogStorage mVideoLogStorage;

    public CategoryStorage getCategoryStorage() {
        // Storages are built with their no-argument constructors.
        if (mCategoryStorage == null) {
            mCategoryStorage = new CategoryStorage();
        }
        return mCategoryStorage;
    }

    public CourseStorage getCourseStorage() {
        if (mCourseStorage == null) {
            mCourseStorage = new CourseStorage();
        }
        return mCourseStorage;
    }

    public PlayRecordStorage getPlayRecordStorage() {
        if (mPlayRecordStorage == null) {
            mPlayRecordStorage = new PlayRecordStorage();
        }
        return mPlayRecordStorage;
    }

    public VideoRecordStorage getVideoRecordStorage() {
        if (mVideoRecordStorage == null) {
            mVideoRecordStorage = new VideoRecordStorage();
        }
        return mVideoRecordStorage;
    }

    public VideoLogStorage getVideoLogStorage() {
        if (mVideoLogStorage == null) {
            mVideoLogStorage = new VideoLogStorage();
        }
        return mVideoLogStorage;
    }
}
