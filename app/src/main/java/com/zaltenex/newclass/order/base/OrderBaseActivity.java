package com.zaltenex.newclass.order.base;

import com.zaltenex.newclass.base.AppBaseActivity;

/**
 * The base of the order pages: the app's screen base (subscriptions cleared on destroy, loading view).
 */
public class OrderBaseActivity extends AppBaseActivity {
}
