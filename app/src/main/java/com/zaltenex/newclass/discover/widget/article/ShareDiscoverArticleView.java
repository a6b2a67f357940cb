/*
 * Renders one discover article as a white share card: author avatar and name, the article body
 * chosen by content type, and a QR code image loaded last. setArticleData is the entry point. A
 * positive root id marks a forward: the card shows the forward text and renders the root parent
 * article inside a grey box. Otherwise it renders the article itself on white. Content types 0, 1
 * and 2 go to short, long and video handlers, each pairing a media method with a title method on
 * the shared binding views, and each media method hides the other media views.
 */
package com.zaltenex.newclass.discover.widget.article;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.edu24.data.server.discover.entity.ArticleImage;
import com.edu24.data.server.discover.entity.ArticleInfo;
import com.edu24.data.server.discover.entity.ArticleTopic;
import com.zaltenex.newclass.discover.adapter.DiscoverSharePicListAdapter;
import com.zaltenex.newclass.discover.text.TopicClickableSpan;
import com.zaltenex.newclass.discover.util.DiscoverSpanStringUtil;
import com.zaltenex.newclass.discover.util.DiscoverViewUtil;
import com.zaltenex.newclass.discover.util.RatioUtil;
import com.zaltenex.newclass.discover.widget.DefaultImageViewTarget;
import com.lorlanex.android.discover.R;
import com.lorlanex.android.discover.databinding.DiscoverLayoutShareArticleViewBinding;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.widgets.CenterAlignImageSpan;
import com.lorlanex.android.platform.widgets.RoundedCornersTransformation;
import com.lorlanex.android.service.difference.DifferenceConfig;

import java.util.List;

/**
 * desc : 发现文章分享view
 */
public class ShareDiscoverArticleView extends ConstraintLayout {

    /**
     * Callback for the QR code request started at the end of setArticleData; nothing is reported
     * when the listener passed there is null.
     */
    public interface OnLoadQRCodeListener {
        void onLoadSuccess();

        void onLoadFailed();
    }

    /** 转发内容 */
    private final DiscoverForwardContentView mDiscoverForwardContentView;

    /**
     * Inflated in the constructor and attached to this view; every child view is reached through
     * it.
     */
    private  DiscoverLayoutShareArticleViewBinding mLayoutShareViewBinding;

    /** 短标题文本宽 screenWidth - 2 * 15dp  */
    private final int mShortDiscoverTitleWidth;

    /**
     * One instance is built here and reused by both the video cover and the long picture loads.
     */
    protected RoundedCornersTransformation mRoundedCornersTransformation;

    public ShareDiscoverArticleView(@NonNull Context context) {
        this(context, null);
    }

