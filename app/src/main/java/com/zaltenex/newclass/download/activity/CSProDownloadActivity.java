/*
 * Shows the finished downloads of one goods item as a flat, editable list grouped under date
 * headers, and plays or deletes them. The activity reads the goods id, name and expiry time from
 * the intent built by start. It creates a presenter over the video table and the download manager
 * and asks it to load. The presenter replies with date-to-resources pairs, which are copied into
 * mPairs, the same list the adapter reads, and the adapter maps flat positions onto those pairs
 * for both items and headers. Deletion goes through the presenter once per selected row, and a
 * reload then rebuilds the list.
 */
package com.zaltenex.newclass.download.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.db.DaoFactory;
import com.zaltenex.newclass.cspro.activity.video.CSProVideoPlayActivity;
import com.zaltenex.newclass.cspro.bean.CSProVideoPlayParams;
import com.zaltenex.newclass.cspro.entity.CSProDownloadResource;
import com.zaltenex.newclass.download.EditableListAdapter;
import com.halzhang.android.download.DownloadManager;
import com.lorlanex.android.platform.utils.Formatter;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.studycenter.R;
import com.yy.android.educommon.log.YLog;

import java.util.ArrayList;
import java.util.List;

public class CSProDownloadActivity extends EditableListActivity implements
    CSProDownloadActivityContract.View {
    /**
     * The expire time must be in epoch milliseconds, since item clicks compare it with
     * System.currentTimeMillis, and the three extra keys must match the ones read in onCreate.
     */
    public static void start(Context context, int goodsId, String goodsName, long goodsExpiredTime){
        Intent starter = new Intent(context, CSProDownloadActivity.class);
        starter.putExtra("goods_id", goodsId)
                .putExtra("goods_name", goodsName)
                .putExtra("goods_expire_time", goodsExpiredTime);
        context.startActivity(starter);
    }

    /**
     * Shared with the adapter by reference. It is cleared and refilled in place on each load and
     * never reassigned, so the adapter sees new data without being rebuilt.
     */
    private List<Pair<String, List<CSProDownloadResource>>> mPairs = new ArrayList<>(0);
    private CSProDownloadActivityContract.Presenter mPresenter;
    private LoadingDataStatusView mEmptyIv;
    private int mGoodsId;
    private long mGoodsExpireTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate because onCreateAdapter copies mGoodsId and
        // mGoodsExpireTime into the adapter. If the base class asks for the adapter during its own
        // onCreate, these fields are already set.
        mGoodsId = getIntent().getIntExtra("goods_id", -1);
        // A missing extra leaves -1 here, which every current time exceeds, so every tap outside
        // edit mode then shows the expired message.
        mGoodsExpireTime = getIntent().getLongExtra("goods_expire_time", -1);
        String goodsName = getIntent().getStringExtra("goods_name");
        super.onCreate(savedInstanceState);
        mPresenter = new CSProDownloadActivityPresenter(
            DaoFactory.getInstance().getDBCSProVideoDao(),
            DownloadManager.getInstance(this),
            this
        );
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle(goodsName);
        // The load result is delivered on the main thread after onCreate returns, so mEmptyIv,
        // looked up on the next line, is already set when onGetCSProDownloadVideoSuccess uses it.
        mPresenter.getCSProDownloadVideo(mGoodsId);
        mEmptyIv = findViewById(R.id.iv_empty);
    }

    @Override
    public EditableListAdapter onCreateAdapter() {
        // The adapter receives the goods id for the play parameters and the expiry time for the
        // click check, and it keeps the live mPairs list, not a copy.
        return new CSProDownloadAdapter(mPairs, mGoodsId, mGoodsExpireTime);
    }

    /**
     * Flattens the date groups into one run of positions, where group i starts after the summed
     * sizes of the groups before it. With groups of sizes 3 and 2, positions 0-2 belong to the
     * first group and 3-4 to the second. The SectionIndexer methods give the group of a position
     * and the first position of a group, and onBindViewHolder uses them to decide where a date
     * header appears.
     */
    private static class CSProDownloadAdapter extends EditableListAdapter implements SectionIndexer {
        private List<Pair<String, List<CSProDownloadResource>>> mPairs;
        private int mGoodsId;
        private long mGoodsExpireTime;

        public CSProDownloadAdapter(List<Pair<String, List<CSProDownloadResource>>> pairs, int goodsId, long goodsExpiredTime) {
            mPairs = pairs;
            mGoodsId = goodsId;
            mGoodsExpireTime = goodsExpiredTime;
        }


        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new CSProDownloadViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.cspro_item_download_video, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            CSProDownloadViewHolder holder = (CSProDownloadViewHolder) viewHolder;
            // getItem returns null for a position outside every group, and the row is then left as
            // it was last bound.
            CSProDownloadResource downloadVideo = (CSProDownloadResource) getItem(i);
            if (downloadVideo == null) {
                return;
            }
            // A date header shows only on the first item of a group. With sizes 3 and 2, position
            // 3 is in section 1, whose first position is 3, so it shows the second date; position
            // 4 maps to the same section but hides the header.
            int section = getSectionForPosition(i);
            int position = getPositionForSection(section);
            if (i == position) {
                holder.mDate.setVisibility(View.VISIBLE);
                holder.mDate.setText(mPairs.get(section).first);
            } else {
                holder.mDate.setVisibility(View.GONE);
            }
            holder.mTitle.setText(downloadVideo.getObjName());
            holder.mSize.setText(Formatter.formatFileSize(downloadVideo.getSize()));

            // Boxes are visible only in edit mode, but their checked state is bound in both modes
            // from the adapter's selection.
            holder.mCheckBox.setVisibility(isEditMode() ? View.VISIBLE : View.GONE);
            // The check listener reads the adapter position from this tag; an untagged box changes
            // no selection. It is set before setChecked, so a reused box changes no other position.
            holder.mCheckBox.setTag(R.id.tag_position, i);
            holder.mCheckBox.setChecked(isSelected(i));
            // The click handler reads the bound resource back from this tag, so the tag must be
            // set on every bind.
            holder.itemView.setTag(downloadVideo);
        }

        private class CSProDownloadViewHolder extends RecyclerView.ViewHolder {
            TextView mDate;
            TextView mTitle;
            TextView mSize;
            CheckBox mCheckBox;

            public CSProDownloadViewHolder(@NonNull View itemView) {
                super(itemView);
                mDate = itemView.findViewById(R.id.tv_date);
                mTitle = itemView.findViewById(R.id.tv_title);
                mSize = itemView.findViewById(R.id.tv_size);
                mCheckBox = itemView.findViewById(R.id.cb_select);

                // Checking stores the position in mSelectArray with itself as both key and value.
                // Unchecking looks up the key's index and removes by that index, so a position
                // that was never selected is ignored. Each change, including one fired by
                // setChecked during binding, republishes the whole selection through mLiveData.
                mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        Object object;
                        if ((object = buttonView.getTag(R.id.tag_position)) != null) {
                            int position = (int) object;
                            if (isChecked) {
                                mSelectArray.put(position, position);
                            } else {
                                // From here position holds the index within the selection array,
                                // not the adapter position.
                                position = mSelectArray.indexOfKey(position);
                                if (position > -1) {
                                    mSelectArray.removeAt(position);
                                }
                            }
                            mLiveData.setValue(mSelectArray);
                        }
                    }
                });

                // In edit mode a tap toggles the box, which runs the check listener above. Outside
                // edit mode, an expired goods item shows a message instead of opening the player.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isEditMode()) {
                            mCheckBox.toggle();
                        } else if(System.currentTimeMillis() > mGoodsExpireTime){
                            ToastUtil.showMessage(v.getContext(), "商品已过期，请重新购买后查看！");
                        } else {
                            // The resource comes from the tag set in onBindViewHolder. The player
                            // gets the local file path, so it plays the downloaded copy, with the
                            // next-task and question buttons off and homework on.
                            CSProDownloadResource csProDownloadResource = (CSProDownloadResource)v.getTag();
                            CSProVideoPlayParams csProVideoPlayParams = new CSProVideoPlayParams();
                            csProVideoPlayParams.setTitle(csProDownloadResource.getObjName());
                            csProVideoPlayParams.setDownloadedFilePath(csProDownloadResource.getFilePath());
                            csProVideoPlayParams.setResourceId(csProDownloadResource.getResourceId());
                            csProVideoPlayParams.setKnowledgeId(csProDownloadResource.getObjId());
                            csProVideoPlayParams.setKnowledgeName(csProDownloadResource.getObjName());
                            csProVideoPlayParams.setCategoryId(csProDownloadResource.getCategoryId());
                            csProVideoPlayParams.setSecondCategoryId(csProDownloadResource.getSecondCategoryId());
                            csProVideoPlayParams.setGoodsId(mGoodsId);
                            csProVideoPlayParams.setProductId(csProDownloadResource.getProductId());
                            csProVideoPlayParams.setShowNextTask(false);
                            csProVideoPlayParams.setShowFAQQuestionButton(false);
                            csProVideoPlayParams.setShowHomework(true);
                            csProVideoPlayParams.setPathSource(csProDownloadResource.getPathSource());
                            csProVideoPlayParams.setPathId(csProDownloadResource.getPathId());
                            csProVideoPlayParams.setPlanDate(csProDownloadResource.getPlanDate());
                            CSProVideoPlayActivity.showActivity(v.getContext(), csProVideoPlayParams);
                        }
                    }
                });
            }
        }

        @Nullable
        @Override
        public Object getItem(int position) {
            // Walks the groups while tracking the first flat position of each. With sizes 3 and 2,
            // position 4 misses group 0 (positions 0 to 2), the start advances to 3, and the
            // method returns index 4 minus 3, that is 1, of group 1. A position past the end
            // returns null.
            int itemStartPos = 0;
            for (int i = 0; i < mPairs.size(); i++) {
                if (position >= itemStartPos && position < (itemStartPos + mPairs.get(i).second.size())) {
                    return mPairs.get(i).second.get(position - itemStartPos);
                }
                itemStartPos += mPairs.get(i).second.size();
            }
            return null;
        }

        @Override
        public int getItemCount() {
            // The sum of all group sizes; a null mPairs counts as empty.
            int size = 0;
            if (mPairs != null) {
                for (Pair<String, List<CSProDownloadResource>> pair : mPairs) {
                    size += pair.second.size();
                }
            }
            return size;
        }

        @Override
        public Object[] getSections() {
            // Section labels are the date strings in group order, the same text shown in the
            // headers.
            String[] sections = new String[mPairs.size()];
            for (int i = 0; i < mPairs.size(); i++)
                sections[i] = mPairs.get(i).first;
            return sections;
        }

        @Override
        public int getPositionForSection(int sectionIndex) {
            // The index is clamped to the valid range. With sizes 3 and 2, section 1 sums the size
            // of group 0 and returns 3. With no groups the clamp ends at -1, the loop does
            // nothing, and 0 is returned.
            if (sectionIndex < 0) {
                sectionIndex = 0;
            }
            if (sectionIndex > mPairs.size() - 1) {
                sectionIndex = mPairs.size() - 1;
            }
            if (sectionIndex == 0) {
                return 0;
            }

            int pos = 0;
            for (int i = 0; i < sectionIndex; i++) {
                pos += mPairs.get(i).second.size();
            }
            return pos;
        }

        @Override
        public int getSectionForPosition(int position) {
            // Returns the group that contains the position, or 0 when the position lies past every
            // group.
            if (position == 0) {
                return 0;
            }

            int secpos = 0;
            for (int i = 0; i < mPairs.size(); i++) {
                if (position >= secpos && position < secpos + mPairs.get(i).second.size()) {
                    return i;
                }
                secpos += mPairs.get(i).second.size();
            }
            return 0;
        }
    }

    @Override
    protected void onDeleteSelect() {
        // Each selected key is an adapter position resolved through getItem against the current
        // mPairs. Deletion does not alter mPairs, so later keys still map to the same rows. The
        // selection is cleared afterwards.
        int selectCount = getAdapter().getSelectArray().size();
        for (int i = 0; i < selectCount; i++) {
            int position = getAdapter().getSelectArray().keyAt(i);
            CSProDownloadResource downloadVideo = (CSProDownloadResource) getAdapter().getItem(position);
            if (downloadVideo != null) {
                mPresenter.deleteDownloadVideo(downloadVideo.getDownloadId(), downloadVideo.getDbId(), downloadVideo.getFilePath());
            }
        }
        getAdapter().unSelectAll();
    }

    @Override
    protected void onDeleteSelectFinish() {
        // Reloads from the database so the deleted rows disappear and mPairs is rebuilt.
        mPresenter.getCSProDownloadVideo(mGoodsId);
    }

    @Override
    public void onGetCSProDownloadVideoSuccess(List<Pair<String, List<CSProDownloadResource>>> pairs) {
        // The list is cleared in place because the adapter holds it. A null or empty result leaves
        // it empty, and the empty-state message is shown.
        mPairs.clear();
        if (pairs != null && pairs.size() > 0) {
            mPairs.addAll(pairs);
        }
        if(getAdapter().getItemCount() == 0){
            mEmptyIv.showWhiteBgWithEmptyInCenter(R.mipmap.ic_empty_content, "暂无下载内容");
        } else {
            mEmptyIv.setVisibility(View.GONE);
        }
        getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onGetCSProDownloadVideoFailure(Throwable throwable) {
        // A failed load is only logged, and the list and empty view keep their previous state.
        YLog.error(this, "onGetCSProDownloadVideoFailure: ", throwable);
    }

    /**
     * Left empty because the presenter constructor calls this with itself, and the activity
     * already keeps the instance returned by that constructor.
     */
    @Override
    public void setPresenter(CSProDownloadActivityContract.Presenter presenter) {

    }

    @Override
    public boolean isActive() {
        // The presenter checks this before delivering results, so a load that finishes after the
        // activity starts finishing is dropped.
        return !isFinishing();
    }
}
