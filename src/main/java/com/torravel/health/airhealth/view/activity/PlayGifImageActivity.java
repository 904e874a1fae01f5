/*
 * Plays a sound and a GIF, then closes itself. initData reads back the GIF resource id and the
 * code written by createIntent and starts PlaySoundService with a fixed raw sound. It then loads
 * the GIF as a GifDrawable and finishes with RESULT_CANCELED when the animation listener reports a
 * completed loop.
 */
package com.torravel.health.airhealth.view.activity;

import android.content.Context;
import android.content.Intent;

import butterknife.BindView;

import com.torravel.health.base.view.activity.BaseActivity;
import com.torravel.health.system.widget.PlaySoundService;
import com.dravanex.tian.R;

import java.io.IOException;

import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class PlayGifImageActivity extends BaseActivity {
    @BindView(R.id.giv)
    GifImageView gifImageView;
    int resId;
    int code;

    /**
     * Puts the GIF resource id and a code into the extras that initData reads back.
     */
    public static Intent createIntent(Context context, int code, int resId) {
        return new Intent(context, PlayGifImageActivity.class)
                .putExtra("code", code).putExtra("res_id", resId);
    }

    @Override
    protected int getResId() {
        return R.layout.play_gifimage_activity;
    }

    @Override
    protected void initData() {
        // If an extra is missing, its value falls back to 0.
        resId = getIntent().getIntExtra("res_id", 0);
        code = getIntent().getIntExtra("code", 0);
        startService(PlaySoundService.createIntent(this, R.raw.shake_kicking_voice));
        GifDrawable gifFromResource = null;
        try {
            gifFromResource = new GifDrawable(getContext().getResources().openRawResourceFd(resId));
            gifImageView.setImageDrawable(gifFromResource);
            gifFromResource.addAnimationListener(new AnimationListener() {
                @Override
                public void onAnimationCompleted(int loopNumber) {
                    setResult(RESULT_CANCELED);
                    finish();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }

        // If opening or decoding the resource threw, the drawable is still null and the screen
        // closes at once rather than staying empty. A recycled drawable is handled the same way.
        if (gifFromResource == null || gifFromResource.isRecycled()) {
            finish();
        }
    }


}