    public ShareDiscoverArticleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors delegate here with null attributes and a zero default style.
     */
    public ShareDiscoverArticleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaching to this view makes the layout's children children of this ConstraintLayout; it
        // must run before any binding field is read below.
        mLayoutShareViewBinding = DiscoverLayoutShareArticleViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
        setBackgroundColor(getResources().getColor(android.R.color.white));
        // For example, if 15dp converts to 45px on a 1080px wide screen, the width is 1080 - 45 *
        // 2 = 990.
        mShortDiscoverTitleWidth = DisplayUtils.getScreenWidth(getContext()) - DisplayUtils.dip2px(getContext(), 15) * 2;
        mRoundedCornersTransformation = new RoundedCornersTransformation(getContext(), DisplayUtils.dip2px(getContext(), 2f), 0);
        // Alias of the binding's textForwardContent, kept typed so refreshForwardContent can be
        // called on it.
        mDiscoverForwardContentView = mLayoutShareViewBinding.textForwardContent;
    }

    /**
     * 显示图片信息
     * @param shortArticlePictures 短文图片列表
     */
    public void showPicView(List<ArticleImage> shortArticlePictures) {
        // Hides the long picture and video cover, so only the picture list can remain visible for
        // a short article.
        mLayoutShareViewBinding.ivLongType.setVisibility(GONE);
        mLayoutShareViewBinding.ivVideoType.setVisibility(GONE);
        // A null or empty list hides the picture list instead of showing an empty one.
        if (null != shortArticlePictures && shortArticlePictures.size() > 0) {
            mLayoutShareViewBinding.itemPicRecyclerView.setVisibility(VISIBLE);
            DiscoverSharePicListAdapter picListAdapter = null;
            //判断adapter 是否为空
            if (mLayoutShareViewBinding.itemPicRecyclerView.getAdapter() == null) {
                // The item decoration is added only when the adapter is first created, so repeated
                // calls on the same view do not stack extra offsets.
                picListAdapter = new DiscoverSharePicListAdapter(getContext());
                mLayoutShareViewBinding.itemPicRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        // Every item, including the first, gets 14dp above it and nothing below.
                        outRect.top = DisplayUtils.dip2px(parent.getContext(), 14);
                        outRect.bottom = 0;
                    }
                });
                picListAdapter.setDatas(shortArticlePictures);
                mLayoutShareViewBinding.itemPicRecyclerView.setAdapter(picListAdapter);
            } else {
                // This cast assumes that any adapter already on the list was set by this method.
                picListAdapter = (DiscoverSharePicListAdapter) mLayoutShareViewBinding.itemPicRecyclerView.getAdapter();
                picListAdapter.setDatas(shortArticlePictures);
                picListAdapter.notifyDataSetChanged();
            }
            // A fresh vertical LinearLayoutManager is installed on every call, after the adapter
            // has its data.
            mLayoutShareViewBinding.itemPicRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        } else {
                mLayoutShareViewBinding.itemPicRecyclerView.setVisibility(GONE);
        }
    }

    /**
     * 显示短标题，置顶且显示tag时在文字前加上"  "用于放置置顶图标
     * @param isShowTag 是否显示置顶的tag
     */
    public void showShortTitle(ArticleInfo articleInfo , boolean isShowTag){
        //空则不显示
        if (TextUtils.isEmpty(articleInfo.content)) {
            // Returning here leaves whatever title text the view already had.
            return;
        }
        String title;
        //置顶文章，且isShowTag为true,加上 "  " 标签 ；
        if (articleInfo.isStick()) {
            // The two leading spaces give the stick icon a character to replace. For example, "Hi"
            // becomes "  Hi"; the image span covers index 0 and index 1 stays as a gap before the
            // text.
            title = (isShowTag ? "  ": "") + articleInfo.content;
        } else {
            title = articleInfo.content;
        }
        SpannableString spannableString = addArticleTagToText(articleInfo.isStick(), isShowTag, title);
        //短标题文本显示
        if (TextUtils.isEmpty(title)) {
            setupTopicAndUserHighlight(articleInfo, spannableString);
        } else {
            spannableString = addArticleTagToText(articleInfo.isStick(), isShowTag, title);
            setupTopicAndUserHighlight(articleInfo, spannableString);
        }
        // The text is set only after the topic and @-user highlights are applied, so those spans
        // are shown with it.
        mLayoutShareViewBinding.itemTitleView.setText(spannableString);
    }


    public void refreshVideoArticleTopicContent(ArticleInfo articleInfo) {
        // A null or empty topic list hides the topic line.
        if (articleInfo.getArticleTopics() != null && articleInfo.getArticleTopics().size() > 0) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            boolean isFirst = true;
            for (ArticleTopic articleTopic: articleInfo.getArticleTopics()) {

                if (TextUtils.isEmpty(articleTopic.getTopicName())) {
                    continue;
                }

                // The separator is added only once a non-empty name has been appended. For topics
                // "A", "" and "B" the text is "#A# #B#", with spans over [0,3) and [4,7).
                if (!isFirst) {
                    builder.append(" ");
                } else {
                    isFirst = false;
                }
                int start = builder.length();
                builder.append("#" + articleTopic.getTopicName() + "#");

                // The clickable span covers the whole "#name#", hash marks included, and carries
                // the topic id. Exclusive bounds keep text inserted at either edge outside it.
                builder.setSpan(new TopicClickableSpan(articleTopic.getId()), start, builder.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // The line is shown even when every topic name was empty; in that case the text is
            // empty.
            mLayoutShareViewBinding.topicContent.setVisibility(View.VISIBLE);
            mLayoutShareViewBinding.topicContent.setText(builder);
        } else {
            mLayoutShareViewBinding.topicContent.setVisibility(View.GONE);
        }
    }


    /**
     * Both helpers mark up the given spannable in place, first from the article's topic list and
     * then from its @-user list. The spannable must therefore accept spans.
     */
    protected void setupTopicAndUserHighlight(ArticleInfo articleInfo, Spannable spannable) {
        List<ArticleTopic> topicList =  articleInfo.getArticleTopics();
        DiscoverSpanStringUtil.setStringArticleTopicHighlight(spannable, topicList);

        DiscoverSpanStringUtil.setStringArticleUserHighlight(spannable, articleInfo.getArticleATUsers());
    }

    /**
     *
     * @param isStick 是否为置顶
     * @param isShowTag 是否需要把使用tag
     * @param textContent  文本内容
     */
    protected SpannableString addArticleTagToText(boolean isStick, boolean isShowTag, String textContent) {
        SpannableString newSpanString = new SpannableString(textContent);
        //判断是否置顶，并判断是否需要显示置顶tag
        if (isStick && isShowTag) {
            CenterAlignImageSpan imageSpan = DiscoverViewUtil.getImageSpanByDrawableId(getContext(),R.mipmap.discover_common_ic_stick_type);
            // The icon replaces only index 0, so callers prefix a placeholder space; without one
            // the icon would cover the first real character.
            newSpanString.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return newSpanString;
    }

    /**
     * Upper bound on how many characters are pulled back from the cut point when the last kept
     * line is nearly full.
     */
    private final int maxOffset = 8;        //最后一行最大的偏移数

    /**
     * 根据放入的textView 控件的宽度，返回是否超过文本显示范围的处理结果 ，是则返回处理后的文本，用于“收缩”服务
     * @param tv  添加文本的TextView 控件
     * @param textViewLineWidth   控件最大可显示的长度
     * @param maxLine   TextView 最大显示行数
     * @param content   输入的文本内容
     * @return  String  如果超过显示行数范围，则返回处理的文本，否则返回null
     */
    protected String getCloseTextContent(TextView tv, int textViewLineWidth, int maxLine, String content) {
        // Using the TextView's own paint makes the measurement match its font and size.
        TextPaint paint = tv.getPaint();
        //获得每一行line 最后显示的字符的index
        StaticLayout staticLayout = new StaticLayout(content, paint, textViewLineWidth,
                Layout.Alignment.ALIGN_NORMAL, tv.getLineSpacingMultiplier(), 0, false);
        // The layout uses the TextView's line spacing multiplier, no extra spacing and no font
        // padding. Truncation happens only when it needs more than maxLine lines, and maxLine must
        // be at least 1 because line maxLine - 1 is read.
        if ( staticLayout.getLineCount() > maxLine) {
            //获得最后一行最后显示的字符 字符串
            String tempLastLineContent = content.substring(staticLayout.getLineStart(maxLine - 1), staticLayout.getLineStart(maxLine));
            //计算出最后一行的width
            float lastLineWidth = paint.measureText(tempLastLineContent);
            int finalOffset = 0;
            //最后一行文本显示宽度的比例
            float lineProportion = lastLineWidth / textViewLineWidth;
            //如果比例大于0.6,按比例计算偏移量finalOffset
            if (lineProportion > 0.6f) {
                finalOffset = (int)(maxOffset * lineProportion);;
            }
            int lineStart = staticLayout.getLineStart(maxLine);
            //截取文本
            String textContent = content.substring(0, lineStart - finalOffset).trim();
            textContent = textContent + "...";
            return textContent;
        }
        // Null tells the caller the text fits in maxLine lines and needs no shortening.
        return null;
    }


    /**
     * 设置分享图片数据
     * @param articleInfo 文章数据
     */
    public void setArticleData(ArticleInfo articleInfo, OnLoadQRCodeListener onLoadQRCodeLisetener) {
        // With no author, the avatar and name views keep whatever they showed before.
        if (articleInfo.author != null) {
            Glide.with(getContext()).load(articleInfo.author.pic)
                    .apply(RequestOptions.placeholderOf(R.mipmap.default_ic_avatar).centerCrop().dontAnimate())
                    .into(mLayoutShareViewBinding.ivAvatar);
            mLayoutShareViewBinding.tvPublishUserName.setText(articleInfo.author.name +" 的动态");
        }

        // The topic line is hidden first and only the video handler turns it back on, so topics
        // from a previously shown video article do not remain.
        mLayoutShareViewBinding.topicContent.setVisibility(View.GONE);

        //rootId 大于 0 判断为转发帖子
        if(articleInfo.getRootId() > 0){
            //转发帖子，渲染一次转发内容
            mLayoutShareViewBinding.ivOriginalAvatar.setVisibility(View.VISIBLE);
            mLayoutShareViewBinding.tvOriginalPublishUserName.setVisibility(View.VISIBLE);
            mLayoutShareViewBinding.textForwardContent.setVisibility(View.VISIBLE);
            // The grey background sets the forwarded article apart from the forward text above it.
            mLayoutShareViewBinding.layoutOriginalContent.setBackgroundColor(Color.parseColor("#FAFAFA"));
            //设置转发文案
            mDiscoverForwardContentView.refreshForwardContent(articleInfo);

            //获取要显示的真正内容
            ArticleInfo forwardArticleInfo = articleInfo.getRootParentArticle();

            // With no root parent article this returns before the QR code request, so neither
            // listener callback runs.
            if (forwardArticleInfo == null) {
                return;
            }
            //短标题
            if (forwardArticleInfo.contentType == 0) {
                // The forwarded article's own content type picks the handler, not the outer
                // article's.
                handleShortTypeArticle(forwardArticleInfo);
            } else if (forwardArticleInfo.contentType == 1){
                handleLongTypeArticle(forwardArticleInfo);
            } else if (forwardArticleInfo.contentType == 2) {
                handleVideoTypeArticle(forwardArticleInfo);
            }
            //处理转发内容头像和昵称
            if (forwardArticleInfo.author != null) {
                Glide.with(getContext()).load(forwardArticleInfo.author.pic)
                        .apply(RequestOptions.placeholderOf(R.mipmap.default_ic_avatar).centerCrop())
                        .into(mLayoutShareViewBinding.ivOriginalAvatar);
                // The forwarded author fills the second avatar and name row, which is visible only
                // in this branch.
                mLayoutShareViewBinding.tvOriginalPublishUserName.setText(forwardArticleInfo.author.name +" 的动态");
            }

        //原帖，渲染一次原帖内容
        } else {
            // Forward-only views are hidden and the content box goes back to white, undoing a
            // previous forward render on the same view.
            mLayoutShareViewBinding.ivOriginalAvatar.setVisibility(View.GONE);
            mLayoutShareViewBinding.tvOriginalPublishUserName.setVisibility(View.GONE);
            mLayoutShareViewBinding.textForwardContent.setVisibility(View.GONE);
            mLayoutShareViewBinding.layoutOriginalContent.setBackgroundColor(Color.parseColor("#FFFFFF"));
            // A content type other than 0, 1 or 2 leaves the title and media views as they were.
            if (articleInfo.contentType == 0) {
                handleShortTypeArticle(articleInfo);
            } else if (articleInfo.contentType == 1){
                handleLongTypeArticle(articleInfo);
            } else if (articleInfo.contentType == 2) {
                handleVideoTypeArticle(articleInfo);
            }
        }

        //加载二维码
        Glide.with(getContext()).load(articleInfo.getGenerateQrcodeUrl())
                .into(new SimpleTarget<Drawable>() {
            // The drawable goes onto the QR code view before onLoadSuccess runs.
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                // onLoadSuccess fires only after the drawable has been set.
                mLayoutShareViewBinding.ivShareCode.setImageDrawable(resource);
                if (onLoadQRCodeLisetener != null) {
                    onLoadQRCodeLisetener.onLoadSuccess();
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                // The superclass handling runs before the listener is told of the failure.
                super.onLoadFailed(errorDrawable);
                if (onLoadQRCodeLisetener != null) {
                    onLoadQRCodeLisetener.onLoadFailed();
                }
            }
        });
    }

    /**
     *  长标题文字
     * @param isShowTag     是否显示置顶tag
     */
    public void showLongArticleTitle(ArticleInfo articleInfo, boolean isShowTag) {
        String title = articleInfo.title;
        //图片image_span
        CenterAlignImageSpan articleImageSpan = DiscoverViewUtil.getImageSpanByDrawableId(getContext(),R.mipmap.discover_ic_long_article_type);
        SpannableString spannableString = null;
        //置顶
        if (articleInfo.isStick()) {
            //如果显示置顶的icon使用 4个“   ” + 一个长标题
            if (isShowTag) {
                //置顶icon
                CenterAlignImageSpan hotImageSpan = DiscoverViewUtil.getImageSpanByDrawableId(getContext(),R.mipmap.discover_common_ic_stick_type);
                // Four spaces hold two icons: the stick icon replaces index 0 and the long-article
                // icon replaces index 2. Indexes 1 and 3 stay as gaps, so "T" renders as stick,
                // space, long icon, space, "T".
                spannableString = new SpannableString("    " + title);
                spannableString.setSpan(hotImageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                //置顶图标占前两位字符，长文章图标从第三位开始
                spannableString.setSpan(articleImageSpan,2,3,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                //不用置顶,使用2个“  ” + 长文章文字
                spannableString = new SpannableString("  " + title);
                // Only one icon is needed here, so two spaces suffice: the icon at index 0 and a
                // gap at index 1.
                spannableString.setSpan(articleImageSpan,0,1,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            //非置顶
        } else {
            spannableString = new SpannableString("  " + title);
            spannableString.setSpan(articleImageSpan,0,1,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        mLayoutShareViewBinding.itemTitleView.setText(spannableString);
    }

    /**
     * 视频文章标题
     * @param isShowTag 是否显示置顶tag
     */
    public void showVideoTile(ArticleInfo articleInfo, boolean isShowTag) {
        String title = articleInfo.title;
        //如果置顶
        if (articleInfo.isStick()) {
            //置顶且显示置顶icon
            if (isShowTag) {
                CenterAlignImageSpan hotImageSpan = DiscoverViewUtil.getImageSpanByDrawableId(getContext(),R.mipmap.discover_common_ic_stick_type);
                // Same layout as the short title: the icon sits on index 0 of the two-space
                // prefix.
                SpannableString spannableString = new SpannableString("  " + title);
                spannableString.setSpan(hotImageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                mLayoutShareViewBinding.itemTitleView.setText(spannableString);
            } else {
                // Without the tag the title is set plainly, with no placeholder prefix.
                mLayoutShareViewBinding.itemTitleView.setText(title);
            }
        } else {
            //非置顶
            mLayoutShareViewBinding.itemTitleView.setText(title);
        }
    }

    /**
     * 视频封面图片
     */
    public void showVideoPic(ArticleInfo articleInfo) {
        //视频文章，视频封面是否为空
        if (!TextUtils.isEmpty(articleInfo.getVideoCover())) {
            // The cover is loaded with full disk caching, no animation and the shared corner
            // transformation.
            mLayoutShareViewBinding.ivVideoType.setVisibility(View.VISIBLE);

                Glide.with(getContext()).load(articleInfo.getVideoCover())
                        .apply(new RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .dontAnimate()
                                .transform(mRoundedCornersTransformation))
                        .into(mLayoutShareViewBinding.ivVideoType);
            // Resizing happens only when the configuration enables it; otherwise the cover keeps
            // its layout size.
            if (DifferenceConfig.discoverDifferenceService.fixHeightVideoShow()) {
                Pair<Integer, Integer> ratioPair = null;
                //竖屏
                if (articleInfo.isVideoVerticalRatio() && articleInfo.isCoverVerticalRatio()) {
                    int videoHeight = articleInfo.getVideoHeight();
                    int videoWidth = articleInfo.getVideoWidth();
                    ratioPair = RatioUtil.fixRatioUtil(getContext(), videoWidth, videoHeight);
                } else {
                    int screenWidth = DisplayUtils.getScreenWidth(getContext());
                    // For example, a 1080px wide screen gives (int)(1080 * 194 / 345) = 607.
                    int height = (int)(screenWidth * 194f / 345);
                    //横屏：按宽345、高194的比例
                    ratioPair = RatioUtil.fixRatioUtil(getContext(), screenWidth, height);
                }
                // The helper's pair is read as width first, height second.
                int width = ratioPair.first;
                int height = ratioPair.second;
                //设置高度
                ViewGroup.LayoutParams layoutParams = mLayoutShareViewBinding.ivVideoType.getLayoutParams();
                // The size is written into the existing layout params, and only when the view has
                // them.
                if (null != layoutParams) {
                    //动态修改视频文章封面大小
                    layoutParams.height = height;
                    layoutParams.width = width;
                }
            }
        } else {
            mLayoutShareViewBinding.ivVideoType.setVisibility(View.GONE);
        }
        // Hides the picture list and long picture so only the video cover can remain.
        mLayoutShareViewBinding.itemPicRecyclerView.setVisibility(View.GONE);
        mLayoutShareViewBinding.ivLongType.setVisibility(View.GONE);
    }

    /**
     * 显示长图图片
     */
    public void showLongPic(ArticleInfo articleInfo) {
        // An empty long picture address hides the view instead of loading.
        if (!TextUtils.isEmpty(articleInfo.longPic)) {
            mLayoutShareViewBinding.ivLongType.setVisibility(View.VISIBLE);
            Glide.with(getContext())
                    .load(articleInfo.longPic)
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .dontAnimate()
                            .transform(mRoundedCornersTransformation)
                            .centerCrop())
                    .into(new DefaultImageViewTarget( mLayoutShareViewBinding.ivLongType));
        } else {
            mLayoutShareViewBinding.ivLongType.setVisibility(View.GONE);
        }
        // Hides the picture list and video cover so only the long picture can remain.
        mLayoutShareViewBinding.itemPicRecyclerView.setVisibility(View.GONE);
        mLayoutShareViewBinding.ivVideoType.setVisibility(View.GONE);
    }

    /**
     * Pictures are handled before the title; the stick tag is always requested, and showShortTitle
     * adds it only for stuck articles.
     */
    private void handleShortTypeArticle(ArticleInfo articleInfo) {
        //图片信息处理
        showPicView(articleInfo.shortArticlePictures);
        //标题显示
        showShortTitle(articleInfo, true);
    }

    /**
     * The long picture is shown first, then the title with its long-article icon and, for stuck
     * articles, the stick icon.
     */
    private void handleLongTypeArticle(ArticleInfo articleInfo) {
        //显示长图图片
        showLongPic(articleInfo);
        //显示长图文章标题
        showLongArticleTitle(articleInfo, true);
    }

    /**
     * Only this handler fills the topic line, which setArticleData hid before dispatching.
     */
    private void handleVideoTypeArticle(ArticleInfo articleInfo) {
        showVideoPic(articleInfo);
        showVideoTile(articleInfo, true);
        refreshVideoArticleTopicContent(articleInfo);
    }
}
