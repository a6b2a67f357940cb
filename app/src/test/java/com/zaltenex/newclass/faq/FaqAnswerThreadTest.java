/*
 * Tests the AI answer thread and the virtual-teacher video on a bare Host activity built on
 * StudyCenterFaqBaseVideoActivity, instead of on the full screens. At creation, Host sets up a
 * FAQQuestionDetailAdapter list, records every adapter callback as a string in clicks, and asks
 * FAQGetQuestionDetailsPresenter for question 9101. The presenter answers through
 * onGetQuestionDetailsSuccess, which fills the adapter. Tests wait in openThread for three rows,
 * then click views in them and check the recorded clicks, the requests the stub received, and the
 * work queued when the video closes.
 */
package com.zaltenex.newclass.faq;

import static com.zaltenex.newclass.order.OrderJobsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.server.faq.entity.FAQQuestionDetailInfo;
import com.lorlanex.android.studycenter.R;
import com.zaltenex.newclass.faq.adapter.FAQQuestionDetailAdapter;
import com.zaltenex.newclass.faq.detail.model.FAQAIDetailsModel;
import com.zaltenex.newclass.faq.player.FaqVideoPlayManager;
import com.zaltenex.newclass.faq.presenter.FAQGetQuestionDetailsContract;
import com.zaltenex.newclass.faq.presenter.FAQGetQuestionDetailsPresenter;
import com.zaltenex.newclass.order.SignedInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The AI answer's thread and the virtual teacher on the video host the answer screens build on
 * (StudyCenterFaqBaseVideoActivity); the detail screens themselves: FaqAnswerScreensTest.
 */
@RunWith(RobolectricTestRunner.class)
public class FaqAnswerThreadTest {

    @Rule
    public final SignedInServer mServer = new SignedInServer();

    /** The host of the answer thread: the AI answer polled from the server, shown by FAQQuestionDetailAdapter. */
    public static class Host extends StudyCenterFaqBaseVideoActivity implements FAQGetQuestionDetailsContract.IView {
        /**
         * Callbacks are appended in the order they fire, and a load failure is appended as its
         * text, so an unexpected failure shows in the equality check.
         */
        final List<String> clicks = new ArrayList<>();
        FAQQuestionDetailAdapter adapter;
        RecyclerView list;
        /**
         * Set only by the closeVideoDialog override below; the video test polls it after
         * dismissing the dialog.
         */
        boolean videoClosed;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            list = new RecyclerView(this);
            list.setLayoutManager(new LinearLayoutManager(this));
            // MODE_ANSER puts the adapter in answer mode, the mode the thread rows are checked
            // against.
            adapter = new FAQQuestionDetailAdapter(this, FAQQuestionDetailAdapter.MODE_ANSER);
            adapter.setClickEventListener(new FAQQuestionDetailAdapter.FAQEventListener() {
                public void onClickLike() { clicks.add("like"); }
                public void onClickAsk() { clicks.add("ask"); }
                public void onClickAccept() { clicks.add("accept"); }
                public void onClickTurnToSource() { clicks.add("source"); }
                public void onClickComplaint() { clicks.add("complaint"); }
                public void onClickNotAdopted() { clicks.add("notAdopted"); }
                public void onClickChangeHuman() { clicks.add("changeHuman"); }
                public boolean isJumpText(long questionId) { return false; }
            });
            list.setAdapter(adapter);
            setContentView(list);
            // The presenter is created after setContentView, so the adapter already exists when
            // the success callback fills it. It is attached before the request, so it has a view
            // to call back.
            FAQGetQuestionDetailsPresenter presenter = new FAQGetQuestionDetailsPresenter();
            presenter.onAttach(this);
            presenter.getQuestionDetails(101, 66, 9101);
        }

        public void onGetQuestionDetailsSuccess(FAQQuestionDetailInfo data, FAQAIDetailsModel model) {
            // Without notifyDataSetChanged the adapter holds the data, but the RecyclerView never
            // lays out the new rows.
            adapter.setFAQQuestionDetailInfo(data);
            adapter.notifyDataSetChanged();
        }

        public void onGetQuestionDetailsFailure(Throwable e) { clicks.add(String.valueOf(e)); }

        @Override
        public void closeVideoDialog() { videoClosed = true; }

        /**
         * The contract requires these loading hooks, but Host shows no loading UI, so they do
         * nothing.
         */
        public void showLoading() { }
        public void hideLoading() { }
        public void showLoadingView() { }
        public void hideLoadingView() { }
    }

    private Host openThread() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // Polls until the presenter's answer has produced all three rows, which every test in this
        // class relies on.
        waitFor(() -> host.adapter.getItemCount() == 3);
        return host;
    }

    @Test
    public void theAiAnswerThreadOffersSwitchingToAHuman() throws Exception {
        Host host = openThread();
        // The question, the AI's reply, and (the asker's own answered question) the accept / change-to-human bar.
        assertEquals(1, host.adapter.getItemViewType(0));
        // The view types are compared as raw numbers, so renumbering the adapter's types breaks
        // these checks.
        assertEquals(10, host.adapter.getItemViewType(1));
        assertEquals(6, host.adapter.getItemViewType(2));
        // Child index equals adapter position here only because the list has not been scrolled and
        // all three rows are laid out.
        View changeHuman = host.list.getChildAt(2).findViewById(R.id.tv_change_answer_type);
        assertEquals(View.VISIBLE, changeHuman.getVisibility());
        // On this bar only the right-hand acknowledgement is shown, and it is the one clicked
        // below as accept.
        assertEquals(View.GONE, host.list.getChildAt(2).findViewById(R.id.tv_reply_ack_left).getVisibility());
        changeHuman.performClick();
        host.list.getChildAt(2).findViewById(R.id.tv_reply_ack_right).performClick();
        // The clicks are expected in exactly this order, matching the order the two views were
        // clicked.
        assertEquals(List.of("changeHuman", "accept"), host.clicks);
    }

    @Test
    public void theAiAvatarOpensTheVirtualTeacher() throws Exception {
        Host host = openThread();
        host.list.getChildAt(1).findViewById(R.id.iv_faq_ai_avatar_click).performClick();
        waitFor(() -> mServer.received("/studycenter/wakeupVirtualTeacher", "questionId=9101"));
        // The text-drive call follows the wakeup, so the two requests are awaited in that order.
        waitFor(() -> mServer.received("/studycenter/virtualTeacherTextDrive", "session=vt-session-9101"));
        // FaqVideoPlayManager is a shared singleton, so its playback state can leak between tests
        // in the same process.
        assertTrue(FaqVideoPlayManager.getInstance().isInPlaybackState());
        // Closing the dialog tells the host and leaves the session's close to CloseFaqVideoWorker (it waits for a network).
        ((androidx.fragment.app.DialogFragment) host.getSupportFragmentManager()
                .findFragmentByTag("StudyCenterFaqVideoDialog")).dismiss();
        // Dismissing the fragment reaches the host through closeVideoDialog; the flag proves that
        // path ran.
        waitFor(() -> host.videoClosed);
        // Exactly one entry under the unique name shows the close work was enqueued once. get
        // blocks up to five seconds on the WorkManager future.
        assertEquals(1, androidx.work.WorkManager.getInstance(host).getWorkInfosForUniqueWork("CloseFaqVideoWorker")
                .get(5, java.util.concurrent.TimeUnit.SECONDS).size());
    }

}
