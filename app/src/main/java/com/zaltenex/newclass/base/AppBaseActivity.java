package com.zaltenex.newclass.base;

import com.lorlanex.android.base.module.ModuleBaseActivity;

/**
 * The base of the app's own screens.
 */
public class AppBaseActivity extends ModuleBaseActivity {
}
