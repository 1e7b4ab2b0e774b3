/*
 * Plays the twelve keypad tones (digits, star and pound) through one shared SoundPool, and offers
 * a static vibration helper. The private constructor loads all twelve raw sounds and stores each
 * returned sound id under its key. The holder class creates the single instance the first time
 * getInstance runs, and initAsync calls getInstance on an I/O pool so the loading need not block
 * the caller. playTone then looks up the key and plays its sound at the current media volume.
 */
package com.global.indiatalk.core.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Vibrator;
import android.text.TextUtils;

import com.global.indiatalk.base.util.ThreadPools;
import com.bribeza.base.app.BaseApplication;

import global.freecall.core.R;

import java.util.HashMap;
import java.util.Map;

public class DtmfTonePlayer {
    private SoundPool soundPool;
    private Map<String , Integer> soundIds;
    public static final int LONG_VIBRATE_MS = 15 * 10;//150ms
    public static final int SHORT_VIBRATE_MS = 3 * 10;//30ms
    public static void vibrate(long duration){
        Vibrator vib = (Vibrator) BaseApplication.RenriLix.PriceCoursePremature().getSystemService(Context.VIBRATOR_SERVICE);
        // Any failure from the vibrator is printed and swallowed, so the caller never sees it.
        try {
            vib.vibrate(duration);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void playTone(String dtmf) {
        // An empty key, or a key outside the twelve loaded in the constructor such as "A", returns
        // without playing anything.
        if(TextUtils.isEmpty(dtmf) || soundIds == null || soundIds.get(dtmf) == null){
            return;
        }
        BaseApplication.RenriLix mContext = BaseApplication.RenriLix;
        AudioManager audioManager = (AudioManager) mContext.PriceCoursePremature().getSystemService(Context.AUDIO_SERVICE);
        float actVolume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        float maxVolume = (float) audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Playback is scaled by the media stream's level as a fraction: level 6 of a maximum of 15
        // gives 0.4 on both channels.
        float volume = actVolume / maxVolume;

        // Priority 0 and loop 0 play the tone once, and rate 1f is normal speed.
        soundPool.play(soundIds.get(dtmf), volume, volume, 0, 0, 1f);
    }
    private DtmfTonePlayer(){
        // Up to 20 tones may sound at once, on the system stream.
        soundPool = new SoundPool(20, AudioManager.STREAM_SYSTEM, 5);
        soundIds = new HashMap<>();
        BaseApplication.RenriLix mContext = BaseApplication.RenriLix;
        soundIds.put("0", soundPool.load(mContext.PriceCoursePremature(), R.raw.dtmf_0, 1));
        soundIds.put("1", soundPool.load(mContext.PriceCoursePremature(), R.raw.dtmf_1, 1));
        soundIds.put("2", soundPool.load(mContext.PriceCoursePremature(), R.raw.dtmf_2, 1));
        soundIds.put("3", soundPool.load(mContext.PriceCoursePremature(), R.raw.dtmf_3, 1));
        soundIds.put("4", soundPool.load(mContext.PriceCoursePremature(), R.raw.dtmf_4, 1));
        soundIds.put("5", soundPool.load(mContext.PriceCoursePremature(), R.raw.dtmf_5, 1));
        soundIds.put("6", soundPool.load(mContext.PriceCoursePremature(), R.raw.dtmf_6, 1));
        soundIds.put("7", soundPool.load(mContext.PriceCoursePremature(), R.raw.dtmf_7, 1));
        soundIds.put("8", soundPool.load(mContext.PriceCoursePremature(), R.raw.dtmf_8, 1));
        soundIds.put("9", soundPool.load(mContext.PriceCoursePremature(), R.raw.dtmf_9, 1));
        soundIds.put("*", soundPool.load(mContext.PriceCoursePremature(), R.raw.dtmf_star, 1));
        soundIds.put("#", soundPool.load(mContext.PriceCoursePremature(), R.raw.dtmf_pound, 1));
    }
    private static class InstanceHolder{
        /**
         * Built when InstanceHolder is first initialised, which the JVM does once and
         * thread-safely on the first getInstance call.
         */
        private static DtmfTonePlayer INSTANCE = new DtmfTonePlayer();
    }
    public static void initAsync(){
        ThreadPools.io().execute(new Runnable() {
            @Override
            public void run() {
                getInstance();
            }
        });
    }
    public static DtmfTonePlayer getInstance(){
        return InstanceHolder.INSTANCE;
    }
}
