package com.zaltenex.newclass.cspro.widget;

import android.content.Context;

/**
 * The wait shown while the consolidation exercise of a finished paper is being put together: the
 * study-review loading dialog with its own title.
 */
public class CSProConsolidationExerciseDialog extends CSProStudyReviewLoadingDialog {

    public CSProConsolidationExerciseDialog(Context context) {
        super(context);
        setTips("小过正在为你生成巩固练习…");
    }
}
