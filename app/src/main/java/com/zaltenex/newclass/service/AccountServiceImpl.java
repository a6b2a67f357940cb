package com.zaltenex.newclass.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.account.util.AccountPrefUtils;
import com.lorlanex.android.platform.AppMessage;
import com.lorlanex.android.service.account.IAccountService;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.message.LogicType;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * The app's account service: keeps the signed-in user and token (SharedPreferences "account"), so a
 * sign-in outlives the process. Signing in and out posts ON_LOGIN / ON_LOGOT on the EventBus, and
 * tells the waiting observers (the login interceptor) how a sign-in ended.
 */
public class AccountServiceImpl implements IAccountService {

    /** Told once how a sign-in that was started ends. */
    public interface LoginObserver {
        void onLoginSuccess();

        void onLoginCancel();
    }

    private static final String KEY_USER = "user";
    private static final String KEY_TOKEN = "token";

    private final SharedPreferences mPrefs;
    private final Gson mGson = new Gson();
    private final List<LoginObserver> mObservers = new ArrayList<>();
    private User mUser;
    private String mToken;

    public AccountServiceImpl(Context context) {
        mPrefs = context.getApplicationContext().getSharedPreferences(AccountPrefUtils.PREFS, Context.MODE_PRIVATE);
        load();
    }

    private void load() {
        String json = mPrefs.getString(KEY_USER, null);
        mUser = json == null ? null : mGson.fromJson(json, User.class);
        mToken = mPrefs.getString(KEY_TOKEN, null);
    }

    @Override
    public synchronized boolean isLogin() {
        return mUser != null && mUser.uid > 0 && !TextUtils.isEmpty(mToken);
    }

    @Override
    public synchronized String getHqToken() {
        return isLogin() ? mToken : "";
    }

    @Override
    public synchronized long getUid() {
        return isLogin() ? mUser.uid : 0;
    }

    @Override
    public synchronized String getName() {
        return isLogin() && mUser.name != null ? mUser.name : "";
    }

    @Override
    public synchronized String getNickName() {
        return isLogin() && mUser.nickName != null ? mUser.nickName : "";
    }

    @Override
    public synchronized String getAvatarUrl() {
        return isLogin() && mUser.avatarUrl != null ? mUser.avatarUrl : "";
    }

    @Override
    public synchronized String getPhone() {
        return isLogin() && mUser.phone != null ? mUser.phone : "";
    }

    /** The signed-in user (a copy of the stored one), or null when signed out. */
    public synchronized User getUser() {
        return isLogin() ? mGson.fromJson(mGson.toJson(mUser), User.class) : null;
    }

    @Override
    public void autoLogin(Context context) {
        boolean signedIn;
        synchronized (this) {
            load();
            signedIn = isLogin();
        }
        if (signedIn) {
            post(LogicType.ON_AUTOLOGIN);
        }
    }

    /** A sign-in succeeded: keeps the user and token, then posts ON_LOGIN and tells the observers. */
    public void onLoginSuccess(User user, String token) {
        if (user == null || user.uid <= 0 || TextUtils.isEmpty(token)) {
            throw new IllegalArgumentException("a sign-in needs a user id and a token");
        }
        synchronized (this) {
            mUser = user;
            mToken = token;
            mPrefs.edit().putString(KEY_USER, mGson.toJson(user)).putString(KEY_TOKEN, token)
                    .putBoolean(AccountPrefUtils.KEY_LOGGED, true).apply();
        }
        post(LogicType.ON_LOGIN);
        for (LoginObserver observer : takeObservers()) {
            observer.onLoginSuccess();
        }
    }

    /** A started sign-in was left without signing in. */
    public void onLoginCancel() {
        for (LoginObserver observer : takeObservers()) {
            observer.onLoginCancel();
        }
    }

    /** Signs out: forgets the user and token and posts ON_LOGOT. */
    public void logout() {
        boolean wasSignedIn;
        synchronized (this) {
            wasSignedIn = isLogin();
            mUser = null;
            mToken = null;
            mPrefs.edit().remove(KEY_USER).remove(KEY_TOKEN).apply();
        }
        if (wasSignedIn) {
            post(LogicType.ON_LOGOT);
        }
    }

    /** Waits for the end of the next sign-in; the observer is told once, then dropped. */
    public synchronized void addLoginObserver(LoginObserver observer) {
        mObservers.add(observer);
    }

    private synchronized List<LoginObserver> takeObservers() {
        List<LoginObserver> observers = new ArrayList<>(mObservers);
        mObservers.clear();
        return observers;
    }

    /** Posts the event both ways the parts listen: a LogicMessage, and the AppMessage of the account module. */
    private static void post(LogicType type) {
        String what = type == LogicType.ON_LOGIN ? "account_login_success"
                : type == LogicType.ON_LOGOT ? "account_logout" : null;
        Runnable post = () -> {
            EventBus.getDefault().post(new LogicMessage(type));
            if (what != null) {
                EventBus.getDefault().post(AppMessage.obtain(what, null));
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            post.run();
        } else {
            new Handler(Looper.getMainLooper()).post(post);
        }
    }
}
