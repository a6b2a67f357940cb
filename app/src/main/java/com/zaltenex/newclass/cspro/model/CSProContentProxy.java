/*
 * Turns a piece of exercise content into a list of HtmlElement and hands it to an ImageTextView.
 * The content is either a JS link or raw HTML. setView stores the view weakly and calls render.
 * render reuses a list that is already parsed. Otherwise it resolves JS content through the local
 * DBJs table or a network fetch whose result is cached, or it parses HTML through
 * HtmlParseExecutor. Each path ends by storing mHtmlList and calling render again, which then
 * pushes the list into the view if the view is still alive.
 */
package com.zaltenex.newclass.cspro.model;

import android.text.TextUtils;
import android.util.Log;

import com.app.utils.htmlparser.HtmlElement;
import com.edu24.data.db.DaoFactory;
import com.edu24.data.db.entity.DBJs;
import com.edu24.data.db.entity.DBJsDao;
import com.edu24.data.server.cspro.ICSProContentProxy;
import com.zaltenex.android.hqdns.OkHttpHelper;
import com.zaltenex.newclass.cspro.executor.HtmlParseExecutor;
import com.zaltenex.newclass.cspro.widget.imagetext.ImageTextView;
import com.zaltenex.newclass.utils.ExerciseDataConverter;
import com.yy.android.educommon.log.YLog;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.commons.lang3.StringUtils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 可渲染ImageTextView的Proxy, 目前主要作用是内嵌ImageTextView实现渲染
 */
public class CSProContentProxy implements Serializable, ICSProContentProxy {

    /**
     * Held weakly and transient, so the proxy does not keep the view alive and the reference is
     * not serialized; render reads it, and setView assigns it before calling render.
     */
    public transient WeakReference<ImageTextView> view;
    public static final String TAG = "CSProContentProxy";
    public static final int TYPE_JS = 1;
    public static final int TYPE_HTML = 2;

    /**
     * TYPE_JS or TYPE_HTML, as decided by ExerciseDataConverter.isContentJs; for JS, mJs holds the
     * link and mHtml later receives the HTML that link resolves to.
     */
    public int mType;
    public String mJs;
    public String mHtml;
    /**
     * Parsed result shared by all paths; once it is non-empty, render shows it directly without
     * parsing again.
     */
    public List<HtmlElement> mHtmlList;

    public CSProContentProxy(String content) {
        if (ExerciseDataConverter.isContentJs(content)) {
            mType = TYPE_JS;
            mJs = content;
        } else {
            mType = TYPE_HTML;
            mHtml = content;
        }
    }

    /**
     * Emptying the list makes the next render parse the new content again; this method does not
     * render, so the view changes only on a later setView, and the field not used by the new type
     * keeps its old value.
     */
    public void updateContent(String content) {
        //更新内容后 更新该下游的htmllist
        if(mHtmlList != null && mHtmlList.size() > 0) {
            mHtmlList.clear();
        }

        if (ExerciseDataConverter.isContentJs(content)) {
            mType = TYPE_JS;
            mJs = content;
        } else {
            mType = TYPE_HTML;
            mHtml = content;
        }
    }

