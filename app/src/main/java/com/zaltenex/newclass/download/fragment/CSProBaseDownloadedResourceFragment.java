/*
 * Shows one goods item's downloaded resources as a list grouped under date headers, with an edit
 * mode for deleting entries; each subclass picks the resource type. initViews reads the goods id
 * and expiry from the arguments, creates a presenter over the download manager and attaches this
 * view. The first onResume asks the presenter for resources, and onGetCSProDownloadVideoSuccess
 * refills the mPairs list that the adapter also reads. Deleting runs onDeleteSelect over the
 * selected positions, then onDeleteSelectFinish reloads. Tapping a row outside edit mode opens a
 * player for type 1 or a material screen for type 2, unless the goods has expired.
 */
package com.zaltenex.newclass.download.fragment;

import android.text.TextUtils;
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

import com.zaltenex.newclass.cspro.activity.CSProMaterialStudyActivity;
import com.zaltenex.newclass.cspro.activity.video.CSProVideoPlayActivity;
import com.zaltenex.newclass.cspro.bean.CSProVideoPlayParams;
import com.zaltenex.newclass.cspro.entity.CSProDownloadResource;
import com.zaltenex.newclass.download.EditableListAdapter;
import com.zaltenex.newclass.download.activity.CSProDownloadResourceContract;
import com.zaltenex.newclass.download.activity.CSProDownloadResourcePresenter;
import com.halzhang.android.download.DownloadManager;
import com.lorlanex.android.platform.utils.Formatter;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.studycenter.R;
import com.yy.android.educommon.log.YLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 职业证书已下载-资源
 *
 */
public abstract class CSProBaseDownloadedResourceFragment extends EditableListFragment implements CSProDownloadResourceContract.DownloadResourceView {

    /**
     * Shared by reference with the adapter, so it is cleared and refilled in place rather than
     * reassigned; each pair holds a section header string and that section's resources in display
     * order.
     */
    protected List<Pair<String, List<CSProDownloadResource>>> mPairs = new ArrayList<>(0);
    protected CSProDownloadResourceContract.Presenter mPresenter;
    protected int mGoodsId;
    protected long mGoodsExpireTime;

    protected LoadingDataStatusView mEmptyIv;

    @Override
    protected void initViews(View contentView) {
        // Both values default to -1 when the argument is missing.
        mGoodsId = getArguments().getInt("goods_id", -1);
        mGoodsExpireTime = getArguments().getLong("goods_expire_time", -1);
        super.initViews(contentView);
        // The presenter is created only here, so onResume and onDetach rely on initViews having
        // run first; onAttach registers this fragment as the view that receives results.
        mPresenter = new CSProDownloadResourcePresenter(DownloadManager.getInstance(getContext()));
        mPresenter.onAttach(this);

        mEmptyIv = (LoadingDataStatusView) contentView.findViewById(R.id.iv_empty);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the presenter's link to this view once the fragment leaves its activity.
        mPresenter.onDetach();
    }

    /**
     * Limits the automatic load to the first resume; later reloads come from onDeleteSelectFinish.
     */
    private boolean isFirstResume = true;

    @Override
    public void onResume() {
        super.onResume();
        if (isFirstResume) {
            mPresenter.getCSProDownloadResource(mGoodsId, getResourceType());
        }
        isFirstResume = false;
    }

    /**
     * Sent to the presenter for both loading and deleting; the adapter opens type 1 rows in the
     * video player and type 2 rows in the material screen.
     */
    protected abstract int getResourceType();

    @Override
    public EditableListAdapter onCreateAdapter() {
        // Called from EditableListFragment.onCreateView before initViews; the adapter keeps this
        // same mPairs instance, so later data changes reach it without a new adapter.
        return new CSProDownloadAdapter(mPairs, mGoodsId, mGoodsExpireTime);
    }

    @Override
    protected void onDeleteSelect() {
        // 遍历mSelectArray上的数据，逐条删除
        int size = getAdapter().getSelectArray().size();
        // Runs on an io thread from deleteSelect. The selection is keyed by adapter position, and
        // the list is not reloaded until every iteration is done, so each key still points at the
        // item the user checked.
        for (int i = 0; i < size; i++) {
            int position = getAdapter().getSelectArray().keyAt(i);
            CSProDownloadResource downloadVideo = (CSProDownloadResource) getAdapter().getItem(position);
            // getItem returns null for a position beyond all sections, and that position is
            // skipped.
            if (downloadVideo != null) {
                // Each selected resource goes to the presenter by its download id, database id and
                // file path, along with this fragment's type.
                mPresenter.deleteDownloadVideo(downloadVideo.getDownloadId(), downloadVideo.getDbId(), downloadVideo.getFilePath(), getResourceType());
            }
        }
    }

