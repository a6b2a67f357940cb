/*
 * Lets the user forward an existing article by reusing the publish screen of the parent class and
 * overriding its hooks for forwarding. The article arrives as a parcelable extra: showActivity
 * puts it in and initIntentParams reads it back. initViewContent then shows a preview card of the
 * root article and, when the article is itself a repost, pre-fills the editor with
 * "//@author:content" plus that article's topics and @users. On submit, getCommitDynamicInfo and
 * getCommitContent supply the parent and root ids and the text. After a successful post, an
 * EventBus message is sent and a share-credit presenter reports the forward. Draft saving is
 * switched off by forcing enableRecord to false, so closing just finishes the screen.
 */
package com.zaltenex.newclass.discover;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.edu24.data.server.discover.entity.ArticleATUser;
import com.edu24.data.server.discover.entity.ArticleInfo;
import com.edu24.data.server.discover.entity.ArticleTopic;
import com.edu24.data.server.discover.entity.DiscoverDynamicRecordBean;
import com.edu24.data.server.discover.entity.DiscoverDynamicSubmitBean;
import com.edu24.data.server.discover.entity.DiscoverForwardDynamicSubmitBean;
import com.edu24.data.server.discover.entity.DiscoverSimpleTopic;
import com.edu24.data.server.discover.entity.DiscoverUser;
import com.edu24.data.server.integration.share.NotifyShareCreditContract;
import com.edu24.data.server.integration.share.NotifyShareCreditPresenter;
import com.edu24.data.server.integration.share.ShareCrediteRes;
import com.zaltenex.newclass.discover.util.DiscoverPrefUtils;
import com.zaltenex.newclass.discover.util.DiscoverSpanStringUtil;
import com.zaltenex.newclass.discover.util.ForwardAuthInterceptor;
import com.google.gson.Gson;
import com.lorlanex.android.discover.R;
import com.lorlanex.android.platform.AppMessage;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.service.ServiceFactory;
import com.lorlanex.android.service.account.LoginInterceptor;
import com.sankuai.waimai.router.annotation.RouterUri;
import com.sankuai.waimai.router.common.DefaultUriRequest;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 转发动态
 */
@RouterUri(path = "/forwardDynamic", interceptors = {LoginInterceptor.class,
        ForwardAuthInterceptor.class})
public class DiscoverForwardDynamicActivity extends DiscoverPublishDynamicActivity implements NotifyShareCreditContract.INotifyShareCreditMvpView {

    protected ImageView mForwardDynamicImageView;
    protected TextView mForwardDynamicTitle;
    // The article being forwarded, read from the "article_info" extra. If its
    // getRootParentArticle() is null, it is an original post; otherwise it is a repost whose root
    // is that parent.
    private ArticleInfo mArticleInfo;

    // Opens the screen through the router path "/forwardDynamic", so the login and forward-auth
    // interceptors declared on the class apply. The article travels under the key read back in
    // initIntentParams.
    public static void showActivity(Context context, ArticleInfo articleInfo) {
        new DefaultUriRequest(context, "/forwardDynamic")
                .putExtra("article_info", articleInfo)
                .start();
    }

    @Override
    protected void initIntentParams(Intent intent) {
        super.initIntentParams(intent);
        if (intent != null) {
            mArticleInfo = intent.getParcelableExtra("article_info");
        }
    }

