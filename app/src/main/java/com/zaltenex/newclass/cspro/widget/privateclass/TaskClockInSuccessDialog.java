package com.zaltenex.newclass.cspro.widget.privateclass;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import com.lorlanex.android.studycenter.databinding.CsproTaskClockInSuccessDialogBinding;

/**
 * Shown on the first punch card (打卡) of the day, from a plan task, an autonomy task or the video screen: a tip and
 * "继续学习", which closes it. Over the player (fromVideo) the tip says the video was punched.
 */
public class TaskClockInSuccessDialog extends Dialog {

    public TaskClockInSuccessDialog(Context context) {
        this(context, false);
    }

    public TaskClockInSuccessDialog(Context context, boolean fromVideo) {
        super(context);
        CsproTaskClockInSuccessDialogBinding binding = CsproTaskClockInSuccessDialogBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.tvClockInSuccessTips.setText(fromVideo ? "视频打卡成功，今日学习已记录" : "打卡成功，今日学习已记录");
        binding.tvContinueStudy.setText("继续学习");
        binding.tvContinueStudyBg.setOnClickListener(v -> dismiss());
        binding.tvContinueStudy.setOnClickListener(v -> dismiss());
    }
}
