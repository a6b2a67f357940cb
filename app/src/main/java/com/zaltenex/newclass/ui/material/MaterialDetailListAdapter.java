/*
 * Binds downloadable study materials into RecyclerView rows, each showing a format icon, name,
 * size or progress, a state line and one action button whose label and style follow the bean's
 * download state. A view holder finds each row's views once and wires row and button clicks to an
 * optional listener, reading the bound bean back from view tags set at bind time. An edit-mode
 * flag, shared by binding and click handling, decides whether rows not yet downloaded show a
 * selection checkbox, and changing the mode clears every item's selection.
 */
package com.zaltenex.newclass.ui.material;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.db.entity.DBMaterialDetailInfo;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;
import com.lorlanex.android.studycenter.R;
import com.zaltenex.newclass.download.bean.AbsDownloadBean;

public class MaterialDetailListAdapter extends AbstractBaseRecycleViewAdapter<MaterialDetailDownloadBean> {
    /**
     * Optional; while it is null, row and button taps do nothing.
     */
    private OnMaterialItemClickListener mOnMaterialItemClickListener;
    /**
     * Read both when binding, for checkbox visibility, and at click time, so the listener receives
     * the mode in force when the tap happens.
     */
    private boolean mInEditMode;

    /**
     * Both callbacks carry the current edit mode so the receiver can choose between toggling a
     * selection and acting on the material.
     */
    public interface OnMaterialItemClickListener {
        void onMaterialItemClick(boolean inEditMode, MaterialDetailDownloadBean downloadBean);
        void onMaterialDownloadBtnClick(boolean inEditMode, MaterialDetailDownloadBean downloadBean);
    }

    public MaterialDetailListAdapter(Context context) {
        super(context);
    }

    public void setOnMaterialItemClickListener(OnMaterialItemClickListener onMaterialItemClickListener) {
        mOnMaterialItemClickListener = onMaterialItemClickListener;
    }

    /**
     * Clears isSelected on every item so entering or leaving edit mode starts with nothing chosen;
     * no refresh is triggered here, so rows only redraw when the caller notifies the adapter.
     */
    public void setInEditMode(boolean canChooseItem) {
        mInEditMode = canChooseItem;
        for (MaterialDetailDownloadBean downloadBean: mDatas) {
            downloadBean.isSelected = false;
        }
    }

    /**
     * Inflates with attachToRoot false so RecyclerView attaches the row itself while the parent's
     * layout params still apply.
     */
    private View initItemLayoutInflater(ViewGroup parent, @LayoutRes int resourse) {
        return LayoutInflater.from(parent.getContext()).inflate(resourse, parent, false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout and holder; viewType is not consulted.
        MaterialDetailListItemViewHolder viewHolder = new MaterialDetailListItemViewHolder(initItemLayoutInflater(parent,R.layout.item_material_detail_layout));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MaterialDetailListItemViewHolder) {
            MaterialDetailListItemViewHolder viewHolder = (MaterialDetailListItemViewHolder) holder;
            MaterialDetailDownloadBean downloadBean = getItem(position);
            // Returns without touching the row when the position has no item.
            if (downloadBean == null) {
                return;
            }

            DBMaterialDetailInfo dbMaterialDetailInfo = downloadBean.mDBMaterialDetailInfo;
            // Only pdf and epub set an icon; any other format keeps whatever icon the view already
            // has.
            if ("pdf".equals(dbMaterialDetailInfo.getMaterialFileFormat())){
                viewHolder.mMaterialTypeView.setImageResource(R.mipmap.icon_material_detail_pdf);
            }else if ("epub".equals(dbMaterialDetailInfo.getMaterialFileFormat())) {
                viewHolder.mMaterialTypeView.setImageResource(R.mipmap.icon_material_detail_epub);
            }

            viewHolder.mMaterialDetailNameView.setText(dbMaterialDetailInfo.getMaterialName());
            // The state line is reset to visible with its default color on each bind because the
            // paused, finished and not-downloaded branches below hide or recolor it, and holders
            // are reused across rows.
            viewHolder.mMaterialDownloadStateView.setVisibility(View.VISIBLE);
            viewHolder.mMaterialDownloadStateView.setTextColor(mContext.getResources().getColor(R.color.material_detail_download_state_color));
            //控制是否显示用户类型标识
            viewHolder.mUseType.setVisibility(dbMaterialDetailInfo.getUserType() == 2?View.VISIBLE:View.GONE);
            // A bean whose hasDownloaded() is false gets the plain download button; otherwise
            // button, state line and progress follow getState().
            if (downloadBean.hasDownloaded()) {
                // A state outside the four handled cases leaves button and texts as the holder
                // last had them.
                switch (downloadBean.getState()) {
                    // Waiting and started share one branch: the button offers pause, the state
                    // line reads waiting, and progress shows downloaded/total.
                    case AbsDownloadBean.STATE_WAITING:
                    case AbsDownloadBean.STATE_STARTED:
                        viewHolder.mMaterialDownloadBtnView.setText("暂停");
                        viewHolder.mMaterialDownloadBtnView.setBackgroundResource(R.drawable.selector_material_download_btn);
                        viewHolder.mMaterialDownloadBtnView.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.common_btn_color));

                        viewHolder.mMaterialDownloadStateView.setText("等待中");
                        // Without download info the progress text is left unchanged.
                        if (downloadBean.getDownloadInfo() != null) {
                            // Example: 3,250,000 bytes of a file above the MB threshold gives
                            // 3.1MB, then a slash and the stored size string.
                            String percentSize = getAlreadyDownloadSize(downloadBean.getDownloadInfo().mCurrentBytes, dbMaterialDetailInfo.getSafeMaterialSizeByte()) + "/" + dbMaterialDetailInfo.getMaterialStringSize();
                            viewHolder.mMaterialDownloadPercentView.setText(percentSize);
                        }
                        break;
                    case AbsDownloadBean.STATE_LOADING:
                        viewHolder.mMaterialDownloadBtnView.setText("暂停");
                        viewHolder.mMaterialDownloadBtnView.setBackgroundResource(R.drawable.selector_material_download_btn);
                        viewHolder.mMaterialDownloadBtnView.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.common_btn_color));

