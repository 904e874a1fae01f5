/*
 * Plays a raw sound resource from a service. Callers build the start intent with createIntent,
 * which stores the resource id under voice_res_id. onStartCommand reads that id, and playSound
 * replaces any current player with a new one and starts it. On Android O and later the service
 * enters the foreground with a notification and leaves it again straight away. onDestroy stops and
 * releases the last player.
 */
package com.torravel.health.system.widget;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import com.torravel.health.other.notify.NotificationBuilder;
import com.dravanex.qnble.utils.BleLog;
import com.torravel.health.R;

/**
 * 播放声音服务类
 */
public class PlaySoundService extends Service {

  public static Intent createIntent(Context context, int resId) {
    return new Intent(context, PlaySoundService.class).putExtra("voice_res_id", resId);
  }

  MediaPlayer mediaPlayer = null;


  @Override
  public IBinder onBind(Intent intent) {
    mediaPlayer = new MediaPlayer();
    return new PlaySoundBinder();
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    try {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // stopForeground(true) follows immediately and also removes the notification. Any
        // exception here is only logged, and playback still goes ahead below.
        startForeground(1, new NotificationBuilder(this).sendNotification(getString(R.string.app_name), getString(R.string.app_name), getString(R.string.app_name)));
        stopForeground(true);
      }
    } catch (Exception e) {
      e.printStackTrace();
      BleLog.error("PlaySoundService: 同步数据服务启动失败");
    }
    if (intent != null) {
      // A missing extra yields 0, which playSound ignores. A null intent plays nothing.
      playSound(intent.getIntExtra("voice_res_id", 0));
    }
    return super.onStartCommand(intent, flags, startId);
  }

  public void playSound(int resId) {
    if (resId != 0) {
      try {
        // Any existing player is released before being replaced; one that is still playing is stopped first.
        if (mediaPlayer != null) {
          if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
          }
          mediaPlayer.release();
          mediaPlayer = null;
        }
        mediaPlayer = MediaPlayer.create(getBaseContext(), resId);
        // create() has already prepared the player, so playback starts right away
        mediaPlayer.start();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (mediaPlayer != null) {
      try {
        mediaPlayer.stop();
        mediaPlayer.release();
      } catch (Exception e) {

      }
    }
  }

  public class PlaySoundBinder extends Binder {

  }
}
