package com.zaltenex.newclass.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.lorlanex.android.service.ServiceFactory;
import com.zaltenex.newclass.BrowserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Links handed to the app service: web links open the link viewer, app:// links go to the parts' redirects. */
@RunWith(RobolectricTestRunner.class)
public class AppServiceRedirectTest {

    @Test
    public void webLinkOpensTheLinkViewerAndUnknownAppLinkIsLeft() {
        Application app = RuntimeEnvironment.getApplication();

        // The three extra arguments are passed along with the link; the check covers only the
        // return value and the started screen.
        assertTrue(ServiceFactory.getAppService().redirect(app, "http://127.0.0.1:8090/news/1.html", "首页", "轮播图", "1"));
        // The activity is started from the application context, so it is read from the
        // application's shadow.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8090/news/1.html", started.getStringExtra(BrowserActivity.EXTRA_URL));

        assertFalse(ServiceFactory.getAppService().redirect(app, "app://nothing/here"));
        // Null confirms the refused link left no started activity behind.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
