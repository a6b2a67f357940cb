package com.lorlanex.android.account;

/** Remembers the trial course the user was on when sign-in was asked for. */
public final class TrailCourseSession {

    public static final TrailCourseSession INSTANCE = new TrailCourseSession();

    private volatile int mCourseId;

    private TrailCourseSession() {
    }

    public void traceCourseId(int courseId) {
        mCourseId = courseId;
    }
}
