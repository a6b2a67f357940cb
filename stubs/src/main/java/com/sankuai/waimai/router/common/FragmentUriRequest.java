// Stand-in for WMRouter's com.sankuai.waimai.router.common.FragmentUriRequest (WMRouter is not served):
// a route request started from a fragment, so that the fragment gets the activity result.
package com.sankuai.waimai.router.common;

import android.content.Intent;

import androidx.fragment.app.Fragment;

public class FragmentUriRequest extends DefaultUriRequest {
    private final Fragment mFragment;

    public FragmentUriRequest(Fragment fragment, String uri) {
        super(fragment.getContext(), uri);
        mFragment = fragment;
    }

    @Override
    public void startActivity(Intent intent) {
        fill(intent);
        if (getRequestCode() != null) {
            mFragment.startActivityForResult(intent, getRequestCode());
        } else {
            mFragment.startActivity(intent);
        }
    }
}
