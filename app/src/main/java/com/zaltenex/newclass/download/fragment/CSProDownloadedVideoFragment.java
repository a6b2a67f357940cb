/*
 * Video tab of the downloaded list: newInstance stores the goods id and expiry under the keys the
 * base class reads, and type 1 makes a row tap open the video player on the downloaded file.
 */
package com.zaltenex.newclass.download.fragment;

import android.os.Bundle;

public class CSProDownloadedVideoFragment extends CSProBaseDownloadedResourceFragment {

    public static CSProDownloadedVideoFragment newInstance(int goodsId, long goodsExpireTime) {
        CSProDownloadedVideoFragment fragment = new CSProDownloadedVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("goods_id", goodsId);
        bundle.putLong("goods_expire_time", goodsExpireTime);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getResourceType() {
        return 1;
    }
}
