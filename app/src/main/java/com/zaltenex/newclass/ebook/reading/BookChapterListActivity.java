/*
 * Shows the chapter titles handed over by the reading screen, marks the current chapter, and
 * returns the tapped position as the activity result. `start` packs the chapter list and current
 * index into the intent and launches this screen for a result. `onCreate` reads both values,
 * builds one title string per chapter and attaches them to a list. The inner adapter styles each
 * row, using the shared `mCurrentIndex` to decide which row is highlighted. A row tap returns
 * `RESULT_OK` with the position, and the title bar's left button returns `RESULT_CANCELED`.
 */
package com.zaltenex.newclass.ebook.reading;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zaltenex.android.ebookviewsdk.BookIndexInfo;
import com.zaltenex.newclass.base.AppBaseActivity;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.studycenter.R;

import java.util.ArrayList;
import java.util.List;

public class BookChapterListActivity extends AppBaseActivity {

    /**
     * Request code for `startActivityForResult`; `BookReadingActivity.onActivityResult` compares
     * against this value to recognise the chapter choice.
     */
    public static final int REQUEST_CODE_CHAPTER_LIST = 1;
    /**
     * Key of the result extra; its value is the tapped list position, which equals the index into
     * the passed chapter list because titles are added in the same order.
     */
    public static final String EXTRA_CHAPTER_INDEX = "extra_chapter_index";

    private ArrayList<BookIndexInfo.BookContent> mBookContents;
    /**
     * Chapter to highlight and scroll to, defaulting to 0 when the extra is absent; the adapter
     * reads it on every row bind.
     */
    private int mCurrentIndex = 0;

    /**
     * Takes an `Activity` rather than a plain `Context` because the choice comes back through
     * `startActivityForResult`.
     */
    public static void start(Activity context, ArrayList<BookIndexInfo.BookContent> bookContentArrayList, int currentIndex) {
        Intent starter = new Intent(context, BookChapterListActivity.class);
        starter.putExtra("extra_book_contents", bookContentArrayList);
        starter.putExtra("extra_current_index", currentIndex);
        context.startActivityForResult(starter, REQUEST_CODE_CHAPTER_LIST);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_chapter_list);
        mBookContents = getIntent().getParcelableArrayListExtra("extra_book_contents");
        mCurrentIndex = getIntent().getIntExtra("extra_current_index", 0);
        // Without contents there is nothing to show, so the activity finishes without calling
        // `setResult`, and the caller receives the default `RESULT_CANCELED`.
        if (mBookContents == null) {
            finish();
            return;
        }
        // 将目录存在取出来暂存起来
        ArrayList<String> data = new ArrayList<>(mBookContents.size());
        // Titles are copied in list order so that row i always corresponds to `mBookContents`
        // entry i.
        for (int i = 0; i < mBookContents.size(); i++) {
            data.add(mBookContents.get(i).chapterTitle);
        }
        ListView listView = (ListView) findViewById(R.id.list);
        // The `text1` id is passed so `ArrayAdapter` writes the title into that `TextView`, which
        // `ChapterAdapter` then looks up again by the same id to style it.
        listView.setAdapter(new ChapterAdapter(this, android.R.layout.simple_list_item_1, android.R.id.text1, data));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The raw row position is returned as the chapter index; the caller treats a
                // missing value (-1) as no choice.
                intent.putExtra(EXTRA_CHAPTER_INDEX, position);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setOnLeftClickListener(new TitleBar.OnLeftClickListener() {
            @Override
            public void onLeftClick(View view, TitleBar titleBar) {
                // An explicit cancel makes the caller skip navigation.
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        });
        // 选择当前章节
        listView.setSelection(mCurrentIndex);
    }

    /**
     * Styles rows on top of `ArrayAdapter`'s default title binding and highlights the current
     * chapter.
     */
    private class ChapterAdapter extends ArrayAdapter<String> {

        public ChapterAdapter(Context context, int resource, int textViewResourceId, List<String> objects) {
            super(context, resource, textViewResourceId, objects);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The superclass fills in the title text and may hand back a recycled `convertView`.
            View view =  super.getView(position, convertView, parent);

            TextView textView = (TextView) view.findViewById(android.R.id.text1);
            textView.setTextSize(14);
            // Single line with an end ellipsis keeps long chapter titles to one row.
            textView.setSingleLine();
            textView.setEllipsize(TextUtils.TruncateAt.END);

            // Both branches set typeface and colour because rows are recycled; a reused bold row
            // would otherwise stay bold. With `mCurrentIndex` 2, only row 2 is bold blue.
            if (mCurrentIndex == position) {
                textView.setTypeface(Typeface.DEFAULT_BOLD);
                textView.setTextColor(getResources().getColor(R.color.common_main_blue));
            } else {
                textView.setTextColor(getResources().getColor(R.color.common_black_text_333333));
                textView.setTypeface(Typeface.DEFAULT);
            }
            return view;
        }
    }
}
