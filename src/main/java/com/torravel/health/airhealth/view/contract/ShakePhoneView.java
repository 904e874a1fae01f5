package com.torravel.health.airhealth.view.contract;

import com.torravel.health.user.model.UserModel;
import com.dravanex.tian.R;

import java.util.List;

/**
 * The shake screen (an Activity) as its presenter sees it. SOUND_IDS: the sounds of a shake, of
 * members found and of nobody found.
 */
public interface ShakePhoneView {

    int[] SOUND_IDS = {R.raw.beep, R.raw.beep, R.raw.beep};

    void onUserListLoaded(List<UserModel> users);

    /** Plays the kick animation (gif resource gifResId); its result comes back with request requestCode. */
    void openPlayGif(int requestCode, int gifResId);

    void updateKickCounts(int kickedCount, int kickingCount);
}
