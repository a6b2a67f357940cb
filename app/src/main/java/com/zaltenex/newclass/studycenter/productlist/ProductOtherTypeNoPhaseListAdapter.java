/*
 * Shows a RecyclerView list with one header row followed by rows of a single product kind: exam
 * papers, e-books, live sessions, mock exams or secret resources. The kind comes from the type
 * held in the stage bean's productsInfo. getItemCount and getItemViewType both read that same
 * type, and onBindViewHolder shifts every non-header position down by one to index the matching
 * list. Callers must set the stage bean, and for e-books the download bean list, before the list
 * is laid out. Row clicks are not handled here but passed to an OnTypeItemClickListener, and
 * binding an unfinished e-book download also asks that listener to resume it. Live status and
 * analysis visibility are worked out from the clock each time a row is bound.
 */
package com.zaltenex.newclass.studycenter.productlist;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.db.entity.DBEBook;
import com.edu24.data.server.entity.Category;
import com.edu24.data.server.entity.StageEPaper;
import com.edu24.data.server.entity.StageLive;
import com.edu24.data.server.entity.StageMoKao;
import com.edu24.data.server.entity.StageOneTypeDataBean;
import com.edu24.data.server.entity.StageSercetResource;
import com.zaltenex.newclass.ebook.download.EBookDownloadBean;
import com.zaltenex.newclass.storage.DbStore;
import com.zaltenex.newclass.widget.EBookDownloadRoundProgress;
import com.lorlanex.android.liveplatform.LiveTimeUtils;
import com.lorlanex.android.studycenter.R;
import com.yy.android.educommon.utils.TimeUtils;

import io.vov.vitamio.utils.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Extends the raw RecyclerView.Adapter, so creation and binding work on the base ViewHolder type
 * and binding picks the branch with instanceof checks on the holder's class.
 */
public class ProductOtherTypeNoPhaseListAdapter extends RecyclerView.Adapter {

    private static final String TYPE_MOKAO_ZHIBO = "live";
    /**
     * Compared with StageMoKao.type in the mock-exam branch; only a paper mock exam can show the
     * view-analysis tag.
     */
    private static final String TYPE_MOKAO_PAPER = "paper";
    private static final String TYPE_MOKAO_COURSE = "course";

    private static final int ITEM_ENABLE_TRUE = 1;  //可以
    private static final int ITEM_ENABLE_FALSE = 0;  //不可以
    /**
     * Compared with StageMoKao.is_finished when binding a paper mock exam; a value of 2 makes the
     * analysis tag visible even before the end time.
     */
    private static final int ITEM_NOT_PUBLISH = 2;  //未发布

    /**
     * Used only to look up colours and drawables for the live status tag and the e-book title.
     */
    private Context mContext;

    //子项布局类型
    private static final int TYPE_HEADER_ITEM = 0;

    //产品类型
    private static final int ProductTypeEpaper = 2;
    /**
     * These codes serve as both productsInfo.type values and view types. getItemViewType returns
     * the data's type unchanged and onCreateViewHolder switches on it. They must stay distinct
     * from each other and from TYPE_HEADER_ITEM (0), or a content row would inflate the wrong
     * layout.
     */
    private static final int ProductTypeEBook = 10;
    private static final int ProductTypeLive = 13;     //直播
    private static final int ProductTypeMoKao = 14;   //模考
    private static final int ProductTypeSecretResource = 15;   //秘籍、资料

    private int mProductType; //当前的产品类型

    /**
     * While this is null, getItemCount returns 0, so no row is created or bound. The bind branches
     * therefore read productsInfo from it without their own null check.
     */
    private StageOneTypeDataBean mStageOneTypeBean;    //包含大纲内容（直播，试卷，E-Book等）
    /**
     * Separate data source for e-book rows; it is never null because it is created here and only
     * cleared and refilled later.
     */
    private List<EBookDownloadBean> mEBookDownloadBeanList = new ArrayList<>();

