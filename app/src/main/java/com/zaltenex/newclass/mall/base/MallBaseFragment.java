package com.zaltenex.newclass.mall.base;

import com.zaltenex.newclass.base.AppBaseFragment;

/**
 * The base of the mall's fragments.
 */
public class MallBaseFragment extends AppBaseFragment {
}
