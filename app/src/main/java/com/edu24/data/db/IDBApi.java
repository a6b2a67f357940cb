package com.edu24.data.db;

import com.edu24.data.db.entity.DBCSProCategory;
import com.edu24.data.db.entity.DBCSProVideoPlayRecord;
import com.edu24.data.db.entity.DBCourseRelation;
import com.edu24.data.db.entity.DBEBook;
import com.edu24.data.db.entity.DBLesson;
import com.edu24.data.db.entity.DBLessonRelation;
import com.edu24.data.db.entity.DBMaterialDetailInfo;
import com.edu24.data.db.entity.DBQuestionRecord;
import com.edu24.data.db.entity.DBSynVideoLearnState;
import com.edu24.data.db.entity.DBUploadStudyPathLog;
import com.edu24.data.db.entity.DBUploadVideoLog;
import com.edu24.data.db.entity.DBUserGoods;
import com.edu24.data.server.entity.AnswerDetail;
import com.edu24.data.server.entity.Homework;
import com.edu24.data.server.entity.HomeworkAnswer;

import java.util.List;

/** The local database's queries (rows are kept per user; a save replaces the row with the same key). */
public interface IDBApi {

    // goods, lessons and their relations

    void saveUserGoodsBean(DBUserGoods goods, long userId);

    void saveUserGoodsList(List<DBUserGoods> goodsList, long userId);

    /** Saves the lesson (replacing the user's row of the same lesson); returns it with its row id. */
    DBLesson saveLesson(DBLesson lesson, long userId);

    List<DBLesson> saveLessons(List<DBLesson> lessons, int courseId, long userId);

    List<DBLesson> saveLessons(List<DBLesson> lessons, int courseId, long userId, int lessonType);

    /** Saves the lesson and its relation to the course (class), category and goods. */
    void updateAllCourseLessonInfo(DBLesson lesson, int courseId, int categoryId, int goodsId, long userId);

    void updateAllCourseLessonInfo(List<DBLesson> lessons, int courseId, int categoryId, int goodsId, long userId);

    void saveDBLessonRelation(DBLessonRelation relation, long userId);

    void saveDBCourseRelation(DBCourseRelation relation, long userId);

    /** The product (course) id of the goods' category, 0 if none is stored. */
    long getProductIdByDb(int goodsId, int categoryId, long userId);

    void saveDBSynVideoLearnStateList(List<DBSynVideoLearnState> states, long userId);

    DBEBook saveEBook(DBEBook book, long userId);

    void saveDBMaterialDetailInfo(DBMaterialDetailInfo info, long userId);

    void saveDBMaterialDetailInfoList(List<DBMaterialDetailInfo> infos, long userId);

    // homework

    int getHomeworkProgress(int lessonId, long userId);

    void updateHomeworkProgress(int lessonId, long userId, int progress);

    /** Keeps each topic of the homework and sets the topic's dbId to its row. */
    void insertOrReplaceHomework(Homework homework, long userId, long paperId);

    void updateHomeworkAnswer(long dbId, HomeworkAnswer answer);

    void updateHomeworkAnswerDetail(long dbId, AnswerDetail answerDetail);

    /** The records matching the query's set fields (user, source, paper, lesson, course, task). */
    List<DBQuestionRecord> getQuestionRecord(DBQuestionRecord query);

    DBQuestionRecord getQuestionRecordById(DBQuestionRecord query);

    void insertOrReplaceQuestionRecord(DBQuestionRecord record);

    void deleteQuestionRecord(DBQuestionRecord query);

    // CSPro

    void saveCSProCategory(DBCSProCategory category, long userId);

    void saveCSProPlayRecord(DBCSProVideoPlayRecord record);

    DBCSProVideoPlayRecord getDBCSProVideoPlayRecord(long userId, int lessonId, long resourceId, long knowledgeId);

    // video and study path logs waiting for upload

    void saveDBUploadVideoLog(DBUploadVideoLog log);

    void saveCSProDBUploadVideoLog(DBUploadVideoLog log);

    DBUploadVideoLog getDBUploadVideoLog(long userId, int lessonId, long startTime);

    DBUploadVideoLog getCSProDBUploadVideoLog(long userId, long sourceId, int sourceType, long startTime);

    DBUploadVideoLog getDBUploadVideoLogById(long id);

    /** The user's course (not CSPro) logs. */
    List<DBUploadVideoLog> getListUploadLogs(long userId);

    /** The user's CSPro logs (those with a source type). */
    List<DBUploadVideoLog> getAllCSProUploadVideoLogs(long userId);

    void deleteDBUploadLogById(long id);

    void batchDeleteUploadLogs(List<DBUploadVideoLog> logs);

    void saveStudyPathLog(DBUploadStudyPathLog log);

    DBUploadStudyPathLog getDBUploadStudyPathLogById(long id);

    void deleteDBUploadStudyPathLogById(long id);
}