    @Override
    protected void initViewContent() {
        //禁用草稿箱
        enableRecord=false;
        // Both flags are set before the null check, so they hold even without an article. With
        // enableRecord false, the draft block is skipped and initEditContent chooses the starting
        // text.
        mIsForward = true;
        if (mArticleInfo == null) {
            return;
        }
        showForwardDynamicContent();
        boolean isLoadRecord = false;
        if (enableRecord) {
            String dynamic = DiscoverPrefUtils.getLastDiscoverDynamic(this);
            if (!TextUtils.isEmpty(dynamic)) {
                DiscoverDynamicRecordBean dynamicBean = new Gson().fromJson(dynamic,
                        DiscoverDynamicRecordBean.class);
                //判断上次保存的是否是该动态的转发，不是则不显示
                long rootArticleid = mArticleInfo.getRootParentArticle() != null ? mArticleInfo.getRootParentArticle().id : mArticleInfo.id;
                long recodeRootArticleId = dynamicBean.getForwardedRootArticleInfo() != null ? dynamicBean.getForwardedRootArticleInfo().id : dynamicBean.getForwardedArticleId();
                // A saved draft is reused only if both its forwarded id and its root id match the
                // current ones. For example, a draft for article 7 with root 3 reloads only when
                // forwarding article 7 whose root is 3.
                if (dynamicBean.getForwardedArticleId() == mArticleInfo.id && recodeRootArticleId == rootArticleid) {
                    mDynamicEditText.setText(dynamicBean.getContent(),dynamicBean.getTopicList(), dynamicBean.getUserList());
                    isLoadRecord = true;
                }
            }
        }
        if (!isLoadRecord) {
            initEditContent();
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.discover_activity_forward_dynamic;
    }

    @Override
    protected void initViews() {
        super.initViews();
        mToolBarLayout.setVisibility(View.GONE);
        mForwardDynamicImageView = findViewById(R.id.forward_dynamic_image);
        mForwardDynamicTitle = findViewById(R.id.forward_dynamic_title);
        // Runs the text handler once, so the counter shows the initial length and the publish
        // button is enabled before any edit.
        onHandleAfterTextChanged(mDynamicEditText.getText());
        this.mTvHeaderTitle.setText("转发动态");
    }

    /**
     * 动态初始文本
     */
    private void initEditContent() {
        // A first-hand forward starts with an empty editor. Only a repost of a repost gets the
        // pre-filled chain, which keeps the previous forwarder's words.
        if (!isFirstForward()) {
            String multiForwardContent = getMultiForwardInitContent();
            List<DiscoverUser> userList = new ArrayList<>();
            if (mArticleInfo.getArticleATUsers() != null) {
                for (ArticleATUser articleATUser : mArticleInfo.getArticleATUsers()) {
                    DiscoverUser discoverUser = new DiscoverUser();
                    discoverUser.setUid(articleATUser.getUid());
                    discoverUser.setNickName(articleATUser.getNickName());
                    userList.add(discoverUser);
                }
            }
            // The author is added after the article's own @users, so the "@author" at the start of
            // the prefix has a matching user entry.
            if (mArticleInfo.author != null) {
                DiscoverUser discoverUser = new DiscoverUser();
                discoverUser.setUid(mArticleInfo.author.id);
                discoverUser.setNickName(mArticleInfo.author.name);
                userList.add(discoverUser);
            }

            List<DiscoverSimpleTopic> topicList = new ArrayList<>();
            if (mArticleInfo.getArticleTopics() != null) {
                for (ArticleTopic articleTopic : mArticleInfo.getArticleTopics()) {
                    DiscoverSimpleTopic discoverSimpleTopic = new DiscoverSimpleTopic();
                    discoverSimpleTopic.setId(articleTopic.getId());
                    discoverSimpleTopic.setTopicName(articleTopic.getTopicName());
                    topicList.add(discoverSimpleTopic);
                }
            }

            mDynamicEditText.setText(multiForwardContent, topicList, userList);
            // Posted so it runs after the view has taken the new text. It puts the cursor at
            // position 0, so the user types ahead of the "//@" chain.
            mDynamicEditText.post(new Runnable() {
                @Override
                public void run() {
                    mDynamicEditText.setSelection(0);
                }
            });
        }

    }

    /**
     * 获取多级转发初始内容
     */
    private String getMultiForwardInitContent() {
        String atUserName = "";
        if (mArticleInfo.author != null) {
            atUserName = mArticleInfo.author.name;
        }
        // For an author "Ann" and content "hi", this gives "//@Ann:hi". A null author gives
        // "//@:hi", and empty content gives "//@Ann:".
        return "//" + "@" + atUserName + ":" + (TextUtils.isEmpty(mArticleInfo.content) ? "" : mArticleInfo.content);
    }

    private void showForwardDynamicContent() {
        if (mArticleInfo == null) {
            return;
        }
        ArticleInfo rootArticleInfo;
        // The preview always shows the original root article, not the intermediate repost being
        // forwarded.
        if (!isFirstForward()) {
            rootArticleInfo = mArticleInfo.getRootParentArticle();
        } else {
            rootArticleInfo = mArticleInfo;
        }
        showForwardDynamicShortcutImage(rootArticleInfo);
        showForwardDynamicTitle(rootArticleInfo);
    }

    private void showForwardDynamicShortcutImage(ArticleInfo articleInfo) {
        String imageUrl = null;
        // Type 0 uses the first picture, or the author avatar if there are no pictures. Types 1
        // and 2 use the video cover. Any other type leaves the URL null, which the author-avatar
        // fallback below then covers.
        switch (articleInfo.contentType) {
            case 0:
                if (articleInfo.shortArticlePictures != null
                        && articleInfo.shortArticlePictures.size() > 0) {
                    imageUrl = articleInfo.shortArticlePictures.get(0).getUrl();
                } else {
                    imageUrl = articleInfo.author != null ? articleInfo.author.pic : "";
                }
                break;
            case 1:
            case 2:
                imageUrl = articleInfo.getVideoCover();
                break;
        }
        if (TextUtils.isEmpty(imageUrl)&&articleInfo.author!=null) {
            imageUrl = articleInfo.author.pic;
        }
        // A 4dp radius is converted to pixels. The arguments run top-left, top-right,
        // bottom-right, bottom-left, so only the left corners are rounded.
        int cornerRadius = DisplayUtils.dip2px(this, 4);
        RequestOptions options = RequestOptions.noTransformation()
                .transform(new CenterCrop(), new GranularRoundedCorners(cornerRadius, 0, 0, cornerRadius));
        // The bundled shortcut icon, with the same crop and corners, is used as the thumbnail, so
        // it shows while the real image loads.
        RequestBuilder<Drawable> rbPlaceHolder = Glide.with(this).load(R.mipmap.discover_ic_forward_dynamic_shortcut).apply(options);
        Glide.with(this).load(imageUrl)
                .apply(options)
                .thumbnail(rbPlaceHolder)
                .into(mForwardDynamicImageView);
    }

    private void showForwardDynamicTitle(ArticleInfo articleInfo) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        String atUserName = "";
        if (articleInfo.author != null) {
            atUserName = articleInfo.author.name;
        }
        // The header line "@name\n" comes first, and its length sets the range of the gray span
        // below.
        String atUserNameForSet = "@" + atUserName + "\n";
        spannableString.append(atUserNameForSet);
        switch (articleInfo.contentType) {
            case 0:
                // Text longer than 50 characters is cut to its first 50 plus "...". For example,
                // 120 characters become 53 shown.
                if (articleInfo.content != null && articleInfo.content.length() > 50) {
                    spannableString.append(articleInfo.content.substring(0, 50) + "...");
                } else {
                    spannableString.append(articleInfo.content);
                }
                break;
            case 1:
            case 2:
                spannableString.append(articleInfo.title);
                break;
        }
        // The gray color covers only the header line, so the highlights below are applied to the
        // body text.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#4E4E4F")), 0, atUserNameForSet.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        DiscoverSpanStringUtil.setStringArticleTopicHighlight(spannableString, articleInfo.getArticleTopics());
        DiscoverSpanStringUtil.setStringArticleUserHighlight(spannableString, articleInfo.getArticleATUsers());

        mForwardDynamicTitle.setText(spannableString);
    }

