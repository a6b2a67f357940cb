package com.zaltenex.newclass.faq.audio;

/**
 * Which answer's audio a player or an audio view is about (keyed by the answer id): two views of
 * the same answer are equal, so tapping a view whose audio is the one playing pauses or resumes it
 * instead of starting it anew.
 */
public class MetaData {

    private final long mId;

    public MetaData(long id) {
        mId = id;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MetaData && ((MetaData) o).mId == mId;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(mId);
    }
}
