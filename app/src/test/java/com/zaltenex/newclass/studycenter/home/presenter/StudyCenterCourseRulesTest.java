/*
 * Exercises the course-list presenter without any UI by attaching a dynamic proxy as its view,
 * with the signed-in stub server behind it. setUp loads the studying list, and the proxy keeps a
 * copy of whatever the presenter last asked the view to show. The tests pin and hide courses
 * through the presenter and then check three things: the server requests, the list the view was
 * handed, and the local course table read directly through CourseDBDataUtil by status.
 */
package com.zaltenex.newclass.studycenter.home.presenter;

import static com.zaltenex.newclass.order.OrderJobsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.edu24.data.db.entity.DBUserGoods;
import com.zaltenex.newclass.order.SignedInServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * The rules under my course list: pinning puts a course first, hiding takes it out of the list
 * into the hidden filter, and an expired course shows only under the expired filter; kept in the local
 * course table, which the list falls back on offline.
 */
@RunWith(RobolectricTestRunner.class)
public class StudyCenterCourseRulesTest {

    /**
     * Status values passed both to the presenter's refresh and to the local table's query, so both
     * sides filter by the same codes.
     */
    private static final int STUDYING = 1;
    private static final int EXPIRED = 2;
    private static final int HIDDEN = 3;

    /**
     * A JUnit rule that provides a stub server with a signed-in user and records the requests
     * checked through received.
     */
    @Rule
    public final SignedInServer mServer = new SignedInServer();

    /**
     * Always holds the list from the presenter's latest onRefreshCourseListData call, and is also
     * what the presenter reads back through getAdapterData.
     */
    private final List<DBUserGoods> mShown = new ArrayList<>();
    /**
     * Names of every view method the presenter has called, in order; the waits poll it for
     * specific callbacks.
     */
    private final List<String> mCalls = new ArrayList<>();
    private StudyCenterCoursePresenter<StudyCenterCourseContract.IStudyCenterCourseMvpView> mPresenter;

    @Before
    public void setUp() throws Exception {
        // Each view call is logged by name and getAdapterData returns mShown. Any method returning
        // primitive boolean gets true and every other method gets null; a view method returning
        // another primitive type would fail when null is unboxed.
        StudyCenterCourseContract.IStudyCenterCourseMvpView view = (StudyCenterCourseContract.IStudyCenterCourseMvpView)
                Proxy.newProxyInstance(getClass().getClassLoader(),
                        new Class<?>[]{StudyCenterCourseContract.IStudyCenterCourseMvpView.class},
                        (proxy, method, args) -> {
                            mCalls.add(method.getName());
                            if (method.getName().equals("onRefreshCourseListData")) {
                                mShown.clear();
                                @SuppressWarnings("unchecked") List<DBUserGoods> list = (List<DBUserGoods>) args[0];
                                mShown.addAll(list);
                            }
                            if (method.getName().equals("getAdapterData")) {
                                return mShown;
                            }
                            return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
                        });
        mPresenter = new StudyCenterCoursePresenter<>();
        mPresenter.onAttach(view);
        // Loads the studying list, and the wait below holds until the first list reaches the view.
        mPresenter.refreshCourseListData(0, 0, STUDYING, 0);
        waitFor(() -> mCalls.contains("onRefreshCourseListData"));
    }

    @Test
    public void pinningPutsACourseFirstAndHidingMovesItToTheHiddenFilter() throws Exception {
        // Before pinning, 3001 heads the list.
        assertEquals(3001, mShown.get(0).getGoodsId().intValue());
        mPresenter.setGoodsTop(find(3002));
        waitFor(() -> mCalls.contains("onUpGoodsSuccess"));
        assertTrue(mServer.received("/studycenter/setTopGoods", "goodsId=3002"));
        // The presenter reorders the shown list after a successful pin, so 3002 moves from a later
        // position to index 0.
        assertEquals(3002, mShown.get(0).getGoodsId().intValue());

        mPresenter.hideGoodsInfo(find(3001));
        waitFor(() -> mCalls.contains("onHideGoodsSuccess"));
        assertTrue(mServer.received("/studycenter/setHideGoods", "goodsId=3001"));
        // A hidden course leaves the list the view holds at once, with no new refresh from the
        // server.
        assertFalse(ids(mShown).contains(3001));
        CourseDBDataUtil table = new CourseDBDataUtil();
        // The local table has been updated too: 3001 now appears under HIDDEN and no longer under
        // STUDYING.
        assertTrue(ids(table.getDBUserGoods(0, 0, HIDDEN)).contains(3001));
        assertFalse(ids(table.getDBUserGoods(0, 0, STUDYING)).contains(3001));
        // the pinned course stays first among those I am studying
        assertEquals(3002, table.getDBUserGoods(0, 0, STUDYING).get(0).getGoodsId().intValue());
    }

    @Test
    public void anExpiredCourseShowsOnlyUnderTheExpiredFilter() {
        CourseDBDataUtil table = new CourseDBDataUtil();
        // The local table, filled by setUp's load, holds exactly one expired course, 3003.
        assertEquals(List.of(3003), ids(table.getDBUserGoods(0, 0, EXPIRED)));
        assertFalse(ids(table.getDBUserGoods(0, 0, STUDYING)).contains(3003));
        // The first query argument narrows the studying list: with 21 the list still includes
        // 3001, and with 22 it does not.
        assertTrue(ids(table.getDBUserGoods(21, 0, STUDYING)).contains(3001));
        assertFalse(ids(table.getDBUserGoods(22, 0, STUDYING)).contains(3001));
    }

    private DBUserGoods find(int goodsId) {
        for (DBUserGoods goods : mShown) {
            // getGoodsId() returns an Integer, which is unboxed to compare with the int; a null id
            // would throw here.
            if (goods.getGoodsId() == goodsId) {
                return goods;
            }
        }
        // Fails the test if the presenter never handed this course to the view.
        throw new AssertionError("not shown: " + goodsId);
    }

    private static List<Integer> ids(List<DBUserGoods> list) {
        List<Integer> ids = new ArrayList<>();
        // A null list from the table counts as empty, so a contains check on it reports false
        // instead of throwing.
        if (list != null) {
            for (DBUserGoods goods : list) {
                ids.add(goods.getGoodsId());
            }
        }
        return ids;
    }
}
