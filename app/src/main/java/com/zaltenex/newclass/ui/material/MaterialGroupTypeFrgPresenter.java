/*
 * Fetches the user's material groups of one type from the server in pages and reports the results
 * to its view, which supplies the subscription set and the disk cache. Paging state is an offset
 * plus a page index: page 0 asks for 20 items from offset 0, and each later page asks for 10 more.
 * A refresh writes its result to the disk cache and, on error, falls back to that cached list,
 * while a failed load-more rolls the page back. Callers reset before refreshing and call
 * getNextMaterialGroupList to page forward.
 */
package com.zaltenex.newclass.ui.material;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.IServerApi;
import com.edu24.data.server.material.entity.MaterialGroupBean;
import com.edu24.data.server.material.response.MaterialGroupBeanListRes;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.yy.android.educommon.log.YLog;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MaterialGroupTypeFrgPresenter implements IMaterialGroupTypeFrgPresenter {

    /**
     * So the offset of page n above 0 is 20 + (n - 1) * 10: page 1 starts at 20 and page 2 at 30.
     */
    private final static int FIRST_PAGE_COUNT = 20;
    private final static int OTHER_PAGE_COUNT = 10;

    private IMaterialGroupTypeFrgView mMaterialGroupTypeFrgView;

    /**
     * Used for the cache key and for load-more requests; set through setMaterialType before the
     * first load.
     */
    private int mGroupType;

    //请求的起始位置
    private int startPosition = 0;

    //当前页码,0为第一页
    private int page = 0;

    public MaterialGroupTypeFrgPresenter(IMaterialGroupTypeFrgView materialGroupTypeFrgView) {
        this.mMaterialGroupTypeFrgView = materialGroupTypeFrgView;
    }

    @Override
    public void reset() {
        startPosition = 0;
        page = 0;
    }

    @Override
    public void getUserMaterialGroupByType(final int type, final boolean isRefresh) {
        IServerApi serverApi = DataApiFactory.getInstance().getServerApi();

        // Offset and size are read when this call is made, so the paging fields must be updated
        // before it.
        mMaterialGroupTypeFrgView.getCompositeSubscription().add(
                serverApi.getMaterialGroupBeanList(type, startPosition, getCurrentPageCount(), StudyCenterUserHelper.getAuthorization())
                        .doOnNext(new Action1<MaterialGroupBeanListRes>() {
                            // Runs before observeOn switches threads, so with subscribeOn(io)
                            // upstream the cache write happens off the main thread.
                            @Override
                            public void call(MaterialGroupBeanListRes materialGroupBeanListRes) {
                                if (isRefresh && materialGroupBeanListRes != null && materialGroupBeanListRes.data != null) {
                                    // Only a successful refresh overwrites the entry for this
                                    // type, so the cache holds the first page. The cast needs
                                    // the response list to be an ArrayList.
                                    mMaterialGroupTypeFrgView.getSimpleDiskLruCache().set("material_group_" + mGroupType, materialGroupBeanListRes.data);
                                }
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Action0() {
                            // The second subscribeOn, to the main thread, governs this step, so
                            // the spinner starts on the main thread; the first subscribeOn still
                            // moves the request itself onto io.
                            @Override
                            public void call() {
                                mMaterialGroupTypeFrgView.startRefreshLoadingData();
                            }
                        }).subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<MaterialGroupBeanListRes>() {
                            // Called when the stream completes; an error goes to onError instead,
                            // which also dismisses the spinner.
                            @Override
                            public void onCompleted() {
                                mMaterialGroupTypeFrgView.dismissRefreshLoadingData();
                            }

                            @Override
                            public void onError(Throwable e) {
                                YLog.error(this, e);
                                mMaterialGroupTypeFrgView.dismissRefreshLoadingData();
                                // An error on refresh falls back to the cached list for this
                                // type, and that list replaces what is shown. An error on
                                // load-more steps back a page so the same page is asked again.
                                if (isRefresh) {
                                    getMaterialGroupFromDisk();
                                } else {
                                    // Example: if a load-more moved page to 2 (offset 30) and
                                    // fails, page goes back to 1 and startPosition to 20, so the
                                    // next load-more asks for offset 30 again.
                                    page--;
                                    startPosition = (page == 0) ? 0 : FIRST_PAGE_COUNT + (page - 1) * OTHER_PAGE_COUNT;
                                }
                            }

                            @Override
                            public void onNext(MaterialGroupBeanListRes materialGroupBeanListRes) {
                                if (materialGroupBeanListRes != null && materialGroupBeanListRes.data != null) {
                                    if (isRefresh) {
                                        mMaterialGroupTypeFrgView.onRefreshMaterialGroupSuccess(materialGroupBeanListRes.data);
                                        // A refresh page shorter than 20 means everything fits;
                                        // for example, 12 groups turns paging off without a toast.
                                        if (materialGroupBeanListRes.data.size() < FIRST_PAGE_COUNT) {
                                            mMaterialGroupTypeFrgView.onNoMoreMaterialGroupDataWithOutRefresh(false);
                                        }
                                    } else {
                                        // Here page is the index just requested, so a page-1 reply
                                        // of 7 items, under 10, ends paging with a toast.
                                        mMaterialGroupTypeFrgView.onGetMaterialGroupSuccess(materialGroupBeanListRes.data);

                                        //大于第一次的分页,该分页设置为10,小于10的时候,意味着没有下一页面了
                                        if ((page > 0 && materialGroupBeanListRes.data.size() < OTHER_PAGE_COUNT) ||
                                                (page < 0 && materialGroupBeanListRes.data.size() < FIRST_PAGE_COUNT)) {
                                            mMaterialGroupTypeFrgView.onNoMoreMaterialGroupDataWithOutRefresh(true);
                                        }
                                    }

                                } else {
                                    // A null response or null data means nothing came back: a
                                    // refresh shows the empty view, and a load-more stops paging
                                    // with a toast.
                                    if (isRefresh) {
                                        mMaterialGroupTypeFrgView.onNoMaterialGroupData();
                                    } else {
                                        mMaterialGroupTypeFrgView.onNoMoreMaterialGroupData();
                                    }
                                }

                            }
                        })
        );
    }

    /**
     * Reads the cached first page on io and hands it to the view as a refresh result, so a null
     * cache entry shows the empty view. Errors from the read are ignored.
     */
    private void getMaterialGroupFromDisk() {
        mMaterialGroupTypeFrgView.getCompositeSubscription().add(
                Observable.create(new Observable.OnSubscribe<List<MaterialGroupBean>>() {
                    @Override
                    public void call(Subscriber<? super List<MaterialGroupBean>> subscriber) {
                        // The key matches the one written by a successful refresh, so each type
                        // has its own entry.
                        List<MaterialGroupBean> materialGroupBeans = (List<MaterialGroupBean>) mMaterialGroupTypeFrgView.getSimpleDiskLruCache().getSerializable("material_group_" + mGroupType);
                        subscriber.onNext(materialGroupBeans);
                        subscriber.onCompleted();
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<List<MaterialGroupBean>>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(List<MaterialGroupBean> materialGroupBeans) {
                                mMaterialGroupTypeFrgView.onRefreshMaterialGroupSuccess(materialGroupBeans);
                            }
                        })
        );
    }

    @Override
    public void getNextMaterialGroupList() {
        // Advances before computing the offset, so after a reset the first load-more is page 1 at
        // offset 20 with size 10.
        page++;
        if (page == 0) {
            startPosition = 0;
        } else {
            startPosition = FIRST_PAGE_COUNT + (page - 1) * OTHER_PAGE_COUNT;
        }

        getUserMaterialGroupByType(mGroupType, false);
    }

    @Override
    public void setMaterialType(int materialType) {
        this.mGroupType = materialType;
    }

    /**
     * Size is 20 for page 0 and 10 otherwise, matching the offsets computed from page.
     */
    private int getCurrentPageCount() {
        return (page == 0) ? FIRST_PAGE_COUNT : OTHER_PAGE_COUNT;
    }
}
