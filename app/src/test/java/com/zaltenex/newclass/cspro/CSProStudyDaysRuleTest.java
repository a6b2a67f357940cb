package com.zaltenex.newclass.cspro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.zaltenex.newclass.R;
import com.zaltenex.newclass.cspro.widget.SelectDaysDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The rule under adjusting a CSPro plan: the weekly study days keep the plan's minimum (SelectDaysDialog). */
@RunWith(RobolectricTestRunner.class)
public class CSProStudyDaysRuleTest {

    @Test
    public void studyDaysBelowTheMinimumAreRefused() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        SelectDaysDialog dialog = new SelectDaysDialog(activity);
        dialog.setMinSelectDays(3);
        List<String> chosen = new ArrayList<>();
        dialog.setOnSelectDaysListener((days, beans) -> chosen.add(days));
        dialog.setSelectedString("135");
        dialog.show();

        // Friday off leaves two days: refused, the dialog stays.
        dialog.findViewById(R.id.layout_friday).performClick();
        dialog.findViewById(R.id.tv_sure).performClick();
        assertEquals("每周最少学习天数不得少于3天", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        // Sunday on: three days again, reported as weekday numbers (1 Monday .. 7 Sunday).
        dialog.findViewById(R.id.layout_sunday).performClick();
        dialog.findViewById(R.id.tv_sure).performClick();
        assertEquals("137", chosen.get(chosen.size() - 1));
        assertFalse(dialog.isShowing());
    }
}