    @Override
    protected DiscoverDynamicSubmitBean getCommitDynamicInfo() {
        DiscoverForwardDynamicSubmitBean forwardDynamicSubmitBean = new DiscoverForwardDynamicSubmitBean();
        setBaseCommitDynamicInfo(forwardDynamicSubmitBean);
        // The parent is the article directly forwarded and the root is the original. Forwarding
        // repost 9 of original 3 sends parent 9 and root 3; forwarding original 3 sends parent 3
        // and root 3.
        forwardDynamicSubmitBean.setParentId(mArticleInfo.id);
        //mArticleInfo.getRootParentArticle()为null表示mArticleInfo为源动态，否则为转发动态
        forwardDynamicSubmitBean.setRootId(mArticleInfo.getRootParentArticle() != null ? mArticleInfo.getRootParentArticle().id : mArticleInfo.id);
        return forwardDynamicSubmitBean;
    }

    @Override
    protected String getCommitContent() {
        // An empty editor submits "转发" as the content, so a forward is never posted with blank
        // text.
        if (TextUtils.isEmpty(mDynamicEditText.getText().toString())) {
            return "转发";
        } else {
            return mDynamicEditText.getText().toString();
        }
    }

    @Override
    protected void onCloseActivity() {
        //禁用草稿箱后这里直接关闭
        if(enableRecord){
            if (isFirstForward()) {
                if (!TextUtils.isEmpty(mDynamicEditText.getText().toString())) {
                    showSaveContentDialog();
                } else {
                    if (isContentHasRecord()) {
                        showGiveUpContentDialog();
                    } else {
                        finish();
                    }
                }
            } else {
                if (!TextUtils.isEmpty(mDynamicEditText.getText().toString())) {
                    if (!mDynamicEditText.getText().toString().equals(getMultiForwardInitContent())) {
                        showSaveContentDialog();
                    } else {
                        finish();
                    }
                } else {
                    showSaveContentDialog();
                }
            }
        }else{
            finish();
        }

    }

