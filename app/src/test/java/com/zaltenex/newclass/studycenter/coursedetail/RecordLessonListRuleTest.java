/*
 * Builds CourseRecordDetailV1Presenter against the StubServer, attaches a dynamic proxy as its
 * view, and reads back what the presenter called on it. The proxy logs every call by method name
 * with its arguments. The success test waits for the lesson-list and learn-log callbacks, then
 * inspects their arguments and counts rows in the lesson-relation and learn-state tables. The
 * failure test asks for product 5099 and expects only the failure callback.
 */
package com.zaltenex.newclass.studycenter.coursedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.edu24.data.DataApiFactory;
import com.edu24.data.db.DaoFactory;
import com.edu24.data.db.entity.DBLessonRelationDao;
import com.edu24.data.db.entity.DBSynVideoLearnStateDao;
import com.edu24.data.models.CourseRecordDetailBean;
import com.halzhang.android.download.DownloadManager;
import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.service.ServiceFactory;
import com.lorlanex.android.studycenter.model.ProductLessonListWithLogModel;
import com.zaltenex.newclass.HomeActivity;
import com.zaltenex.newclass.order.OrderJobsTestSupport;
import com.zaltenex.newclass.service.AccountServiceImpl;
import com.zaltenex.newclass.studycenter.coursedetail.presenter.CourseRecordContractV1;
import com.zaltenex.newclass.studycenter.coursedetail.presenter.CourseRecordDetailV1Presenter;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/**
 * The lesson list: a recorded product's lessons come from the server stand-in (new and old lessons),
 * are kept in the local database with their course relation, the cloud play logs become local learn
 * states, and the first lesson's group is handed to the player; a refused answer reports a failure.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordLessonListRuleTest {

    /** The calls the record screen receives, by method name, with their arguments. */
    private final List<Object[]> calls = Collections.synchronizedList(new ArrayList<>());

    /**
     * isActive answers true and getDownloadManager returns the DownloadManager for the host; every
     * other method gets null, which suits the void callbacks.
     */
    private CourseRecordContractV1.ICourseRecordDetailView view(Activity host) {
        return (CourseRecordContractV1.ICourseRecordDetailView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{CourseRecordContractV1.ICourseRecordDetailView.class}, (proxy, method, args) -> {
                    // The call is logged before the switch, so isActive and getDownloadManager
                    // queries appear in the log too.
                    calls.add(new Object[]{method.getName(), args});
                    switch (method.getName()) {
                        case "isActive": return true;
                        case "getDownloadManager": return DownloadManager.getInstance(host);
                        default: return null;
                    }
                });
    }

    /**
     * Returns the first logged call with that name; later calls with the same name are ignored.
     * Iteration locks the list because a synchronizedList must be locked by hand while it is
     * iterated, and callbacks may arrive while the test scans.
     */
    private Object[] call(String name) {
        synchronized (calls) {
            for (Object[] c : calls) {
                if (c[0].equals(name)) return c;
            }
        }
        return null;
    }

    private CourseRecordDetailV1Presenter<CourseRecordContractV1.ICourseRecordDetailView> presenter() throws Exception {
        StubServer server = OrderJobsTestSupport.startServer();
        // HomeActivity serves only as the context for the presenter and the download manager; user
        // 10086 is signed in after it is built.
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        User user = new User();
        user.uid = 10086;
        ((AccountServiceImpl) ServiceFactory.getAccountService()).onLoginSuccess(user, "stub-token-10086");
        CourseRecordDetailV1Presenter<CourseRecordContractV1.ICourseRecordDetailView> presenter =
                new CourseRecordDetailV1Presenter<>(home, DataApiFactory.getInstance().getServerApi(), 8, 3001);
        // The view is attached before any load is started, so the first callback already finds it.
        presenter.onAttach(view(home));
        return presenter;
    }

    @Test
    public void aProductsLessonsAreKeptAndTheFirstGroupGoesToThePlayer() throws Exception {
        presenter().getLessonAllList(5001, false);
        OrderJobsTestSupport.waitFor(() -> call("onLoadLessonListSuccess") != null && call("onLoadSynVideoLogSuccess") != null);

        // Each log entry is {name, args}, so [1] is the argument array and [0] its first argument,
        // the loaded model.
        ProductLessonListWithLogModel loaded = (ProductLessonListWithLogModel) ((Object[]) call("onLoadLessonListSuccess")[1])[0];
        assertEquals(2, loaded.lessonListModels.size());
        assertEquals("会计基础精讲班", loaded.course.name);
        // The new lessons come first, so the player gets that group: one lesson, 第3讲, playable.
        @SuppressWarnings("unchecked")
        List<CourseRecordDetailBean> played = (List<CourseRecordDetailBean>) ((Object[]) call("setRecordDetailListModels")[1])[1];
        assertEquals(1, played.size());
        assertEquals(103, played.get(0).mLessonId);
        assertTrue(played.get(0).isValidVideo());

        // The relation count covers all lessons the product returned for course 5001, goods 3001
        // and user 10086, not only the group sent to the player.
        assertEquals(3, DaoFactory.getInstance().getDBLessonRelationDao().queryBuilder().where(
                DBLessonRelationDao.Properties.CourseId.eq(5001), DBLessonRelationDao.Properties.GoodsId.eq(3001),
                DBLessonRelationDao.Properties.UserId.eq(10086L)).count());
        // Both lessons' cloud logs are kept, one learn state each.
        assertEquals(2, DaoFactory.getInstance().getDBSynVideoLearnStateDao().queryBuilder().where(
                DBSynVideoLearnStateDao.Properties.ProductId.eq(5001), DBSynVideoLearnStateDao.Properties.UserId.eq(10086L)).count());
    }

    @Test
    public void aRefusedAnswerIsAFailure() throws Exception {
        // The failure callback must arrive, and the success callback must never appear in the log.
        presenter().getLessonAllList(5099, false);
        OrderJobsTestSupport.waitFor(() -> call("onLoadLessonListFailure") != null);
        assertEquals(null, call("onLoadLessonListSuccess"));
    }
}