    /**
     * Start times always use the day-and-time pattern. The end time uses this one only when it
     * falls on a different day from the start.
     */
    private SimpleDateFormat mDaySimpleDateFormat; //格式化日期数据MM.dd HH:mm
    /**
     * End-time pattern for sessions that start and end on the same day, giving text such as "MM.dd
     * HH:mm - HH:mm".
     */
    private SimpleDateFormat mHourSimpleDateFormat; //格式化日期数据HH:mm

    /**
     * Optional; every forwarding call below checks it for null, so clicks with no listener set do
     * nothing.
     */
    private OnTypeItemClickListener mOnTypeItemClickListener;

    /**
     * Can be called before or after binding, because the click handlers read the field when they
     * fire, not when they are attached.
     */
    public void setOnTypeItemClickListener(OnTypeItemClickListener onTypeItemClickListener) {
        mOnTypeItemClickListener = onTypeItemClickListener;
    }

    /**
     * 设置阶段数据（直播，模考，试卷，秘籍等）
     * @param stageOneTypeBean
     */
    public void setStageOneTypeBean(StageOneTypeDataBean stageOneTypeBean) {
        // Only stores the reference. Nothing is notified here, so the caller must tell the adapter
        // the data changed before the list shows the new stage.
        this.mStageOneTypeBean = stageOneTypeBean;
    }

    /***
     * 针对于ebook特有的方法，用于更新当前总的列表数据；空列表不更新
     * @param eBookDownloadBeanList
     */
    public void setEBookDownloadBeanList(List<EBookDownloadBean> eBookDownloadBeanList) {
        // A null or empty list is ignored, so the previous e-book rows stay in place and this
        // method can never clear the list to zero rows.
        if(eBookDownloadBeanList != null && eBookDownloadBeanList.size() > 0) {
            // Copies the elements into the adapter's own list, so later add or remove calls on the
            // caller's list do not change the row count behind RecyclerView's back.
            mEBookDownloadBeanList.clear();
            mEBookDownloadBeanList.addAll(eBookDownloadBeanList);
        }
    }

    /**
     * The date formats use the default locale and time zone, so the times shown follow the device
     * settings.
     */
    public ProductOtherTypeNoPhaseListAdapter(Context context, int productType) {
        this.mContext = context;
        mDaySimpleDateFormat = new SimpleDateFormat("MM.dd HH:mm");
        mHourSimpleDateFormat = new SimpleDateFormat("HH:mm");
        mProductType = productType;
    }

    private View initItemLayoutInflater(ViewGroup parent, int resourse) {
        // attachToRoot is false because RecyclerView attaches item views itself; passing parent
        // still lets the layout's own layout parameters apply.
        return LayoutInflater.from(parent.getContext()).inflate(resourse, parent, false);
    }

    /**
     * header viewHolder
     */
    public class ProductOtherTypeHeaderViewHolder extends RecyclerView.ViewHolder {

        public TextView mProductNameView;
        public TextView mCategoryNameView;

        public ProductOtherTypeHeaderViewHolder(View itemView) {
            super(itemView);
            // Header row: the product name comes from the stage bean and the category name from a
            // local storage lookup.
            mProductNameView = itemView.findViewById(R.id.item_product_list_other_type_product_name);
            mCategoryNameView = itemView.findViewById(R.id.item_product_list_other_type_category_name);
        }
    }

    /***
     * 直播列表
     */
    public class ProductLiveItemViewHolder extends RecyclerView.ViewHolder {

        private View mLiveItemRootView;
        private TextView mHandOutNameView; //讲义名称
        private TextView mItemDateView;    //直播日期时间
        private TextView mItemTagTypeView; //标签样式，如：正在直播，未开始，已结束

        public ProductLiveItemViewHolder(View itemView) {
            super(itemView);
            // Live and mock-exam holders inflate the same layout, so these view ids are shared
            // with ProductMoKaoItemViewHolder.
            mLiveItemRootView = itemView.findViewById(R.id.item_product_live_or_mokao_item_root_view);
            mHandOutNameView = itemView.findViewById(R.id.item_product_live_or_mokao_item_handout_name_view);
            mItemDateView = itemView.findViewById(R.id.item_product_live_or_mokao_item_date_during_view);
            mItemTagTypeView = itemView.findViewById(R.id.item_product_live_or_mokao_study_tag_type_view);
        }
    }

