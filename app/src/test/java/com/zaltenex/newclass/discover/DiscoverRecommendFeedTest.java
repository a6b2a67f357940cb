/*
 * Tests the discover feed presenters directly, without an activity. The first test runs
 * DiscoverRecommendFrgPresenter against the StubServer through the inner View class, which stores
 * what its callbacks deliver in two fields. It then binds the first article into a
 * HomeDiscoverRecommendListAdapter and checks that a tap reaches the click listener with that
 * article. The second test connects DiscoverSquarePresenter to a proxy api that records the first
 * argument of each call, to check the paging offsets across first, next and refresh loads. waitFor
 * idles the main looper between checks so that posted callbacks get to run.
 */
package com.zaltenex.newclass.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.server.discover.entity.ArticleInfo;
import com.edu24.data.server.discover.IDiscoverApi;
import com.edu24.data.server.discover.entity.HomeDiscoverArticleItemBean;
import com.zaltenex.newclass.discover.home.recommend.DiscoverRecommendContent;
import com.zaltenex.newclass.discover.home.recommend.DiscoverRecommendFrgPresenter;
import com.zaltenex.newclass.discover.home.recommend.HomeDiscoverRecommendListAdapter;
import com.zaltenex.newclass.discover.home.recommend.IDiscoverRecommendPresenter;
import com.zaltenex.newclass.discover.home.square.DiscoverSquarePresenter;
import com.zaltenex.newclass.discover.home.square.IDiscoverSquarePresenter;
import com.zaltenex.newclass.discover.viewholder.DiscoverArticleEvent;
import com.zaltenex.newclass.order.OrderJobsTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;
import stubs.server.StubServer;

