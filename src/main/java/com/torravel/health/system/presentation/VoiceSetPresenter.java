/*
 * Declares the voice settings presenter: view attachment, initial data loading, and saving a
 * VoiceDataModel chosen at a given index.
 */
package com.torravel.health.system.presentation;

import com.torravel.health.base.presentation.InitDataPresenter;
import com.torravel.health.base.presentation.SetViewPresenter;
import com.torravel.health.system.model.VoiceDataModel;
import com.torravel.health.system.view.behavior.IVoiceSetView;

public interface VoiceSetPresenter extends InitDataPresenter,SetViewPresenter<IVoiceSetView> {
    void saveVoice(int index, VoiceDataModel voiceDataModel);
}