    /***
     * 模考，需要包含试卷，直播
     */
    public class ProductMoKaoItemViewHolder extends RecyclerView.ViewHolder {

        private View mMoKaoItemRootView;
        private TextView mHandOutNameView; //讲义名称
        private TextView mItemDateView;    //日期时间
        private TextView mItemTagTypeView; //标签样式
        public TextView mItemShowAnalyseTagView; //查看解析

        public ProductMoKaoItemViewHolder(View itemView) {
            super(itemView);
            mMoKaoItemRootView = itemView.findViewById(R.id.item_product_live_or_mokao_item_root_view);
            mHandOutNameView = itemView.findViewById(R.id.item_product_live_or_mokao_item_handout_name_view);
            mItemDateView = itemView.findViewById(R.id.item_product_live_or_mokao_item_date_during_view);
            mItemTagTypeView = itemView.findViewById(R.id.item_product_live_or_mokao_study_tag_type_view);
            // Only the mock-exam holder looks up the analysis view, so its visibility and click
            // are handled only in the mock-exam branch.
            mItemShowAnalyseTagView = itemView.findViewById(R.id.item_product_live_or_mokao_show_analysis_view);
        }
    }

    /***
     * 秘籍
     */
    public class ProductSecretItemViewHolder extends RecyclerView.ViewHolder {

        private View mSecretRootView;
        private TextView mHandOutSecretNameView;

        public ProductSecretItemViewHolder(View itemView) {
            super(itemView);
            // The secret-resource and exam-paper holders inflate the same layout and share these
            // root and name ids.
            mSecretRootView = itemView.findViewById(R.id.item_product_secret_or_paper_item_root_view);
            mHandOutSecretNameView = itemView.findViewById(R.id.item_product_secret_or_paper_item_handout_name_view);
        }
    }

    /***
     * 试卷列表
     */
    public class ProductEpaperItemViewHolder extends RecyclerView.ViewHolder {

        private View mEpaperRootView;
        private TextView mHandOutEpaperNameView;
        private TextView mShowAnalyseView; //查看解析

        public ProductEpaperItemViewHolder(View itemView) {
            super(itemView);
            mEpaperRootView = itemView.findViewById(R.id.item_product_secret_or_paper_item_root_view);
            mHandOutEpaperNameView = itemView.findViewById(R.id.item_product_secret_or_paper_item_handout_name_view);
            // Shown only when the paper's is_finished equals 2; otherwise it is made INVISIBLE,
            // which keeps its space so row heights stay the same.
            mShowAnalyseView = itemView.findViewById(R.id.item_product_paper_show_analysis_view);
        }
    }

    /***
     * EBook列表
     */
    public class ProductEBookItemViewHolder extends RecyclerView.ViewHolder {

        private View mEbookRootView;
        private TextView mHandOutEbookView;
        private ImageView mEbookDownloadView; //下载图标
        /**
         * Circular progress view that takes the download button's place once a download has
         * started or exists.
         */
        public EBookDownloadRoundProgress mDownloadProgressView;

