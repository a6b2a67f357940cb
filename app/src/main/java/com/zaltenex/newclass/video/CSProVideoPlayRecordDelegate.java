/*
 * Saves and restores the playback position of CSPro videos for each user, lesson, resource and
 * knowledge point. The player supplies a getter for the current playlist item, the duration and
 * the position. Saving writes the position onto the current playlist item first and then stores a
 * database record built from that item. Restoring prefers a positive position cached on the item,
 * falls back to the database only when there is none, and caches the loaded value back onto the
 * item. A video stopped close to its end is saved as position 0, so the next play starts from the
 * beginning.
 */
package com.zaltenex.newclass.video;

import android.content.Context;

import com.edu24.data.DataApiFactory;
import com.edu24.data.db.entity.DBCSProVideoPlayRecord;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.lorlanex.android.playercontroller.BaseVideoPlayRecordDelegate;

public class CSProVideoPlayRecordDelegate extends BaseVideoPlayRecordDelegate {

    /**
     * Remaining distance to the end, in the unit of duration and position, below which the saved
     * position is reset to 0.
     */
    private static final long SAVE_FINISH_POSITION_DISTANCE = 5000;

    private VideoPlayRecordParamGetter mVideoPlayRecordParamGetter;

    public CSProVideoPlayRecordDelegate(Context context, VideoPlayRecordParamGetter videoPlayRecordParamGetter) {
        super(context);
        mVideoPlayRecordParamGetter = videoPlayRecordParamGetter;
    }

    @Override
    public void saveCurrentVideoPlayProgress() {
        // Example: duration 600000, position 597000, remaining 3000 < 5000, so 0 is saved;
        // position 500000 leaves 100000, so 500000 is saved.
        long startPlayPosition = mVideoPlayRecordParamGetter.getVideoDuration() - mVideoPlayRecordParamGetter.getVideoCurrentPosition() < SAVE_FINISH_POSITION_DISTANCE
                ? 0 : mVideoPlayRecordParamGetter.getVideoCurrentPosition();

        CSProPlayListItem playListItem = mVideoPlayRecordParamGetter.getCurrentPlayListItem();
        if (playListItem != null) {
            // The item is updated first, so the record reads the same value back and later
            // restores can skip the database.
            playListItem.setStartPlayPosition(startPlayPosition);

            // 保存当前视频到数据库
            DBCSProVideoPlayRecord record = new DBCSProVideoPlayRecord();
            record.setUserId(StudyCenterUserHelper.getUserId());
            record.setLessonId(playListItem.getLessonId());
            record.setResourceId(playListItem.getResourceId());
            record.setKnowledgeId(playListItem.getKnowledgeId());
            record.setLastPlayPosition(playListItem.getStartPlayPosition());
            // Wall-clock time of the save; getWatchTime reads it back from the same record.
            record.setWatchTime(System.currentTimeMillis());
            DataApiFactory.getInstance().getDBApi().saveCSProPlayRecord(record);
        }
    }

    @Override
    public long getCurrentVideoStartPlayPosition() {
        long startPlayPosition = 0L;
        CSProPlayListItem playListItem = mVideoPlayRecordParamGetter.getCurrentPlayListItem();
        if (playListItem != null) {
            // Only a positive cached value wins; 0 means not yet loaded or reset, so the database
            // is asked instead.
            if (playListItem.getStartPlayPosition() > 0) {
                startPlayPosition = playListItem.getStartPlayPosition();
            } else {
                DBCSProVideoPlayRecord dbCSProVideoPlayRecord = DataApiFactory.getInstance().getDBApi().getDBCSProVideoPlayRecord(
                        StudyCenterUserHelper.getUserId(), playListItem.getLessonId(),
                        playListItem.getResourceId(), playListItem.getKnowledgeId());
                // The stored position is a boxed value that may be null, so it is checked before
                // unboxing.
                if (dbCSProVideoPlayRecord != null && dbCSProVideoPlayRecord.getLastPlayPosition() != null) {
                    startPlayPosition = dbCSProVideoPlayRecord.getLastPlayPosition();
                    playListItem.setStartPlayPosition(startPlayPosition);
                }
            }
        }
        return startPlayPosition;
    }

    /**
     * Looks up the record by the same four keys used when saving and returns its stored watch
     * time, or 0 when there is no item or no record.
     */
    public long getWatchTime() {
        CSProPlayListItem playListItem = mVideoPlayRecordParamGetter.getCurrentPlayListItem();
        if (playListItem != null) {
            DBCSProVideoPlayRecord dbCSProVideoPlayRecord = DataApiFactory.getInstance().getDBApi().getDBCSProVideoPlayRecord(
                    StudyCenterUserHelper.getUserId(), playListItem.getLessonId(),
                    playListItem.getResourceId(), playListItem.getKnowledgeId());
            if (dbCSProVideoPlayRecord != null)
                return dbCSProVideoPlayRecord.getWatchTime();
        }
        return 0;
    }

    /**
     * Stores the item's current start position, then resets the cached value to 0 so the next
     * getCurrentVideoStartPlayPosition goes to the database.
     */
    public void saveDefaultVideoPlayProgress() {
        CSProPlayListItem playListItem = mVideoPlayRecordParamGetter.getCurrentPlayListItem();
        if (playListItem != null) {
            DBCSProVideoPlayRecord record = new DBCSProVideoPlayRecord();
            record.setUserId(StudyCenterUserHelper.getUserId());
            record.setLessonId(playListItem.getLessonId());
            record.setKnowledgeId(playListItem.getKnowledgeId());
            record.setLastPlayPosition(playListItem.getStartPlayPosition());
            DataApiFactory.getInstance().getDBApi().saveCSProPlayRecord(record);

            playListItem.setStartPlayPosition(0);
        }
    }

    /**
     * Adds access to the current CSPro item on top of the base getter's duration and position
     * values.
     */
    public interface VideoPlayRecordParamGetter extends BaseVideoPlayRecordParamGetter {

        CSProPlayListItem getCurrentPlayListItem();
    }
}
