/*
 * Drives a small load-more presenter over a fixed list to check the paging callbacks a list screen
 * gets. The View records each list callback as a string, so one equality check covers both order
 * and content. The Presenter pages the source two at a time and hands each page to
 * handleCallBackWithDataList. settle runs between calls so each answer is delivered before the
 * next request.
 */
package com.lorlanex.android.platform.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;
import rx.Subscription;

/**
 * The paging rules list screens rest on: a full first page may have more, a short page is the last,
 * an empty answer is "no data" or "no more"; and a detached screen gets no answer.
 */
@RunWith(RobolectricTestRunner.class)
public class PageDataPresenterTest {

    /**
     * Each string joins the callback name, the list and the more flag; refresh with [1, 2] and
     * true gives refresh[1, 2]true.
     */
    static class View implements IGetPageDataMvpView<Integer> {
        final List<String> calls = new ArrayList<>();
        boolean shown = true;

        public boolean isActive() { return shown; }
        public void showLoading() { }
        public void hideLoading() { }
        public void showLoadingView() { }
        public void hideLoadingView() { }
        public void onRefreshListData(List<Integer> list, boolean more) { calls.add("refresh" + list + more); }
        public void onGetMoreListData(List<Integer> list, boolean more) { calls.add("more" + list + more); }
        public void onNoData() { calls.add("noData"); }
        public void onNoMoreData() { calls.add("noMore"); }
        public void onError(boolean isRefresh, Throwable e) { calls.add("error"); }
    }

    /** Pages of 2 from the numbers 1..3. */
    static class Presenter extends BaseLoadMorePresenter<View, List<Integer>, Integer> {
        final List<Integer> source;

        Presenter(List<Integer> source) {
            this.source = source;
            setCustomOnePageCount(2);
        }

        @Override
        public Observable<List<Integer>> getObservable(boolean refresh, int from, int rows) {
            // Both bounds are clamped to the list size, so a request past the end gives an empty
            // page: from 3 on three items gives subList(3, 3).
            return Observable.just(new ArrayList<>(source.subList(Math.min(from, source.size()), Math.min(from + rows, source.size()))));
        }

        @Override
        public rx.Subscriber getObserver(boolean refreshData, int rowsCount) {
            return new rx.Subscriber<List<Integer>>() {
                public void onCompleted() { }
                public void onError(Throwable e) { }
                public void onNext(List<Integer> page) { handleCallBackWithDataList(page, refreshData); }
            };
        }
    }

    private static void settle() throws InterruptedException {
        // Fifty rounds of 10 ms, idling the main looper after each sleep so posted results get
        // delivered.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void pagesUntilShortPageThenNoMoreAndNothingAfterDetach() throws Exception {
        View view = new View();
        Presenter presenter = new Presenter(Arrays.asList(1, 2, 3));
        presenter.onAttach(view);

        presenter.getRefreshList(false);
        settle();
        presenter.getNextPageList(false);
        settle();
        presenter.getNextPageList(false);
        settle();
        // Page one is full (two of two), so more is true; page two holds one item, short of two,
        // so it is the last; the third call gets an empty page and is told noMore.
        assertEquals(Arrays.asList("refresh[1, 2]true", "more[3]false", "noMore"), view.calls);

        Presenter empty = new Presenter(new ArrayList<>());
        View emptyView = new View();
        empty.onAttach(emptyView);
        empty.getRefreshDataList();
        settle();
        // An empty first page gives noData rather than an empty refresh.
        assertEquals(Arrays.asList("noData"), emptyView.calls);

        // Observable.never() never completes, so this subscription stays open until detach
        // unsubscribes it through the composite.
        Subscription pending = Observable.never().subscribe();
        presenter.getCompositeSubscription().add(pending);
        assertTrue(presenter.isActive());
        presenter.onDetach();
        assertFalse(presenter.isActive());
        assertTrue(pending.isUnsubscribed());
    }
}
