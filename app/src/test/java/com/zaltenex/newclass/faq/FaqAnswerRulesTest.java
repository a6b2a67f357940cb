/*
 * Checks the presenters behind the FAQ answer screens against a signed-in stub server. Like,
 * collect, accept and complaint each post and report back through a listener; the AI answer's
 * details are requested once when they come back confirmed; the virtual teacher is woken, driven
 * by text and closed by a worker. A last test checks that the picture grid opens the picture of
 * the position a reused cell was bound to. Callbacks record events in a shared list that each test
 * reads, and abstract view classes fill in the view methods the tests do not use.
 */
package com.zaltenex.newclass.faq;

import static com.zaltenex.newclass.order.OrderJobsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.edu24.data.server.faq.entity.FAQQuestionDetailInfo;
import com.lorlanex.android.studycenter.R;
import com.lorlanex.android.studycenter.model.WakeupVirtualTeacherData;
import com.zaltenex.newclass.BrowserActivity;
import com.zaltenex.newclass.faq.adapter.FAQListImageAdapter;
import com.zaltenex.newclass.faq.detail.model.FAQAIDetailsModel;
import com.zaltenex.newclass.faq.presenter.FAQGetQuestionDetailsContract;
import com.zaltenex.newclass.faq.presenter.FAQGetQuestionDetailsPresenter;
import com.zaltenex.newclass.faq.presenter.FAQQuestionPresenter;
import com.zaltenex.newclass.faq.presenter.StudyCenterFaqVideoContract;
import com.zaltenex.newclass.faq.presenter.StudyCenterFaqVideoPresenter;
import com.zaltenex.newclass.order.SignedInServer;
import com.zaltenex.newclass.workers.CloseFaqVideoWorker;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import rx.subscriptions.CompositeSubscription;
import stubs.server.StubServer;

/** The rules the answer screens rest on: the answer's actions, the AI answer's polling, the virtual teacher. */
@RunWith(RobolectricTestRunner.class)
public class FaqAnswerRulesTest {

    /**
     * The rule supplies the server; the tests read what it received through received(path, part)
     * and get().
     */
    @Rule
    public final SignedInServer mServer = new SignedInServer();

    /**
     * Events written by the callbacks; JUnit 4 makes a new instance per test, so each test starts
     * with an empty list.
     */
    private final List<String> mEvents = new ArrayList<>();

    @Test
    public void likeCollectAcceptAndComplaintPostAndReportBack() throws Exception {
        FAQQuestionPresenter presenter = new FAQQuestionPresenter(RuntimeEnvironment.getApplication());
        presenter.setOnEventListener(new FAQQuestionPresenter.OnEventListener() {
            // The loading dialog callbacks record nothing, so the list holds only outcomes.
            public void showLoadingDialog() { }
            public void dismissLoadingDialog() { }
            // Each success adds a text with its arguments, so a wait can tell which call came back
            // and with which values; failures and errors add their text, which would change the
            // final count.
            public void onLikeSuccess(int type, long answerId) { mEvents.add("like " + type + " " + answerId); }
            public void onLikeFailed(String errorInfo) { mEvents.add(errorInfo); }
            public void onCollectSuccess(int type, long questionId) { mEvents.add("collect " + type + " " + questionId); }
            public void onCollectFailed(String errorInfo) { mEvents.add(errorInfo); }
            public void onAcceptQuestionSuccess() { mEvents.add("accept"); }
            public void onAcceptQuestionFailed(String errorInfo) { mEvents.add(errorInfo); }
            public void onComplaintSuccess() { mEvents.add("complaint"); }
            public void onComplaintFailed(String errorInfo) { mEvents.add(errorInfo); }
            public void onError(Throwable e) { mEvents.add(String.valueOf(e)); }
        });
        // One subscription group holds all four requests.
        CompositeSubscription subscriptions = new CompositeSubscription();
        // Each call is waited for before the next one, so the replies arrive in a known order.
        presenter.submitFAQLike(subscriptions, 1, 9501);
        waitFor(() -> mEvents.contains("like 1 9501"));
        presenter.submitFAQCollect(subscriptions, -1, 9101, 1);
        waitFor(() -> mEvents.contains("collect -1 9101"));
        presenter.submitAcceptReply(subscriptions, 9501, 9101);
        waitFor(() -> mEvents.contains("accept"));
        presenter.complaintQueston(subscriptions, "回答和问题不相关，请老师重新解答", 9101);
        waitFor(() -> mEvents.contains("complaint"));
        // Exactly four events: one per call, with no failure or error beside them.
        assertEquals(4, mEvents.size());
        // received(path, part) checks that some request to the path carried the part, here the
        // values the calls were given, -1 included.
        assertTrue(mServer.received("/faq/submitFAQLike", "type=1") && mServer.received("/faq/submitFAQLike", "answerId=9501"));
        assertTrue(mServer.received("/faq/submitFAQCollect", "type=-1") && mServer.received("/faq/submitFAQCollect", "isAl=1"));
        assertTrue(mServer.received("/faq/submitAcceptReply", "answerId=9501"));
        assertTrue(mServer.received("/faq/complaintQuestion", "questionId=9101"));
    }

