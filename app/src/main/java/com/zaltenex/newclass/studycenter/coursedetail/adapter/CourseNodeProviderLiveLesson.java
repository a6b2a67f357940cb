/*
 * Registers live-lesson rows with the node adapter under view type 1 and inflates them from the
 * shared course record layout. The adapter uses that type number to pick this provider, so it must
 * not clash with other providers, such as the playback provider's 3.
 */
package com.zaltenex.newclass.studycenter.coursedetail.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorlanex.android.studycenter.R;

public class CourseNodeProviderLiveLesson extends BaseNodeProvider {

    public static final int ITEM_VIEW_TYPE = 1;

    @Override
    public int getItemViewType() {
        return ITEM_VIEW_TYPE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_course_record_list_new_layout;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, BaseNode baseNode) {
    }
}