    private String buildJSUrl(String url) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        return httpUrl.newBuilder().scheme("https").build().toString();
    }

    /**
     * Synchronized so that concurrent calls do not interleave assigning the view and starting a
     * render; a new view replaces any earlier one.
     */
    public synchronized void setView(ImageTextView view) {
        Log.i(TAG, "setView: called " + hashCode() + " " + view);
        this.view = new WeakReference<>(view);
        render();
    }


    /**
     * Runs the cached list, then JS, then non-blank HTML, in that order; HTML that is empty or the
     * text null falls to a single placeholder text element, and the recursive call then takes the
     * first branch, so it recurses only once.
     */
    private void render() {
        if (mHtmlList != null && mHtmlList.size() > 0) {
            ImageTextView imageView = view.get();
            if (imageView != null) {
                imageView.setModel(mHtmlList);
            }
            return;
        }
        if (mType == TYPE_JS) {
            requestJs();
        } else if (mType == TYPE_HTML && !isNullString(mHtml)) {
            threadToParseHtml(mHtml);
        } else {
            HtmlElement element = new HtmlElement("text", null, "暂无内容", 0, 0);
            if (mHtmlList == null) {
                mHtmlList = new ArrayList<>();
            }
            mHtmlList.add(element);
            render();
        }
    }

    /*是否为空Html*/
    private boolean isNullString(String str) {
        // Example: "NULL" lowercases to "null" and counts as empty, as do "" and null.
        return TextUtils.isEmpty(str) || str.toLowerCase().equals("null");
    }

    /**
     * 线程调度，异步解析
     */
    private void threadToParseHtml(String rawHtml) {
        // A null or empty parse result is still stored but not rendered, so the view keeps what it
        // showed.
        HtmlParserCallback callback = new HtmlParserCallback() {
            @Override
            public void onParseCompleted(List<HtmlElement> elementsList) {
                mHtmlList = elementsList;

                if (mHtmlList != null && mHtmlList.size() != 0) {
                    render();
                }
            }
        };

        HtmlParseExecutor.getInstance().postTask(rawHtml, callback);
    }

    /**
     * Looks up a cached row whose Link equals the JS link, querying on the calling thread; a row
     * with empty data counts as a miss and is fetched again.
     */
    private void requestJs() {
        List<DBJs> list = DaoFactory
                .getInstance()
                .getJsDao()
                .queryBuilder()
                .where(DBJsDao.Properties.Link.eq(mJs))
                .list();
        if (list != null && list.size() > 0) {
            YLog.info(this, "request js from local js = " + mJs);
            mHtml = list.get(0).getData();
            if (StringUtils.isEmpty(mHtml)) {
                requestJsNet();
            } else {
                YLog.info(this, "get html = " + mHtml);
                parseHtml();
            }
        } else {
            requestJsNet();
        }
    }

    private void requestJsNet() {
        YLog.info(this, "request js from net js = " + mJs);
        final DBJs js = new DBJs();
        js.setLink(mJs);
        // The download and conversion run in map on the io scheduler, and onNext runs on the main
        // thread; only a non-empty converted result is inserted, so a failed or empty download is
        // retried on the next render.
        Observable.just(js)
                .map(new Func1<DBJs, DBJs>() {
                    @Override
                    public DBJs call(DBJs js) {
                        OkHttpClient okHttpClient = OkHttpHelper.getHttpClient();
                        Request request = new Request.Builder()
                                .url(mJs)
                                .build();

                        Response response = null;
                        try {
                            response = okHttpClient.newCall(request).execute();
                            if (response.isSuccessful()) {
                                String data = response.body().string();
                                //对数据进行过滤
                                String rawHtml = ExerciseDataConverter.parseJsTorawHtml(data);
                                if (!TextUtils.isEmpty(rawHtml)) {
                                    js.setData(rawHtml);
                                    DaoFactory.getInstance().getJsDao().insert(js);
                                }
                            }
                        } catch (Exception e) {
                            YLog.info(this, "request js from net fail " + e.getMessage());
                            e.printStackTrace();
                        } finally {
                            if (response != null) {
                                response.close();
                            }
                        }


                        return js;
                    }
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DBJs>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, e);
                    }

                    @Override
                    public void onNext(DBJs info) {
                        YLog.info(this, "request js from net success key = " + mJs + "\nresult = " + info);
                        if (info.getData() != null) {
                            CSProContentProxy.this.mHtml = info.getData();
                            parseHtml();
                        }
                    }
                });


    }


    /**
     * Log tag equal to the class's simple name.
     */
    private String getEnvironmentTag() {
        return CSProContentProxy.class.getSimpleName();
    }

    /**
     * Parses on the caller's thread; on an empty or null result it only logs, so render is not
     * called and the view is left as it was.
     */
    private void parseHtml() {
        mHtmlList = ExerciseDataConverter.parseRawHtmlToList(mHtml);

        if (mHtmlList != null && mHtmlList.size() != 0) {
            YLog.info(this, "parse html html = " + mHtmlList);
            render();
        } else {
            YLog.error(getEnvironmentTag(), "mJs in contextProxy is " + mJs + ",but mHtmlList is null or it is size is 0 ");
        }
    }

    /**
     * Html解析回调
     */
    public interface HtmlParserCallback {
        /**
         * Html转list完成回调
         *
         * @param htmlElementsList Html元素列表
         */
        void onParseCompleted(List<HtmlElement> htmlElementsList);

    }


}
