// Stand-in for the Vitamio fork's io.vov.vitamio.caidao.TimeKeeperBean (Vitamio is not served):
// what a play-time keeper starts from: the lesson and resource, the video position (ms) and the
// time already played (ms).
package io.vov.vitamio.caidao;

public class TimeKeeperBean {

    private int lessonId;
    private long resourceId;
    private long currentPosition;
    private long totalPlayTime;

    public int getLessonId() {
        return lessonId;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public long getResourceId() {
        return resourceId;
    }

    public void setResourceId(long resourceId) {
        this.resourceId = resourceId;
    }

    public long getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(long currentPosition) {
        this.currentPosition = currentPosition;
    }

    public long getTotalPlayTime() {
        return totalPlayTime;
    }

    public void setTotalPlayTime(long totalPlayTime) {
        this.totalPlayTime = totalPlayTime;
    }
}
