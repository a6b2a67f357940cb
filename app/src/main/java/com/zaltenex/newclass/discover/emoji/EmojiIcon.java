/*
 * Wraps one displayable emoji string so it can be passed through a Parcel and compared by value.
 * An icon comes from a code point via fromCodePoint, from a plain string, or from a Parcel through
 * CREATOR. equals and hashCode both use only that string, so two icons built from the same code
 * point match in sets and maps.
 */
package com.zaltenex.newclass.discover.emoji;

import android.os.Parcel;
import android.os.Parcelable;

public class EmojiIcon implements Parcelable {

    private String emojiString;

    /**
     * Reads the one string written by writeToParcel, so any field added later must be read here in
     * the same order it is written there.
     */
    public EmojiIcon(Parcel in) {
        this.emojiString = in.readString();
    }

    private EmojiIcon() {

    }

    public EmojiIcon(String emojiString) {
        this.emojiString = emojiString;
    }

    public static final Creator<EmojiIcon>  CREATOR = new Creator<EmojiIcon>() {

        @Override
        public EmojiIcon createFromParcel(Parcel source) {
            return new EmojiIcon(source);
        }

        @Override
        public EmojiIcon[] newArray(int size) {
            return new EmojiIcon[size];
        }
    };

    public String getEmojiString() {
        return emojiString;
    }

    public void setEmojiString(String emojiString) {
        this.emojiString = emojiString;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(emojiString);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof EmojiIcon) {
            return this.emojiString.equals(((EmojiIcon) o).emojiString);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return emojiString.hashCode();
    }

    /**
     * Emoji里的每个emoji都有一个unicode int值表示，UTF编码。使用Character转成可显示的Unicode字符串
     */
    public static EmojiIcon fromCodePoint(int codePoint) {
        String emojiString = getEmojiStringByUnicode(codePoint);
        EmojiIcon emojiIcon = new EmojiIcon();
        emojiIcon.emojiString = emojiString;
        return emojiIcon;
    }

    private static String getEmojiStringByUnicode(int unicode){
        // Code points above 0xFFFF, such as 0x1F600, give two chars (a surrogate pair), while
        // 0x263A gives one; an invalid code point makes Character.toChars throw
        // IllegalArgumentException.
        return new String(Character.toChars(unicode));
    }
}
