package com.zaltenex.newclass.discover.emoji;

import android.content.Context;
import android.widget.GridView;

import com.zaltenex.newclass.discover.adapter.EmotionGridViewAdapter;

import java.util.ArrayList;

/**
 * One page of the emoji panel: a grid of square emoji cells (the page width over the columns)
 * and the delete cell, through EmotionGridViewAdapter.
 */
public class EmojiGridView extends GridView {

    private static final int COLUMNS = 7;
    private final EmotionGridViewAdapter mAdapter;

    public EmojiGridView(Context context) {
        super(context);
        int itemSize = context.getResources().getDisplayMetrics().widthPixels / COLUMNS;
        mAdapter = new EmotionGridViewAdapter(context, itemSize);
        setAdapter(mAdapter);
    }

    public void setEventListener(EmotionGridViewAdapter.EventListener eventListener) {
        mAdapter.setEventListener(eventListener);
    }

    public void setData(ArrayList<EmojiIcon> emojiIcons) {
        mAdapter.setData(emojiIcons);
        mAdapter.notifyDataSetChanged();
    }
}
