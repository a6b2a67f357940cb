/*
 * Coordinates a keyboard and a fixed-height emotion panel that take turns below a content area.
 * Callers build it with with(activity) and the chained setters. The content view, edit text,
 * emotion button, panel and hide button must all be supplied before any interaction, because the
 * handlers use them without null checks. A soft-keyboard listener keeps isKeyboardShowing current
 * and records the content height the first time the keyboard shows. While switching between
 * keyboard and panel, the content's LinearLayout height is pinned to that recorded height and
 * released after a delay, so the content does not jump.
 */
package com.zaltenex.newclass.discover.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.lorlanex.android.discover.R;
import com.lorlanex.android.platform.utils.SoftKeyBoardListener;

public class DynamicKeyboardOperator {
    private Activity mActivity;

    public DynamicKeyboardOperator setNestedScrollView(NestedScrollView nestedScrollView) {
        mNestedScrollView = nestedScrollView;
        return this;
    }

    private NestedScrollView mNestedScrollView;

    private View mContentView;
    private View mFunctionView;

    private ImageView mHideKeyboardButton;

    private ImageView mEmotionButton;

    private EditText mEditText;

    /**
     * Stays zero until the first keyboard callback. The checks on it make the one-time capture in
     * keyBoardShow happen only once.
     */
    private int keyboardHeight;

    private InputMethodManager mInputManager;
    private boolean isKeyboardShowing = false;

    //软键盘展开状态内容布局的高度
    private int lockContentViewHeght;

    //功能布局的高度
    private int mFunctionViewHeight;

