/*
 * Shows three tab roots (study center, discover, exam channel) in one container under a tab bar,
 * each keyed by the tag "tab" plus its index, created on first selection and then only shown or
 * hidden. The intent extra extra_exam_id, read at create and on each new intent, switches to the
 * exam tab on that category. A sign-out LogicMessage received through EventBus is forwarded to the
 * tab fragments that handle it. The tabs must exist before selectTab runs, and mExamId must be set
 * before tab 2 is first created so the new fragment gets it.
 */
package com.zaltenex.newclass;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.lorlanex.android.service.ServiceFactory;
import com.zaltenex.newclass.discover.home.DiscoverHomeFragment;
import com.zaltenex.newclass.mall.examchannel.ExamChannelFragment;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.message.LogicType;
import com.zaltenex.newclass.studycenter.home.StudyCenterFragment;
import com.zaltenex.newclass.ui.home.OnLoginResultListener;

import de.greenrobot.event.EventBus;

/**
 * The launcher: hosts the parts' tab roots (study center, discover, exam channel) below one tab bar,
 * and passes sign-out on to them.
 */
public class HomeActivity extends AppCompatActivity {

    /**
     * Index order matches the tags "tab0" to "tab2" and the indices in createTabFragment.
     */
    private View[] mTabs;
    /** The exam category the mall tab shows: the one a link named, else the user's chosen exam. */
    private int mExamId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        mTabs = new View[]{findViewById(R.id.home_tab_study), findViewById(R.id.home_tab_discover),
                findViewById(R.id.home_tab_mall)};
        for (int i = 0; i < mTabs.length; i++) {
            // A final copy of the loop index, so each listener selects its own tab.
            final int index = i;
            mTabs[i].setOnClickListener(v -> selectTab(index));
        }
        // Tab 0 is selected first; showExamChannel may then move to tab 2 when the intent names an
        // exam.
        selectTab(0);
        showExamChannel(getIntent());
        // Registered once the tabs exist, so a sign-out event finds them; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Sign-out is passed on to the tabs that listen for it (OnLoginResultListener); they take sign-in
     * from the account events themselves.
     */
    public void onEventMainThread(LogicMessage msg) {
        if (msg.type != LogicType.ON_LOGOT) {
            return;
        }
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            // Skips fragments whose view is not created or is already gone.
            if (f instanceof OnLoginResultListener && f.getView() != null) {
                ((OnLoginResultListener) f).onHandleLogout();
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() returning the newest intent.
        setIntent(intent);
        showExamChannel(intent);
    }

    /** AppService.jumpToExamChannelByExamId opens the mall tab on the exam it names (extra_exam_id). */
    private void showExamChannel(Intent intent) {
        String examId = intent.getStringExtra("extra_exam_id");
        // Only a non-empty, all-digit string is used; "42" gives 42, while "-5" or "4a" leaves
        // mExamId and the current tab unchanged.
        if (TextUtils.isEmpty(examId) || !TextUtils.isDigitsOnly(examId)) {
            return;
        }
        mExamId = Integer.parseInt(examId);
        // An existing exam tab is updated and refreshed in place; otherwise selectTab(2) creates
        // it, and createTabFragment reads mExamId.
        Fragment f = getSupportFragmentManager().findFragmentByTag("tab2");
        if (f instanceof ExamChannelFragment) {
            ((ExamChannelFragment) f).setSecondCategoryId(mExamId);
            ((ExamChannelFragment) f).refreshData();
        }
        selectTab(2);
    }

    private void selectTab(int index) {
        for (int i = 0; i < mTabs.length; i++) {
            mTabs[i].setSelected(i == index);
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mTabs.length; i++) {
            Fragment f = getSupportFragmentManager().findFragmentByTag("tab" + i);
            // Only the selected tab is created, and only when missing; tabs never selected stay
            // absent, and a null from createTabFragment adds nothing.
            if (i == index && f == null && (f = createTabFragment(i)) != null) {
                ft.add(R.id.home_content, f, "tab" + i);
            } else if (f != null) {
                if (i == index) {
                    ft.show(f);
                } else {
                    ft.hide(f);
                }
            }
        }
        // commitNow applies synchronously, so the next findFragmentByTag sees the fragments this
        // call added.
        ft.commitNow();
    }

    /** The root fragment of a tab (made once, then shown and hidden). */
    private Fragment createTabFragment(int index) {
        if (index == 0) {
            return StudyCenterFragment.newInstance();
        }
        if (index == 1) {
            return new DiscoverHomeFragment();
        }
        if (index == 2) {
            ExamChannelFragment examChannel = new ExamChannelFragment();
            String intentId = ServiceFactory.getAppService().getIntentIdString(this);
            // mExamId wins when above 0, else the app service's id string if non-empty and all
            // digits (isDigitsOnly is true for ""), else 0; mExamId 0 with "17" gives 17.
            examChannel.setSecondCategoryId(mExamId > 0 ? mExamId
                    : TextUtils.isDigitsOnly(intentId) && !intentId.isEmpty() ? Integer.parseInt(intentId) : 0);
            return examChannel;
        }
        return null;
    }
}
