/*
 * Binds each EBookDownloadBean in a list to an item view holding a cover, a title and a bottom
 * area that shows a publish date, a download button, a progress bar or nothing. Each holder's
 * click listeners read the bean from view tags set at the end of onBindViewHolder and pass it to
 * the OnEBookClickListener. The edit-mode flag and each bean's isSelected flag decide whether the
 * selection icon shows. The cover URL last loaded into a view is kept as a tag keyed by the image
 * view's id, so a cover is only requested again when the URL changes.
 */
package com.zaltenex.newclass.ebook.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.edu24.data.db.entity.DBEBook;
import com.zaltenex.newclass.download.bean.AbsDownloadBean;
import com.zaltenex.newclass.ebook.download.EBookDownloadBean;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.TimeUtils;
import com.lorlanex.android.studycenter.R;
import com.yy.android.educommon.utils.NetworkUtil;

import java.util.List;

public class EBookAdapter extends RecyclerView.Adapter<EBookAdapter.EBookViewHolder> {

    private Context mContext; // Context
    /**
     * Holds the list passed in, not a copy; setInEditMode writes isSelected on these same beans,
     * and onBindViewHolder and getItemCount read it directly, so it must not be null.
     */
    private List<EBookDownloadBean> mDatas; // 数据结构
    private EBookListActivity.OnEBookClickListener onEBookClickListener;
    /**
     * Read only in onBindViewHolder, so a change shows on screen only after the items are bound
     * again.
     */
    private boolean mInEditMode; // 是否是编辑模式

    public EBookAdapter(Context context, List<EBookDownloadBean> data) {
        mContext = context;
        mDatas = data;
    }

    public void setmDatas(List<EBookDownloadBean> data) {
        mDatas = data;
        // Rebinds every item, because the whole list reference has changed.
        notifyDataSetChanged();
    }


    //定义ViewHolder
    public class EBookViewHolder extends RecyclerView.ViewHolder {

        // item 整个布局
        public RelativeLayout eBookLayout;
        // 书名
        public TextView eBookTitle;
        // 底部下载
        public TextView bottomDownload;
        // 底部的发布时间
        private TextView bottomPushlishTime;
        // 封面
        public ImageView imageView;
        // 图片底部布局
        public RelativeLayout eBookBottomLayout;
        // 显示icon
        private ImageView selectTypeIcon;
        // 进度条
        private ProgressBar progressBar;