    /**
     * The listener registered here reads the other fields only when it fires, so the chained
     * setters must have run by then.
     */
    private DynamicKeyboardOperator(final Activity activity) {
        SoftKeyBoardListener.setListener(activity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // Only the first show records the content height. That height, measured with the
                // keyboard up, is what lockContentHeight later pins the content to.
                if (keyboardHeight == 0) {
                    keyboardHeight = height;
                    // 获取contentView布局的高度
                    lockContentViewHeght = mContentView.getHeight();
                }
                isKeyboardShowing = true;
                // The keyboard is already up at this point, so the panel closes without asking for
                // the keyboard again.
                hideEmotionLayout(false);
                refreshEmotionButtImage();
            }

            @Override
            public void keyBoardHide(int height) {
                if (keyboardHeight == 0) keyboardHeight = height;
                isKeyboardShowing = false;
                refreshEmotionButtImage();
                mHideKeyboardButton.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 获得操作对象
     */
    public static DynamicKeyboardOperator with(Activity activity) {
        DynamicKeyboardOperator holder = new DynamicKeyboardOperator(activity);
        holder.mActivity = activity;
        holder.mInputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        return holder;
    }

    /**
     * 内容布局view,即除了输入栏和功能布局之外的布局
     */
    public DynamicKeyboardOperator setContentView(View contentView) {
        mContentView = contentView;
        return this;
    }

    /**
     * 编辑输入栏
     */
    public DynamicKeyboardOperator setEditText(EditText editText) {
        mEditText = editText;
        mEditText.requestFocus();
        mEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFunctionView.isShown()) {
                    lockContentHeight();//显示软件盘时，锁定内容高度，防止跳闪。
                    hideEmotionLayout(true);//隐藏表情布局，显示软件盘

                    //软件盘显示后，释放内容高度
                    mEditText.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            unlockContentHeightDelayed();
                        }
                    }, 200L);
                }
            }
        });
        return this;
    }

    public void refreshEmotionButtImage() {
        if (mFunctionView.isShown()) {
            mEmotionButton.setImageResource(R.mipmap.discover_ic_dynamic_keyboard);
        } else {
            mEmotionButton.setImageResource(R.mipmap.discover_ic_publish_emotion);
        }
    }

    /**
     * 表情显隐控制按钮
     */
    public DynamicKeyboardOperator setEmotionButton(ImageView emotionButton) {
        mEmotionButton = emotionButton;
        mEmotionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There are three cases: an open panel switches to the keyboard; an open keyboard
                // switches to the panel with the height pinned; and when neither is open, the
                // panel shows directly without pinning.
                if (mFunctionView.isShown()) {
                    lockContentHeight();//显示软件盘时，锁定内容高度，防止跳闪。
                    hideEmotionLayout(true);//隐藏表情布局，显示软件盘

                    //软件盘显示后，释放内容高度
                    unlockContentHeightDelayed();
                } else {
                    if (isSoftInputShown()) {//同上
                        lockContentHeight();
                        showEmotionLayout();
                        unlockContentHeightDelayed();
                    } else {
                        showEmotionLayout();//两者都没显示，直接显示表情布局
                    }
                }
                // Runs after every branch so the icon matches the panel: the keyboard icon while
                // the panel shows, and the emotion icon otherwise.
                refreshEmotionButtImage();
            }
        });
        return this;
    }


    /**
     * The height is stored here and applied to the panel's layout params each time
     * showEmotionLayout runs.
     */
    public DynamicKeyboardOperator setFunctionView(View funcView, int mEmotionFuncViewHeight) {
        mFunctionView = funcView;
        mFunctionViewHeight = mEmotionFuncViewHeight;
        return this;
    }

    public DynamicKeyboardOperator setHideKeyBoardButton(ImageView mHideKeyBoardButton) {
        mHideKeyboardButton = mHideKeyBoardButton;
        return this;
    }


    /**
     * 按下back键事件，是否拦截销毁页面事件,
     * true-是, 只隐藏键盘弹框,
     * false-否, 直接销毁activity
     */
    public boolean interceptBackPress() {
        //拦截back按键：当点击返回键时,弹框存在需要隐藏弹框,不过activity
        if (mFunctionView.isShown()) {
            // Closing the panel here does not bring the keyboard back.
            hideEmotionLayout(false);//隐藏表情布局
            return true;//true为拦截
        }
        return false;
    }

    /**
     * 显示功能布局
     */
    private void showEmotionLayout() {
        //隐藏软件盘
        hideSoftInput();

        //设置功能布局高度
        ViewGroup.LayoutParams layoutParams = mFunctionView.getLayoutParams();
        // The height is set before the panel becomes visible, so the layout pass that
        // setVisibility requests uses it.
        layoutParams.height = mFunctionViewHeight;
        //显示功能布局
        mFunctionView.setVisibility(View.VISIBLE);
    }

    public DynamicKeyboardOperator build() {
        return this;
    }

    private void hideEmotionLayout(boolean showSoftInput) {
        // Does nothing when the panel is already hidden, so showSoftInput is skipped in that case
        // too.
        if (mFunctionView.isShown()) {
            mFunctionView.setVisibility(View.GONE);
            if (showSoftInput) {
                showSoftInput();
            }
        }
    }

    //锁定内容布局的高度
    private void lockContentHeight() {
        // Assumes the content view sits in a LinearLayout; the cast throws otherwise. A weight of
        // 0 lets the fixed height apply instead of sharing the leftover space.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mContentView.getLayoutParams();
        params.height = lockContentViewHeght;
        params.weight = 0.0F;
    }

    private void unlockContentHeightDelayed() {
        mEditText.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Weight 1 lets the content fill the space left over again. Calling
                // setLayoutParams requests a new layout.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mContentView.getLayoutParams();
                params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                params.weight = 1.0F;
                mContentView.setLayoutParams(params);
            }
        }, 200L);
    }

    //编辑框获取焦点，并显示软件盘
    private void showSoftInput() {
        mEditText.requestFocus();
        // The show request is posted so that it runs after the focus request, on a later pass of
        // the view's message queue.
        mEditText.post(new Runnable() {

            @Override
            public void run() {
                mInputManager.showSoftInput(mEditText, 0);
            }
        });
    }

    private void hideSoftInput() {
        mInputManager.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

    /**
     * Reports the last keyboard callback rather than asking the input method directly.
     */
    public boolean isSoftInputShown() {
        return isKeyboardShowing;
    }
}
