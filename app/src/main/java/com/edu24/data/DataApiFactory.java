/*
 * Builds one Retrofit service for each server interface, plus the local database API, and hands
 * each out through a getter. The first getInstance call runs the constructor, which reads the
 * server, japi and kjapi domains from DataApiConfig once. Settings changed afterwards, such as
 * overrides that DataApiConfig.init makes readable later, do not reach services already built.
 * Most interfaces sit on the japi domain; IServerApi and IDiscoverApi use the server domain and
 * IRetrofitKjApi the kjapi domain. Every service goes through BaseApi, so all of them share its
 * single OkHttp client, Gson converter and call adapters.
 */
package com.edu24.data;

import com.edu24.data.courseschedule.BaseApi;
import com.edu24.data.db.DBApiImpl;
import com.edu24.data.db.IDBApi;
import com.edu24.data.server.IServerApi;
import com.edu24.data.server.cspro.ICSProApi;
import com.edu24.data.server.cspro.ICSProNewApi;
import com.edu24.data.server.cspro.ICSProStateApi;
import com.edu24.data.server.discover.IDiscoverApi;
import com.edu24.data.server.faq.IFAQQuestionJApi;
import com.edu24.data.server.impl.IDiscoverjApi;
import com.edu24.data.server.impl.IOtherjApi;
import com.edu24.data.server.impl.IRetrofitKjApi;
import com.edu24.data.server.integration.IntegrationApi;
import com.edu24.data.server.liveinfo.ILiveInfoApi;
import com.edu24.data.server.msgcenter.IMsgCenterApi;
import com.edu24.data.server.refund.IRefundReStudyApi;
import com.edu24.data.server.studycenter.IStudyCenterApi;
import com.edu24.data.server.studycenter.IStudyCenterClientApi;
import com.edu24.data.server.upload.IUploadJApi;

/**
 * Hands out the app's server APIs (Retrofit services on the domains DataApiConfig names, read when the factory is
 * first built) and the local database's API.
 */
public class DataApiFactory {

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built factory;
     * without it, another thread could see a non-null reference before the constructor's field
     * writes are visible.
     */
    private static volatile DataApiFactory sInstance;

    /**
     * Every service field is final and set only in the constructor, so the getters below need no
     * locking and return the same object on every call.
     */
    private final IServerApi serverApi;
    private final IStudyCenterApi studyCenterApi;
    private final IStudyCenterClientApi studyCenterClientApi;
    private final IOtherjApi otherjApi;
    /** Also read by Kotlin callers under this name. */
    public final ICSProApi cSProApi;
    /** Also read by Kotlin callers under this name. */
    public final ICSProNewApi cSProNewApi;
    private final ICSProStateApi csProStateApi;
    private final IDiscoverApi discoverApi;
    private final IDiscoverjApi discoverjApi;
    private final IFAQQuestionJApi faqQuestionJApi;
    private final IUploadJApi uploadJApi;
    private final ILiveInfoApi liveInfoApi;
    private final IMsgCenterApi msgCenterApi;
    private final IRefundReStudyApi refundReStudyApi;
    private final IntegrationApi integrationApi;
    private final IRetrofitKjApi retrofitKjApi;
    private final IDBApi dbApi;