                        if (downloadBean.getDownloadInfo() != null) {
                            // Speed is turned into a localized size string by the platform
                            // Formatter and suffixed with /s.
                            String downloadState = Formatter.formatFileSize(mContext, downloadBean.getDownloadInfo().mSpeed) + "/s";
                            viewHolder.mMaterialDownloadStateView.setText(downloadState);
                            //设置下载完成度
                            String percentSize = getAlreadyDownloadSize(downloadBean.getDownloadInfo().mCurrentBytes, dbMaterialDetailInfo.getSafeMaterialSizeByte()) + "/" + dbMaterialDetailInfo.getMaterialStringSize();
                            viewHolder.mMaterialDownloadPercentView.setText(percentSize);
                        }
                        break;
                    case AbsDownloadBean.STATE_STOPPED:
                        viewHolder.mMaterialDownloadBtnView.setText("继续");
                        viewHolder.mMaterialDownloadBtnView.setBackgroundResource(R.drawable.selector_material_download_btn);
                        viewHolder.mMaterialDownloadBtnView.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.common_btn_color));

                        viewHolder.mMaterialDownloadStateView.setText("已暂停");
                        if (downloadBean.getDownloadInfo() != null) {
                            String percentSize = getAlreadyDownloadSize(downloadBean.getDownloadInfo().mCurrentBytes, dbMaterialDetailInfo.getSafeMaterialSizeByte()) + "/" + dbMaterialDetailInfo.getMaterialStringSize();
                            viewHolder.mMaterialDownloadPercentView.setText(percentSize);
                        }
                        // Paused rows recolor the state line to the button color; the reset at the
                        // top of the bind restores it for other states.
                        viewHolder.mMaterialDownloadStateView.setTextColor(mContext.getResources().getColor(R.color.common_btn_color));
                        break;
                    case AbsDownloadBean.STATE_SUCCESS:
                        viewHolder.mMaterialDownloadBtnView.setText("查看");
                        // Finished downloads switch to the view-button style with white text and
                        // show only the total size.
                        viewHolder.mMaterialDownloadBtnView.setBackgroundResource(R.drawable.selector_material_view_btn);
                        viewHolder.mMaterialDownloadBtnView.setTextColor(Color.WHITE);
                        //下载成功后显示文件的大小
                        viewHolder.mMaterialDownloadPercentView.setText(dbMaterialDetailInfo.getMaterialStringSize());
                        viewHolder.mMaterialDownloadStateView.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }else {
                // Rows never downloaded show the total size and no state line.
                viewHolder.mMaterialDownloadBtnView.setText("下载");

                viewHolder.mMaterialDownloadBtnView.setBackgroundResource(R.drawable.selector_material_download_btn);
                viewHolder.mMaterialDownloadBtnView.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.common_btn_color));
                //显示状态显示文件大小
                viewHolder.mMaterialDownloadPercentView.setText(dbMaterialDetailInfo.getMaterialStringSize());
                viewHolder.mMaterialDownloadStateView.setVisibility(View.GONE);
            }

            // Checkboxes appear only in edit mode and only on rows not yet downloaded, so only
            // those can be picked.
            if (mInEditMode) {
                if (downloadBean.hasDownloaded()) {
                    viewHolder.mMaterialDetailChx.setVisibility(View.GONE);
                }else {
                    viewHolder.mMaterialDetailChx.setVisibility(View.VISIBLE);
                    viewHolder.mMaterialDetailChx.setChecked(downloadBean.isSelected);
                }
            }else {
                viewHolder.mMaterialDetailChx.setVisibility(View.GONE);
            }
            // Tags carry the bound bean to the click listeners, which are created once per holder
            // and otherwise could not tell which item a reused row shows.
            viewHolder.itemView.setTag(downloadBean);
            viewHolder.mMaterialDownloadBtnView.setTag(downloadBean);
        }
    }


    /**
     * Looks up the row's child views once and installs click listeners that forward to the
     * adapter's listener.
     */
    class MaterialDetailListItemViewHolder extends RecyclerView.ViewHolder {
        public CheckBox mMaterialDetailChx;
        public ImageView mMaterialTypeView;
        public TextView mMaterialDetailNameView;
        //当未下载成功时显示下载进度，下载成功时显示文件大小
        public TextView mMaterialDownloadPercentView;
        public TextView mMaterialDownloadStateView;
        public TextView mMaterialDownloadBtnView;

        /**
         * Shows the user-type tag, visible only when getUserType() returns 2.
         */
        TextView mUseType;
        public MaterialDetailListItemViewHolder(View itemView) {
            super(itemView);
            mMaterialDetailChx = itemView.findViewById(R.id.item_material_detail_cb_select);
            mMaterialTypeView = itemView.findViewById(R.id.item_material_detail_img_view);
            mMaterialDetailNameView = itemView.findViewById(R.id.item_material_detail_name_view);
            mMaterialDownloadPercentView = itemView.findViewById(R.id.item_material_detail_download_percent_view);
            mMaterialDownloadStateView = itemView.findViewById(R.id.item_material_detail_download_state_view);
            mMaterialDownloadBtnView = itemView.findViewById(R.id.item_material_detail_download_func_view);
            mUseType = itemView.findViewById(R.id.item_material_detail_use_type);

            // The tag is read at click time, so the bean is the one from the latest bind.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnMaterialItemClickListener != null) {
                        mOnMaterialItemClickListener.onMaterialItemClick(mInEditMode, (MaterialDetailDownloadBean) itemView.getTag());
                    }
                }
            });

            // Button taps go to a separate callback so the receiver can pause, resume, view or
            // download according to the bean's state.
            mMaterialDownloadBtnView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnMaterialItemClickListener != null) {
                        mOnMaterialItemClickListener.onMaterialDownloadBtnClick(mInEditMode, (MaterialDetailDownloadBean) mMaterialDownloadBtnView.getTag());
                    }
                }
            });
        }
    }

    /**
     * Formats downloaded bytes with one decimal, picking the unit from the total file size: above
     * 100*1024*1024*0.001 = 104,857.6 bytes it uses MB, otherwise KB. Example: total 2,000,000
     * with current 40,000 gives 0.0MB; total 80,000 with current 25,600 gives 25.0KB.
     * String.format uses the default locale, so the decimal mark may be a comma.
     */
    @SuppressLint("DefaultLocale")
    private String getAlreadyDownloadSize(int currentByte, long fileSizeByte) {
        //文件大于约100KB 显示MB大小
        String formatPercent;
        if (fileSizeByte > (100 * 1024 * 1024 * 0.001)) {
            formatPercent =  String.format("%.1f", currentByte / (1024f * 1024f)) + "MB";
        }else {
            formatPercent = String.format("%.1f", currentByte / 1024f) + "KB";
        }
        return formatPercent;
    }
}
