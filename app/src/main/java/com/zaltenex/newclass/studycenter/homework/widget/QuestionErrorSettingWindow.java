/*
 * Presents a popup with one switch for an automatic setting and a close button. The switch is
 * initialised from PrefStore when the window is built and can be refreshed with
 * autoCheckoutChange. Each toggle is reported to OnSettingSelectListener, and the window itself
 * stores nothing. show sizes the window to the full screen width and 147dp high at the requested
 * gravity.
 */
package com.zaltenex.newclass.studycenter.homework.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.zaltenex.newclass.storage.PrefStore;
import com.zaltenex.newclass.widget.PopupDialog;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.studycenter.R;

public class QuestionErrorSettingWindow extends PopupDialog{
    private static final String TAG = QuestionErrorSettingWindow.class.getSimpleName();

    public QuestionErrorSettingWindow(Context context) {
        super(context);
        setupView();
    }

    /**
     * Set only after construction, so the initial setChecked in setupView reaches no listener.
     */
    private OnSettingSelectListener onSettingSelectListener;
    private  Switch autoQusetionSwitch;
    private void setupView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View parentView = inflater.inflate(R.layout.window_homework_error_setting, null);
        setContentView(parentView);
        autoQusetionSwitch = (Switch) parentView.findViewById(R.id.auto_qusetion_switch);
        parentView.findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        
        autoQusetionSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (onSettingSelectListener != null){
                    onSettingSelectListener.onSelectChange(isChecked);
                }
            }
        });

        // Called after the checked-change listener is attached; a later call made with a listener
        // set fires onSelectChange when the stored value differs from the switch's current state.
        autoCheckoutChange();

        // Touching outside the window dismisses it.
        setCanceledOnTouchOutside(true);
    }

    public void autoCheckoutChange(){
        if (autoQusetionSwitch != null) {
            autoQusetionSwitch.setChecked(PrefStore.getInstance().getCSProTopicSetAutoSetting());
        }
    }

    @Override
    protected void onShow() {

    }

    @Override
    protected void onDismiss() {

    }

    @Override
    public void show(int gravity) {
        // The width takes the inherited mScreenWidth and the height is 147dp converted to pixels;
        // gravity is applied to the window again after super.show.
        super.show(gravity);
        WindowManager.LayoutParams p = mWindow.getAttributes();
        p.width = mScreenWidth;
        p.height = DisplayUtils.dip2px(getContext(),147);
        mWindow.setAttributes(p);
        mWindow.setGravity(gravity);
    }

    public void setOnSettingSelectListener(OnSettingSelectListener onSettingSelectListener) {
        this.onSettingSelectListener = onSettingSelectListener;
    }

    /**
     * Receives the switch's new checked state on every change.
     */
    public interface OnSettingSelectListener {
        void onSelectChange(boolean autoSet);
    }
}
