/*
 * Adds no members of its own; it only gives app screens a subclass of ModuleBasePermissionActivity
 * to extend.
 */
package com.zaltenex.newclass.base;

import com.lorlanex.android.base.module.ModuleBasePermissionActivity;

public class AppBasePermissionActivity extends ModuleBasePermissionActivity {
}
