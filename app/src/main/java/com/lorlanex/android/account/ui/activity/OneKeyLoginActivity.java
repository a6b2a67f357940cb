package com.lorlanex.android.account.ui.activity;

import com.lorlanex.android.service.AppRouter;
import com.zaltenex.newclass.base.AppBaseActivity;

/**
 * A screen that can ask the user to sign in at once ("one-key" login by the phone's own number).
 * That carrier sign-in is a host not in this build, so the phone sign-in screen is opened instead.
 */
public class OneKeyLoginActivity extends AppBaseActivity {

    protected void oneKeyLogin() {
        AppRouter.startAccountPhoneLogin(this);
    }
}
