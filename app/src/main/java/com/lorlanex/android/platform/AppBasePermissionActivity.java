package com.lorlanex.android.platform;

/**
 * The same screen base as com.zaltenex.newclass.base.AppBasePermissionActivity, under the name the pay part imports.
 */
public class AppBasePermissionActivity extends com.zaltenex.newclass.base.AppBasePermissionActivity {
}
