package com.zaltenex.newclass.discover;

import com.lorlanex.android.base.module.ModuleBasePermissionActivity;

/**
 * 基类Activity
 */
public class DiscoverBaseActivity extends ModuleBasePermissionActivity {

}