    @Test
    public void theAiAnswerIsPolledUntilConfirmedAndKeepsOnlyItsText() throws Exception {
        // One-element arrays let the anonymous view hand back the results it receives.
        final FAQQuestionDetailInfo[] got = new FAQQuestionDetailInfo[1];
        final FAQAIDetailsModel[] model = new FAQAIDetailsModel[1];
        FAQGetQuestionDetailsPresenter presenter = new FAQGetQuestionDetailsPresenter();
        presenter.onAttach(new DetailsView() {
            public void onGetQuestionDetailsSuccess(FAQQuestionDetailInfo data, FAQAIDetailsModel m) {
                got[0] = data;
                model[0] = m;
                mEvents.add("details");
            }
            public void onGetQuestionDetailsFailure(Throwable e) { mEvents.add(String.valueOf(e)); }
        });
        // Per the checks below, 101 goes out as categoryId and 9101 as questionId.
        presenter.getQuestionDetails(101, 66, 9101);
        waitFor(() -> got[0] != null);
        // The model keeps the question id, as a long, in its set of AI replies that succeeded.
        assertTrue(model[0].getAiReplySuccessSet().contains(9101L));
        assertEquals("当月增加的固定资产，当月不计提折旧，从下月起计提。", got[0].question_answer.content_text);
        // The answer came confirmed, so no second request follows after the polling interval (1 s).
        Thread.sleep(1500);
        waitFor(() -> true);
        // count matches paths exactly, so a total of one means no poll followed the first request.
        assertEquals(1, count("/faq/getFAQQuestionDetailInfo"));
        assertTrue(mServer.received("/faq/getFAQQuestionDetailInfo", "categoryId=101") && mServer.received("/faq/getFAQQuestionDetailInfo", "questionId=9101"));
        // The list must hold just the one success, with no error and no second delivery.
        assertEquals(Collections.singletonList("details"), mEvents);
    }

    @Test
    public void theVirtualTeacherIsWokenDrivenAndClosed() throws Exception {
        final WakeupVirtualTeacherData[] woken = new WakeupVirtualTeacherData[1];
        StudyCenterFaqVideoPresenter presenter = new StudyCenterFaqVideoPresenter();
        presenter.onAttach(new VideoView() {
            public void onGetFaqVideoUrlSuccess(WakeupVirtualTeacherData data) { woken[0] = data; }
            public void onGetFaqVideoUrlFailure(Throwable e) { mEvents.add(String.valueOf(e)); }
            public void onVirtualTeacherTextDriveSuccess(long totalTime) { mEvents.add("drive " + totalTime); }
            public void onVirtualTeacherTextDriveFailure(Throwable e) { mEvents.add(String.valueOf(e)); }
        });
        // The stream URL must be the one for question 9101, and the session from the same answer
        // feeds both the text drive and the close.
        presenter.getFaqVideoUrl(0, 9101);
        waitFor(() -> woken[0] != null);
        assertEquals("rtsp://127.0.0.1/virtual-teacher/9101", woken[0].getStreamUrl());
        presenter.virtualTeacherTextDrive(0, 9101, woken[0].getSession());
        // The wait matches the drive callback's text with the total time the server returned, and
        // the request must have carried the session.
        waitFor(() -> mEvents.contains("drive 15000"));
        assertTrue(mServer.received("/studycenter/virtualTeacherTextDrive", "session=vt-session-9101"));

        // When the video dialog closes, the worker closes the session.
        CloseFaqVideoWorker worker = new CloseFaqVideoWorker(RuntimeEnvironment.getApplication(),
                new WorkerParameters(UUID.randomUUID(), new Data.Builder().putString("session", woken[0].getSession()).build(),
                        Collections.<String>emptyList(), new WorkerParameters.RuntimeExtras(), 0, Runnable::run, null, null, null, null));
        // The worker is built by hand with the session in its input data and a direct executor,
        // and doWork runs on the test thread; besides success, the close request must carry the
        // session.
        assertEquals(ListenableWorker.Result.success(), worker.doWork());
        assertTrue(mServer.received("/studycenter/closeVirtualTeacher", "session=vt-session-9101"));
    }

    @Test
    public void aPictureCellReusedForAnotherPictureOpensThatPicture() {
        // A bare Activity is enough both as the adapter's context and as the starter of the
        // browser screen.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        FAQListImageAdapter pictures = new FAQListImageAdapter(screen);
        pictures.setData(Arrays.asList("a.png", "b.png"));
        GridView grid = new GridView(screen);
        // The grid hands the cell made for the first picture back for the second.
        View cell = pictures.getView(0, null, grid);
        // getView for position 1 gets the cell made for position 0 as convertView, as the grid
        // would while scrolling; the click must open b.png, the picture bound last.
        pictures.getView(1, cell, grid).findViewById(R.id.iv_image).performClick();
        assertEquals("b.png", shadowOf(screen).getNextStartedActivity().getStringExtra(BrowserActivity.EXTRA_URL));
    }

    /**
     * isActive returns true and the loading calls do nothing, so a presenter that checks isActive
     * passes its results on.
     */
    private abstract static class BaseView implements com.lorlanex.android.platform.mvp.MvpView {
        public boolean isActive() { return true; }
        public void showLoading() { }
        public void hideLoading() { }
        public void showLoadingView() { }
        public void hideLoadingView() { }
    }

    /**
     * Abstract, so the anonymous view in the test only writes the contract's callbacks.
     */
    private abstract static class DetailsView extends BaseView implements FAQGetQuestionDetailsContract.IView {
    }

    /**
     * Abstract for the same reason, for the virtual teacher's callbacks.
     */
    private abstract static class VideoView extends BaseView implements StudyCenterFaqVideoContract.IView {
    }

    /**
     * Counts received requests whose path equals the given one exactly, whatever their parameters.
     */
    private int count(String path) {
        int n = 0;
        for (StubServer.Request r : mServer.get().received()) {
            if (r.path.equals(path)) {
                n++;
            }
        }
        return n;
    }
}
