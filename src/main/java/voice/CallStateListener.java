/*
 * Phone-state listener that switches the navigator between its two voice modes: from interrupt to
 * non-interrupt when a call starts, and back when the phone is idle again.
 */
package voice;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

/**
 * Silences voice guidance during a phone call and resumes it afterwards.
 */
public final class CallStateListener extends PhoneStateListener {

    public final VoiceNavigator navigator;

    public CallStateListener(VoiceNavigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public void onCallStateChanged(int state, String number) {
        // Any other state (ringing or off-hook) counts as a call.
        if (state == TelephonyManager.CALL_STATE_IDLE) {
            // Only a mode this listener switched can be restored here; other modes are left
            // untouched.
            if (navigator.voiceMode == VoiceNavigator.VOICE_MODE_NON_INTERRUPT) {
                navigator.setVoiceMode(VoiceNavigator.VOICE_MODE_INTERRUPT);
            }
        } else if (navigator.voiceMode == VoiceNavigator.VOICE_MODE_INTERRUPT) {
            navigator.setVoiceMode(VoiceNavigator.VOICE_MODE_NON_INTERRUPT);
        }
    }
}
