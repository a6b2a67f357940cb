/*
 * Keeps each user's local copy of goods, lessons and their relations, video learning states,
 * e-books, materials, homework, question records, play records and upload logs in greenDAO tables.
 * Most saves are upserts: stamp the user id, find an existing row by that entity's natural key
 * with first(), copy its id onto the incoming object (or null when none), then call
 * insertOrReplace. The list saves wrap this loop in runInTx. Homework content and answers are
 * stored as Gson JSON, and upload logs are split by whether sourceType is null.
 */
package com.edu24.data.db;

import com.edu24.data.db.entity.DBCSProCategory;
import com.edu24.data.db.entity.DBCSProCategoryDao;
import com.edu24.data.db.entity.DBCSProVideoPlayRecord;
import com.edu24.data.db.entity.DBCSProVideoPlayRecordDao;
import com.edu24.data.db.entity.DBCourseRelation;
import com.edu24.data.db.entity.DBCourseRelationDao;
import com.edu24.data.db.entity.DBEBook;
import com.edu24.data.db.entity.DBEBookDao;
import com.edu24.data.db.entity.DBHomeworkTopic;
import com.edu24.data.db.entity.DBHomeworkTopicDao;
import com.edu24.data.db.entity.DBLesson;
import com.edu24.data.db.entity.DBLessonDao;
import com.edu24.data.db.entity.DBLessonRelation;
import com.edu24.data.db.entity.DBLessonRelationDao;
import com.edu24.data.db.entity.DBMaterialDetailInfo;
import com.edu24.data.db.entity.DBMaterialDetailInfoDao;
import com.edu24.data.db.entity.DBQuestionRecord;
import com.edu24.data.db.entity.DBQuestionRecordDao;
import com.edu24.data.db.entity.DBSynVideoLearnState;
import com.edu24.data.db.entity.DBSynVideoLearnStateDao;
import com.edu24.data.db.entity.DBUploadStudyPathLog;
import com.edu24.data.db.entity.DBUploadVideoLog;
import com.edu24.data.db.entity.DBUploadVideoLogDao;
import com.edu24.data.db.entity.DBUserGoods;
import com.edu24.data.db.entity.DBUserGoodsDao;
import com.edu24.data.db.entity.DaoSession;
import com.edu24.data.server.entity.AnswerDetail;
import com.edu24.data.server.entity.Homework;
import com.edu24.data.server.entity.HomeworkAnswer;
import com.google.gson.Gson;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import java.util.ArrayList;
import java.util.List;

/** IDBApi over the greenDAO session of {@link DaoFactory}. */
public class DBApiImpl implements IDBApi {

    /**
     * One Gson instance serves every JSON column written here: homework content in
     * insertOrReplaceHomework and answers in updateAnswer.
     */
    private final Gson mGson = new Gson();

    /**
     * Fetched from the DaoFactory singleton on every call rather than cached, so each operation
     * uses whatever session the factory holds at that moment.
     */
    private DaoSession session() {
        return DaoFactory.getInstance().getDaoSession();
    }

