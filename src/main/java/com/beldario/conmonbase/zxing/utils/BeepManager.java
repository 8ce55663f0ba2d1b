/*
 * Signals a successful scan with a short beep and a vibration. The beep plays only in normal
 * ringer mode, using a ToneGenerator that is created on first use and kept until close() releases
 * it. The vibration depends only on the VIBRATE permission, so it also fires in silent and vibrate
 * modes.
 */
package com.beldario.conmonbase.zxing.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Vibrator;

import com.beldario.conmonbase.util.Logger;

/**
 * 扫码成功时的提示：响铃模式为正常时“嘀”一声，应用有震动权限时再震动一下。
 */
public class BeepManager {

    private static final String TAG = BeepManager.class.getSimpleName();
    /**
     * ToneGenerator volume, on its 0–100 scale.
     */
    private static final int BEEP_VOLUME = 80;
    private static final int BEEP_DURATION_MS = 150;
    private static final long VIBRATE_DURATION_MS = 200L;

    private final Activity activity;
    /**
     * Null until the first beep, after close(), or if creating it failed.
     */
    private ToneGenerator toneGenerator;

    public BeepManager(Activity activity) {
        this.activity = activity;
        // 音量键调节的是提示音所在的媒体音量
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    public synchronized void playBeepSoundAndVibrate() {
        AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // Silent and vibrate ringer modes skip the tone but still reach the vibration below.
        if (audioManager != null && audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            if (toneGenerator == null) {
                try {
                    // If this throws, the field stays null and the next call tries again.
                    toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, BEEP_VOLUME);
                } catch (RuntimeException e) {
                    // 部分设备没有可用的音频输出
                    Logger.w(TAG, "ToneGenerator unavailable: " + e);
                }
            }
            if (toneGenerator != null) {
                // startTone returns at once; the tone stops by itself after 150 ms.
                toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, BEEP_DURATION_MS);
            }
        }
        // Checking first means a missing permission skips the vibration instead of throwing.
        if (activity.checkCallingOrSelfPermission(Manifest.permission.VIBRATE) == PackageManager.PERMISSION_GRANTED) {
            Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(VIBRATE_DURATION_MS);
            }
        }
    }

    /**
     * 释放提示音资源，页面暂停时调用。
     */
    public synchronized void close() {
        if (toneGenerator != null) {
            toneGenerator.release();
            // Clearing the field lets the next beep create a fresh generator.
            toneGenerator = null;
        }
    }
}
