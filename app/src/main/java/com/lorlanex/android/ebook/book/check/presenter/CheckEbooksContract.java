package com.lorlanex.android.ebook.book.check.presenter;

import androidx.annotation.NonNull;

/** Whether the user has e-books to read from a goods' screen (the e-book entry shows only then). */
public interface CheckEbooksContract {

    interface CheckEbooksView {
        void onCheckSuccess(boolean hasEbook);

        void onCheckEbookFailure(@NonNull Throwable throwable);
    }
}