    // Besides answering the question, this loads a matching draft into the editor. It compares
    // only the forwarded article id, not the root id.
    private boolean isContentHasRecord() {
        String dynamic = DiscoverPrefUtils.getLastDiscoverDynamic(this);
        if (!TextUtils.isEmpty(dynamic)) {
            DiscoverDynamicRecordBean dynamicBean = new Gson().fromJson(dynamic,
                    DiscoverDynamicRecordBean.class);
            if (dynamicBean.getForwardedArticleId() == mArticleInfo.id) {
                mDynamicEditText.setText(dynamicBean.getContent(),dynamicBean.getTopicList(), dynamicBean.getUserList());
                return true;
            }
        }
        return false;
    }

    // A missing article counts as a first forward, so the callers never ask for a root article.
    private boolean isFirstForward() {
        if (mArticleInfo == null) {
            return true;
        }
        return mArticleInfo.getRootParentArticle() == null;
    }


    // Publish stays enabled even for empty text, because getCommitContent substitutes a default.
    // The counter shows the length against 800, for example "12/800".
    protected void onHandleAfterTextChanged(Editable s) {
        mTvPublish.setEnabled(true);
        if (s == null || s.toString() == null) {
            mTvTextCount.setText("0/800");
        } else {
            mTvTextCount.setText(s.toString().length() + "/800");
        }
    }

    @Override
    protected DiscoverDynamicRecordBean getLatestSubmitData() {
        // The draft is tagged with the forwarded id and the root article, which are the two values
        // initViewContent compares when restoring.
        DiscoverDynamicRecordBean dynamicRecordBean = super.getLatestSubmitData();
        dynamicRecordBean.setForwardedArticleId(mArticleInfo.id);
        dynamicRecordBean.setForwardedRootArticleInfo(mArticleInfo.getRootParentArticle() != null ? mArticleInfo.getRootParentArticle() : mArticleInfo);
        return dynamicRecordBean;
    }

    @Override
    protected void handlePublishSuccess(DiscoverDynamicSubmitBean postContent, AtomicLong dynamicId) {
        super.handlePublishSuccess(postContent, dynamicId);
        // Falls back to 0 when no article is present, so the event and the credit report still get
        // an id.
        long contentID= mArticleInfo != null?mArticleInfo.id: 0;
        EventBus.getDefault().post(AppMessage.obtain("discover_on_transmit_article",contentID));
        // The presenter is created and attached to this view on the first successful post, then
        // reused for later ones.
        if (mShareCreditMvpPresenter == null) {
            mShareCreditMvpPresenter = new NotifyShareCreditPresenter();
            mShareCreditMvpPresenter.onAttach(this);
        }
        mShareCreditMvpPresenter.notifyShareCredit(ServiceFactory.getAccountService().getHqToken(),
                ShareCrediteRes.TYPE_FOWARD, ShareCrediteRes.CONTENT_TYPE_DISCOVER,
                ShareCrediteRes.TASK_FORWARD, contentID);
    }


    NotifyShareCreditContract.INotifyShareCreditMvpPresenter mShareCreditMvpPresenter;

    @Override
    public void onNotifyShareCreditSuccess(int goldCount, long articleId) {

    }

    @Override
    public void onNotifyShareCreditFailed(Throwable e, long articleId) {
        // A failure is only logged, and onNotifyShareCreditSuccess is empty, so the result of the
        // credit report never reaches the UI.
        Log.e("TAG","DiscoverForwardDynamicActivity onNotifyShareCreditFailed:");
    }

    @Override
    public String getBelongPage() {
        return "转发";
    }

    // Returns the forwarded article itself, not its root.
    @Override
    protected ArticleInfo getPublishRootParentArticle() {
        return mArticleInfo;
    }

}
