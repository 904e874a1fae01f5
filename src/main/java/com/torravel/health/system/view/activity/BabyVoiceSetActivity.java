/*
 * Lets the user pick the voice used for one voice type; the launching intent supplies that type
 * along with the screen title. The presenter loads the available voices into the adapter through
 * renderVoice and reports the current choice through setVoiceSelected. Tapping a row marks it,
 * saves it through the presenter for this type and plays it. List rows are separated by a divider
 * in the list divider color, inset from the start by 20 dp.
 */
package com.torravel.health.system.view.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;

import com.torravel.health.R;
import com.torravel.health.base.view.activity.BaseActivity;
import com.torravel.health.base.view.behavior.OnItemClickListener;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.other.ui.UIUtils;
import com.torravel.health.other.umengutil.UmengUtils;
import com.torravel.health.other.widget.recyclerview.divider.LinearDivider;
import com.torravel.health.system.model.VoiceDataModel;
import com.torravel.health.system.presentation.VoiceSetPresenter;
import com.torravel.health.system.presentation.impl.VoiceSetPresenterImpl;
import com.torravel.health.system.view.adapter.BabyVoiceSetAdapter;
import com.torravel.health.system.view.behavior.IVoiceSetView;

import java.util.List;

public class BabyVoiceSetActivity extends BaseActivity implements IVoiceSetView{
    @BindView(R.id.voiceBabyRv)
    RecyclerView voiceBabyRv;
    @BindColor(R.color.list_divider_color)
    int divideColor;

    /**
     * Extra keys shared by getCallIntent and initData; both sides must use the same strings.
     */
    public static final String KEY_VOICE_TITLE = "key_voice_title";
    public static final String KEY_VOICE_TYPE = "key_voice_type";
    VoiceSetPresenter voiceSetPresenter = new VoiceSetPresenterImpl();
    SpHelper spHelper = SpHelper.getInstance();
    BabyVoiceSetAdapter babyVoiceSetAdapter;
    /**
     * Defaults to 0 and is replaced from the intent in initData; it filters which presenter
     * selections apply to this screen.
     */
    int voiceType = 0;

    public static Intent getCallIntent(Context context, String title, int voiceType){
        return new Intent(context, BabyVoiceSetActivity.class)
                .putExtra(KEY_VOICE_TITLE, title)
                .putExtra(KEY_VOICE_TYPE, voiceType);
    }

    @Override
    protected int getResId() {
        return R.layout.system_voice_set_baby;
    }

    @Override
    protected void initData() {
        UmengUtils.onEvent(this, "set_measure_voice");
        // A missing type extra yields 0, and a missing title extra yields a null caption.
        voiceType = getIntent().getIntExtra(KEY_VOICE_TYPE, 0);
        String voiceTitle = getIntent().getStringExtra(KEY_VOICE_TITLE);
        getTitleBar().setCaptionText(voiceTitle);
        voiceBabyRv.setLayoutManager(new LinearLayoutManager(getCtx()));
        voiceBabyRv.addItemDecoration(new LinearDivider.Builder()
                .setStartPadding(UIUtils.dpToPx(20.0f))
                .setColor(divideColor)
                .build());
        // The adapter is created before the presenter is attached and initialised, because
        // renderVoice and setVoiceSelected both write into it.
        babyVoiceSetAdapter = new BabyVoiceSetAdapter(this, getThemeColor());
        voiceBabyRv.setAdapter(babyVoiceSetAdapter);
        babyVoiceSetAdapter.setOnItemClickListener(new OnItemClickListener<VoiceDataModel>() {
            @Override
            public void onItemClick(int position, VoiceDataModel model) {
                // The row is marked first for immediate feedback, then saved for this voice type,
                // then played back. playVoice receives the type and the preferences helper, not
                // the tapped model.
                babyVoiceSetAdapter.setSelected(model);
                voiceSetPresenter.saveVoice(voiceType, model);
                VoiceDataModel.playVoice(getCtx(), spHelper, voiceType);
            }
        });
        voiceSetPresenter.setView(this);
        voiceSetPresenter.initData();
    }

    @Override
    protected void initThemeColor() {
        getTitleBar().initThemeColor(getThemeColor());
    }

    @Override
    public void renderVoice(List<VoiceDataModel> voiceDataModels) {
        babyVoiceSetAdapter.setModels(voiceDataModels);
    }

    @Override
    public void setVoiceSelected(int voiceType, VoiceDataModel voiceDataModel) {
        // The presenter may report selections for other voice types; only a selection matching
        // this screen's type updates the list.
        if (voiceType == this.voiceType){
            babyVoiceSetAdapter.setSelected(voiceDataModel);
        }
    }
}
