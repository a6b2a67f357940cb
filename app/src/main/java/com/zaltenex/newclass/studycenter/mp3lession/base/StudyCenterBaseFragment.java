package com.zaltenex.newclass.studycenter.mp3lession.base;

import com.zaltenex.newclass.base.AppBaseFragment;

/**
 * The base of the study center's fragments: the app's base fragment (loading dialog and loading view, the
 * fragment's subscriptions), as an MvpView for the fragments' presenters.
 */
public class StudyCenterBaseFragment extends AppBaseFragment {
}
