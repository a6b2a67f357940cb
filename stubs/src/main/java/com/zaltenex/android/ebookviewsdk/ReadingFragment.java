// Stand-in for the e-book reader SDK's reading view (com.zaltenex.android.ebookviewsdk, a host not in
// the tree; the real one renders signed books). This one reads a plain EPUB (a zip): its chapters are
// the book's (x)html entries in order, a chapter is shown as text at the chosen font size, and the
// hosting activity hears the contents, open errors and font changes. It writes no sign: a sign is a
// licence issued by the e-book server, which is not here, so reading a book never makes one.
package com.zaltenex.android.ebookviewsdk;

import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ReadingFragment extends Fragment {

    public static final int ERROR_OPEN = 1;

    public interface OnReadingFragmentListener {
        void onGetBookContents(List<BookIndexInfo.BookContent> bookContents);

        void onOpenError(int error, String reason);

        void onSignError(int status, String msg);

        boolean onTapCenter();

        void onTapImage(String imgFilePath);

        boolean onPreLoadText();

        boolean onPostLoadText();
    }

    public interface OnFontSizeChangeListener {
        void onFontSizeChanged();
    }

    private String mFilePath;
    private int mBookId;
    private float mFontSize;
    private final List<BookIndexInfo.BookContent> mContents = new ArrayList<>();
    private int mCurrentChapter;
    private TextView mTextView;

    /** The text size in px when the change is 0; the reader's steps move it up or down. */
    private static final float BASE_FONT_SIZE = 49;

    /** fontSizeChange: px added to the base text size (the reader's font step). */
    public static ReadingFragment newInstance(String filePath, int bookId, int fontSizeChange) {
        ReadingFragment fragment = new ReadingFragment();
        Bundle args = new Bundle();
        args.putString("file_path", filePath);
        args.putInt("book_id", bookId);
        args.putFloat("font_size", BASE_FONT_SIZE + fontSizeChange);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFilePath = requireArguments().getString("file_path");
        mBookId = requireArguments().getInt("book_id");
        mFontSize = requireArguments().getFloat("font_size");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(inflater.getContext());
        mTextView = new TextView(inflater.getContext());
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mFontSize);
        mTextView.setOnClickListener(v -> listener().onTapCenter());
        scroll.addView(mTextView);
        return scroll;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContents.clear();
        try (ZipFile zip = new ZipFile(mFilePath)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                String name = entries.nextElement().getName();
                if (name.endsWith(".xhtml") || name.endsWith(".html") || name.endsWith(".htm")) {
                    String title = name.substring(name.lastIndexOf('/') + 1).replaceFirst("\\.x?html?$", "");
                    mContents.add(new BookIndexInfo.BookContent(title, name));
                }
            }
        } catch (IOException | RuntimeException e) {
            listener().onOpenError(ERROR_OPEN, "电子书打开失败");
            return;
        }
        if (mContents.isEmpty()) {
            listener().onOpenError(ERROR_OPEN, "电子书没有章节");
            return;
        }
        listener().onGetBookContents(new ArrayList<>(mContents));
        navigateTo(0);
    }

    public int getCurrentChapterIndex() {
        return mCurrentChapter;
    }

    /** Shows the chapter at the index (of the contents handed to the listener). */
    public void navigateTo(int chapterIndex) {
        if (chapterIndex < 0 || chapterIndex >= mContents.size() || mTextView == null) {
            return;
        }
        mCurrentChapter = chapterIndex;
        try (ZipFile zip = new ZipFile(mFilePath)) {
            ZipEntry entry = zip.getEntry(mContents.get(chapterIndex).href);
            try (InputStream in = zip.getInputStream(entry)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                mTextView.setText(Html.fromHtml(out.toString(StandardCharsets.UTF_8.name()), Html.FROM_HTML_MODE_COMPACT));
            }
        } catch (IOException e) {
            listener().onOpenError(ERROR_OPEN, "电子书打开失败");
        }
    }

    /** The new text size (px). */
    public void onSizeSelectChanged(float fontSize) {
        mFontSize = fontSize;
        if (mTextView != null) {
            mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
        }
        if (getActivity() instanceof OnFontSizeChangeListener) {
            ((OnFontSizeChangeListener) getActivity()).onFontSizeChanged();
        }
    }

    private OnReadingFragmentListener listener() {
        return (OnReadingFragmentListener) requireActivity();
    }
}
