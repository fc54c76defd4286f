/*
 * Saves the audio mode, speakerphone and microphone states in init, then switches to communication
 * mode with transient voice-call focus; close puts the saved states back. The initialized flag
 * makes a repeated init or close do nothing, so close only restores values that init actually
 * saved. Until init runs, savedAudioMode holds MODE_INVALID.
 */
package org.bradarex.apprtc;

import android.content.Context;
import android.media.AudioManager;

/**
 * Puts the device audio into call mode for the length of a call and gives it back afterwards;
 * switches the speaker phone and the microphone on request.
 */
public class AppRTCAudioManager {
    private final AudioManager audioManager;
    private final Runnable onStateChangeListener;
    private boolean initialized;
    private int savedAudioMode = AudioManager.MODE_INVALID;
    private boolean savedIsSpeakerPhoneOn;
    private boolean savedIsMicrophoneMute;

    public static AppRTCAudioManager create(Context context, Runnable deviceStateChangeListener) {
        return new AppRTCAudioManager(context, deviceStateChangeListener);
    }

    private AppRTCAudioManager(Context context, Runnable deviceStateChangeListener) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        onStateChangeListener = deviceStateChangeListener;
    }

    public void init() {
        if (initialized) return;
        savedAudioMode = audioManager.getMode();
        savedIsSpeakerPhoneOn = audioManager.isSpeakerphoneOn();
        savedIsMicrophoneMute = audioManager.isMicrophoneMute();
        // Focus is requested and abandoned with the same null listener, so the two calls pair up;
        // focus loss is not reacted to here.
        audioManager.requestAudioFocus(null, AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        // Starts the call unmuted; close puts back whatever mute state was saved above.
        setMicrophoneMute(false);
        initialized = true;
    }

    public void close() {
        if (!initialized) return;
        // Restoring the speakerphone goes through the setter, so it can fire the state-change
        // listener when the value differs.
        setSpeakerphoneOn(savedIsSpeakerPhoneOn);
        setMicrophoneMute(savedIsMicrophoneMute);
        audioManager.setMode(savedAudioMode);
        audioManager.abandonAudioFocus(null);
        initialized = false;
    }

    /**
     * Both setters do nothing when the device already matches; only this one notifies the
     * listener, and only after a real change.
     */
    public void setSpeakerphoneOn(boolean on) {
        if (audioManager.isSpeakerphoneOn() == on) return;
        audioManager.setSpeakerphoneOn(on);
        if (onStateChangeListener != null) onStateChangeListener.run();
    }

    /**
     * on means muted.
     */
    public void setMicrophoneMute(boolean on) {
        if (audioManager.isMicrophoneMute() == on) return;
        audioManager.setMicrophoneMute(on);
    }
}
