/*
 * Two plan-mode jobs run against the stub server, with its data files rewritten so that today's
 * date appears in the plan list. One opens a video task from its row and expects the player, with
 * the checkBeforeStudy request already made. The other sets a punch-card tab on the plan detail
 * and expects a punch record for path 7001 when the row's punch button is tapped. openCSProHome
 * and findInRow are package-private and shared with the other CSPro job tests, which use them to
 * reach the CSPro home and a control inside a given list row.
 */
package com.zaltenex.newclass.cspro;

import static com.zaltenex.newclass.order.OrderJobsTestSupport.hasText;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.settle;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.signIn;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.startServer;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.useOwnDataCopy;
import static com.zaltenex.newclass.order.OrderJobsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import com.zaltenex.newclass.HomeActivity;
import com.zaltenex.newclass.R;
import com.zaltenex.newclass.cspro.activity.CSProNewHomeActivity;
import com.zaltenex.newclass.cspro.activity.video.CSProVideoPlayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** CSPro plan mode shows the day's task cards of a subject; a video task opens the CSPro player; a punch card punches. */
@RunWith(RobolectricTestRunner.class)
public class CSProPlanJobTest {

    @Test
    public void todaysVideoTaskOpensThePlayer() throws Exception {
        // Called first, before startServer and before any file in the server's data folder is
        // rewritten.
        useOwnDataCopy();
        StubServer server = startServer();
        signIn();
        // The plan list names its days; today must be one of them (the server's answer is a fixed file).
        File plans = new File(server.dataFolder(), "cspro/getStudyPlanListV3.json");
        // The original bytes are kept so the finally block can put the file back as it was.
        byte[] fixed = Files.readAllBytes(plans.toPath());
        // Formatted as year-month-day to match the format of the fixed day in the file.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        // replace swaps every occurrence of the fixed day, so each plan entry on that day moves to
        // today.
        Files.write(plans.toPath(), new String(fixed, StandardCharsets.UTF_8).replace("2020-03-02", today).getBytes(StandardCharsets.UTF_8));
        try {
            openTodaysVideoTask(server);
        } finally {
            // The file is restored even when the job fails, so later tests read the fixed file.
            Files.write(plans.toPath(), fixed);
        }
    }

    /** A task whose chapter is done shows a ready punch card; tapping it sends the punch record. */
    @Test
    public void readyPunchCardSendsItsRecord() throws Exception {
        useOwnDataCopy();
        StubServer server = startServer();
        signIn();
        File plans = new File(server.dataFolder(), "cspro/getStudyPlanListV3.json");
        File details = new File(server.dataFolder(), "cspro/getStudyPlanDetailV5.json");
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        Files.write(plans.toPath(), new String(Files.readAllBytes(plans.toPath()), StandardCharsets.UTF_8)
                .replace("2020-03-02", today).getBytes(StandardCharsets.UTF_8));
        // This is a literal text replacement: punchCardTab 2 is inserted only where the file
        // contains the pathId field exactly as written, with no spaces; otherwise the replace
        // changes nothing.
        Files.write(details.toPath(), new String(Files.readAllBytes(details.toPath()), StandardCharsets.UTF_8)
                .replace("\"pathId\":7001,", "\"pathId\":7001,\"punchCardTab\":2,").getBytes(StandardCharsets.UTF_8));
        Activity cspro = openCSProHome();
        View root = cspro.getWindow().getDecorView();
        waitFor(() -> hasText(root, "会计要素及其确认条件"));

        findInRow(root, "会计要素及其确认条件", R.id.iv_punch_card_btn).performClick();
        // The punch record goes as a request body carrying pathId 7001.
        waitFor(() -> server.received().stream().anyMatch(r -> r.path.equals("/al/v6/studyPath/savePunchCardRecord")
                && r.body.contains("pathId=7001")));
        settle(server);
    }

    private void openTodaysVideoTask(StubServer server) throws Exception {
        Activity cspro = openCSProHome();
        View root = cspro.getWindow().getDecorView();
        waitFor(() -> hasText(root, "会计要素及其确认条件"));
        // the study-data card over the plan shows the subject's target: tasks done of all
        waitFor(() -> hasText(root, "/20个"));
        assertTrue(server.received().stream().anyMatch(r -> r.path.equals("/cspro/getStudyPlanDetailV5")
                && r.query.contains("categoryId=101")));

        // findInRow returns null when no row shows the title together with a start button, hence
        // the null check.
        View study = findInRow(root, "会计要素及其确认条件", R.id.tv_start_study);
        assertNotNull(study);
        study.performClick();
        // The click does not start the player at once, so the test waits; by then the
        // checkBeforeStudy request must have been received.
        waitFor(() -> shadowOf(cspro).peekNextStartedActivity() != null);
        Intent player = shadowOf(cspro).getNextStartedActivity();
        assertTrue(server.received().stream().anyMatch(r -> r.path.equals("/cspro/checkBeforeStudy")));
        assertEquals(CSProVideoPlayActivity.class.getName(), player.getComponent().getClassName());
        settle(server);
    }

    /** The CSPro home of goods 5 (初级会计云私塾), as the study tab opens it, set up. */
    static Activity openCSProHome() {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The starter only records an intent on home; the CSPro home is then built from that
        // intent.
        CSProNewHomeActivity.Companion.start(home, 5, "初级会计云私塾", 8, 0L, 0L, 0, 0, "初级会计", 1);
        return Robolectric.buildActivity(CSProNewHomeActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    /** The view with the id in the list row (a direct child of a RecyclerView) that shows the text. */
    static View findInRow(View v, String text, int id) {
        // For a RecyclerView, each direct child is a row. The first row that both shows the text
        // somewhere inside it and holds a view with the id gives the result. A row with the text
        // but not the id is skipped.
        if (v instanceof androidx.recyclerview.widget.RecyclerView) {
            ViewGroup list = (ViewGroup) v;
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                if (hasText(row, text) && row.findViewById(id) != null) {
                    return row.findViewById(id);
                }
            }
        }
        // Any other group, or a RecyclerView with no matching row, is searched child by child in
        // order, so lists nested deeper are found too; null means no row anywhere matched.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findInRow(((ViewGroup) v).getChildAt(i), text, id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