        /**
         * Listeners are attached once per holder and read the tag at click time, so a recycled
         * holder reports the bean from its latest bind, not the one it was created for.
         */
        public EBookViewHolder(View view) {
            super(view);

            // 整个布局
            eBookLayout = (RelativeLayout) view.findViewById(R.id.ebook_item_layout);
            // 书名
            eBookTitle = (TextView) view.findViewById(R.id.ebook_content_title);
            // 底部下载
            bottomDownload = (TextView) view.findViewById(R.id.ebook_bottom_download);
            // 封面
            imageView = (ImageView) view.findViewById(R.id.ebook_content_image);
            // 显示icon
            selectTypeIcon = (ImageView) view.findViewById(R.id.ebook_edit_icon);

            // 底部布局
            eBookBottomLayout = (RelativeLayout) view.findViewById(R.id.ebook_image_bottom_layout);
            // 底部进度条
            progressBar = (ProgressBar) view.findViewById(R.id.ebook_bottom_progressbar);
            // 底部的发布时间
            bottomPushlishTime = (TextView) view.findViewById(R.id.ebook_bottom_publishTime);

            // 整个item点击事件
            eBookLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag is the bean set at the end of onBindViewHolder; with no listener
                    // registered, the click is ignored.
                    EBookDownloadBean eBookDownloadInfo = (EBookDownloadBean) v.getTag();
                    if (EBookAdapter.this.onEBookClickListener != null) {
                        EBookAdapter.this.onEBookClickListener.onLayoutClick(eBookDownloadInfo);
                    }
                }
            });

            // 下载事件
            bottomDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EBookDownloadBean eBookDownloadInfo = (EBookDownloadBean) v.getTag();
                    if (EBookAdapter.this.onEBookClickListener != null) {
                        EBookAdapter.this.onEBookClickListener.onDownloadClick(eBookDownloadInfo);
                    }
                }
            });
        }
    }

    // 切换编辑模式，并清除所有选中状态
    public void setInEditMode(boolean isInEditMode) {
        // No notify call here, so visible selection icons only update when the caller triggers a
        // rebind.
        this.mInEditMode = isInEditMode;
        for (EBookDownloadBean eBookDownloadInfo : mDatas) {
            eBookDownloadInfo.isSelected = false;
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    //创建ViewHolder
    @Override
    public EBookViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the item view itself; the parent is
        // passed only so its layout params apply.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_ebook_content, parent, false);

        EBookViewHolder holder = new EBookViewHolder(view);
        return holder;
    }

    public void setOnEBookClickListener(EBookListActivity.OnEBookClickListener onEBookClickListener) {
        this.onEBookClickListener = onEBookClickListener;
    }


    //设置Item数据
    @Override
    public void onBindViewHolder(final EBookViewHolder holder, int position) {
        // Ignores a position outside the list instead of throwing from mDatas.get.
        if (position < 0 || position >= mDatas.size()) {
            return;
        }

        final EBookDownloadBean eBookDownloadInfo = mDatas.get(position);
        final DBEBook b = eBookDownloadInfo.getB();

        // 平分宽度
        RelativeLayout.LayoutParams imageParams = (RelativeLayout.LayoutParams) holder.imageView.getLayoutParams();
        // Each cover is a third of the screen width, and its height is 4/3 of that width less
        // 24dp, using integer division. For example, a 1080px width gives 360; if dip2px returns
        // 72, the height is 4 * 288 / 3 = 384.
        int columnWidth = DisplayUtils.getScreenWidth(mContext) / 3;
        imageParams.width = columnWidth;
        imageParams.height = 4 * (columnWidth - DisplayUtils.dip2px(mContext, 24)) / 3;
        holder.imageView.setLayoutParams(imageParams);

        // 显示选中item
        if (mInEditMode) {
            // The selection icon shows only when edit mode is on and this bean is selected;
            // otherwise it is GONE.
            if (eBookDownloadInfo.isSelected) {
                holder.selectTypeIcon.setVisibility(View.VISIBLE);
            } else {
                holder.selectTypeIcon.setVisibility(View.GONE);
            }
        } else {
            holder.selectTypeIcon.setVisibility(View.GONE);
        }

        // A book of type 1 with a non-null childrenBooks list is shown as a folder. It takes the
        // product name as its title and a fixed folder icon, with no border and no bottom area.
        if (b.getBookType() == 1 && eBookDownloadInfo.childrenBooks != null) {
            holder.eBookTitle.setText(b.getProductName());
            holder.imageView.setImageResource(R.drawable.icon_ebook_folder);
            // Loading through Glide as well makes this view's target point at the folder icon, so
            // a cover request still pending from an earlier bind of this recycled view cannot
            // overwrite it.
            Glide.with(mContext).load(R.drawable.icon_ebook_folder).into(holder.imageView);
            // Clears the cached cover URL so the next non-folder bind of this view always reloads
            // its cover.
            holder.imageView.setTag(holder.imageView.getId(), null);
            holder.imageView.setBackgroundResource(0);
            holder.bottomDownload.setVisibility(View.GONE);
            // 隐藏底部布局
            holder.eBookBottomLayout.setVisibility(View.GONE);
        } else {
            holder.imageView.setBackgroundResource(R.drawable.border_ebook_image);
            // 显示下载按钮或者下载进度
            if (TextUtils.isEmpty(b.getBookResourceUrl()) || (b.getBookPublishTime() >= System.currentTimeMillis())) {
                holder.progressBar.setVisibility(View.GONE);
                holder.bottomDownload.setVisibility(View.GONE);
                // 设置为发布时间
                holder.bottomPushlishTime.setVisibility(View.VISIBLE);
                holder.bottomPushlishTime.setText(TimeUtils.getDateD(b.getBookPublishTime()) + "发布");
                // 显示底部布局
                holder.eBookBottomLayout.setVisibility(View.VISIBLE);
            } else {
                // 尚未下载
                if (!eBookDownloadInfo.hasDownloaded()) {
                    // 显示下载按钮
                    holder.bottomDownload.setVisibility(View.VISIBLE);
                    holder.bottomDownload.setText("下载");
                    // 隐藏进度条
                    holder.progressBar.setVisibility(View.GONE);
                    // 显示底部布局
                    holder.eBookBottomLayout.setVisibility(View.VISIBLE);
                } else {
                    // Beans that have been downloaded are shown by download state: the five
                    // in-progress or interrupted states show progress, success hides the bottom
                    // area, and any other state falls back to the download button.
                    switch (eBookDownloadInfo.getState()) {
                        case AbsDownloadBean.STATE_WAITING:
                        case AbsDownloadBean.STATE_STARTED:
                        case AbsDownloadBean.STATE_LOADING:
                        case AbsDownloadBean.STATE_STOPPED:
                        case AbsDownloadBean.STATE_FAILURE:

                            // 判断网络
                            if (NetworkUtil.isNetworkAvailable(mContext)) {
                                long progress = eBookDownloadInfo.getProgress();
                                long length = eBookDownloadInfo.getFileLength();
                                int pro = 0;
                                // Percent is rounded from bytes. For example, progress 512 of
                                // length 2048 gives 25, and a zero length stays at 0 instead of
                                // dividing by zero.
                                if (length != 0) {
                                    pro = Math.round(progress * 100.0f / length);
                                }
                                holder.progressBar.setProgress(pro);
                                // 隐藏下载按钮
                                holder.bottomDownload.setVisibility(View.GONE);
                                // 下载loading
                                holder.progressBar.setVisibility(View.VISIBLE);
                                // 显示底部布局
                                holder.eBookBottomLayout.setVisibility(View.VISIBLE);
                            } else {
                                // 显示下载按钮
                                holder.bottomDownload.setVisibility(View.VISIBLE);
                                holder.bottomDownload.setText("下载");
                                // 隐藏进度条
                                holder.progressBar.setVisibility(View.GONE);
                                // 显示底部布局
                                holder.eBookBottomLayout.setVisibility(View.VISIBLE);
                            }
                            break;
                        // The button and progress bar keep whatever visibility they had before;
                        // they stay out of sight because their parent bottom layout is hidden.
                        case AbsDownloadBean.STATE_SUCCESS:
                            // 隐藏底部布局
                            holder.eBookBottomLayout.setVisibility(View.GONE);
                            break;
                        default:
                            // 显示下载按钮
                            holder.bottomDownload.setVisibility(View.VISIBLE);
                            holder.bottomDownload.setText("下载");
                            // 隐藏进度条
                            holder.progressBar.setVisibility(View.GONE);
                            // 显示底部布局
                            holder.eBookBottomLayout.setVisibility(View.VISIBLE);
                            break;
                    }
                }
                // The publish date is hidden for every downloadable book, whatever its download
                // state.
                holder.bottomPushlishTime.setVisibility(View.GONE);
            }

            // 设置书名
            holder.eBookTitle.setText(b.getBookName());

            // 设置封面图片
            String viewTag = (String) holder.imageView.getTag(holder.imageView.getId());
            // If the cached tag already equals this book's cover URL, the view is already showing
            // or loading that cover, so the load is skipped. An empty or missing tag always
            // triggers a load.
            if (TextUtils.isEmpty(viewTag) || !viewTag.equals(b.getBookConverUrl())) {
                Glide.with(mContext).load(b.getBookConverUrl()).placeholder(R.drawable.item_background).error(R.drawable.item_background).into(holder.imageView);
                holder.imageView.setTag(holder.imageView.getId(), b.getBookConverUrl());
            }
        }

        // These tags are what the click listeners read, so they must be reset on every bind to
        // match this position.
        holder.bottomDownload.setTag(mDatas.get(position));
        holder.eBookLayout.setTag(mDatas.get(position));
    }
}
