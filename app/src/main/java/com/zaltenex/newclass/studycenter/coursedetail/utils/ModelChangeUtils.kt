/*
 * Copies lesson data between ProductRecordLessonInfo and DBLesson in both directions by assigning
 * each property by hand, with an extra list form for one direction. Each call builds fresh target
 * objects and only reads from the source. A null source never yields null: the list form returns
 * an empty list, and the single forms return an object left at its constructor defaults. Some
 * fields are read through safe-prefixed getters instead of raw properties, and study_progress is
 * set to -1 in every method instead of being copied.
 */
package com.zaltenex.newclass.studycenter.coursedetail.utils

import com.edu24.data.db.entity.DBLesson
import com.lorlanex.android.studycenter.model.ProductRecordLessonInfo

object ModelChangeUtils {

    /**
     * Keeps the input order and makes one output per element, so duplicates stay duplicated; the
     * result is a new list, so adding or removing items in it does not touch src.
     */
    fun productRecordLessonModelToDbLesson(src: List<ProductRecordLessonInfo>?): List<DBLesson> {
        val dbLessonList = mutableListOf<DBLesson>()
        // The safe call skips the loop when src is null, so a null input and an empty input both
        // return an empty list.
        src?.forEach { productRecordLessonModel ->
            DBLesson().apply {
                lesson_id = productRecordLessonModel.lesson_id
                course_id = productRecordLessonModel.course_id
                // Fields like this one take the source's safe-prefixed getter rather than the raw
                // property, so the stored value is whatever that getter yields for the source.
                order = productRecordLessonModel.safeOrder
                duration = productRecordLessonModel.safeDuration
                draft = productRecordLessonModel.draft
                url = productRecordLessonModel.url
                download_url = productRecordLessonModel.download_url
                pak_url = productRecordLessonModel.pak_url
                status = productRecordLessonModel.status
                title = productRecordLessonModel.title
                lessonType = productRecordLessonModel.safeLessonType
                publish_date = productRecordLessonModel.safePublish_date
                // Download fields such as isAddedToDownload, state, fileSavePath and autoResume
                // are copied as they are, so a converted lesson carries the source's download
                // status.
                isAddedToDownload = productRecordLessonModel.isAddedToDownload
                state = productRecordLessonModel.state
                fileSavePath = productRecordLessonModel.fileSavePath
                fileName = productRecordLessonModel.fileName
                fileLength = productRecordLessonModel.fileLength
                autoRename = productRecordLessonModel.autoRename
                autoResume = productRecordLessonModel.autoResume
                progress = productRecordLessonModel.safeProgress
                timeStamp = productRecordLessonModel.safeTimeStamp
                className = productRecordLessonModel.className
                validCode = productRecordLessonModel.validCode
                homeworkProgress = productRecordLessonModel.safeHomeworkProgress
                createTime = productRecordLessonModel.safeCreateTime
                updateTime = productRecordLessonModel.safeUpdateTime
                is_prestudy = productRecordLessonModel.safeIsPreStudy
                // Set to -1 for every converted lesson whatever the source holds; no
                // study_progress is read from the source in this direction.
                study_progress = -1
                can_download = productRecordLessonModel.safeCanDownload
                is_questions = productRecordLessonModel.safeIsQuestions
                downloadId = productRecordLessonModel.downloadId
                pak_url = productRecordLessonModel.pak_url
                hasDoHomework = productRecordLessonModel.safeHasDoHomework
                is_unlock = productRecordLessonModel.is_unlock
                userId = productRecordLessonModel.safeUserId
                downloadState = productRecordLessonModel.downloadState
                videoSize = productRecordLessonModel.videoSize
                expectPublishTime = productRecordLessonModel.expectPublishTime
                // These three URLs are the ones EvaluateItemUtils.isValidVideo checks on a
                // DBLesson, so a source with any non-empty one gives a lesson that passes that
                // check.
                hd_url = productRecordLessonModel.hd_url
                md_url = productRecordLessonModel.md_url
                sd_url = productRecordLessonModel.sd_url
                questionIds = productRecordLessonModel.questionIds
                paragraphs = productRecordLessonModel.paragraphs
                drafts = productRecordLessonModel.drafts
                finish_rate = productRecordLessonModel.finish_rate
                deadline = productRecordLessonModel.deadline
                isHasHomeworkRecord = productRecordLessonModel.isHasHomeworkRecord
                isUpdateLesson = productRecordLessonModel.isUpdateLesson
                resource_id = productRecordLessonModel.resource_id
            }.apply {
                // Runs after the first apply has set every field, so each lesson is added to the
                // list fully populated.
                dbLessonList.add(this)
            }
        }
        // Built mutable but returned as List; its size equals the size of src, or 0 when src is
        // null.
        return dbLessonList
    }

