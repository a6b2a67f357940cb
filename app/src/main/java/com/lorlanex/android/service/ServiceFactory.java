/*
 * Hands out lazily built, cached instances of the app's services, plus one configuration service
 * per name. Every getter is static synchronized on the class, so concurrent first calls still
 * build a service only once. Each getter first calls checkApp, which drops every cached service
 * when AbsApp.get() returns a different application object than the one recorded.
 * getAccountService and getAppAccountService return the same account instance, typed once as the
 * interface and once as the implementation.
 */
package com.lorlanex.android.service;

import com.lorlanex.android.base.module.AbsApp;
import com.lorlanex.android.service.account.IAccountService;
import com.zaltenex.newclass.service.AccountServiceImpl;
import com.zaltenex.newclass.service.AppDownloadServiceImpl;
import com.zaltenex.newclass.service.AppPrefServiceImpl;
import com.zaltenex.newclass.service.AppServiceImpl;
import com.zaltenex.newclass.service.ConfigServiceImpl;
import com.zaltenex.newclass.service.DistributionServiceImpl;
import com.zaltenex.newclass.service.MemberServiceImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * Where the parts get the app's services. Each is the app's own implementation, made on first use
 * over the application (AbsApp.get()), one per process.
 */
public final class ServiceFactory {

    /**
     * Typed as the implementation, so getAppAccountService can return it without a cast.
     */
    private static AccountServiceImpl sAccountService;
    private static IAppService sAppService;
    private static IAppDownloadService sAppDownloadService;
    private static IMemberService sMemberService;
    private static IDistributionService sDistributionService;
    private static IAppPrefService sAppPrefService;
    /**
     * Keyed by configuration name. Equal name strings share one entry.
     */
    private static final Map<String, IConfigService> sConfigServices = new HashMap<>();
    /**
     * The application the cached services were built for; checkApp compares against it by
     * identity.
     */
    private static AbsApp sApp;

    private ServiceFactory() {
    }

    /** Services belong to one application: a new one (a new test) gets new services. */
    private static void checkApp() {
        // checkApp runs only inside the synchronized getters, so the check and the reset happen
        // under the class lock. Only a different application object triggers the reset. All
        // services and named configurations are then dropped together, so none outlives the
        // application it was built over.
        if (sApp != AbsApp.get()) {
            sApp = AbsApp.get();
            sAccountService = null;
            sAppService = null;
            sAppDownloadService = null;
            sMemberService = null;
            sDistributionService = null;
            sAppPrefService = null;
            sConfigServices.clear();
        }
    }

    public static synchronized IAccountService getAccountService() {
        // Delegates instead of keeping a second field, so both account getters always return one
        // shared object.
        return getAppAccountService();
    }

    /** The account service with the calls the sign-in screen and the login interceptor make. */
    public static synchronized AccountServiceImpl getAppAccountService() {
        checkApp();
        if (sAccountService == null) {
            // Built over the same application that checkApp has just recorded in sApp.
            sAccountService = new AccountServiceImpl(AbsApp.get());
        }
        return sAccountService;
    }

    public static synchronized IAppService getAppService() {
        checkApp();
        if (sAppService == null) {
            sAppService = new AppServiceImpl(AbsApp.get());
        }
        return sAppService;
    }

    public static synchronized IAppDownloadService getAppDownloadService() {
        checkApp();
        if (sAppDownloadService == null) {
            sAppDownloadService = new AppDownloadServiceImpl();
        }
        return sAppDownloadService;
    }

    public static synchronized IMemberService getMemberService() {
        checkApp();
        if (sMemberService == null) {
            sMemberService = new MemberServiceImpl();
        }
        return sMemberService;
    }

    public static synchronized IDistributionService getDistributionService() {
        checkApp();
        if (sDistributionService == null) {
            sDistributionService = new DistributionServiceImpl();
        }
        return sDistributionService;
    }

    public static synchronized IAppPrefService getAppPrefService() {
        checkApp();
        if (sAppPrefService == null) {
            sAppPrefService = new AppPrefServiceImpl();
        }
        return sAppPrefService;
    }

    /** The named configuration ("app"). */
    public static synchronized IConfigService getConfigService(String name) {
        checkApp();
        IConfigService service = sConfigServices.get(name);
        // An unseen name builds and caches a new ConfigServiceImpl. Later calls with an equal name
        // get that same object until checkApp clears the map.
        if (service == null) {
            service = new ConfigServiceImpl(name);
            sConfigServices.put(name, service);
        }
        return service;
    }
}
