/*
 * Lecture tab of the downloaded list: newInstance stores the goods id and expiry under the keys
 * the base class reads, and type 2 makes a row tap open the material study screen.
 */
package com.zaltenex.newclass.download.fragment;

import android.os.Bundle;

public class CSProDownloadedLectureFragment extends CSProBaseDownloadedResourceFragment {

    public static CSProDownloadedLectureFragment newInstance(int goodsId, long goodsExpireTime) {
        CSProDownloadedLectureFragment fragment = new CSProDownloadedLectureFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("goods_id", goodsId);
        bundle.putLong("goods_expire_time", goodsExpireTime);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getResourceType() {
        return 2;
    }
}
