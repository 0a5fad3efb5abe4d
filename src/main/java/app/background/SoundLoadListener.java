/*
 * Handles SoundPool's load-complete callback for the activity's notification sound, updating the
 * activity's soundId or releasing its pool.
 */
package app.background;

import android.media.AudioManager;
import android.media.SoundPool;

import com.iiwey.dashcam.MainActivity;

/**
 * SoundPool 加载完成回调：只处理 Activity 当前持有的 SoundPool。加载失败时释放它；成功时记录声音 ID，
 * 并且仅在铃声模式为正常（手机未静音/未振动）时立即播放一次。
 */
public final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
  public final MainActivity activity;
  public final AudioManager audioManager;

  public SoundLoadListener(MainActivity activity, AudioManager audioManager) {
    this.activity = activity;
    this.audioManager = audioManager;
  }

  @Override
  public final void onLoadComplete(SoundPool pool, int sampleId, int status) {
    // Reference comparison ignores callbacks from a pool the activity has since replaced or
    // released, so a late load neither overwrites soundId nor releases the current pool.
    if (activity.soundPool != pool)
      return;
    if (0 != status) {
      activity.releaseSoundPool();
      return;
    }
    activity.soundId = sampleId;

    if (AudioManager.RINGER_MODE_NORMAL == audioManager.getRingerMode()) {
      int priority = 1;
      float left = 1.0F;
      float right = 1.0F;
      float rate = 1.0F;

      // Full volume on both channels, priority 1, no loop (0) and normal rate 1.0.
      pool.play(sampleId, left, right, priority, 0, rate);
    }
  }
}