    @Override
    protected void onDeleteSelectFinish() {
        // Replaces the base version, so no EventBus message is posted here; the refreshed list
        // arrives through onGetCSProDownloadVideoSuccess.
        mPresenter.getCSProDownloadResource(mGoodsId, getResourceType());
    }

    @Override
    public void onGetCSProDownloadVideoSuccess(List<Pair<String, List<CSProDownloadResource>>> pairs) {
        // A null or empty result leaves mPairs empty, which the adapter counts as zero items.
        mPairs.clear();
        if (pairs != null && pairs.size() > 0) {
            mPairs.addAll(pairs);
        }
        // The list is notified whether or not it is empty.
        if (getAdapter().getItemCount() == 0) {
            // The empty check uses the adapter count, which sums section sizes, so sections that
            // exist but hold no items also show the empty view.
            mEmptyIv.showWhiteBgWithEmptyInCenter(R.mipmap.ic_empty_content, "暂无下载内容");
        } else {
            mEmptyIv.setVisibility(View.GONE);
        }
        getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onGetCSProDownloadVideoFailure(Throwable throwable) {
        // Only logs; the list and empty view keep what they showed before.
        YLog.error(this, "onGetCSProDownloadVideoFailure: ", throwable);
    }

    @Override
    public boolean isActive() {
        // Reports the view as inactive once the host activity is finishing.
        return !getActivity().isFinishing();
    }

    /**
     * Flattens the sections into one run of positions, where section i starts at the total size of
     * the sections before it. For section sizes 2 and 3, positions 0-1 fall in section 0 and
     * positions 2-4 in section 1.
     */
    private static class CSProDownloadAdapter extends EditableListAdapter implements SectionIndexer {

        private List<Pair<String, List<CSProDownloadResource>>> mPairs;
        private int mGoodsId;
        private long mGoodsExpireTime;

        public CSProDownloadAdapter(List<Pair<String, List<CSProDownloadResource>>> pairs, int goodsId, long goodsExpireTime) {
            mPairs = pairs;
            this.mGoodsId = goodsId;
            this.mGoodsExpireTime = goodsExpireTime;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            return new CSProDownloadViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cspro_item_download_video, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            CSProDownloadViewHolder downloadViewHolder = (CSProDownloadViewHolder) viewHolder;
            CSProDownloadResource downloadResource = (CSProDownloadResource) getItem(position);
            if (downloadResource == null) {
                return;
            }

            int sectionIndex = getSectionForPosition(position);
            int sectionPostion = getPositionForSection(sectionIndex);
            // Only a section's first row shows the header, and only when the title is non-empty.
            // With sizes 2 and 3, position 2 maps to section 1, which starts at 2, so it shows the
            // header; position 3 does not.
            if (position == sectionPostion && !TextUtils.isEmpty(mPairs.get(sectionIndex).first)) {
                downloadViewHolder.mDate.setVisibility(View.VISIBLE);
                downloadViewHolder.mDate.setText(mPairs.get(sectionIndex).first);
            } else {
                downloadViewHolder.mDate.setVisibility(View.GONE);
            }

            // Type 2 rows are titled by resource name, all others by object name.
            if (downloadResource.getResourceType() == 2) {
                downloadViewHolder.mTitle.setText(downloadResource.getResourceName());
            } else {
                downloadViewHolder.mTitle.setText(downloadResource.getObjName());
            }
            downloadViewHolder.mSize.setText(Formatter.formatFileSize(downloadResource.getSize()));
            // The checkbox is visible only in edit mode, but its checked state is still set from
            // the selection below.
            downloadViewHolder.mCheckBox.setVisibility(isEditMode() ? View.VISIBLE : View.GONE);
            // 先更新位置标记，避免复用的 CheckBox 在 setChecked 时改动旧位置的选中状态
            downloadViewHolder.mCheckBox.setTag(R.id.tag_position, position);
            // If the recycled box's state differs, setChecked fires the listener with the new tag,
            // which puts or removes this same position, so the selection still matches isSelected.
            downloadViewHolder.mCheckBox.setChecked(isSelected(position));
            // The click listener reads the bound resource back from this tag.
            downloadViewHolder.itemView.setTag(downloadResource);
        }

        @Nullable
        @Override
        public Object getItem(int position) {
            // c is the first position of the current section; a negative position, or one at or
            // past getItemCount, matches no section and gives null.
            int c = 0;
            for (int i = 0; i < mPairs.size(); i++) {
                if (position >= c && position < c + mPairs.get(i).second.size()) {
                    return mPairs.get(i).second.get(position - c);
                }
                c += mPairs.get(i).second.size();
            }
            return null;
        }

        @Override
        public int getItemCount() {
            // A null mPairs counts as zero; the other methods here assume it is non-null.
            int count = 0;
            if (mPairs != null) {
                for (Pair<String, List<CSProDownloadResource>> pair : mPairs) {
                    count += pair.second.size();
                }
            }
            return count;
        }

        @Override
        public Object[] getSections() {
            // Section titles come straight from the pair keys and may be null or empty.
            String[] sections = new String[mPairs.size()];
            for (int i = 0; i < mPairs.size(); i++) {
                sections[i] = mPairs.get(i).first;
            }

            return sections;
        }

        @Override
        public int getPositionForSection(int sectionIndex) {
            // Out-of-range indexes are clamped to the first or last section. With no sections the
            // clamp gives -1, the loop does not run and 0 is returned.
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
            // A section's start is the total size of the sections before it; for sizes 2, 3 and 4,
            // section 2 starts at 5.
            for (int i = 0; i < sectionIndex; i++) {
                pos += mPairs.get(i).second.size();
            }
            return pos;
        }

        @Override
        public int getSectionForPosition(int position) {
            // Positions outside every section, including negative ones, also map to section 0.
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

        /**
         * The listeners are installed once per holder and read per-bind state from view tags
         * rather than from captured positions, so they still work after the holder is recycled.
         */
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
                mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // The tag is null until the first bind, so changes before binding are
                        // ignored.
                        Object object = buttonView.getTag(R.id.tag_position);
                        if (object != null) {
                            int position = (int) object;
                            if (isChecked) {
                                // The position is stored as both key and value; the fragment uses
                                // the keys for deletion and the size for the counter.
                                mSelectArray.put(position, position);
                            } else {
                                // Unchecking a position that is not in the array changes nothing.
                                int index = mSelectArray.indexOfKey(position);
                                if (index > -1) {
                                    mSelectArray.removeAt(index);
                                }
                            }
                            // Publishing the same array after every change updates the fragment's
                            // delete count and select-all label.
                            mLiveData.setValue(mSelectArray);
                        }
                    }
                });
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isEditMode()) {
                            // In edit mode a tap only flips the checkbox, and the listener above
                            // updates the selection.
                            mCheckBox.toggle();
                        } else {
                            // Expiry is a millisecond timestamp; zero or below skips the check.
                            // For example, an expiry of 1000 with the clock at 2000 shows the
                            // toast and opens nothing.
                            if (mGoodsExpireTime > 0 && System.currentTimeMillis() > mGoodsExpireTime) {
                                ToastUtil.showMessage(v.getContext(), "商品已过期，请重新购买后查看！");
                                return;
                            }

                            CSProDownloadResource csProDownloadResource = (CSProDownloadResource) v.getTag();
                            // Type 1 opens the player on the downloaded file with next-task and
                            // question buttons off and homework on; type 2 opens the material
                            // screen; any other type does nothing.
                            if (csProDownloadResource.getResourceType() == 1) {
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
                            } else if (csProDownloadResource.getResourceType() == 2) {
                                CSProMaterialStudyActivity.start(v.getContext(), csProDownloadResource.getCategoryId(), csProDownloadResource.getSecondCategoryId(),
                                        csProDownloadResource.getResourceId(), csProDownloadResource.getResourceType(),
                                        csProDownloadResource.getObjId(), csProDownloadResource.getObjName(),
                                        CSProMaterialStudyActivity.TaskFrom.FROM_OTHER, mGoodsId, csProDownloadResource.getProductId(),
                                        csProDownloadResource.getPathSource(), csProDownloadResource.getPlanDate(), csProDownloadResource.getPathId());
                            }
                        }
                    }
                });
            }
        }
    }
}
