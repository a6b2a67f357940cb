/*
 * Backs a grid of emoji cells with one extra trailing cell that acts as a delete button. Each cell
 * is a square of itemSize pixels, and its position is stored as the view tag so two shared click
 * listeners can tell which emoji was tapped. Emoji taps and delete taps are forwarded to the
 * optional EventListener; with no listener set, taps do nothing.
 */
package com.zaltenex.newclass.discover.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltenex.newclass.discover.emoji.EmojiIcon;
import com.lorlanex.android.discover.R;
import com.lorlanex.android.platform.widgets.AbstractBaseAdapter;

public class EmotionGridViewAdapter extends AbstractBaseAdapter<EmojiIcon> {

    private EventListener mEventListener;
    /**
     * Width and height, in pixels, applied to every cell.
     */
    private int itemSize;

    public void setEventListener(EventListener eventListener) {
        mEventListener = eventListener;
    }

    public interface EventListener {
        void onEmojiClick(EmojiIcon emojiIcon);

        void onDeleteButtonClick();
    }

    public EmotionGridViewAdapter(Context context, int itemSize) {
        super(context);
        this.itemSize = itemSize;
    }

    @Override
    public int getCount() {
        // One more than the emoji count for the delete cell: 20 emoji give 21 cells, and position
        // 20 is the delete button.
        return super.getCount() + 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.discover_emoji_icon_item, parent, false);
            // Only freshly inflated views get the square size; recycled views keep the size set
            // when they were created.
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(itemSize, itemSize);
            convertView.setLayoutParams(lp);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.emoji_icon);
        ImageView imageView = (ImageView) convertView.findViewById(R.id.delete_icon);
        // The position equal to the data size is the extra delete cell, which has no matching
        // item.
        if (position == getDatas().size()) {
            imageView.setVisibility(View.VISIBLE);
            textView.setVisibility(View.INVISIBLE);
            convertView.setOnClickListener(mDeleteTextListener);
        } else {
            imageView.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);
            textView.setText(getItem(position).getEmojiString());
            convertView.setOnClickListener(mAddEmojiListener);
        }
        // Rewritten on every call because a recycled view may now sit at a different position, and
        // the emoji listener reads this tag.
        convertView.setTag(position);
        return convertView;
    }

    private View.OnClickListener mAddEmojiListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only emoji cells use this listener, so the tag is always a valid index into the
            // data.
            int position = (int)v.getTag();
            EmojiIcon emojiIcon = getItem(position);
            if (mEventListener != null) {
                mEventListener.onEmojiClick(emojiIcon);
            }
        }
    };

    private View.OnClickListener mDeleteTextListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mEventListener != null) {
                mEventListener.onDeleteButtonClick();
            }
        }
    };
}
