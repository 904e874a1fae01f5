/*
 * Presenter for choosing voices. It lists every entry of VoiceDataModel.resourceMap as a voice,
 * then reads from preferences the voice saved for each of the four types (add, steady, reduce,
 * baby) and marks it selected in the view. Saving a choice is left to VoiceDataModel.saveToSp with
 * a position. setView must come first.
 */
package com.torravel.health.system.presentation.impl;

import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.system.model.VoiceDataModel;
import com.torravel.health.system.presentation.VoiceSetPresenter;
import com.torravel.health.system.view.behavior.IVoiceSetView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class VoiceSetPresenterImpl implements VoiceSetPresenter {

    IVoiceSetView voiceSetView;
    SpHelper spHelper = SpHelper.getInstance();

    @Override
    public void setView(IVoiceSetView iVoiceSetView) {
        this.voiceSetView = iVoiceSetView;
    }

    /**
     * resourceMap.get returns null for a name that is not a key.
     */
    VoiceDataModel buildVoiceModel(String voiceName) {
        VoiceDataModel voiceDataModel = new VoiceDataModel();
        voiceDataModel.voiceName = voiceName;
        voiceDataModel.voicePath = VoiceDataModel.resourceMap.get(voiceName);
        return voiceDataModel;
    }

    @Override
    public void initData() {
        List<VoiceDataModel> voiceDataModels = new ArrayList<>();
        // The voices appear in the map's iteration order, and the first of them is the fallback in
        // getModel.
        Set<Map.Entry<String, Integer>> entrySet = VoiceDataModel.resourceMap.entrySet();
        for (Map.Entry<String, Integer> entry : entrySet) {
            VoiceDataModel voiceDataModel = new VoiceDataModel();
            voiceDataModel.voiceName = entry.getKey();
            voiceDataModel.voicePath = entry.getValue();
            voiceDataModels.add(voiceDataModel);
        }

        voiceSetView.renderVoice(voiceDataModels);

        // Each type falls back to the same default name when nothing has been saved for it.
        String addVoiceName = spHelper.getString("voice_add_name", "百感交集", true);
        String steadyVoiceName = spHelper.getString("voice_steady_name", "百感交集", true);
        String reduceVoiceName = spHelper.getString("voice_reduce_name", "百感交集", true);
        String babyVoiceName = spHelper.getString("voice_baby_name", "百感交集", true);

        voiceSetView.setVoiceSelected(VoiceDataModel.VOICE_TYPE_ADD, getModel(voiceDataModels, addVoiceName));
        voiceSetView.setVoiceSelected(VoiceDataModel.VOICE_TYPE_STEADY, getModel(voiceDataModels, steadyVoiceName));
        voiceSetView.setVoiceSelected(VoiceDataModel.VOICE_TYPE_REDUCE, getModel(voiceDataModels, reduceVoiceName));
        voiceSetView.setVoiceSelected(VoiceDataModel.VOICE_TYPE_BABY, getModel(voiceDataModels, babyVoiceName));
    }

    /**
     * A linear search where the first name match wins. An unknown name falls back to the first
     * voice, and an empty list throws IndexOutOfBoundsException.
     */
    VoiceDataModel getModel(List<VoiceDataModel> models, String name) {
        for (VoiceDataModel voiceDataModel : models) {
            if (voiceDataModel.voiceName.equals(name)) {
                return voiceDataModel;
            }
        }
        return models.get(0);
    }

    @Override
    public void saveVoice(int pos, VoiceDataModel voiceDataModel) {
        voiceDataModel.saveToSp(spHelper, pos);
    }
}
