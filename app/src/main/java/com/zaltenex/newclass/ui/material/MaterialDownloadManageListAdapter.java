/*
 * Binds material download beans to list rows that show a format icon, a name, sizes, a state
 * label, an action button and, in edit mode, a selection checkbox. mDownloadType picks the branch:
 * type 0 follows each bean's live download state and type 1 always offers viewing. Each view
 * holder wires its click listeners once. Every bind stores the bean as a tag on the row and on its
 * button, so a click reports the bean the reused row shows now. Both clicks go to the single
 * registered listener, and a row click also passes the current edit-mode flag.
 */
package com.zaltenex.newclass.ui.material;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.db.entity.DBMaterialDetailInfo;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;
import com.lorlanex.android.studycenter.R;
import com.zaltenex.newclass.download.bean.AbsDownloadBean;

public class MaterialDownloadManageListAdapter extends AbstractBaseRecycleViewAdapter<MaterialDetailDownloadBean> {

    /**
     * Chooses the branch in onBindViewHolder. 0 shows download progress and controls, and 1 shows
     * a view button with the total size. Any other value leaves the button and size texts as a
     * recycled row last had them.
     */
    private int mDownloadType;
    /**
     * When true, rows show a checkbox that mirrors each bean's isSelected, and row clicks report
     * true to the listener.
     */
    private boolean mInEditMode;
    /**
     * The one receiver for row and button clicks; while it is null, clicks do nothing.
     */
    private OnMaterialDownloadItemClickListener mOnMaterialItemClickListener;

    public MaterialDownloadManageListAdapter(Context context) {
        super(context);
    }

    public void setDownloadType(int type) {
        this.mDownloadType = type;
    }

    /**
     * Entering or leaving edit mode always starts with no bean selected. Only the flag and the
     * beans change here, so rows already on screen show the change only after they are rebound.
     */
    public void setInEditMode(boolean inEditMode) {
        mInEditMode = inEditMode;
        for (MaterialDetailDownloadBean bean : mDatas) {
            bean.isSelected = false;
        }
    }

