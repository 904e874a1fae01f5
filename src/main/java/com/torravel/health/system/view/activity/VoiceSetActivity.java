/*
 * A menu with two rows, each opening its own voice settings screen. The layout is bound from the
 * content frame's first child, and each row gets its own click listener.
 */
package com.torravel.health.system.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.torravel.health.R;
import com.torravel.health.base.view.activity.BaseActivity;
import com.torravel.health.databinding.SystemVoiceSetActivityBinding;
import com.torravel.health.system.model.VoiceDataModel;

/**
 * Voice prompt settings: one entry for the weigh-in prompts (increase, steady, decrease) and one
 * for the baby prompt.
 */
public class VoiceSetActivity extends BaseActivity {

    public static Intent getCallIntent(Context context) {
        return new Intent(context, VoiceSetActivity.class);
    }

    @Override
    protected int getResId() {
        return R.layout.system_voice_set_activity;
    }

    @Override
    protected void initData() {
        getTitleBar().setCaptionText("语音设置");
        View root = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        SystemVoiceSetActivityBinding binding = SystemVoiceSetActivityBinding.bind(root);
        binding.lNormalVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Normal voices open their screen with a bare Intent and no extras.
                startActivity(new Intent(getCtx(), NormalVoiceSetActivity.class));
            }
        });
        binding.lBabyVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Baby voices open BabyVoiceSetActivity through its getCallIntent, with a caption
                // and VOICE_TYPE_BABY as the voice type.
                startActivity(BabyVoiceSetActivity.getCallIntent(getCtx(), "宝宝语音", VoiceDataModel.VOICE_TYPE_BABY));
            }
        });
    }

    @Override
    protected void initThemeColor() {
        getTitleBar().initThemeColor(getThemeColor());
    }
}
