/*
 * Calls PaperQuestionReportPresenter directly against the server, through an inline view that
 * records the report it receives and fails the test on an error callback. A report from
 * getReportDetails must answer isErrorCount true. A practice report from getReportOfPractice for
 * two questions must answer false.
 */
package com.zaltenex.newclass.studycenter.homework;

import static com.zaltenex.newclass.order.OrderJobsTestSupport.signIn;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.startServer;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.edu24.data.server.studycenter.response.ExamReportDetailsRes;
import com.edu24.data.server.studycenter.response.SCSecondCategoryRes;
import com.zaltenex.newclass.studycenter.homework.presenter.IPaperQuestionReportContract;
import com.zaltenex.newclass.studycenter.homework.presenter.PaperQuestionReportPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The homework and paper report rule: the error analysis is offered once the server has judged any question of the
 * answer right or wrong; a practice with nothing judged has none.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportRulesTest {

    /**
     * Set by the success callback and polled by waitFor. It is reset to null between the two
     * requests, so the second wait cannot see the first report.
     */
    private ExamReportDetailsRes mReport;

    /**
     * Only the success and failure callbacks do anything, and loading and category callbacks are
     * ignored.
     */
    private final IPaperQuestionReportContract.IView mView = new IPaperQuestionReportContract.IView() {
        @Override public void onGetReportSuccess(ExamReportDetailsRes result) { mReport = result; }
        // Throwing makes a failed fetch show up as an error, instead of leaving mReport null.
        @Override public void onGetReportFail(Throwable t) { throw new AssertionError(t); }
        @Override public void onGetSecondCategory(SCSecondCategoryRes result) { }
        // Always answers true, so the view counts as active for as long as the test runs.
        @Override public boolean isActive() { return true; }
        @Override public void showLoading() { }
        @Override public void hideLoading() { }
        @Override public void showLoadingView() { }
        @Override public void hideLoadingView() { }
    };

    @Test
    public void aJudgedQuestionMakesTheErrorAnalysisAvailable() throws Exception {
        startServer();
        signIn();
        PaperQuestionReportPresenter presenter = new PaperQuestionReportPresenter();
        presenter.onAttach(mView);

        presenter.getReportDetails("ans-1", false, 88, null);
        waitFor(() -> mReport != null);
        assertTrue(mReport.isErrorCount());

        // Without this reset, the next waitFor would pass at once on the old report.
        mReport = null;
        // The question ids are passed as one comma-separated string, here 9301 and 9302.
        presenter.getReportOfPractice("ans-2", 2, null, "9301,9302", false, null);
        waitFor(() -> mReport != null);
        assertFalse(mReport.isErrorCount());
    }
}
