/*
 * Opens two PipBaseActivity instances one after the other and checks that opening the second
 * finishes the first while the second stays open.
 */
package com.zaltenex.newclass.studycenter.player;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zaltenex.newclass.pip.PipBaseActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The players' rule: one player stays alive at a time, so a floating player closes when another player opens. */
@RunWith(RobolectricTestRunner.class)
public class PlayerWindowRuleTest {

    @Test
    public void openingAPlayerClosesTheOtherOne() {
        PipBaseActivity floating = Robolectric.buildActivity(PipBaseActivity.class).setup().get();
        // Lets the first player's start-up run before the second one opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        PipBaseActivity opened = Robolectric.buildActivity(PipBaseActivity.class).setup().get();
        // Runs the tasks the second opening posted before the checks look at both players.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(floating.isFinishing());
        assertFalse(opened.isFinishing());
    }
}
