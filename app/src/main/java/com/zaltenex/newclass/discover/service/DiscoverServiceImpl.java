/*
 * Router service registered as a singleton under the key "discover" that implements
 * IDiscoverService for other modules. Each method checks that the Parcelable is an ArticleInfo and
 * then hands it to DiscoverActionUtil. Any other type is ignored.
 */
package com.zaltenex.newclass.discover.service;

import android.content.Context;
import android.os.Parcelable;

import com.edu24.data.server.discover.entity.ArticleInfo;
import com.zaltenex.newclass.discover.util.DiscoverActionUtil;
import com.lorlanex.android.service.discover.IDiscoverService;
import com.sankuai.waimai.router.annotation.RouterService;

@RouterService(interfaces = {IDiscoverService.class}, key = {"discover"}, singleton = true)
public class DiscoverServiceImpl implements IDiscoverService {

    @Override
    public void getGenerateShareView(Context context,
                                     Parcelable article,
                                     GenerateShareViewListener onGenerateShareViewListener) {
        // For a null or non-ArticleInfo argument nothing happens, and the listener is never
        // called.
        if (article instanceof ArticleInfo) {
            DiscoverActionUtil.generateShareView(context, (ArticleInfo) article, onGenerateShareViewListener);
        }
    }

    @Override
    public void handleMoreClick(Context context, Parcelable article) {
        if (article instanceof ArticleInfo) {
            DiscoverActionUtil.handleMoreClick(context, (ArticleInfo) article);
        }
    }
}
