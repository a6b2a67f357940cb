/*
 * Declares three long ids that an implementer reports on request.
 */
package com.zaltenex.newclass.studycenter.playerdetails.adapter.listener;

public interface IPlayLessonIdListener {

    long getPlayingLessonId();

    long getPlayingPlaybackResourceId();

    long getLastPlayLiveLessonId();
}
