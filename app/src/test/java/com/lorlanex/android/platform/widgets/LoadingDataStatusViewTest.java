/*
 * Steps one LoadingDataStatusView through its loading, empty, error and hidden states in an
 * activity that Robolectric builds, checking which children show and what the tip text reads. A
 * click listener counts retries, so the two performClick calls show that a click does nothing
 * while loading and counts once on the error view.
 */
package com.lorlanex.android.platform.widgets;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lorlanex.android.platform.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoadingDataStatusViewTest {

    @Test
    public void showsLoadingEmptyAndErrorAndRetriesOnlyWhenNotLoading() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoadingDataStatusView view = new LoadingDataStatusView(activity);
        int[] retries = {0};
        view.setOnClickListener(v -> retries[0]++);
        TextView tips = view.findViewById(R.id.tv_error_page_desc);
        View progress = view.findViewById(R.id.loading_progress_bar);

        view.showLoadingProgressBarView();
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(View.VISIBLE, progress.getVisibility());
        view.performClick();
        assertEquals(0, retries[0]);

        view.showEmptyView("暂无内容");
        assertEquals(View.VISIBLE, tips.getVisibility());
        assertEquals("暂无内容", tips.getText().toString());

        view.showErrorView();
        assertEquals(View.GONE, progress.getVisibility());
        // The error text is read from resources, so the check holds in any locale.
        assertEquals(activity.getString(R.string.load_failed_tips), tips.getText().toString());
        view.performClick();
        assertEquals(1, retries[0]);

        view.hide();
        assertEquals(View.GONE, view.getVisibility());
    }
}
