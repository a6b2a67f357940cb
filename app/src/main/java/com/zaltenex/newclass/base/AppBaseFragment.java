package com.zaltenex.newclass.base;

import com.lorlanex.android.platform.BaseFragment;

/**
 * The base of the app's own fragments.
 */
public class AppBaseFragment extends BaseFragment {
}
