package com.zaltenex.newclass.mall.base;

import com.zaltenex.newclass.base.AppBaseActivity;

/**
 * The base of the mall's screens.
 */
public class MallBaseActivity extends AppBaseActivity {
}
