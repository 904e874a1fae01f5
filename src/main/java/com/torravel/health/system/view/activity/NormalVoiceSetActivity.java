/*
 * Shows the current voice choice for weight gain, steady weight and weight loss, and opens
 * BabyVoiceSetActivity to change each one. The three TextViews get the same placeholder text in
 * initData. The presenter then reports each stored choice through setVoiceSelected, which writes
 * voiceName into the matching view. onResume asks the presenter again, so a choice changed on the
 * opened screen shows when the user comes back. renderVoice does nothing.
 */
package com.torravel.health.system.view.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torravel.health.R;
import com.torravel.health.base.view.activity.BaseActivity;
import com.torravel.health.other.umengutil.UmengUtils;
import com.torravel.health.system.model.VoiceDataModel;
import com.torravel.health.system.presentation.VoiceSetPresenter;
import com.torravel.health.system.presentation.impl.VoiceSetPresenterImpl;
import com.torravel.health.system.view.behavior.IVoiceSetView;

import java.util.List;

/**
 * Description：正常模式
 * <p/>
 */
public class NormalVoiceSetActivity extends BaseActivity implements IVoiceSetView {

    /**
     * Created with the activity and linked to this view in initData before initData is first
     * called on it.
     */
    VoiceSetPresenter voiceSetPresenter = new VoiceSetPresenterImpl();

    @BindView(R.id.add_voice_choice)
    TextView addVoiceChoice;
    @BindView(R.id.reduce_voice_choice)
    TextView reduceVoiceChoice;
    @BindView(R.id.steady_voice_choice)
    TextView steadyVoiceChoice;

    @Override
    protected int getResId() {
        return R.layout.system_voice_set_normal;
    }

    @Override
    protected void initData() {
        UmengUtils.onEvent(this, "set_measure_voice");
        getTitleBar().setCaptionText("正常模式");
        // All three rows start with the same placeholder until setVoiceSelected replaces it.
        addVoiceChoice.setText("百感交集");
        reduceVoiceChoice.setText("百感交集");
        steadyVoiceChoice.setText("百感交集");

        voiceSetPresenter.setView(this);
        voiceSetPresenter.initData();


    }

    @Override
    public void renderVoice(List<VoiceDataModel> itemList) {

    }

    @Override
    protected void initThemeColor() {
        getTitleBar().initThemeColor(getThemeColor());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen returns to the front, including after BabyVoiceSetActivity
        // closes.
        voiceSetPresenter.initData();

    }

    @OnClick(R.id.weight_add_type)
    public void OnClickAddWeight() {
        // Each row passes its own caption and VoiceDataModel type constant. setVoiceSelected later
        // uses the same constants to pick which TextView to update.
        startActivity(BabyVoiceSetActivity.getCallIntent(NormalVoiceSetActivity.this, "体重增加", VoiceDataModel.VOICE_TYPE_ADD));
    }

    @OnClick(R.id.weight_steady_type)
    public void OnClickSteadyWeight() {
        startActivity(BabyVoiceSetActivity.getCallIntent(NormalVoiceSetActivity.this, "体重稳定", VoiceDataModel.VOICE_TYPE_STEADY));

    }

    @OnClick(R.id.weight_reduce_type)
    public void OnClickReduceWeight() {
        startActivity(BabyVoiceSetActivity.getCallIntent(NormalVoiceSetActivity.this, "体重减少", VoiceDataModel.VOICE_TYPE_REDUCE));

    }

    @Override
    public void setVoiceSelected(int type, VoiceDataModel voiceDataModel) {

        // A type other than the three constants matches no case and changes nothing.
        switch (type) {
            case VoiceDataModel.VOICE_TYPE_ADD:
                addVoiceChoice.setText(voiceDataModel.voiceName);
                break;
            case VoiceDataModel.VOICE_TYPE_STEADY:
                steadyVoiceChoice.setText(voiceDataModel.voiceName);

                break;
            case VoiceDataModel.VOICE_TYPE_REDUCE:
                reduceVoiceChoice.setText(voiceDataModel.voiceName);

                break;
        }


    }
}
