package com.zaltenex.newclass.order;

import org.junit.rules.ExternalResource;

import stubs.server.StubServer;

/**
 * A test rule: the server stand-in started and the user signed in before the test (the sign-in's
 * requests then forgotten), the screens' late answers settled after it.
 */
public class SignedInServer extends ExternalResource {

    private StubServer mServer;

    @Override
    protected void before() throws Throwable {
        mServer = OrderJobsTestSupport.startServer();
        OrderJobsTestSupport.signIn();
        mServer.clearReceived();
    }

    @Override
    protected void after() {
        try {
            OrderJobsTestSupport.settle(mServer);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    public StubServer get() {
        return mServer;
    }

    /** Whether a request went to path with part in its query or its body. */
    public boolean received(String path, String part) {
        for (StubServer.Request r : mServer.received()) {
            if (r.path.equals(path) && ((r.query != null && r.query.contains(part)) || (r.body != null && r.body.contains(part)))) {
                return true;
            }
        }
        return false;
    }
}