        public ProductEBookItemViewHolder(View itemView) {
            super(itemView);
            mEbookRootView = itemView.findViewById(R.id.item_product_ebook_root_view);
            mHandOutEbookView = itemView.findViewById(R.id.item_product_ebook_handout_name_view);
            mEbookDownloadView = itemView.findViewById(R.id.item_product_ebook_download_view);
            mDownloadProgressView = itemView.findViewById(R.id.item_product_ebook_progress_circle);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the value from getItemViewType. Header and content rows get different holder
        // classes, and onBindViewHolder relies on those classes to pick its branch.
        switch (viewType) {
            case TYPE_HEADER_ITEM:
                return new ProductOtherTypeHeaderViewHolder(initItemLayoutInflater(parent, R.layout.item_product_live_or_mokao_header_layout));
            case ProductTypeEpaper:
                return new ProductEpaperItemViewHolder(initItemLayoutInflater(parent, R.layout.item_product_secret_or_epaper_item_layout));
            case ProductTypeEBook:
                return new ProductEBookItemViewHolder(initItemLayoutInflater(parent, R.layout.item_product_ebook_item_layout));
            case ProductTypeLive:
                return new ProductLiveItemViewHolder(initItemLayoutInflater(parent, R.layout.item_product_live_or_mokao_item_layout));
            case ProductTypeMoKao:
                return new ProductMoKaoItemViewHolder(initItemLayoutInflater(parent, R.layout.item_product_live_or_mokao_item_layout));
            case ProductTypeSecretResource:
                return new ProductSecretItemViewHolder(initItemLayoutInflater(parent, R.layout.item_product_secret_or_epaper_item_layout));
        }
        // getItemViewType returns only values listed in the cases above, so this line is not
        // reached for view types it produces.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header branch; with a null stage bean the texts keep whatever the inflated or recycled
        // view already showed.
        if (holder instanceof ProductOtherTypeHeaderViewHolder) {  //处理header title view
            ProductOtherTypeHeaderViewHolder productHeaderViewHolder = (ProductOtherTypeHeaderViewHolder) holder;
            if (mStageOneTypeBean != null) {
                // Looks up the category by the stage's categoryId; when no category comes back,
                // only the product name is updated.
                Category category = DbStore.g().getCategoryStorage().getCategoryById(mStageOneTypeBean.categoryId);
                productHeaderViewHolder.mProductNameView.setText(mStageOneTypeBean.name);
                if(category != null) {
                    productHeaderViewHolder.mCategoryNameView.setText(category.name);
                }
            }
        } else if (holder instanceof ProductEpaperItemViewHolder) {    //处理Epaper item
            //第0项是header，position需要-1
            position -=1;
            // After the decrement, position is an index into the epaper list. For example, three
            // papers give a count of 4, and rows 1 to 3 map to indices 0 to 2.
            ProductEpaperItemViewHolder epaperItemViewHolder = (ProductEpaperItemViewHolder) holder;
            if (mStageOneTypeBean.productsInfo != null) {
                List<StageEPaper> stageEPapers = mStageOneTypeBean.productsInfo.epaper;
                // Safe in range because getItemCount sized the list from this same epaper list
                // plus one.
                final StageEPaper stageEPaper = stageEPapers.get(position);
                epaperItemViewHolder.mHandOutEpaperNameView.setText(stageEPaper.name);
                if (stageEPaper.is_finished == 2) {
                    epaperItemViewHolder.mShowAnalyseView.setVisibility(View.VISIBLE);
                } else {
                    epaperItemViewHolder.mShowAnalyseView.setVisibility(View.INVISIBLE);
                }
                // Listeners are set again on every bind, so a recycled holder always reports the
                // paper it now shows, captured here as a final local.
                epaperItemViewHolder.mEpaperRootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnTypeItemClickListener != null) {
                            mOnTypeItemClickListener.onEpaperItemClick(stageEPaper);
                        }
                    }
                });
                epaperItemViewHolder.mShowAnalyseView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnTypeItemClickListener != null) {
                            mOnTypeItemClickListener.onEpaperAnalyseItemClick(stageEPaper);
                        }
                    }
                });
            }
        } else if (holder instanceof ProductEBookItemViewHolder) { //处理EBook item
            //第0项是header，position需要-1
            position -=1;
            final ProductEBookItemViewHolder eBookItemViewHolder = (ProductEBookItemViewHolder) holder;
            // Extra bounds check, because this list is replaced only by setEBookDownloadBeanList
            // and may change size apart from the stage bean.
            if(mEBookDownloadBeanList != null && mEBookDownloadBeanList.size() > position) {
                final EBookDownloadBean eBookDownloadBean = mEBookDownloadBeanList.get(position);
                // The title and the try flag both come from the object returned by getB().
                eBookItemViewHolder.mHandOutEbookView.setText(eBookDownloadBean.getB().getBookName());
                eBookItemViewHolder.mEbookRootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(mOnTypeItemClickListener != null) {
                            mOnTypeItemClickListener.onEBookItemClick(eBookDownloadBean);
                        }
                    }
                });
                eBookItemViewHolder.mEbookDownloadView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mOnTypeItemClickListener != null) {
                            //URL不为空时隐藏下载button，显示EBookRoundProgress
                            if (!TextUtils.isEmpty(eBookDownloadBean.getB().getBookResourceUrl())) {
                                eBookItemViewHolder.mEbookDownloadView.setVisibility(View.GONE);
                                eBookItemViewHolder.mDownloadProgressView.setVisibility(View.VISIBLE);
                            }
                            mOnTypeItemClickListener.onEBookTypeDownloadClick(eBookDownloadBean);
                        }
                    }
                });
                // Runs on every bind. For a started but unfinished download it also calls
                // onContinueDownloadEbook, so scrolling a row back into view asks to resume again.
                setEBookDownloadStyleAndProgress(eBookItemViewHolder, eBookDownloadBean);
                // The try flag from getB() controls the title colour through setTextViewStyle.
                setTextViewStyle(eBookItemViewHolder.mHandOutEbookView, eBookDownloadBean.getB().getSafeIsTry());
            }
        } else if(holder instanceof ProductLiveItemViewHolder) {    //直播类型
            //第0项是header，position需要-1
            position -=1;
            // Same header offset as the other branches; the index points into productsInfo.live.
            ProductLiveItemViewHolder itemViewHolder = (ProductLiveItemViewHolder) holder;
            if (mStageOneTypeBean.productsInfo != null) {
                List<StageLive> stageLiveList = mStageOneTypeBean.productsInfo.live;
                final StageLive stageLive = stageLiveList.get(position);
                itemViewHolder.mHandOutNameView.setText(stageLive.name);
                // Picks the date pattern: a same-day session shows the end time as hours and
                // minutes only, while a multi-day one repeats the month and day.
                boolean isSimpleDay = TimeUtils.isSameDay(stageLive.start_time, stageLive.end_time);
                String showTimeString = "";
                if (isSimpleDay) {
                    showTimeString = mDaySimpleDateFormat.format(stageLive.start_time) + " - " + mHourSimpleDateFormat.format(stageLive.end_time);
                } else {
                    showTimeString = mDaySimpleDateFormat.format(stageLive.start_time) + " - " + mDaySimpleDateFormat.format(stageLive.end_time);
                }
                itemViewHolder.mItemDateView.setText(showTimeString);
                itemViewHolder.mLiveItemRootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnTypeItemClickListener != null) {
                            // video_id is read from productsInfo when the click happens, not when
                            // the row is bound, so it reflects the stage bean at click time.
                            mOnTypeItemClickListener.onLiveItemClick(stageLive, mStageOneTypeBean.productsInfo.video_id);
                        }
                    }
                });
                /***
                 * 根据大纲的时间判断直播状态
                 */
                long currentTime = System.currentTimeMillis();
                // The status is worked out from the current time at bind time and is not refreshed
                // until the row is bound again. A time equal to the value from getLiveStartTime
                // fails this test and, unless it is past the end value, falls through to the live
                // branch.
                if (currentTime < LiveTimeUtils.getLiveStartTime(stageLive.start_time)) { //未开始
                    itemViewHolder.mItemTagTypeView.setText("未开始");
                    itemViewHolder.mItemTagTypeView.setTextColor(mContext.getResources().getColor(R.color.product_record_list_item_ready_to_learn_tag_color));
                    itemViewHolder.mItemTagTypeView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.border_record_list_ready_to_learn));

                } else if (currentTime > LiveTimeUtils.getLiveEndTime(stageLive.end_time)) { //已结束
                    itemViewHolder.mItemTagTypeView.setText("已结束");
                    itemViewHolder.mItemTagTypeView.setTextColor(mContext.getResources().getColor(R.color.product_record_list_item_already_learn_tag_color));
                    itemViewHolder.mItemTagTypeView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.border_record_list_already_learn));
                } else { //正在直播
                    itemViewHolder.mItemTagTypeView.setText("正在直播");
                    itemViewHolder.mItemTagTypeView.setTextColor(mContext.getResources().getColor(R.color.product_record_list_item_learning_tag_color));
                    itemViewHolder.mItemTagTypeView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.border_record_list_learning));
                }
                // Made visible after every branch, so a tag hidden by earlier use of the view is
                // shown again.
                itemViewHolder.mItemTagTypeView.setVisibility(View.VISIBLE);
            }
        } else if (holder instanceof ProductMoKaoItemViewHolder) {    //模考类型（包括2种：试卷和直播模考）
            //第0项是header，position需要-1
            position -=1;
            // Same header offset; the index points into productsInfo.mokao.
            ProductMoKaoItemViewHolder moKaoItemViewHolder = (ProductMoKaoItemViewHolder) holder;
            if (mStageOneTypeBean.productsInfo != null) {
                List<StageMoKao> stageMoKaoList = mStageOneTypeBean.productsInfo.mokao;
                final StageMoKao stageMoKao = stageMoKaoList.get(position);
                moKaoItemViewHolder.mHandOutNameView.setText(stageMoKao.name);
                // Same date rule as live rows: the end shows hours and minutes only when start and
                // end fall on the same day.
                boolean isSimpleDay = TimeUtils.isSameDay(stageMoKao.start_time, stageMoKao.end_time);
                String showTimeString = "";
                if (isSimpleDay) {
                    showTimeString = mDaySimpleDateFormat.format(stageMoKao.start_time) + " - " + mHourSimpleDateFormat.format(stageMoKao.end_time);
                } else {
                    showTimeString = mDaySimpleDateFormat.format(stageMoKao.start_time) + " - " + mDaySimpleDateFormat.format(stageMoKao.end_time);
                }
                moKaoItemViewHolder.mItemDateView.setText(showTimeString);

                // String comparison with the constant first, so a null type goes to the else
                // branch instead of throwing.
                if (TYPE_MOKAO_PAPER.equals(stageMoKao.type)) {
                    //如果当前是试卷模考，则设置是否可见

                    //is_finished为2或已过结束时间时显示查看解析
                    if (stageMoKao.is_finished == ITEM_NOT_PUBLISH || stageMoKao.end_time <= System.currentTimeMillis()) {
                        // Visible once the paper's end_time is at or before now, or when
                        // is_finished equals 2. Both are checked at bind time, so an open list
                        // does not update as the clock passes the end.
                        moKaoItemViewHolder.mItemShowAnalyseTagView.setVisibility(View.VISIBLE);
                    } else {
                        moKaoItemViewHolder.mItemShowAnalyseTagView.setVisibility(View.INVISIBLE);
                    }
                } else {
                    //如果是直播模考，则不能显示
                    moKaoItemViewHolder.mItemShowAnalyseTagView.setVisibility(View.INVISIBLE);
                }

                moKaoItemViewHolder.mMoKaoItemRootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnTypeItemClickListener != null) {
                            mOnTypeItemClickListener.onMoKaoItemClick(stageMoKao);
                        }
                    }
                });
                // The click is attached even while the tag is INVISIBLE; invisible views receive
                // no touches, so only visible tags forward the click.
                moKaoItemViewHolder.mItemShowAnalyseTagView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnTypeItemClickListener != null) {
                            mOnTypeItemClickListener.onMoKaoAnalyseItemClick(stageMoKao);
                        }
                    }
                });

            }
        } else if(holder instanceof ProductSecretItemViewHolder) {
            //第0项是header，position需要-1
            position -=1;
            // Same header offset; the index points into productsInfo.secret_resource.
            ProductSecretItemViewHolder secretItemViewHolder = (ProductSecretItemViewHolder) holder;
            if(mStageOneTypeBean.productsInfo != null) {
                List<StageSercetResource> stageSercetResourcesList = mStageOneTypeBean.productsInfo.secret_resource;
                final StageSercetResource stageSercetResource = stageSercetResourcesList.get(position);
                secretItemViewHolder.mHandOutSecretNameView.setText(stageSercetResource.name);
                secretItemViewHolder.mSecretRootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(mOnTypeItemClickListener != null) {
                            mOnTypeItemClickListener.onSecretResourceClick(stageSercetResource);
                        }
                    }
                });
            }
        }
    }

    /**
     * 设置ebook的下载button和progressView的显示状态
     * @param eBookViewHolder
     * @param eBookDownloadBean
     */
    private void setEBookDownloadStyleAndProgress(ProductEBookItemViewHolder eBookViewHolder, EBookDownloadBean eBookDownloadBean) {
        // A book never downloaded shows only the download button. The branches below set both
        // views, so recycled rows do not keep old visibility.
        if(!eBookDownloadBean.hasDownloaded()) {    //没有下载过EBook
            eBookViewHolder.mEbookDownloadView.setVisibility(View.VISIBLE);
            eBookViewHolder.mDownloadProgressView.setVisibility(View.GONE);
        } else {    //历史存在下载过
            // Any earlier download shows the progress view instead of the button, before the
            // completion check below may hide it again.
            eBookViewHolder.mDownloadProgressView.setVisibility(View.VISIBLE);
            eBookViewHolder.mEbookDownloadView.setVisibility(View.GONE);

            // In the completed state both the button and the progress view end up GONE.
            if(eBookDownloadBean.getState() == 5) {
                //已经下载完成,ebookDownloadProgress不可见
                eBookViewHolder.mDownloadProgressView.setVisibility(View.GONE);
            } else {
                //没有下载完成，显示进度
                eBookViewHolder.mDownloadProgressView.setVisibility(View.VISIBLE);
                // Downloaded length and total file length feed the percentage below.
                long alreadyDownloadLength = eBookDownloadBean.getProgress();
                long fileLength = eBookDownloadBean.getFileLength();
                int progress = 0;
                if(fileLength != 0) {
                    // Progress is a truncated percentage, e.g. 512 of 2048 bytes gives 25, and 2047
                    // of 2048 gives 99. A zero file length leaves progress at 0, which still
                    // counts as unfinished and still asks the listener to continue.
                    progress = (int) (alreadyDownloadLength * 100 / fileLength);
                }
                // Debug log of the computed percentage with the raw lengths it came from.
                Log.d("downloading ebook", new Object[]{"downloading real progress is "+progress + " and file alread length " + alreadyDownloadLength + " total length is "+fileLength});
                // Guards against a negative percentage, which would come from negative lengths; in
                // that case the view keeps its old progress and no resume is asked for.
                if(progress >= 0) {
                    eBookViewHolder.mDownloadProgressView.setProgress(progress);
                    //如果当前没有下载完成，则自动恢复继续
                    if (progress < 100) {
                        if(mOnTypeItemClickListener != null) {
                            mOnTypeItemClickListener.onContinueDownloadEbook(eBookDownloadBean);
                        }
                    }
                }
            }
        }
    }

    /**
     * 根据isUnlock来设置字体的颜色显示
     * @param textView
     * @param isUnlock
     */
    private void setTextViewStyle(TextView textView, int isUnlock) {
        // Values 0 and 2 give the hint colour and 1 gives dark text. Any other value leaves the
        // colour alone, so a recycled view keeps the colour of the book it showed before.
        if(isUnlock == 0 || isUnlock == 2) {
            textView.setTextColor(mContext.getResources().getColor(R.color.common_hint_text_color));
        } else if (isUnlock == 1) {
            textView.setTextColor(mContext.getResources().getColor(R.color.common_black_text_333333));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Row 0 is always the header, whatever the product type, which matches the +1 in
        // getItemCount.
        if (position == 0) {
            return TYPE_HEADER_ITEM;
        } else {
            if(mStageOneTypeBean.productsInfo != null) {
                // Every content row gets the same view type, taken from productsInfo.type; the
                // list never mixes product kinds.
                int realProductType = mStageOneTypeBean.productsInfo.type;
                switch (realProductType) {
                    // A type of 0 makes content rows headers as well, although getItemCount
                    // returns 0 for that type, so such rows are not shown.
                    case TYPE_HEADER_ITEM:
                        return TYPE_HEADER_ITEM;
                    case ProductTypeEpaper:
                        return ProductTypeEpaper;
                    case ProductTypeEBook:
                        return ProductTypeEBook;
                    case ProductTypeLive:
                        return ProductTypeLive;
                    case ProductTypeMoKao:
                        return ProductTypeMoKao;
                    case ProductTypeSecretResource:
                        return ProductTypeSecretResource;
                }
            }
        }
        // Unknown types and a null productsInfo fall back to the header type. getItemCount returns
        // 0 in those cases, so this is reached only for row 0.
        return TYPE_HEADER_ITEM;
    }

    @Override
    public int getItemCount() {
        // Nothing is shown, not even the header, until a stage bean has been set.
        if(mStageOneTypeBean == null) {
            return 0;
        }
        if(mStageOneTypeBean.productsInfo != null) {
            // Must use the same type as getItemViewType, otherwise the row count and the bound
            // list would disagree.
            int realProductType = mStageOneTypeBean.productsInfo.type;
            //根据不同的类型去获取数据长度
            switch (realProductType) {
                case ProductTypeEpaper:
                    // A null list gives 0 rows with no header; an empty list gives 1, so only the
                    // header is shown.
                    return mStageOneTypeBean.productsInfo.epaper == null ? 0 : mStageOneTypeBean.productsInfo.epaper.size() + 1; //需要+1，第0项是header
                case ProductTypeEBook:  //EBook列表数据源不同
                    // E-book rows are counted from the adapter's own download list, not from
                    // productsInfo, so an e-book stage needs setEBookDownloadBeanList as well.
                    return mEBookDownloadBeanList == null ? 0 : mEBookDownloadBeanList.size() + 1;
                case ProductTypeLive:
                    return mStageOneTypeBean.productsInfo.live == null ? 0 : mStageOneTypeBean.productsInfo.live.size() + 1;
                case ProductTypeMoKao:
                    return mStageOneTypeBean.productsInfo.mokao == null ? 0 : mStageOneTypeBean.productsInfo.mokao.size() + 1;
                case ProductTypeSecretResource:
                    return mStageOneTypeBean.productsInfo.secret_resource == null ? 0 : mStageOneTypeBean.productsInfo.secret_resource.size() + 1;
            }
        }
        // A null productsInfo or an unknown type gives an empty list, header included.
        return 0;
    }

    /***
     * 动作对外接口（EPaper，EBook，Live，MoKao，SecretResource）
     */
    public interface OnTypeItemClickListener {
        //epaper相关动作
        void onEpaperItemClick(StageEPaper stageEPaper);
        /**
         * Called from the paper's analysis view, which is visible only when is_finished equals 2.
         */
        void onEpaperAnalyseItemClick(StageEPaper stageEPaper);

        //ebook相关动作
        void onEBookItemClick(EBookDownloadBean eBookDownloadBean);
        /**
         * Called when the download icon is tapped; by then the icon may already have been swapped
         * for the progress view.
         */
        void onEBookTypeDownloadClick(EBookDownloadBean eBookDownloadBean);
        /**
         * Called from binding, not from a tap, whenever an already-started e-book download is
         * below 100 percent. It can fire on every rebind of the same row.
         */
        void onContinueDownloadEbook(EBookDownloadBean eBookDownloadBean);

        //Live相关动作
        void onLiveItemClick(StageLive stageLive, int video_id);

        //mokao相关动作
        void onMoKaoItemClick(StageMoKao stageMoKao);
        /**
         * Called from the analysis tag, which only paper mock exams can show, either past their
         * end time or with is_finished equal to 2.
         */
        void onMoKaoAnalyseItemClick(StageMoKao stageMoKao);

        //秘籍or资料相关动作
        void onSecretResourceClick(StageSercetResource stageSercetResource);
    }
}
