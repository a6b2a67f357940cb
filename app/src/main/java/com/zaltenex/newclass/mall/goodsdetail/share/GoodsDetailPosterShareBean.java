/*
 * Carries what a goods detail share poster needs: the user's name and, for the avatar, the mini
 * program code and the cover, both a source URL and a decoded Bitmap. Nothing here keeps a URL and
 * its Bitmap in step; each field is set and read on its own, and every field stays null until its
 * setter runs.
 */
package com.zaltenex.newclass.mall.goodsdetail.share;

import android.graphics.Bitmap;

public class GoodsDetailPosterShareBean {
    /**
     * 使用者头像图片
     */
    private Bitmap useAvatarBitmap;
    /**
     * 小程序码图片
     */
    private Bitmap wechatMiniProBitmap;
    /**
     * 封面图片
     */
    private Bitmap coverBitmap;

    /**
     * Plain text name; unlike the three images it has no URL and Bitmap pair.
     */
    private String userName;
    /**
     * 使用者头像 url
     */
    private String userAvatarUrl;
    /**
     * 小程序码 url
     */
    private String miniProgramCodeUrl;
    /**
     * 封面 url
     */
    private String coverUrl;

    /**
     * Returns the avatar bitmap, not its URL; null until setUseAvatarBitmap is called.
     */
    public Bitmap getUseAvatarBitmap() {
        return useAvatarBitmap;
    }

    public void setUseAvatarBitmap(Bitmap useAvatarBitmap) {
        this.useAvatarBitmap = useAvatarBitmap;
    }

    public Bitmap getWechatMiniProBitmap() {
        return wechatMiniProBitmap;
    }

    public void setWechatMiniProBitmap(Bitmap wechatMiniProBitmap) {
        this.wechatMiniProBitmap = wechatMiniProBitmap;
    }

    public Bitmap getCoverBitmap() {
        return coverBitmap;
    }

    public void setCoverBitmap(Bitmap coverBitmap) {
        this.coverBitmap = coverBitmap;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserAvatarUrl() {
        return userAvatarUrl;
    }

    public void setUserAvatarUrl(String userAvatarUrl) {
        this.userAvatarUrl = userAvatarUrl;
    }

    public String getMiniProgramCodeUrl() {
        return miniProgramCodeUrl;
    }

    public void setMiniProgramCodeUrl(String miniProgramCodeUrl) {
        this.miniProgramCodeUrl = miniProgramCodeUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

}
