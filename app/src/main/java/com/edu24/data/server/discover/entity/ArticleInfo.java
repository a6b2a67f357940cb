/*
 * Models one discover post and packs itself for a Parcel as JSON rather than field by field.
 * writeToParcel stores the runtime class name and a Gson dump of the object. CREATOR reads both
 * back in the same order, resolves the class and lets Gson rebuild the object. Nested author,
 * topics, images, goods and rootParentArticle travel inside the same JSON, so an added field needs
 * no parcel code. isCurrentLoginUserEqualAuthor compares a uid to the author's id, falling back to
 * authorId when there is no author object.
 */
package com.edu24.data.server.discover.entity;

import com.edu24.data.server.entity.GoodsGroupListBean;
import com.edu24.data.server.study.entity.NewBannerBean;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import java.util.List;

/**
 * A post. It travels between screens as a Parcelable (the forward screen, the discover service);
 * parcelled as its class and its JSON, so subclasses come back as themselves.
 */
public class ArticleInfo implements Parcelable {
    public String content;
    public String title;
    public boolean stick;
    /**
     * Preferred over authorId when non-null in isCurrentLoginUserEqualAuthor.
     */
    public ArticleAuthor author;
    public List<ArticleATUser> articleATUsers;
    /**
     * An int, widened to long for comparison only when author is null.
     */
    public int authorId;
    public long id;
    public long rootId;
    public int sourceType;
    public NewBannerBean bannerBean;
    public int secondCategoryId;
    public String contentTypeDesc;
    public int contentType;
    public int videoWidth;
    public int videoHeight;
    public boolean attendAuthor;
    public int replyCount;
    public int pointsCount;
    public int shareCount;
    public boolean FAQArticle;
    /**
     * Kept apart from likeArticle; nothing here keeps the int and the boolean in step.
     */
    public int isLike;
    public String hdUrl;
    public String sdUrl;
    public String mdUrl;
    public boolean likeArticle;
    public boolean longArticle;
    public boolean shortArticle;
    public boolean videoArticle;
    public boolean commentArticle;
    public boolean messageArticle;
    public List<GoodsGroupListBean> goodsList;
    /**
     * Another ArticleInfo nested in this one. It is parcelled inside this post's JSON, not through
     * its own writeToParcel.
     */
    public ArticleInfo rootParentArticle;
    public List<ArticleTopic> articleTopics;
    public List<ArticleImage> shortArticlePictures;
    public String videoCover;
    public String summary;
    public String contentHtml;
    public String generateQrcodeUrl;
    public boolean videoVerticalRatio;
    public boolean coverVerticalRatio;
    public String longPic;
    public List<GoodsGroupListBean> commentGoods;
    public long videoDuration;
    public long publishTime;
    public int readCount;
    /** The signed-in user has reported this post already. */
    public boolean articleReported;

    public boolean isStick() {
        return stick;
    }

    public List<ArticleATUser> getArticleATUsers() {
        return articleATUsers;
    }

    public int getAuthorId() {
        return authorId;
    }

    public long getRootId() {
        return rootId;
    }

    public int getSecondCategoryId() {
        return secondCategoryId;
    }

    public String getContentTypeDesc() {
        return contentTypeDesc;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public boolean isAttendAuthor() {
        return attendAuthor;
    }

    public boolean isFAQArticle() {
        return FAQArticle;
    }

    public String getHdUrl() {
        return hdUrl;
    }

    public String getSdUrl() {
        return sdUrl;
    }

    public String getMdUrl() {
        return mdUrl;
    }

    public boolean isLikeArticle() {
        return likeArticle;
    }

    public boolean isLongArticle() {
        return longArticle;
    }

    public boolean isShortArticle() {
        return shortArticle;
    }

    public boolean isVideoArticle() {
        return videoArticle;
    }

    public boolean isCommentArticle() {
        return commentArticle;
    }

    public boolean isMessageArticle() {
        return messageArticle;
    }

    public ArticleInfo getRootParentArticle() {
        return rootParentArticle;
    }

    public List<ArticleTopic> getArticleTopics() {
        return articleTopics;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public String getGenerateQrcodeUrl() {
        return generateQrcodeUrl;
    }

    public boolean isVideoVerticalRatio() {
        return videoVerticalRatio;
    }

    public boolean isCoverVerticalRatio() {
        return coverVerticalRatio;
    }

    public void setBannerBean(NewBannerBean bannerBean) {
        this.bannerBean = bannerBean;
    }

    public boolean isArticleReported() {
        return articleReported;
    }

    /** Whether the user with this id wrote the post. */
    public boolean isCurrentLoginUserEqualAuthor(long uid) {
        // A uid of 0 or less never matches. With an author object its long id is compared;
        // otherwise the int authorId is used. Example: author null, authorId 42 and uid 42 gives
        // true, while uid 0 gives false even when authorId is 0.
        return uid > 0 && (author != null ? author.id == uid : authorId == uid);
    }

    @Override
    public int describeContents() {
        // Only two strings are written, with no file descriptors, so the flags stay 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written first so the reader knows which class to rebuild; createFromParcel must read the
        // two strings in this same order.
        dest.writeString(getClass().getName());
        // Gson serializes the fields reflectively and skips static ones such as CREATOR. Nested
        // objects go into the same string, and fields added later are carried with no change here.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<ArticleInfo> CREATOR = new Creator<ArticleInfo>() {
        @Override
        public ArticleInfo createFromParcel(Parcel in) {
            // Read in the order written: the class name first, then the JSON.
            String className = in.readString();
            String json = in.readString();
            // The fallback when the name does not resolve to an ArticleInfo type.
            Class<? extends ArticleInfo> type = ArticleInfo.class;
            try {
                // asSubclass throws ClassCastException when the named class exists but is not an
                // ArticleInfo, so both lookup failures end in the plain type.
                type = Class.forName(className).asSubclass(ArticleInfo.class);
            } catch (ClassNotFoundException | ClassCastException e) {
                // an unknown kind comes back as a plain post
            }
            // Gson creates the chosen type and fills it from the JSON. A subclass name written by
            // writeToParcel resolves to that subclass, so instanceof checks still hold after the
            // round trip.
            return new Gson().fromJson(json, type);
        }

        @Override
        public ArticleInfo[] newArray(int size) {
            // The array's elements start null; the Parcel fills them when it reads a typed array.
            return new ArticleInfo[size];
        }
    };
}