    /**
     * Returns the first match, or null when none. limit(1) stops a non-unique key from loading
     * every row, and with no ordering set, which match comes first is up to the database.
     */
    private static <T> T first(QueryBuilder<T> qb) {
        List<T> list = qb.limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public void saveUserGoodsBean(DBUserGoods goods, long userId) {
        // Overwrites any user id the object carried, so the row is always stored under the given
        // user.
        goods.setUserId(userId);
        DBUserGoods old = first(session().getDBUserGoodsDao().queryBuilder()
                .where(DBUserGoodsDao.Properties.UserId.eq(userId), DBUserGoodsDao.Properties.GoodsId.eq(goods.getSafeGoodsId())));
        // Copying the matched row's id makes insertOrReplace overwrite that row. Null, when
        // nothing matched, clears any id the object brought along, so it goes in as a new row
        // instead of replacing an unrelated one.
        goods.setId(old == null ? null : old.getId());
        session().getDBUserGoodsDao().insertOrReplace(goods);
    }

    @Override
    public void saveUserGoodsList(List<DBUserGoods> goodsList, long userId) {
        if (goodsList == null) {
            return;
        }
        // One transaction for the whole list: if any save throws, runInTx does not mark it
        // successful, so none of the goods are kept.
        session().runInTx(() -> {
            for (DBUserGoods goods : goodsList) {
                saveUserGoodsBean(goods, userId);
            }
        });
    }

    @Override
    public DBLesson saveLesson(DBLesson lesson, long userId) {
        lesson.setUserId(userId);
        DBLesson old = first(session().getDBLessonDao().queryBuilder()
                .where(DBLessonDao.Properties.UserId.eq(userId), DBLessonDao.Properties.Lesson_id.eq(lesson.getSafeLesson_id())));
        // Same upsert, keyed on user and getSafeLesson_id; the method returns the same object it
        // was given.
        lesson.setId(old == null ? null : old.getId());
        session().getDBLessonDao().insertOrReplace(lesson);
        return lesson;
    }

    @Override
    public List<DBLesson> saveLessons(List<DBLesson> lessons, int courseId, long userId) {
        // A null list yields a new empty list rather than null, so callers can iterate the result
        // without a check.
        if (lessons == null) {
            return new ArrayList<>();
        }
        session().runInTx(() -> {
            for (DBLesson lesson : lessons) {
                // Every lesson is rewritten with the given courseId before saving, replacing
                // whatever course it held, and the input list itself is returned.
                lesson.setCourse_id(courseId);
                saveLesson(lesson, userId);
            }
        });
        return lessons;
    }

    @Override
    public List<DBLesson> saveLessons(List<DBLesson> lessons, int courseId, long userId, int lessonType) {
        if (lessons != null) {
            for (DBLesson lesson : lessons) {
                lesson.setLessonType(lessonType);
            }
        }
        return saveLessons(lessons, courseId, userId);
    }

    @Override
    public void updateAllCourseLessonInfo(DBLesson lesson, int courseId, int categoryId, int goodsId, long userId) {
        // Writes the lesson row and then its relation row as two separate writes, with no
        // transaction around them.
        saveLesson(lesson, userId);
        DBLessonRelation relation = lesson.getmDBLessonRelation();
        // Reuses the relation already attached to the lesson when there is one, so its id and
        // other fields carry over; otherwise it starts a fresh one.
        if (relation == null) {
            relation = new DBLessonRelation();
        }
        relation.setLessonId(lesson.getSafeLesson_id());
        relation.setLesson_id(lesson.getSafeLesson_id());
        relation.setCourseId(courseId);
        relation.setCategoryId(categoryId);
        relation.setGoodsId(goodsId);
        relation.setLessonTitle(lesson.getTitle());
        // A null resource id stays null; otherwise the value is converted with longValue().
        relation.setResourceId(lesson.getResource_id() == null ? null : lesson.getResource_id().longValue());
        saveDBLessonRelation(relation, userId);
        lesson.setmDBLessonRelation(relation);
    }

    @Override
    public void updateAllCourseLessonInfo(List<DBLesson> lessons, int courseId, int categoryId, int goodsId, long userId) {
        if (lessons == null) {
            return;
        }
        // Loops one lesson at a time without runInTx, unlike saveLessons, so each write commits on
        // its own.
        for (DBLesson lesson : lessons) {
            updateAllCourseLessonInfo(lesson, courseId, categoryId, goodsId, userId);
        }
    }

    @Override
    public void saveDBLessonRelation(DBLessonRelation relation, long userId) {
        relation.setUserId(userId);
        // The match key has five parts (user, lesson, course, category, goods), so the same lesson
        // under two goods gives two relation rows.
        DBLessonRelation old = first(session().getDBLessonRelationDao().queryBuilder().where(
                DBLessonRelationDao.Properties.UserId.eq(userId),
                DBLessonRelationDao.Properties.LessonId.eq(relation.getLessonId()),
                DBLessonRelationDao.Properties.CourseId.eq(relation.getCourseId()),
                DBLessonRelationDao.Properties.CategoryId.eq(relation.getCategoryId()),
                DBLessonRelationDao.Properties.GoodsId.eq(relation.getGoodsId())));
        relation.setId(old == null ? null : old.getId());
        session().getDBLessonRelationDao().insertOrReplace(relation);
    }

    @Override
    public void saveDBCourseRelation(DBCourseRelation relation, long userId) {
        relation.setUserId(userId);
        // Keyed on user, course and goods only. Category is not part of the key, so saving again
        // with a new category for the same pair replaces the stored row.
        DBCourseRelation old = first(session().getDBCourseRelationDao().queryBuilder().where(
                DBCourseRelationDao.Properties.UserId.eq(userId),
                DBCourseRelationDao.Properties.CourseId.eq(relation.getCourseId()),
                DBCourseRelationDao.Properties.GoodsId.eq(relation.getGoodsId())));
        relation.setId(old == null ? null : old.getId());
        session().getDBCourseRelationDao().insertOrReplace(relation);
    }

    @Override
    public long getProductIdByDb(int goodsId, int categoryId, long userId) {
        // Looks up by goods and category instead of by course and returns that row's course id;
        // for example, a stored relation with courseId 812 yields 812L.
        DBCourseRelation relation = first(session().getDBCourseRelationDao().queryBuilder().where(
                DBCourseRelationDao.Properties.UserId.eq(userId),
                DBCourseRelationDao.Properties.GoodsId.eq(goodsId),
                DBCourseRelationDao.Properties.CategoryId.eq(categoryId)));
        // 0 stands both for no match and for a row whose course id is null, so callers cannot tell
        // the two apart.
        return relation == null || relation.getCourseId() == null ? 0 : relation.getCourseId();
    }

    @Override
    public void saveDBSynVideoLearnStateList(List<DBSynVideoLearnState> states, long userId) {
        if (states == null) {
            return;
        }
        DBSynVideoLearnStateDao dao = session().getDBSynVideoLearnStateDao();
        session().runInTx(() -> {
            for (DBSynVideoLearnState state : states) {
                state.setUserId(userId);
                // Per-state upsert on user, lesson, goods and product. Two states in the list with
                // the same key end as one row, with the later one winning.
                DBSynVideoLearnState old = first(dao.queryBuilder().where(
                        DBSynVideoLearnStateDao.Properties.UserId.eq(userId),
                        DBSynVideoLearnStateDao.Properties.LessonId.eq(state.getLessonId()),
                        DBSynVideoLearnStateDao.Properties.GoodsId.eq(state.getGoodsId()),
                        DBSynVideoLearnStateDao.Properties.ProductId.eq(state.getProductId())));
                state.setId(old == null ? null : old.getId());
                dao.insertOrReplace(state);
            }
        });
    }

    @Override
    public DBEBook saveEBook(DBEBook book, long userId) {
        book.setUserId(userId);
        DBEBook old = first(session().getDBEBookDao().queryBuilder()
                .where(DBEBookDao.Properties.UserId.eq(userId), DBEBookDao.Properties.BookId.eq(book.getBookId())));
        book.setId(old == null ? null : old.getId());
        session().getDBEBookDao().insertOrReplace(book);
        return book;
    }

    @Override
    public void saveDBMaterialDetailInfo(DBMaterialDetailInfo info, long userId) {
        // This entity spells its accessors setUserID, getID and setID; otherwise the upsert is the
        // same, keyed on getSafeMaterialID.
        info.setUserID(userId);
        DBMaterialDetailInfo old = first(session().getDBMaterialDetailInfoDao().queryBuilder().where(
                DBMaterialDetailInfoDao.Properties.UserID.eq(userId),
                DBMaterialDetailInfoDao.Properties.MaterialID.eq(info.getSafeMaterialID())));
        info.setID(old == null ? null : old.getID());
        session().getDBMaterialDetailInfoDao().insertOrReplace(info);
    }

    @Override
    public void saveDBMaterialDetailInfoList(List<DBMaterialDetailInfo> infos, long userId) {
        if (infos == null) {
            return;
        }
        session().runInTx(() -> {
            for (DBMaterialDetailInfo info : infos) {
                saveDBMaterialDetailInfo(info, userId);
            }
        });
    }

    private DBLesson lesson(int lessonId, long userId) {
        return first(session().getDBLessonDao().queryBuilder()
                .where(DBLessonDao.Properties.UserId.eq(userId), DBLessonDao.Properties.Lesson_id.eq(lessonId)));
    }

    @Override
    public int getHomeworkProgress(int lessonId, long userId) {
        DBLesson lesson = lesson(lessonId, userId);
        // Returns 0 both when the lesson is not cached and when it has no stored progress.
        return lesson == null || lesson.getHomeworkProgress() == null ? 0 : lesson.getHomeworkProgress();
    }

    @Override
    public void updateHomeworkProgress(int lessonId, long userId, int progress) {
        DBLesson lesson = lesson(lessonId, userId);
        // Only updates an existing lesson row; with no cached lesson the progress is dropped
        // rather than creating a row.
        if (lesson != null) {
            lesson.setHomeworkProgress(progress);
            session().getDBLessonDao().update(lesson);
        }
    }

    @Override
    public void insertOrReplaceHomework(Homework homework, long userId, long paperId) {
        // Nothing is written for a null homework or a null topic list, and an empty list also
        // writes nothing.
        if (homework == null || homework.topicList == null) {
            return;
        }
        DBHomeworkTopicDao dao = session().getDBHomeworkTopicDao();
        for (Homework.Topic topic : homework.topicList) {
            // Each topic gets its own row keyed on user, homework id, topic id and paper id. An
            // existing row is reused, so its key and any saved answer JSON stay.
            DBHomeworkTopic row = first(dao.queryBuilder().where(DBHomeworkTopicDao.Properties.UserId.eq(userId),
                    DBHomeworkTopicDao.Properties.HomeworkId.eq(homework.id), DBHomeworkTopicDao.Properties.TopicId.eq(topic.id),
                    DBHomeworkTopicDao.Properties.PaperId.eq(paperId)));
            if (row == null) {
                row = new DBHomeworkTopic();
            }
            row.setUserId(userId);
            row.setHomeworkId(homework.id);
            row.setTopicId(topic.id);
            row.setPaperId(paperId);
            // Every topic row stores the whole homework serialized, not just that topic, so the
            // same JSON is repeated across all of a homework's rows.
            row.setHomeworkJson(mGson.toJson(homework));
            // insertOrReplace returns the row's key. It is cast to int and written back to the
            // topic, and it is the key updateAnswer loads by.
            topic.dbId = (int) dao.insertOrReplace(row);
        }
    }

    @Override
    public void updateHomeworkAnswer(long dbId, HomeworkAnswer answer) {
        // Both answer methods write the same answerJson column, so whichever runs last replaces
        // the other's JSON.
        updateAnswer(dbId, mGson.toJson(answer));
    }

    @Override
    public void updateHomeworkAnswerDetail(long dbId, AnswerDetail answerDetail) {
        updateAnswer(dbId, mGson.toJson(answerDetail));
    }

    private void updateAnswer(long dbId, String json) {
        // Loads by primary key; an unknown id leaves everything unchanged.
        DBHomeworkTopic row = session().getDBHomeworkTopicDao().load(dbId);
        if (row != null) {
            row.setAnswerJson(json);
            session().getDBHomeworkTopicDao().update(row);
        }
    }

    private QueryBuilder<DBQuestionRecord> recordQuery(DBQuestionRecord q) {
        QueryBuilder<DBQuestionRecord> qb = session().getDBQuestionRecordDao().queryBuilder();
        // Each non-null field of the probe adds one equality condition, and greenDAO joins
        // repeated where calls with AND. For example, a probe with only userId 7 and paperId 30
        // matches every record of that user on that paper. With every field null there is no
        // condition, and the whole table matches.
        List<WhereCondition> conditions = new ArrayList<>();
        if (q.getUserId() != null) {
            conditions.add(DBQuestionRecordDao.Properties.UserId.eq(q.getUserId()));
        }
        if (q.getSource() != null) {
            conditions.add(DBQuestionRecordDao.Properties.Source.eq(q.getSource()));
        }
        if (q.getPaperId() != null) {
            conditions.add(DBQuestionRecordDao.Properties.PaperId.eq(q.getPaperId()));
        }
        if (q.getLessonId() != null) {
            conditions.add(DBQuestionRecordDao.Properties.LessonId.eq(q.getLessonId()));
        }
        if (q.getCourseId() != null) {
            conditions.add(DBQuestionRecordDao.Properties.CourseId.eq(q.getCourseId()));
        }
        if (q.getTaskId() != null) {
            conditions.add(DBQuestionRecordDao.Properties.TaskId.eq(q.getTaskId()));
        }
        for (WhereCondition condition : conditions) {
            qb.where(condition);
        }
        return qb;
    }

    @Override
    public List<DBQuestionRecord> getQuestionRecord(DBQuestionRecord query) {
        return recordQuery(query).list();
    }

    @Override
    public DBQuestionRecord getQuestionRecordById(DBQuestionRecord query) {
        // Returns the first match of the same probe, or null; the record's own id is not part of
        // the query.
        return first(recordQuery(query));
    }

    @Override
    public void insertOrReplaceQuestionRecord(DBQuestionRecord record) {
        // The record is its own probe, so its non-null fields pick the row to replace. With fewer
        // fields set it matches more rows, and the first one is overwritten.
        DBQuestionRecord old = getQuestionRecordById(record);
        record.setId(old == null ? null : old.getId());
        session().getDBQuestionRecordDao().insertOrReplace(record);
    }

    @Override
    public void deleteQuestionRecord(DBQuestionRecord query) {
        // Deletes every row the probe matches in one transaction; an all-null probe matches and
        // deletes all records.
        session().getDBQuestionRecordDao().deleteInTx(getQuestionRecord(query));
    }

    @Override
    public void saveCSProCategory(DBCSProCategory category, long userId) {
        category.setUserId(userId);
        // Keyed on user, goods and category; the object gets the given user id before the lookup.
        DBCSProCategory old = first(session().getDBCSProCategoryDao().queryBuilder().where(
                DBCSProCategoryDao.Properties.UserId.eq(userId),
                DBCSProCategoryDao.Properties.GoodsId.eq(category.getGoodsId()),
                DBCSProCategoryDao.Properties.CategoryId.eq(category.getCategoryId())));
        category.setId(old == null ? null : old.getId());
        session().getDBCSProCategoryDao().insertOrReplace(category);
    }

    @Override
    public void saveCSProPlayRecord(DBCSProVideoPlayRecord record) {
        // Null user, lesson, resource or knowledge ids are looked up as 0, so a record missing
        // lessonId matches a stored row whose lessonId is 0.
        DBCSProVideoPlayRecord old = getDBCSProVideoPlayRecord(record.getUserId() == null ? 0 : record.getUserId(),
                record.getLessonId() == null ? 0 : record.getLessonId(),
                record.getResourceId() == null ? 0 : record.getResourceId(),
                record.getKnowledgeId() == null ? 0 : record.getKnowledgeId());
        record.setId(old == null ? null : old.getId());
        session().getDBCSProVideoPlayRecordDao().insertOrReplace(record);
    }

    @Override
    public DBCSProVideoPlayRecord getDBCSProVideoPlayRecord(long userId, int lessonId, long resourceId, long knowledgeId) {
        return first(session().getDBCSProVideoPlayRecordDao().queryBuilder().where(
                DBCSProVideoPlayRecordDao.Properties.UserId.eq(userId),
                DBCSProVideoPlayRecordDao.Properties.LessonId.eq(lessonId),
                DBCSProVideoPlayRecordDao.Properties.ResourceId.eq(resourceId),
                DBCSProVideoPlayRecordDao.Properties.KnowledgeId.eq(knowledgeId)));
    }

    @Override
    public void saveDBUploadVideoLog(DBUploadVideoLog log) {
        // No lookup: insertOrReplace works on the log's own key, so a log with a null id is added
        // as a new row and one with an id replaces that row.
        session().getDBUploadVideoLogDao().insertOrReplace(log);
    }

    @Override
    public void saveCSProDBUploadVideoLog(DBUploadVideoLog log) {
        session().getDBUploadVideoLogDao().insertOrReplace(log);
    }

    @Override
    public DBUploadVideoLog getDBUploadVideoLog(long userId, int lessonId, long startTime) {
        // Finds a log by user, lesson and start time; a repeated start time for the same lesson
        // resolves to the first match.
        return first(session().getDBUploadVideoLogDao().queryBuilder().where(
                DBUploadVideoLogDao.Properties.UpUserId.eq(userId),
                DBUploadVideoLogDao.Properties.UpLessonId.eq(lessonId),
                DBUploadVideoLogDao.Properties.UpStartTime.eq(startTime)));
    }

    @Override
    public DBUploadVideoLog getCSProDBUploadVideoLog(long userId, long sourceId, int sourceType, long startTime) {
        // This variant matches on sourceId and sourceType in place of the lesson id.
        return first(session().getDBUploadVideoLogDao().queryBuilder().where(
                DBUploadVideoLogDao.Properties.UpUserId.eq(userId),
                DBUploadVideoLogDao.Properties.SourceId.eq(sourceId),
                DBUploadVideoLogDao.Properties.SourceType.eq(sourceType),
                DBUploadVideoLogDao.Properties.UpStartTime.eq(startTime)));
    }

    @Override
    public DBUploadVideoLog getDBUploadVideoLogById(long id) {
        return session().getDBUploadVideoLogDao().load(id);
    }

    @Override
    public List<DBUploadVideoLog> getListUploadLogs(long userId) {
        // Returns logs with no sourceType. getAllCSProUploadVideoLogs returns the complement,
        // those with one, so the two together cover every log of the user.
        return session().getDBUploadVideoLogDao().queryBuilder().where(DBUploadVideoLogDao.Properties.UpUserId.eq(userId),
                DBUploadVideoLogDao.Properties.SourceType.isNull()).list();
    }

    @Override
    public List<DBUploadVideoLog> getAllCSProUploadVideoLogs(long userId) {
        return session().getDBUploadVideoLogDao().queryBuilder().where(DBUploadVideoLogDao.Properties.UpUserId.eq(userId),
                DBUploadVideoLogDao.Properties.SourceType.isNotNull()).list();
    }

    @Override
    public void deleteDBUploadLogById(long id) {
        session().getDBUploadVideoLogDao().deleteByKey(id);
    }

    @Override
    public void batchDeleteUploadLogs(List<DBUploadVideoLog> logs) {
        // Removes the given logs in one transaction, matched by their keys.
        session().getDBUploadVideoLogDao().deleteInTx(logs);
    }

    @Override
    public void saveStudyPathLog(DBUploadStudyPathLog log) {
        session().getDBUploadStudyPathLogDao().insertOrReplace(log);
    }

    @Override
    public DBUploadStudyPathLog getDBUploadStudyPathLogById(long id) {
        return session().getDBUploadStudyPathLogDao().load(id);
    }

    @Override
    public void deleteDBUploadStudyPathLogById(long id) {
        session().getDBUploadStudyPathLogDao().deleteByKey(id);
    }
}
