/*
 * Feeds a RecyclerView with a mixed list of Visitable items, using each item's type() both as the
 * view type and as the layout resource to inflate, so title rows and topic rows each get their own
 * holder. The word given to setSearchWord is pushed into every topic holder on each bind, just
 * before the shared BaseViewHolder bind runs, so a new word shows only after the rows are bound
 * again.
 */
package com.zaltenex.newclass.discover.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.newclass.discover.factory.DiscoverDynamicSearchTypeFactory;
import com.zaltenex.newclass.discover.viewholder.DiscoverSearchTitleViewHolder;
import com.zaltenex.newclass.discover.viewholder.DiscoverSearchTopicViewHolder;
import com.lorlanex.android.platform.adapter.BaseViewHolder;
import com.lorlanex.android.platform.model.Visitable;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;

public class DiscoverSearchTopicAdapter extends AbstractBaseRecycleViewAdapter<Visitable> {

    private String searchWord;

    public void setSearchWord(String searchWord) {
        this.searchWord = searchWord;
    }

    public DiscoverSearchTopicAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        Visitable visitable = getItem(position);
        // The value returned here is later inflated as a layout id, so type() must return one of
        // the factory's layout constants.
        return visitable.type();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int itemType) {
        if (itemType == DiscoverDynamicSearchTypeFactory.ITEM_LAYOUT_SEARCH_TITLE) {//标题
            return new DiscoverSearchTitleViewHolder(LayoutInflater.from(mContext).inflate(itemType, parent, false));
        } else if (itemType == DiscoverDynamicSearchTypeFactory.ITEM_LAYOUT_SEARCH_TOPIC) {//话题
            return new DiscoverSearchTopicViewHolder(LayoutInflater.from(mContext).inflate(itemType, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Both holder classes created above must extend BaseViewHolder, or this cast throws
        // ClassCastException.
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        if (holder instanceof DiscoverSearchTopicViewHolder) {
            DiscoverSearchTopicViewHolder topicViewHolder = (DiscoverSearchTopicViewHolder) holder;
            // The word is set before the generic bind so the holder already has it while it fills
            // in the item; title holders never receive it.
            topicViewHolder.setSearchWord(searchWord);
        }
        baseViewHolder.onBindViewHolder(mContext, getItem(position));
    }
}
