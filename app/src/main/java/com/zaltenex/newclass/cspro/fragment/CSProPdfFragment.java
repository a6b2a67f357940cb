/*
 * Shows one local PDF file in a horizontally paged viewer, reopening at the page last stored for
 * the file name and saving the current page back when destroyed. The arguments supply the path and
 * the name; onCreateView reads them, finds the viewer and loads the file, after which
 * onPageChanged tracks the page that onDestroy persists. Finger-zoom events from the viewer are
 * passed to a listener the caller may set at any time.
 */
package com.zaltenex.newclass.cspro.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaltenex.newclass.base.AppBaseFragment;
import com.zaltenex.newclass.storage.PrefStore;
import com.github.barteksc.pdfviewer.PDFView;
import com.zaltenex.newclass.widget.pdf.FingerZoomPDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.listener.OnTapListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.studycenter.R;
import com.shockwave.pdfium.PdfDocument;

import java.io.File;
import java.util.List;

public class CSProPdfFragment extends AppBaseFragment implements
        OnPageChangeListener, OnLoadCompleteListener, OnPageErrorListener {
    /**
     * Argument keys for the path and the name; the name is also the key for the stored last page.
     */
    public static final String ARG_EXTRA_FILE_PATH = "extra_file_path";
    public static final String ATG_EXTRA_FILE_NAME = "extra_file_name";

    private FingerZoomPDFView mPDFView;

    private String mFileName;
    private String mFilePath;
    /**
     * Starts as the stored page for mFileName and then follows page changes; if loading is
     * skipped, it is written back unchanged.
     */
    private int pageNumber;

    /**
     * Null until onCreateView has run.
     */
    public PDFView getPDFView() {
        return mPDFView;
    }

    public static CSProPdfFragment newInstance(String filePath, String fileName) {
        CSProPdfFragment fragment = new CSProPdfFragment();

        // The 5 is only a capacity hint; two entries are stored.
        Bundle bundle = new Bundle(5);
        bundle.putString(ARG_EXTRA_FILE_PATH, filePath);
        bundle.putString(ATG_EXTRA_FILE_NAME, fileName);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the returned view is attached by the fragment machinery.
        View view = inflater.inflate(R.layout.fragment_cspro_pdf, null);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mFileName = bundle.getString(ATG_EXTRA_FILE_NAME);
            mFilePath = bundle.getString(ARG_EXTRA_FILE_PATH);
        }

        initView(view);
        init();
        return view;
    }

    private void initView(View view) {
        mPDFView = view.findViewById(R.id.pdfView);
    }

    private void init() {
        // Read before the path check, so onDestroy has a value even when nothing loads.
        pageNumber = PrefStore.getInstance().getPdfFileLastStartPageNumber(mFileName);
        if (!TextUtils.isEmpty(mFilePath)) {
            displayFromPath(mFilePath);
        } else {
            ToastUtil.showMessage(getActivity(), "pdf文件路径异常！");
        }

    }

    private void displayFromPath(String filePath) {
        File file = new File(filePath);
        // A missing file shows a toast and leaves the viewer empty.
        if (!file.exists()) {
            ToastUtil.showMessage(getActivity(), "pdf文件不存在，读取失败！");
            return;
        }
        // Pages swipe horizontally and snap one at a time, fitted in both directions, with
        // annotation rendering off and a scroll handle.
        mPDFView.fromFile(file)
                .defaultPage(pageNumber)
                .onPageChange(this)
                .enableAnnotationRendering(false)
                .onLoad(this)
                .scrollHandle(new DefaultScrollHandle(getActivity()))
                .spacing(0) // in dp
                .onPageError(this)
                .pageFitPolicy(FitPolicy.BOTH)
                .pageSnap(true)
                .swipeHorizontal(true)
                .onTap(mOnTapListener)
                .load();

        mPDFView.setOnFingerZoomListener(new FingerZoomPDFView.OnFingerZoomListener() {
            @Override
            public void onFingerZoom(boolean isEnlarge) {
                // The field is read on each event, so a listener set after loading still gets
                // zooms; with none set, the event is dropped.
                if (mOnFingerZoomListener != null) {
                    mOnFingerZoomListener.onFingerZoom(isEnlarge);
                }
            }
        });
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        pageNumber = page;
    }

    /**
     * Returns false for every tap event.
     */
    private OnTapListener mOnTapListener = new OnTapListener() {
        @Override
        public boolean onTap(MotionEvent e) {
            switch (e.getAction()) {
            }
            return false;
        }
    };

    FingerZoomPDFView.OnFingerZoomListener mOnFingerZoomListener;

    @Override
    public void loadComplete(int nbPages) {
        PdfDocument.Meta meta = mPDFView.getDocumentMeta();

        printBookmarksTree(mPDFView.getTableOfContents(), "-");
    }

    /**
     * Walks the bookmark tree depth first, recursing into each bookmark that has children and
     * adding one "-" to sep per level.
     */
    public void printBookmarksTree(List<PdfDocument.Bookmark> tree, String sep) {
        for (PdfDocument.Bookmark b : tree) {
            if (b.hasChildren()) {
                printBookmarksTree(b.getChildren(), sep + "-");
            }
        }
    }

    @Override
    public void onPageError(int page, Throwable t) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Saved after super.onDestroy and keyed by file name, so the same name reopens at this
        // page next time.
        PrefStore.getInstance().setPdfFileLastStartPageNumber(mFileName, pageNumber);
    }

    public void setOnFingerZoomListener(FingerZoomPDFView.OnFingerZoomListener onFingerZoomListener) {
        mOnFingerZoomListener = onFingerZoomListener;
    }
}
