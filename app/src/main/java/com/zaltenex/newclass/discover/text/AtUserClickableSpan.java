package com.zaltenex.newclass.discover.text;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.lorlanex.android.service.AppRouter;

/**
 * An "@user" in a post's text: drawn in the link colour, a tap opens the user's homepage.
 */
public class AtUserClickableSpan extends ClickableSpan {

    private final long mUid;

    public AtUserClickableSpan(long uid) {
        mUid = uid;
    }

    @Override
    public void onClick(@NonNull View widget) {
        AppRouter.startAuthorDetailAct(widget.getContext(), mUid);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(Color.parseColor("#FF3965BC"));
        ds.setUnderlineText(false);
    }
}
