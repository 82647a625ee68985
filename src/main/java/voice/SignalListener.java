package voice;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

/**
 * Silences voice guidance during a phone call and resumes it afterwards.
 */
public final class SignalListener extends PhoneStateListener {

    public final VoiceNavigator navigator;

    public SignalListener(VoiceNavigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public void onCallStateChanged(int state, String number) {
        if (state == TelephonyManager.CALL_STATE_IDLE) {
            if (navigator.voiceMode == 3) {
                navigator.setVoiceMode(2);
            }
        } else if (navigator.voiceMode == 2) {
            navigator.setVoiceMode(3);
        }
    }
}
