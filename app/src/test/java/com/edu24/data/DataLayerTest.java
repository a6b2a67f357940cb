/*
 * Checks the data layer under Robolectric. Server calls go through DataApiFactory to the server
 * that OrderJobsTestSupport starts once for the class, and rows are saved through the database
 * API. The two server tests subscribe with a TestSubscriber and block on awaitTerminalEvent, so
 * each call finishes before its asserts run. The database test reads rows straight through
 * DaoFactory's DAO to see what the saves left behind.
 */
package com.edu24.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.edu24.data.db.DaoFactory;
import com.edu24.data.db.entity.DBUserGoods;
import com.edu24.data.db.entity.DBUserGoodsDao;
import com.edu24.data.server.response.CategoryRes;
import com.zaltenex.newclass.order.OrderJobsTestSupport;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import retrofit2.adapter.rxjava.HttpException;
import rx.observers.TestSubscriber;
import stubs.server.StubServer;

/** The data layer as the parts use it: server calls through DataApiFactory, and the local database. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    private static StubServer sServer;

    @BeforeClass
    public static void startServer() throws Exception {
        sServer = OrderJobsTestSupport.startServer();
    }

    @Test
    public void aRequestReachesTheServerAndComesBackAsTheEntity() {
        // Earlier requests are cleared so the path check at the end sees only this call.
        sServer.clearReceived();
        TestSubscriber<CategoryRes> subscriber = new TestSubscriber<>();
        DataApiFactory.getInstance().getServerApi().getCategory().subscribe(subscriber);
        subscriber.awaitTerminalEvent();
        subscriber.assertNoErrors();
        CategoryRes res = subscriber.getOnNextEvents().get(0);
        assertTrue(res.isSuccessful());
        assertEquals(2, res.data.size());
        assertEquals("初级会计", res.data.get(1).name);
        assertEquals(1, res.data.get(1).parent_id);
        // The path the server recorded shows that the call reached the category endpoint.
        assertTrue(sServer.received().stream().anyMatch(r -> r.path.equals("/mobile/v2/getCategory")));
    }

    @Test
    public void anErrorAnswerReachesTheCallersErrorPath() {
        TestSubscriber<Object> subscriber = new TestSubscriber<>();
        // The server answers this call with 404, which arrives as an HttpException on the error
        // path and not as a value.
        DataApiFactory.getInstance().getServerApi().getRecentLiveList("token-1").subscribe(subscriber);
        subscriber.awaitTerminalEvent();
        subscriber.assertNoValues();
        Throwable error = subscriber.getOnErrorEvents().get(0);
        assertTrue(error instanceof HttpException);
        assertEquals(404, ((HttpException) error).code());
    }

    @Test
    public void theDatabaseKeepsRowsPerUserAndReplacesOnSave() {
        DBUserGoods goods = new DBUserGoods();
        goods.setGoodsId(501);
        goods.setGoodsName("初级会计全程班");
        goods.setGoodsType(5);
        // An end time one second in the past is what the out-of-date check below must see as
        // expired.
        goods.setEndTime(System.currentTimeMillis() - 1000);
        DataApiFactory.getInstance().getDBApi().saveUserGoodsBean(goods, 77);
        goods.setGoodsName("初级会计全程班（新）");
        // A second save of the same goods id for the same user must replace the row, not add one.
        DataApiFactory.getInstance().getDBApi().saveUserGoodsBean(goods, 77);
        // Clearing the session's cached entities makes the query below read the rows from the
        // database.
        DaoFactory.getInstance().getDaoSession().clear();

        List<DBUserGoods> rows = DaoFactory.getInstance().getDBUserGoodsDao().queryBuilder()
                .where(DBUserGoodsDao.Properties.UserId.eq(77), DBUserGoodsDao.Properties.GoodsId.eq(501)).list();
        assertEquals(1, rows.size());
        assertEquals("初级会计全程班（新）", rows.get(0).getGoodsName());
        assertTrue(rows.get(0).isCSPro());
        assertTrue(rows.get(0).isGoodsOutOfDate());
        // No rows for user 78 shows that rows are kept per user.
        assertEquals(0, DaoFactory.getInstance().getDBUserGoodsDao().queryBuilder()
                .where(DBUserGoodsDao.Properties.UserId.eq(78)).count());
    }
}
