package com.zaltenex.newclass;

import com.zaltenex.newclass.order.OrderJobsTestSupport;

import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Method;

import stubs.server.StubServer;

/**
 * The app as the tests run it (Robolectric takes Test + the manifest's application class by name). After each
 * test that started the server stand-in, it lets the screens' requests finish (the launcher's study tab loads
 * its courses, tips and counts in the background), so that no late answer runs while the next test sets up.
 */
public class TestApp extends App implements TestLifecycleApplication {

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        if (System.getProperty("data.api.domain") == null) {
            return;
        }
        try {
            OrderJobsTestSupport.settle(StubServer.start());
        } catch (Exception e) {
            // The test's own result stands; a late answer that fails here has nothing left to reach.
        }
    }
}
