/*
 * Binds a list of e-book download beans, held by the base adapter as mDatas, into grid cells. Each
 * bind sizes the cover from the screen width and shows the selection icon only for selected items
 * in edit mode. It then draws either a folder cell or a book cell whose bottom strip reflects
 * publish time and download state. The bound bean is stored as the cell's tag, and a click hands
 * that bean to the optional listener. Switching edit mode clears every item's selection.
 */
package com.zaltenex.newclass.ebook.download;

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
import com.bumptech.glide.RequestBuilder;
import com.edu24.data.db.entity.DBEBook;
import com.zaltenex.newclass.download.bean.AbsDownloadBean;
import com.zaltenex.newclass.ebook.list.EBookListActivity;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.TimeUtils;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;
import com.lorlanex.android.studycenter.R;
import com.yy.android.educommon.utils.NetworkUtil;

public class EBookDownloadAdapter extends AbstractBaseRecycleViewAdapter<EBookDownloadBean> {

    private boolean mInEditMode;
    /**
     * May stay null; the click handler checks it before calling.
     */
    private EBookListActivity.OnEBookClickListener onEBookClickListener;


    public class EBookViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout eBookLayout;
        public TextView eBookTitle;
        public TextView bottomDownload;
        public ImageView imageView;
        private ImageView selectTypeIcon;

        public RelativeLayout eBookBottomLayout;
        private TextView bottomPushlishTime;
        private ProgressBar progressBar;