    /**
     * For a null src this returns a DBLesson with no fields assigned, not null, so callers cannot
     * detect a missing source with a null check.
     */
    fun productRecordLessonModelToDbLesson(src: ProductRecordLessonInfo?): DBLesson {
        return DBLesson().apply {
            // All assignments run inside let, so none of them run for a null src and all of them
            // run for a non-null one.
            src?.let { productRecordLessonModel ->
                lesson_id = productRecordLessonModel.lesson_id
                course_id = productRecordLessonModel.course_id
                order = productRecordLessonModel.safeOrder
                duration = productRecordLessonModel.safeDuration
                draft = productRecordLessonModel.draft
                url = productRecordLessonModel.url
                download_url = productRecordLessonModel.download_url
                pak_url = productRecordLessonModel.pak_url
                status = productRecordLessonModel.status
                title = productRecordLessonModel.title
                lessonType = productRecordLessonModel.safeLessonType
                publish_date = productRecordLessonModel.safePublish_date
                isAddedToDownload = productRecordLessonModel.isAddedToDownload
                state = productRecordLessonModel.state
                fileSavePath = productRecordLessonModel.fileSavePath
                fileName = productRecordLessonModel.fileName
                fileLength = productRecordLessonModel.fileLength
                autoRename = productRecordLessonModel.autoRename
                autoResume = productRecordLessonModel.autoResume
                progress = productRecordLessonModel.safeProgress
                timeStamp = productRecordLessonModel.safeTimeStamp
                className = productRecordLessonModel.className
                validCode = productRecordLessonModel.validCode
                homeworkProgress = productRecordLessonModel.safeHomeworkProgress
                createTime = productRecordLessonModel.safeCreateTime
                updateTime = productRecordLessonModel.safeUpdateTime
                is_prestudy = productRecordLessonModel.safeIsPreStudy
                // Same fixed -1 as in the list form, so both DBLesson builders agree on
                // study_progress.
                study_progress = -1
                can_download = productRecordLessonModel.safeCanDownload
                is_questions = productRecordLessonModel.safeIsQuestions
                downloadId = productRecordLessonModel.downloadId
                pak_url = productRecordLessonModel.pak_url
                hasDoHomework = productRecordLessonModel.safeHasDoHomework
                is_unlock = productRecordLessonModel.is_unlock
                userId = productRecordLessonModel.safeUserId
                downloadState = productRecordLessonModel.downloadState
                videoSize = productRecordLessonModel.videoSize
                expectPublishTime = productRecordLessonModel.expectPublishTime
                hd_url = productRecordLessonModel.hd_url
                md_url = productRecordLessonModel.md_url
                sd_url = productRecordLessonModel.sd_url
                questionIds = productRecordLessonModel.questionIds
                paragraphs = productRecordLessonModel.paragraphs
                drafts = productRecordLessonModel.drafts
                finish_rate = productRecordLessonModel.finish_rate
                deadline = productRecordLessonModel.deadline
                isHasHomeworkRecord = productRecordLessonModel.isHasHomeworkRecord
                isUpdateLesson = productRecordLessonModel.isUpdateLesson
                resource_id = productRecordLessonModel.resource_id
            }

        }
    }

    /**
     * Reverse of the single-item form: fills a new ProductRecordLessonInfo from a DBLesson using
     * the same set of fields, and returns an unfilled object when src is null.
     */
    fun dbLessonToProductRecordLessonModel(src: DBLesson?): ProductRecordLessonInfo {
        return ProductRecordLessonInfo().apply {
            src?.let {
                lesson_id = it.lesson_id
                course_id = it.course_id
                // Reads DBLesson's own safe-prefixed getters, so on a round trip these fields pass
                // through safe getters on both models.
                order = it.safeOrder
                duration = it.safeDuration
                draft = it.draft
                url = it.url
                download_url = it.download_url
                pak_url = it.pak_url
                status = it.status
                title = it.title
                lessonType = it.safeLessonType
                publish_date = it.safePublish_date
                isAddedToDownload = it.isAddedToDownload
                state = it.state
                fileSavePath = it.fileSavePath
                fileName = it.fileName
                fileLength = it.fileLength
                autoRename = it.autoRename
                autoResume = it.autoResume
                progress = it.safeProgress
                timeStamp = it.safeTimeStamp
                className = it.className
                validCode = it.validCode
                homeworkProgress = it.safeHomeworkProgress
                createTime = it.safeCreateTime
                updateTime = it.safeUpdateTime
                is_prestudy = it.safeIsPreStudy
                // Also fixed at -1, so a DBLesson with study_progress 40 comes out as -1 here and
                // stays -1 if it is converted back again.
                study_progress = -1
                can_download = it.safeCanDownload
                is_questions = it.safeIsQuestions
                downloadId = it.downloadId
                pak_url = it.pak_url
                hasDoHomework = it.safeHasDoHomework
                is_unlock = it.is_unlock
                userId = it.safeUserId
                downloadState = it.downloadState
                videoSize = it.videoSize
                expectPublishTime = it.expectPublishTime
                hd_url = it.hd_url
                md_url = it.md_url
                sd_url = it.sd_url
                questionIds = it.questionIds
                paragraphs = it.paragraphs
                drafts = it.drafts
                finish_rate = it.finish_rate
                deadline = it.deadline
                isHasHomeworkRecord = it.isHasHomeworkRecord
                isUpdateLesson = it.isUpdateLesson
                // This is the last copied field; a property added to both models is carried across
                // only once it is assigned in all three methods.
                resource_id = it.resource_id
            }
        }
    }
}
