/*
 * Voice settings view that draws the voice list and marks the model at a given position as
 * selected.
 */
package com.torravel.health.system.view.behavior;

import com.torravel.health.system.model.VoiceDataModel;

import java.util.List;

public interface IVoiceSetView {
    void renderVoice(List<VoiceDataModel> models);

    void setVoiceSelected(int position, VoiceDataModel dataModel);
}
