package com.zaltenex.newclass.cspro;

import static com.zaltenex.newclass.order.OrderJobsTestSupport.waitFor;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import com.zaltenex.newclass.HomeActivity;
import com.zaltenex.newclass.R;
import com.zaltenex.newclass.cspro.widget.privateclass.CSProVideoPunchCardView;
import com.zaltenex.newclass.order.SignedInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The punch card of a knowledge-point video: the button may show when the server allows it and the
 * video is not punched yet, and a punch before the chapter is finished is refused with the server's message.
 */
@RunWith(RobolectricTestRunner.class)
public class CSProPunchCardRuleTest {

    @Rule
    public final SignedInServer mServer = new SignedInServer();

    @Test
    public void punchBeforeTheChapterIsFinishedIsRefused() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(HomeActivity.class).setup().get();
        CSProVideoPunchCardView punchCard = new CSProVideoPunchCardView(host);
        punchCard.setLifecycle(host.getLifecycle());
        punchCard.setVideoData(101L, 7L, 5L, 9001L, 1, 8L, 2, 1, 1);
        waitFor(punchCard::getCanShowPunchCardBtn);

        punchCard.showPunchCardBtn();
        punchCard.findViewById(R.id.pc_iv_punch_card).performClick();
        waitFor(() -> "抱歉，您还未完成本章全部课程学习，不能打卡哦～".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(mServer.get().received().stream().anyMatch(r -> r.path.equals("/al/v6/studyPath/savePunchCardRecord")
                && r.body != null && r.body.contains("chapterId=7")));
    }
}