        public EBookViewHolder(View itemView) {
            super(itemView);

            eBookLayout = (RelativeLayout) itemView.findViewById(R.id.ebook_item_layout);
            eBookTitle = (TextView) itemView.findViewById(R.id.ebook_content_title);
            bottomDownload = (TextView) itemView.findViewById(R.id.ebook_bottom_download);
            imageView = (ImageView) itemView.findViewById(R.id.ebook_content_image);
            selectTypeIcon = (ImageView) itemView.findViewById(R.id.ebook_edit_icon);

            eBookBottomLayout = (RelativeLayout) itemView.findViewById(R.id.ebook_image_bottom_layout);
            progressBar = (ProgressBar) itemView.findViewById(R.id.ebook_bottom_progressbar);

            bottomPushlishTime = (TextView) itemView.findViewById(R.id.ebook_bottom_publishTime);

            // The bean comes from the tag set at the end of onBindViewHolder, so a recycled holder
            // reports the item it currently shows, not the one it was created for.
            eBookLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EBookDownloadBean eBookDownloadInfo = (EBookDownloadBean) v.getTag();
                    if (onEBookClickListener != null){
                        onEBookClickListener.onLayoutClick(eBookDownloadInfo);
                    }
                }
            });
        }
    }

    public EBookDownloadAdapter(Context context) {
        super(context);
    }

    /**
     * Clears isSelected on all items both when entering and when leaving edit mode; nothing here
     * asks for a redraw, so visible rows change only when they are bound again.
     */
    public void setInEditMode(boolean inEditMode) {
        mInEditMode = inEditMode;
        for(EBookDownloadBean eBookDownloadInfo : mDatas) {
            eBookDownloadInfo.isSelected = false;
        }
    }

    @Override
    public EBookViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_ebook_content, parent, false);
        return new EBookViewHolder(view);
    }

    public void setOnEBookClickListener(EBookListActivity.OnEBookClickListener onEBookClickListener) {
        this.onEBookClickListener = onEBookClickListener;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EBookViewHolder eBookViewHolder = (EBookViewHolder) holder;
        // An out-of-range position returns before any view or tag is touched, leaving the holder
        // as it was last bound.
        if (position < 0 || position >= mDatas.size()) {
            return;
        }

        EBookDownloadBean eBookDownloadInfo = mDatas.get(position);
        DBEBook dbeBook = eBookDownloadInfo.getB();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)eBookViewHolder.imageView.getLayoutParams();
        // The cover is a third of the screen width, with a 4:3 height taken after removing 24dp:
        // on a 1080 px screen where dip2px gives 72, width is 360 and height is (360 - 72) * 4 / 3
        // = 384, using integer division.
        int widthEBook = (DisplayUtils.getScreenWidth(mContext)/3);
        layoutParams.width = widthEBook;
        layoutParams.height = (widthEBook - DisplayUtils.dip2px(mContext,24))*4/3;
        eBookViewHolder.imageView.setLayoutParams(layoutParams);

        // The icon is visible only when edit mode is on and the item is selected; every other case
        // hides it, so a recycled row never keeps a stale mark.
        if (mInEditMode) {
            if (eBookDownloadInfo.isSelected) {
                eBookViewHolder.selectTypeIcon.setVisibility(View.VISIBLE);
            } else {
                eBookViewHolder.selectTypeIcon.setVisibility(View.GONE);
            }
        } else {
            eBookViewHolder.selectTypeIcon.setVisibility(View.GONE);
        }

        // Both views are hidden on every bind, and nothing below shows them again.
        eBookViewHolder.progressBar.setVisibility(View.GONE);
        eBookViewHolder.bottomDownload.setVisibility(View.GONE);
        // A folder needs book type 1 and a non-null children list; a type-1 book without children
        // falls through to the book layout.
        if (dbeBook.getBookType() == 1 && eBookDownloadInfo.childrenBooks != null){

            eBookViewHolder.eBookTitle.setText(dbeBook.getProductName());
            eBookViewHolder.imageView.setImageResource(R.drawable.icon_ebook_folder);
            Glide.with(mContext).load(R.drawable.icon_ebook_folder).into(eBookViewHolder.imageView);
            // Clearing the cached cover url makes the book branch reload the cover if this holder
            // is later bound to a book, even one whose url matches the last one loaded.
            eBookViewHolder.imageView.setTag(eBookViewHolder.imageView.getId(), null);
            eBookViewHolder.imageView.setBackgroundResource(0);
            eBookViewHolder.eBookBottomLayout.setVisibility(View.GONE);

        }
        else {

            eBookViewHolder.imageView.setBackgroundResource(R.drawable.border_ebook_image);
            // A book with no resource url, or whose publish time in milliseconds is not earlier
            // than now, shows its publish date followed by the 发布 suffix instead of any download
            // state.
            if (TextUtils.isEmpty(dbeBook.getBookResourceUrl()) || dbeBook.getBookPublishTime() >= System.currentTimeMillis()){
                eBookViewHolder.bottomPushlishTime.setVisibility(View.VISIBLE);
                eBookViewHolder.bottomPushlishTime.setText(TimeUtils.getDateD(dbeBook.getBookPublishTime())+"发布");
                eBookViewHolder.eBookBottomLayout.setVisibility(View.VISIBLE);
            }else {
                // The strip stays visible for books never downloaded and for every download state
                // except success, where it is hidden.
                if (!eBookDownloadInfo.hasDownloaded()) {
                    eBookViewHolder.eBookBottomLayout.setVisibility(View.VISIBLE);
                } else {
                    switch (eBookDownloadInfo.getState()) {
                        case AbsDownloadBean.STATE_WAITING:
                        case AbsDownloadBean.STATE_STARTED:
                        case AbsDownloadBean.STATE_LOADING:
                        case AbsDownloadBean.STATE_STOPPED:
                        case AbsDownloadBean.STATE_FAILURE:
                            if (NetworkUtil.isNetworkAvailable(mContext)){
                                eBookViewHolder.eBookBottomLayout.setVisibility(View.VISIBLE);
                            }else {
                                eBookViewHolder.eBookBottomLayout.setVisibility(View.VISIBLE);
                            }
                            break;
                        case AbsDownloadBean.STATE_SUCCESS:
                            eBookViewHolder.eBookBottomLayout.setVisibility(View.GONE);
                            break;
                        default:
                            eBookViewHolder.eBookBottomLayout.setVisibility(View.VISIBLE);
                            break;
                    }
                }
                eBookViewHolder.bottomPushlishTime.setVisibility(View.GONE);
            }


            eBookViewHolder.eBookTitle.setText(dbeBook.getBookName());
            // The last loaded cover url is kept as a view tag keyed by the image view's id, so
            // rebinding the same book skips a new Glide request.
            String imageUrl = (String) eBookViewHolder.imageView.getTag(eBookViewHolder.imageView.getId());
            if (TextUtils.isEmpty(imageUrl) || !imageUrl.equals(dbeBook.getBookConverUrl())) {
                ((RequestBuilder)((RequestBuilder)Glide.with(mContext).load(dbeBook.getBookConverUrl()).placeholder(R.drawable.item_background)).error(R.drawable.item_background)).into(eBookViewHolder.imageView);
                eBookViewHolder.imageView.setTag(eBookViewHolder.imageView.getId(), dbeBook.getBookConverUrl());
            }
        }

        // Read back by the click handler set up in the view holder.
        eBookViewHolder.eBookLayout.setTag(mDatas.get(position));

    }
}
