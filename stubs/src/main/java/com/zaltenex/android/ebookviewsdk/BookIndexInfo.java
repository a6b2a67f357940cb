// Stand-in for the e-book reader SDK's table of contents (com.zaltenex.android.ebookviewsdk, a host not
// in the tree): one BookContent a chapter, with its title.
package com.zaltenex.android.ebookviewsdk;

import android.os.Parcel;
import android.os.Parcelable;

public class BookIndexInfo {

    public static class BookContent implements Parcelable {
        public String chapterTitle;
        /** The chapter's entry in the book file. */
        public String href;

        public BookContent(String chapterTitle, String href) {
            this.chapterTitle = chapterTitle;
            this.href = href;
        }

        protected BookContent(Parcel in) {
            chapterTitle = in.readString();
            href = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(chapterTitle);
            dest.writeString(href);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<BookContent> CREATOR = new Creator<BookContent>() {
            @Override
            public BookContent createFromParcel(Parcel in) {
                return new BookContent(in);
            }

            @Override
            public BookContent[] newArray(int size) {
                return new BookContent[size];
            }
        };
    }
}