/**
 * The recommended feed loads its first page from the server stand-in (discoverj/getRecommendArticleList),
 * the feed's list shows it, and a tap on a post asks for its detail; the square feed pages on after a refresh.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoverRecommendFeedTest {

    /**
     * Set by onGetFirstArticleListSuccess and null until the first page loads; waitFor polls for
     * it.
     */
    private List<HomeDiscoverArticleItemBean> mArticles;
    /**
     * Set by onGetRecommendContent and likewise null until that callback runs.
     */
    private DiscoverRecommendContent mContent;

    @Before
    public void setUp() throws Exception {
        // Started before each test so that the presenter's requests in the first test reach a
        // server.
        StubServer server = OrderJobsTestSupport.startServer();
    }

    @Test
    public void recommendedFeedComesFromTheServerAndAPostOpensOnTap() throws Exception {
        DiscoverRecommendFrgPresenter presenter = new DiscoverRecommendFrgPresenter(new View());
        // Both first-page loads get an empty argument, and each one answers through a different
        // callback of View.
        presenter.getFirstRecommendArticleList("");
        presenter.getFirstRecommendActivityList("");
        // The two loads report through separate callbacks, so the test waits until both fields are
        // set.
        waitFor(() -> mArticles != null && mContent != null);
        // These counts are what the StubServer returns for the article list and the recommend
        // content.
        assertEquals(2, mArticles.size());
        assertEquals(2, mContent.topicList.size());

        // The adapter is built on the application context and given the loaded list, with no
        // RecyclerView attached.
        HomeDiscoverRecommendListAdapter adapter = new HomeDiscoverRecommendListAdapter(RuntimeEnvironment.getApplication());
        adapter.setData(mArticles);
        final ArticleInfo[] opened = new ArticleInfo[1];
        // Both onArticleItemClick overloads record the article, so the test passes whichever one
        // the item click calls.
        adapter.setCommonEventListener(new DiscoverArticleEvent.CommonEventListener() {
            public void onArticleItemClick(ArticleInfo article) { opened[0] = article; }
            public void onArticleItemClick(ArticleInfo article, String seat) { opened[0] = article; }
            public void onForwardArticleItemClick(ArticleInfo article) { }
            public void onRecommendCourseClick(com.edu24.data.server.entity.GoodsGroupListBean itemModel) { }
        });
        // A holder is created for item 0's view type under a bare FrameLayout parent and bound to
        // position 0 by hand, so its click listener is attached.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);
        holder.itemView.performClick();
        assertNotNull(opened[0]);
        // The tapped article must be the first one loaded, with id 9001, and it must report
        // isLongArticle.
        assertEquals(9001, opened[0].id);
        assertTrue(opened[0].isLongArticle());
    }

    /** The square feed: a pull to refresh only puts newer posts on top, so the next page follows the last one shown. */
    @Test
    public void squareLoadMoreAfterRefreshFollowsTheLastPage() {
        List<Integer> offsets = new ArrayList<>();
        // Every api method returns an empty Observable and records its first argument cast to
        // Integer, so any call whose first argument is not an Integer would throw.
        IDiscoverApi api = (IDiscoverApi) Proxy.newProxyInstance(IDiscoverApi.class.getClassLoader(), new Class<?>[]{IDiscoverApi.class},
                (proxy, method, args) -> { offsets.add((Integer) args[0]); return Observable.empty(); });
        CompositeSubscription subscription = new CompositeSubscription();
        // The view proxy hands back the shared subscription for getCompositeSubscription and null
        // for every other method, so the presenter can register its requests while the UI
        // callbacks do nothing.
        IDiscoverSquarePresenter.IDiscoverSquareView view = (IDiscoverSquarePresenter.IDiscoverSquareView) Proxy.newProxyInstance(
                IDiscoverSquarePresenter.IDiscoverSquareView.class.getClassLoader(), new Class<?>[]{IDiscoverSquarePresenter.IDiscoverSquareView.class},
                (proxy, method, args) -> "getCompositeSubscription".equals(method.getName()) ? subscription : null);
        DiscoverSquarePresenter presenter = new DiscoverSquarePresenter(view, api);
        presenter.getFirstRecommendArticleList();
        presenter.getNextRecommendArticleItemList();
        presenter.getNextRecommendArticleItemList();
        // The refresh asks from offset 0 but must leave the paging position where it was.
        presenter.getRefreshRecommendArticleList();
        presenter.getNextRecommendArticleItemList();
        // Worked through: the first load is 0, the two next pages are 10 and 20, the refresh is 0,
        // and the next page then resumes at 30 instead of restarting at 10.
        assertEquals(Arrays.asList(0, 10, 20, 0, 30), offsets);
    }

    /**
     * Routes the recommend presenter's callbacks into the test's fields. A first-page error fails
     * the test at once, and the other callbacks are ignored.
     */
    private class View implements IDiscoverRecommendPresenter.IDiscoverRecommendView {
        /**
         * Handed to the presenter through getCompositeSubscription.
         */
        private final CompositeSubscription mSubscription = new CompositeSubscription();

        public void onGetRecommendArticleItemListError(boolean isRefresh) { }
        /**
         * Rethrown as an AssertionError so that a failed first load shows its cause instead of
         * ending in a timeout.
         */
        public void onGetFirstArticleListError(Throwable throwable) { throw new AssertionError(throwable); }
        public void onGetFirstArticleListSuccess(List<HomeDiscoverArticleItemBean> stick, List<HomeDiscoverArticleItemBean> list) { mArticles = list; }
        public void onRefreshRecommendArticleListSuccess(List<HomeDiscoverArticleItemBean> s, List<HomeDiscoverArticleItemBean> l, boolean b) { }
        public void onGetMoreRecommendArticleListSuccess(List<HomeDiscoverArticleItemBean> list) { }
        public void onGetRecommendContent(DiscoverRecommendContent content) { mContent = content; }
        public void onNoData() { }
        public void onRefreshNoData() { }
        public void onNoMoreData(boolean isRefresh) { }
        public void onFollowAuthorSuccess(long authorId) { }
        public void onFollowAuthorFail(Throwable throwable) { }
        public void onUnFollowAuthorSuccess(long authorId) { }
        public void onUnFollowAuthorFail(Throwable throwable) { }
        public CompositeSubscription getCompositeSubscription() { return mSubscription; }
        public void showLoadingDialog() { }
        public void dismissLoadingDialog() { }
    }

    /**
     * Checks up to 500 times, 10 ms apart (about 5 seconds), idling the main looper after each
     * sleep so callbacks posted to it run. The final assert fails with "timed out" if the
     * condition still does not hold.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
