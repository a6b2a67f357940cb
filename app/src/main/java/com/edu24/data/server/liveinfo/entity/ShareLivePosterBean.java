/*
 * Inputs for drawing a live share poster: the user's name, image URLs, times, and three
 * already-decoded Bitmaps.
 */
package com.edu24.data.server.liveinfo.entity;

import android.graphics.Bitmap;
import java.io.Serializable;

public class ShareLivePosterBean implements Serializable {
    public String userName;
    public String userAvatarUrl;
    public String miniProgramCodeUrl;
    public String coverUrl;
    public long startTime;
    public long endTime;
    public Bitmap posterBgBitmap;
    public Bitmap useAvatarBitmap;
    public Bitmap wechatMiniProBitmap;
}
