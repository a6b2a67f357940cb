/*
 * Loads the product groups for one goods, category and order, flattens them into a single list of
 * products, and hands that list to the view on the main thread. While flattening, it tags each
 * product with its group flag, a display group name and its index within its group, and drops
 * groups that have no products. A non-empty result is written to the view's disk cache under a key
 * built from goodsId, categoryId and orderId. If the request fails, the list is read back from the
 * cache under the same key.
 */
package com.zaltenex.newclass.studycenter.productlist;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.IServerApi;
import com.edu24.data.server.entity.ProductGroupBean;
import com.edu24.data.server.entity.ProductGroupBean.ProductTypeBean;
import com.edu24.data.server.response.ProductGroupBeanListRes;
import com.zaltenex.newclass.utils.StudyCenterUserHelper;
import com.yy.android.educommon.log.YLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ProductGroupListPresenter implements IProductGroupListPresenter {
    /**
     * Provides the subscription container and disk cache, and receives the loading and result
     * callbacks.
     */
    private IProductGroupListView mProductGroupListView;

    public ProductGroupListPresenter(IProductGroupListView productGroupListView) {
        this.mProductGroupListView = productGroupListView;
    }

    @Override
    public void getProductGroupList(final int goodsId, final int categoryId, final long orderId, int buyType) {
        IServerApi api = DataApiFactory.getInstance().getServerApi();
        // Adding the subscription to the view's CompositeSubscription lets the view cancel it
        // along with its other subscriptions.
        mProductGroupListView.getCompositeSubscription().add(api.getProductGroupBeanByCategoryId(goodsId, categoryId, orderId, buyType,
                StudyCenterUserHelper.getAuthorization())
                .flatMap(new Func1<ProductGroupBeanListRes, Observable<List<ProductTypeBean>>>() {
                    @Override
                    public Observable<List<ProductTypeBean>> call(ProductGroupBeanListRes productGroupBeanListRes) {
                        // A null or unsuccessful response emits null instead of an error. onNext
                        // then reports null, and the cache is not consulted.
                        if (productGroupBeanListRes != null && productGroupBeanListRes.isSuccessful()){
                            List<ProductGroupBean> originalGroupList = productGroupBeanListRes.data;
                            List<ProductTypeBean> productTypeBeansList = new ArrayList<>();
                            if (originalGroupList != null && originalGroupList.size() > 0){
                                originalGroupList = productGroupBeanListRes.data;
                                // A first pass counts only the groups that have products. That
                                // count decides the label given to ungrouped items.
                                int nonEmptyGroupCount = 0;
                                for (ProductGroupBean countedGroup : originalGroupList) {
                                    if (countedGroup.productList != null && countedGroup.productList.size() > 0) {
                                        nonEmptyGroupCount++;
                                    }
                                }
                                // An explicit Iterator is used so empty groups can be removed from
                                // the response list during the loop; removing inside a for-each
                                // loop would throw ConcurrentModificationException.
                                Iterator<ProductGroupBean> iterator = originalGroupList.iterator();
                                while (iterator.hasNext()){
                                    ProductGroupBean groupBean = iterator.next();
                                    if (groupBean.productList != null && groupBean.productList.size() > 0){
                                        List<ProductTypeBean> productList = groupBean.productList;
                                        for (int i = 0; i < productList.size(); i++) {
                                            ProductTypeBean productTypeBean = productList.get(i);
                                            // Example: groups A[p1,p2], B[] and an ungrouped group
                                            // [p3] give a count of 2. The result is p1(A,0),
                                            // p2(A,1), p3("其他课程",0), and B is removed. Index 0
                                            // makes the adapter show a header.
                                            productTypeBean.innerIsGroup = groupBean.isGroup;
                                            if (!groupBean.isGroup){
                                                // With more than one group, ungrouped products are
                                                // labelled "其他课程"; otherwise they are labelled
                                                // "快速学习". Only groups that have products are
                                                // counted.
                                                if (nonEmptyGroupCount > 1){
                                                    productTypeBean.innerGroupName = "其他课程";
                                                }else {
                                                    //没有分组情况直接显示快速学习
                                                    productTypeBean.innerGroupName = "快速学习";
                                                }
                                            }else {
                                                productTypeBean.innerGroupName = groupBean.groupName;
                                            }
                                            productTypeBean.innerGroupIndex = i;
                                            productTypeBeansList.add(productTypeBean);
                                        }
                                    }else {
                                        iterator.remove();//移除没有课程的分组
                                    }
                                }
                                if (productTypeBeansList.size() > 0){
                                    // Only a non-empty list is cached. buyType is not part of the
                                    // key: goodsId 5, categoryId 7 and orderId 9 give
                                    // "product_group_list_5_7_9" whatever the buyType.
                                    mProductGroupListView.getSimpleDiskLruCache().set("product_group_list_"+
                                            goodsId+"_"+categoryId+"_"+orderId, (ArrayList) productTypeBeansList);
                                }
                            }else {
                                // A null or empty group list emits null, so the view receives
                                // null.
                                return Observable.just(null);
                            }
                            return Observable.just(productTypeBeansList);
                        }
                        return Observable.just(null);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<ProductTypeBean>>() {
                    @Override
                    public void onCompleted() {
                        // Runs after onNext, so the loading view is hidden once the list has been
                        // delivered.
                        mProductGroupListView.disLoadingView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure, the loading view is hidden first and then the cached list
                        // for the same ids is shown instead.
                        YLog.error(this, e);
                        mProductGroupListView.disLoadingView();
                        getProductGroupFromLocalCache(goodsId, categoryId, orderId);
                    }

                    @Override
                    public void onNext(List<ProductTypeBean> productGroupBeanList) {
                        handleViewWithGroupList(productGroupBeanList);
                    }
                }));
    }

    /**
     * Null and empty lists are both passed on as null, so the view sees one value for "no
     * products".
     */
    private void handleViewWithGroupList(List<ProductTypeBean> productTypeBeansList) {
        if (productTypeBeansList != null && productTypeBeansList.size() > 0){
            mProductGroupListView.onGetProductGroupListSuccess(productTypeBeansList);
        }else {
            mProductGroupListView.onGetProductGroupListSuccess(null);
        }
    }

    private void getProductGroupFromLocalCache(int goodsId, int categoryId, long orderId) {
        // Uses the same key format as the write in getProductGroupList; buyType plays no part in
        // the lookup.
        ArrayList<ProductTypeBean> productTypeBeansList = (ArrayList<ProductTypeBean>) mProductGroupListView.getSimpleDiskLruCache().getSerializable("product_group_list_"+
                goodsId+"_"+categoryId+"_"+orderId);
        handleViewWithGroupList(productTypeBeansList);
    }
}