    /**
     * Each domain is read once into a local, so all services on one domain use the same value. If
     * a domain is one Retrofit rejects as a base URL, the builder throws here and no factory is
     * stored.
     */
    private DataApiFactory() {
        DataApiConfig config = DataApiConfig.getConfig();
        String server = config.getServerDomain();
        String japi = config.getJAPIDomain();
        String kjapi = config.getKjApiDomain();
        // Each call builds its own Retrofit instance, but all of them share the single OkHttp
        // client BaseApi holds, and with it one connection pool.
        serverApi = newRetrofitCreate(server, IServerApi.class);
        studyCenterApi = newRetrofitCreate(japi, IStudyCenterApi.class);
        studyCenterClientApi = newRetrofitCreate(japi, IStudyCenterClientApi.class);
        otherjApi = newRetrofitCreate(japi, IOtherjApi.class);
        cSProApi = newRetrofitCreate(japi, ICSProApi.class);
        cSProNewApi = newRetrofitCreate(japi, ICSProNewApi.class);
        csProStateApi = newRetrofitCreate(japi, ICSProStateApi.class);
        discoverApi = newRetrofitCreate(server, IDiscoverApi.class);
        discoverjApi = newRetrofitCreate(japi, IDiscoverjApi.class);
        faqQuestionJApi = newRetrofitCreate(japi, IFAQQuestionJApi.class);
        uploadJApi = newRetrofitCreate(japi, IUploadJApi.class);
        liveInfoApi = newRetrofitCreate(japi, ILiveInfoApi.class);
        msgCenterApi = newRetrofitCreate(japi, IMsgCenterApi.class);
        refundReStudyApi = newRetrofitCreate(japi, IRefundReStudyApi.class);
        integrationApi = newRetrofitCreate(japi, IntegrationApi.class);
        retrofitKjApi = newRetrofitCreate(kjapi, IRetrofitKjApi.class);
        // The database API is created together with the network services, so even a caller that
        // only wants DBApiImpl triggers reading the domains and building every service.
        dbApi = new DBApiImpl();
    }

    /**
     * The first null check skips the lock once the factory exists. The second check, inside the
     * lock, stops two threads that both saw null from building two factories. If the constructor
     * throws, sInstance stays null and the next call tries again.
     */
    public static DataApiFactory getInstance() {
        if (sInstance == null) {
            synchronized (DataApiFactory.class) {
                if (sInstance == null) {
                    sInstance = new DataApiFactory();
                }
            }
        }
        return sInstance;
    }

    /** A Retrofit service of the given interface on the given domain. */
    public static <T> T newRetrofitCreate(String domain, Class<T> service) {
        // Delegating to BaseApi means a service made here for an interface the factory does not
        // hold still gets the same client, converter and adapters as the factory's own services.
        return BaseApi.newRetrofitCreate(domain, service);
    }

    public IServerApi getServerApi() {
        return serverApi;
    }

    public IStudyCenterApi getStudyCenterApi() {
        return studyCenterApi;
    }

    public IStudyCenterClientApi getStudyCenterClientApi() {
        return studyCenterClientApi;
    }

    public IOtherjApi getOtherjApi() {
        return otherjApi;
    }

    public ICSProApi getCSProApi() {
        return cSProApi;
    }

    public ICSProNewApi getCSProNewApi() {
        return cSProNewApi;
    }

    public ICSProStateApi getCsProStateApi() {
        return csProStateApi;
    }

    public IDiscoverApi getDiscoverApi() {
        return discoverApi;
    }

    public IDiscoverjApi getDiscoverjApi() {
        return discoverjApi;
    }

    public IFAQQuestionJApi getFAQQuestionJApi() {
        return faqQuestionJApi;
    }

    /**
     * ApiUtils.upload posts every picture and file through this service, on the japi domain.
     */
    public IUploadJApi getUploadJApi() {
        return uploadJApi;
    }

    public ILiveInfoApi getLiveInfoApi() {
        return liveInfoApi;
    }

    public IMsgCenterApi getMsgCenterApi() {
        return msgCenterApi;
    }

    public IRefundReStudyApi getRefundReStudyApi() {
        return refundReStudyApi;
    }

    public IntegrationApi getIntegrationApi() {
        return integrationApi;
    }

    /**
     * The only service built on the kjapi domain.
     */
    public IRetrofitKjApi getRetrofitKjApi() {
        return retrofitKjApi;
    }

    /**
     * Unlike the getters above, this returns the local database API rather than a Retrofit
     * service.
     */
    public IDBApi getDBApi() {
        return dbApi;
    }
}