    private View initItemLayoutInflater(ViewGroup parent, int resourse) {
        View view = LayoutInflater.from(parent.getContext()).inflate(resourse, parent, false);
        return view;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MaterialDownloadManageListAdapter.MaterialDetailDownloadListItemViewHolder(initItemLayoutInflater(parent, R.layout.item_material_detail_layout));
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MaterialDownloadManageListAdapter.MaterialDetailDownloadListItemViewHolder) {
            final MaterialDownloadManageListAdapter.MaterialDetailDownloadListItemViewHolder downloadItemViewHolder = (MaterialDetailDownloadListItemViewHolder) holder;
            final MaterialDetailDownloadBean materialDetailDownloadBean = getItem(position);
            DBMaterialDetailInfo dbMaterialDetailInfo = materialDetailDownloadBean.mDBMaterialDetailInfo;

            // Only pdf and epub set an icon; other formats clear the image view.
            if ("pdf".equals(dbMaterialDetailInfo.getMaterialFileFormat())) {
                downloadItemViewHolder.mMaterialTypeView.setImageResource(R.mipmap.icon_material_detail_pdf);
            } else if ("epub".equals(dbMaterialDetailInfo.getMaterialFileFormat())) {
                downloadItemViewHolder.mMaterialTypeView.setImageResource(R.mipmap.icon_material_detail_epub);
            } else {
                downloadItemViewHolder.mMaterialTypeView.setImageDrawable(null);
            }
            downloadItemViewHolder.mMaterialDetailNameView.setText(dbMaterialDetailInfo.getMaterialName());
            // Visibility and colour are reset first because a recycled row may have been hidden,
            // or recoloured, by an earlier bind that went through the success, not-downloaded or
            // stopped branch.
            if (mDownloadType == 0) {
                downloadItemViewHolder.mMaterialDownloadStateView.setVisibility(View.VISIBLE);
                downloadItemViewHolder.mMaterialDownloadStateView.setTextColor(mContext.getResources().getColor(R.color.material_detail_download_state_color));
                // Beans not yet downloaded skip the state switch and offer a download button
                // beside the total size.
                if (materialDetailDownloadBean.hasDownloaded()) {
                    switch (materialDetailDownloadBean.getState()) {
                        // Waiting and started share one branch: a pause button, the waiting label,
                        // and downloaded/total sizes when download info exists.
                        case AbsDownloadBean.STATE_WAITING:
                        case AbsDownloadBean.STATE_STARTED:
                            downloadItemViewHolder.mMaterialDownloadBtnView.setText("暂停");
                            downloadItemViewHolder.mMaterialDownloadStateView.setText("等待中");
                            if (materialDetailDownloadBean.getDownloadInfo() != null) {
                                String percentSize = getAlreadyDownloadSize(materialDetailDownloadBean.getDownloadInfo().mCurrentBytes,
                                        dbMaterialDetailInfo.getSafeMaterialSizeByte()) + "/" + dbMaterialDetailInfo.getMaterialStringSize();
                                downloadItemViewHolder.mMaterialDownloadPercentView.setText(percentSize);
                            }
                            break;
                        // Only the loading state puts the speed in the state text, for example 1.5
                        // MB/s. Without download info, the state and size texts keep their
                        // previous contents.
                        case AbsDownloadBean.STATE_LOADING:
                            downloadItemViewHolder.mMaterialDownloadBtnView.setText("暂停");
                            if (materialDetailDownloadBean.getDownloadInfo() != null) {
                                String downloadSpeed = Formatter.formatFileSize(mContext, materialDetailDownloadBean.getDownloadInfo().mSpeed) + "/s";
                                downloadItemViewHolder.mMaterialDownloadStateView.setText(downloadSpeed);
                                String percentSize = getAlreadyDownloadSize(materialDetailDownloadBean.getDownloadInfo().mCurrentBytes,
                                        dbMaterialDetailInfo.getSafeMaterialSizeByte()) + "/" + dbMaterialDetailInfo.getMaterialStringSize();
                                downloadItemViewHolder.mMaterialDownloadPercentView.setText(percentSize);
                            }

                            break;
                        case AbsDownloadBean.STATE_STOPPED:
                            downloadItemViewHolder.mMaterialDownloadBtnView.setText("继续");
                            downloadItemViewHolder.mMaterialDownloadStateView.setText("已暂停");
                            if (materialDetailDownloadBean.getDownloadInfo() != null) {
                                String percentSize = getAlreadyDownloadSize(materialDetailDownloadBean.getDownloadInfo().mCurrentBytes,
                                        dbMaterialDetailInfo.getSafeMaterialSizeByte()) + "/" + dbMaterialDetailInfo.getMaterialStringSize();
                                downloadItemViewHolder.mMaterialDownloadPercentView.setText(percentSize);
                            }
                            // The stopped state recolours its label after the type-0 reset above,
                            // which sets it apart from the other states.
                            downloadItemViewHolder.mMaterialDownloadStateView.setTextColor(mContext.getResources().getColor(R.color.common_btn_color));

                            break;
                        // A finished download offers viewing and shows only the total size.
                        // INVISIBLE hides the state text but keeps its space in the row.
                        case AbsDownloadBean.STATE_SUCCESS:

                            downloadItemViewHolder.mMaterialDownloadBtnView.setText("查看");
                            downloadItemViewHolder.mMaterialDownloadPercentView.setText(materialDetailDownloadBean.mDBMaterialDetailInfo.getMaterialStringSize());
                            downloadItemViewHolder.mMaterialDownloadStateView.setVisibility(View.INVISIBLE);
                            break;
                    }
                } else {
                    downloadItemViewHolder.mMaterialDownloadBtnView.setText("下载");
                    downloadItemViewHolder.mMaterialDownloadPercentView.setText(dbMaterialDetailInfo.getMaterialStringSize());
                    downloadItemViewHolder.mMaterialDownloadStateView.setVisibility(View.INVISIBLE);
                }
            } else if (mDownloadType == 1) {

                downloadItemViewHolder.mMaterialDownloadBtnView.setText("查看");
                downloadItemViewHolder.mMaterialDownloadPercentView.setText(dbMaterialDetailInfo.getMaterialStringSize());
                downloadItemViewHolder.mMaterialDownloadStateView.setVisibility(View.INVISIBLE);
            }

            // The checkbox is set from the bean rather than from the view, so selections stay
            // correct when rows are recycled while scrolling.
            if (mInEditMode) {
                downloadItemViewHolder.mMaterialDetailChx.setVisibility(View.VISIBLE);
                downloadItemViewHolder.mMaterialDetailChx.setChecked(materialDetailDownloadBean.isSelected);
            } else {
                downloadItemViewHolder.mMaterialDetailChx.setVisibility(View.GONE);
            }

            // The listeners are built once per holder, and holders are reused for other positions,
            // so they read these tags to find the bean bound now.
            downloadItemViewHolder.itemView.setTag(materialDetailDownloadBean);
            downloadItemViewHolder.mMaterialDownloadBtnView.setTag(materialDetailDownloadBean);

            // The use-type label shows only for beans whose user type is 2.
            downloadItemViewHolder.mUseType.setVisibility(
                    dbMaterialDetailInfo.getUserType() == 2 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The unit is chosen from the total size, not from the current amount. A total of 5242880
     * bytes passes the threshold, so a current size of 2621440 gives 2621440 / 1048576 = 2.5,
     * shown as 2.5MB. A total of 51200 bytes picks KB, so a current size of 25600 gives 25.0KB.
     * String.format follows the default locale, so the decimal separator can vary.
     */
    private String getAlreadyDownloadSize(int currentSize, long totalsize) {
        //总大小超过约100KB时以MB显示
        if (totalsize > 100 * 1024 * 1024 * 0.001) {
            return String.format("%.1f", (float) currentSize / (float) (1024 * 1024)) + "MB";
        } else {
            return String.format("%.1f", (float) currentSize / (float) 1024) + "KB";
        }

    }

    //开始暂停接口 下载接口
    public interface OnMaterialDownloadItemClickListener {
        /**
         * Receives the bean tagged on the action button, whatever its label (download, pause,
         * continue or view); what to do is decided by the receiver.
         */
        void onMaterialDownloadBtnClick(MaterialDetailDownloadBean materialDetailDownloadBean);

        /**
         * isDelete is the adapter's edit-mode flag at the moment of the click, so the receiver can
         * toggle selection instead of opening the item.
         */
        void onMaterialItemClick(boolean isDelete, MaterialDetailDownloadBean materialDetailDownloadBean);
    }

    public void setOnMaterialItemClickListener(OnMaterialDownloadItemClickListener listener) {
        this.mOnMaterialItemClickListener = listener;
    }

    /**
     * Finds each child view once per inflated row. The click listeners read the adapter's listener
     * and edit-mode fields when clicked, so changes to those fields apply without a rebind.
     */
    class MaterialDetailDownloadListItemViewHolder extends RecyclerView.ViewHolder {
        public CheckBox mMaterialDetailChx;
        public ImageView mMaterialTypeView;
        public TextView mMaterialDetailNameView;
        public TextView mMaterialDownloadPercentView;
        public TextView mMaterialDownloadStateView;
        public TextView mMaterialDownloadBtnView;
        TextView mUseType;
        public MaterialDetailDownloadListItemViewHolder(final View itemView) {
            super(itemView);
            mMaterialDetailChx = (CheckBox) itemView.findViewById(R.id.item_material_detail_cb_select);
            mMaterialTypeView = (ImageView) itemView.findViewById(R.id.item_material_detail_img_view);
            mMaterialDetailNameView = (TextView) itemView.findViewById(R.id.item_material_detail_name_view);
            mMaterialDownloadPercentView = (TextView) itemView.findViewById(R.id.item_material_detail_download_percent_view);
            mMaterialDownloadStateView = (TextView) itemView.findViewById(R.id.item_material_detail_download_state_view);
            mMaterialDownloadBtnView = (TextView) itemView.findViewById(R.id.item_material_detail_download_func_view);
            mUseType = (TextView) itemView.findViewById(R.id.item_material_detail_use_type);



            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnMaterialItemClickListener != null) {
                        mOnMaterialItemClickListener.onMaterialItemClick(mInEditMode, (MaterialDetailDownloadBean) itemView.getTag());
                    }
                }
            });
            mMaterialDownloadBtnView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnMaterialItemClickListener != null) {
                        mOnMaterialItemClickListener.onMaterialDownloadBtnClick((MaterialDetailDownloadBean) mMaterialDownloadBtnView.getTag());
                    }
                }
            });
        }
    }
}
