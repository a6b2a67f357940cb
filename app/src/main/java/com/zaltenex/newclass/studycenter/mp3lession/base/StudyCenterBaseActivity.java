package com.zaltenex.newclass.studycenter.mp3lession.base;

import com.zaltenex.newclass.base.AppBaseActivity;

/**
 * The base of the study center's screens: the app's base screen (loading dialog and loading view, the
 * screen's subscriptions), as an MvpView for the screens' presenters.
 */
public class StudyCenterBaseActivity extends AppBaseActivity {
}
