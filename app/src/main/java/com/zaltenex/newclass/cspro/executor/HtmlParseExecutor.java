/*
 * Parses HTML strings away from the calling thread on a fixed pool of ten workers, and delivers
 * each parsed element list back through one shared Handler. getInstance lazily creates the single
 * instance and the static Handler. postTask wraps the input in a ParseTask, which parses it with
 * ExerciseDataConverter and posts the callback to that Handler. destory shuts the pool down and
 * clears all static state, so the next getInstance builds a new pool and Handler.
 */
package com.zaltenex.newclass.cspro.executor;

import android.os.Handler;

import com.app.utils.htmlparser.HtmlElement;
import com.zaltenex.newclass.cspro.model.CSProContentProxy;
import com.zaltenex.newclass.utils.ExerciseDataConverter;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.commons.lang3.StringUtils;

public class HtmlParseExecutor {

    private ExecutorService mExecutorService;

    private static Handler mHandler;

    private final int DEFAULT_THREAD_NUM = 10;

    private static HtmlParseExecutor mInstance;

    private HtmlParseExecutor() {
        mExecutorService = Executors.newFixedThreadPool(DEFAULT_THREAD_NUM);
    }

    public static void create() {
        getInstance();
    }

    public static HtmlParseExecutor getInstance() {

        if (mInstance == null) {
            mInstance = new HtmlParseExecutor();
        }

        // The no-argument Handler binds to the Looper of the thread that first calls getInstance
        // or create, so that thread receives every callback; it throws if that thread has no
        // Looper.
        if (mHandler == null) {
            mHandler = new Handler();
        }

        return mInstance;
    }

    public void postTask(final String html, CSProContentProxy.HtmlParserCallback callback) {
        mExecutorService.submit(new ParseTask(html, callback));
    }

    public void destory() {

        mExecutorService.shutdown();

        mHandler = null;

        mExecutorService = null;

        mInstance = null;

    }

    private class ParseTask implements Runnable {

        private String html;
        private CSProContentProxy.HtmlParserCallback callback;
        /**
         * Captured when the task is built, so clearing mHandler in destory does not affect tasks
         * already queued.
         */
        private final Handler handler = mHandler;

        public ParseTask(String html, CSProContentProxy.HtmlParserCallback callback) {
            this.html = html;
            this.callback = callback;
        }

        @Override
        public void run() {
            //在线程池中解析html

            if (StringUtils.isEmpty(html)) {
                return;
            }

            List<HtmlElement> result = ExerciseDataConverter.parseRawHtmlToList(html);

            handler.post(new Runnable() {
                @Override
                public void run() {
                    //通过Handler回调解析结果
                    callback.onParseCompleted(result);
                }
            });

        }
    }
}
