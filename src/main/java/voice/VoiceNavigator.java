/*
 * Turns navigation events into spoken announcements made of queued raw audio resource ids. Route
 * and GPS callbacks, plus a few fixed events, feed announceStep or single event clips into the
 * shared queue, and flushQueue hands that queue to the AudioPlayer as a fresh playlist.
 * announceStep queues an optional distance clip and an action clip, then sets announceThreshold so
 * that onRouteProgress fires the next announcement once the truncated remaining distance drops
 * below it. voiceMode is written by start, the preference watcher and setVoiceMode, and it decides
 * whether a flush plays its clips or discards them. start must run before any event arrives,
 * because it creates the player and queue and only then registers this instance; stop silences the
 * player and removes those registrations.
 */
package voice;

import app.location.LocationCallback;
import app.location.LocationFix;
import app.location.LocationProvider;
import app.location.LocationTracker;
import app.navigation.NavigationListener;
import app.navigation.NavigationManager;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.pribeza.egerut.R;
import com.pribeza.egerut.model.Address;

import app.state.NavigationStateHelper;
import app.route.NavAction;
import app.route.Route;
import util.DistanceUtil;
import lifecycle.ComponentLifecycle;

import java.util.LinkedList;

/**
 * The listener registrations happen in start and are removed in stop, so every callback below
 * relies on the fields that start creates before registering.
 */
public final class VoiceNavigator implements ComponentLifecycle, NavigationListener, LocationCallback, SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Receives a new playlist and PlaybackTask on each flush in interrupting mode; it is created
     * in start, so setVoiceMode with a stopping mode, stop, or a playing flush called before start
     * would hit a null player.
     */
    public AudioPlayer player;

    /**
     * Mode of voice navigation: off, interrupting or non-interrupting.
     */
    public int voiceMode;

    /**
     * Internal queue for announcement ids.
     */
    public LinkedList<Integer> queue;

    /**
     * Remaining distance, threshold for the next announcement.
     */
    public float announceThreshold;

    /**
     * Telephone manager listening for call state changes.
     */
    public TelephonyManager telephony;

    /**
     * Listener for call state changes.
     */
    public CallStateListener callStateListener;

    /**
     * Builds every field before any listener is registered, because the first navigation or
     * location callback goes straight into announceStep or flushQueue, and both use queue and
     * player.
     */
    @Override
    public void start(Context context) {
        player = new AudioPlayer(context);
        // A fresh, empty queue; flushQueue copies it out and clears it each time, so between calls
        // it only holds the ids added by the event being handled.
        queue = new LinkedList<>();
        // Looked up on every API level, although the listen calls in start and stop are its only
        // uses here and both sit behind the same SDK check.
        telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Created on every API level, but only attached to telephony by the guarded listen call
        // further down.
        callStateListener = new CallStateListener(this);

        // Check for the preferences and register the watcher
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // The watcher is registered before the initial read, and it maps the preference to a mode
        // exactly as the lines below do, so either order leaves voiceMode matching the stored
        // value.
        preferences.registerOnSharedPreferenceChangeListener(this);
        // The true default means a key that was never written counts as enabled, giving
        // interrupting mode. The preference only ever chooses between interrupting and off;
        // non-interrupting mode is reachable only through setVoiceMode.
        if (preferences.getBoolean("voiceNavigation", true)) {
            voiceMode = VOICE_MODE_INTERRUPT;
        } else {
            voiceMode = VOICE_MODE_OFF;
        }

        // Only GPS is subscribed, and onProviderSelected also checks for GPS. Any other provider
        // passed to it is ignored.
        LocationTracker.INSTANCE.addListener(this, LocationProvider.GPS);
        // Added only after queue and player exist, since any route callback delivered from here on
        // can reach announceStep and flushQueue.
        NavigationManager.INSTANCE.listeners.add(this);

        // The call-state listener is registered only below Android 12 (API 31), where
        // TelephonyManager.listen with a PhoneStateListener is deprecated. On newer versions
        // callStateListener gets no call-state events from this class.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            // Pairs with the LISTEN_NONE call in stop, which is guarded by the same SDK check, so
            // the listener is detached on exactly the API levels where it was attached.
            telephony.listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    /**
     * Silences playback first, then removes each registration start made. The fields are left in
     * place, so a callback that still arrives finds a queue and player, and with voiceMode now OFF
     * its flush just drops the clips.
     */
    @Override
    public void stop(Context context) {
        // Going through setVoiceMode rather than assigning the field also stops the current
        // playback; OFF then keeps every later flush from playing.
        setVoiceMode(VOICE_MODE_OFF);

        // The default SharedPreferences for the same context is the one start registered with, so
        // this removes that registration.
        PreferenceManager.getDefaultSharedPreferences(context).unregisterOnSharedPreferenceChangeListener(this);
        LocationTracker.INSTANCE.removeListener(this, LocationProvider.GPS);
        NavigationManager.INSTANCE.listeners.remove(this);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            telephony.listen(callStateListener, PhoneStateListener.LISTEN_NONE);
        }
    }

    /**
     * Route recalculation queues nothing here; the spoken replanning notice comes from
     * onRouteUpdateRequested instead.
     */
    @Override
    public void onRecalculating() {}

    /**
     * The three modes are plain ints; voiceMode holds 0 until start runs, which matches none of
     * them. Only VOICE_MODE_INTERRUPT lets flushQueue play anything.
     */
    private static final int VOICE_MODE_OFF = 1;

    /**
     * The preference maps enabled to this mode; it is the only mode in which flushQueue stops the
     * current clip and starts the newly queued playlist.
     */
    static final int VOICE_MODE_INTERRUPT = 2;

    /**
     * Within this class it can only be set through setVoiceMode. It stops the current clip just as
     * OFF does, and because flushQueue plays only in interrupting mode, clips flushed while it is
     * active are discarded.
     */
    static final int VOICE_MODE_NON_INTERRUPT = 3;

    /**
     * Accepts any int without checking it; a value other than the three constants neither stops
     * the player nor lets flushQueue play.
     */
    public void setVoiceMode(final int mode) {
        this.voiceMode = mode;

        // stop flow immediately
        if (voiceMode == VOICE_MODE_OFF || voiceMode == VOICE_MODE_NON_INTERRUPT) {
            // Switching to interrupting mode leaves the current clip running; the next flush stops
            // it anyway before it starts the new playlist.
            player.stop();
        }
    }

    /**
     * Handle location change events.
     */
    @Override
    public void onProviderSelected(LocationProvider provider) {
        // Each time GPS is selected while the manager's state equals 4, the current step is
        // announced again from the manager's own route, which also resets announceThreshold from
        // the distance at that moment.
        if (provider == LocationProvider.GPS && NavigationManager.INSTANCE.state == 4) {
            announceStep(NavigationManager.INSTANCE.route);
        }
    }

    /**
     * A provider reset queues nothing, and any playback already started keeps running.
     */
    @Override
    public void onProviderReset() {}

    /**
     * Location updates delivered here are ignored; distance-based announcements are driven by
     * onRouteProgress, which reads the distance from the route.
     */
    @Override
    public void onLocation(LocationFix location, LocationProvider provider) {}

    /**
     * announceStep always reads offset 0 of the route, so when skipped is 0 the silence check and
     * the spoken step use the same segment. Example: with skipped 2, the check reads
     * getSegment(-2, false) while the clips still come from offset 0.
     */
    @Override
    public void onRouteAdvanced(Route route, int skipped) {
        // Check current state and give a verbal cue when skipping the next turn(s)
        if (!NavAction.isSilent(route.getSegment(-skipped, false).actionType)) {
            // This announces the current step unless NavAction.isSilent is true for the maneuver of
            // the step looked up with offset -skipped. The distance and action clips come from the
            // route as it now stands.
            announceStep(route);
        }
    }

    /**
     * Flushing right away means that in interrupting mode the replanning clip cuts off any
     * announcement in progress; in any other mode the clip is dropped instead of being kept for
     * later.
     */
    @Override
    public void onRouteUpdateRequested() {
        // Re-planning occurred, notify user
        queue.add(R.raw.event_replanning_short);
        flushQueue();
    }

    /**
     * announceThreshold is 0.0f until the first announceStep, so before then no progress event can
     * trigger an announcement unless the truncated distance is negative.
     */
    @Override
    public void onRouteProgress(Route route) {
        // Remaining distance less than required for the next stage, start playback
        if ((int) route.getNextDistance() < announceThreshold) {
            // The cast truncates, so 450.9 m becomes 450, which is not below a 450.0 threshold.
            // Example chain: an announcement at 2000 m sets 1000.0; progress at 999.6 truncates to
            // 999 and announces, setting 499.0; then 498 sets 249.0, 248 sets 124.0, and 123
            // disables the threshold.
            announceStep(route);
        }
    }

    @Override
    public void onRouteCalculated(Route route, boolean started) {
        // When started is false, the first step of the route is announced at once and the
        // threshold is reset from it; when true, nothing is queued and the previous threshold
        // stays in force for onRouteProgress.
        if (!started) {
            announceStep(route);
        }
    }

    @Override
    public void onRouteCleared() {
        // The finished clip goes through the same flush, so in interrupting mode it replaces
        // whatever is still playing, and in other modes it is never heard.
        queue.add(R.raw.event_navigation_finished);
        flushQueue();
    }

    @Override
    public void onDestinationSet(Address address) {}

    /**
     * Hands the queued announcements to the player when interrupting voice mode is active,
     * otherwise they are dropped.
     */
    public void flushQueue() {
        // Take over the queued announcements and clear the queue
        LinkedList<Integer> old = new LinkedList<>(queue);
        // Copying before clearing gives the player a list of its own, so clearing or refilling
        // queue afterwards cannot change a playlist that was already handed over.
        queue.clear();

        // In OFF, non-interrupting or any unknown mode the copy is simply abandoned, so clips
        // queued while voice is off are never played later.
        if (voiceMode == VOICE_MODE_INTERRUPT) {
            // Stopping first ends the current clip before the playlist and task are swapped; play
            // is called only after both have been assigned.
            player.stop();
            player.playlist = old;
            // Each flush gets a fresh PlaybackTask bound to the player. An empty playlist still
            // goes through stop, task creation and play, so in interrupting mode an event that
            // queued nothing still silences the current clip.
            player.task = new PlaybackTask(player);
            player.play();
        }
    }

    /**
     * Respond to changes of the voice navigation preference
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Other keys fail this equals check and leave voiceMode unchanged; calling equals on the
        // literal also keeps a null key from throwing.
        if ("voiceNavigation".equals(key)) {
            // The field is assigned directly rather than through setVoiceMode, so turning the
            // preference off does not stop a clip already playing; it only makes later flushes
            // discard their clips. Any change to this key also overwrites a non-interrupting mode
            // set through setVoiceMode.
            if (sharedPreferences.getBoolean("voiceNavigation", true)) {
                voiceMode = VOICE_MODE_INTERRUPT;
            } else {
                voiceMode = VOICE_MODE_OFF;
            }
        }
    }

    /**
     * Announce next navigation step according to status of previous events.
     */
    public void announceStep(Route route) {
        // Sequence of announcements
        int maneuver = route.getSegment(0, false).actionType;
        // The distance decision above uses the getSegment(0, false) action, but the action clip below
        // is chosen from this getSegment(0, true) action. Changing one lookup does not change the
        // other.
        int nextManeuver = route.getSegment(0, true).actionType;
        // This truncated value drives the 200 m test, roundDistance and the next threshold.
        // Example: 199.8 m becomes 199, so a maneuver that is neither silent nor the arrival gets
        // no distance clip.
        int distance = (int) route.getNextDistance();

        // Determines the distance to play
        if ((NavAction.isSilent(maneuver)) || (maneuver == NavAction.ARRIVAL.code) || (distance >= 200)) {
            // The distance clip is queued when the maneuver is silent, is the arrival, or is at
            // least 200 m away. Example: a turn at 150 m queues only the action clip, while the
            // same turn at 250 m queues a distance clip followed by the action clip.
            try {
                int resource;

                // roundDistance must return one of the case keys below exactly: 1 to 100 in steps
                // of 1, 110 to 990 in steps of 10, 1000 to 9900 in steps of 100, and 10000 to
                // 249000 in steps of 1000. Any other result, including 0, a negative value or an
                // off-step number such as 105, reaches the default branch.
                int rounded = DistanceUtil.roundDistance(distance);
                // Maps the rounded number to a raw resource id; the m_ clips cover keys below 1000
                // and the km_ clips cover keys from 1000 up.
                switch (rounded) {
                    case 1: resource = R.raw.m_1; break;
                    case 2: resource = R.raw.m_2; break;
                    case 3: resource = R.raw.m_3; break;
                    case 4: resource = R.raw.m_4; break;
                    case 5: resource = R.raw.m_5; break;
                    case 6: resource = R.raw.m_6; break;
                    case 7: resource = R.raw.m_7; break;
                    case 8: resource = R.raw.m_8; break;
                    case 9: resource = R.raw.m_9; break;
                    case 10: resource = R.raw.m_10; break;
                    case 11: resource = R.raw.m_11; break;
                    case 12: resource = R.raw.m_12; break;
                    case 13: resource = R.raw.m_13; break;
                    case 14: resource = R.raw.m_14; break;
                    case 15: resource = R.raw.m_15; break;
                    case 16: resource = R.raw.m_16; break;
                    case 17: resource = R.raw.m_17; break;
                    case 18: resource = R.raw.m_18; break;
                    case 19: resource = R.raw.m_19; break;
                    case 20: resource = R.raw.m_20; break;
                    case 21: resource = R.raw.m_21; break;
                    case 22: resource = R.raw.m_22; break;
                    case 23: resource = R.raw.m_23; break;
                    case 24: resource = R.raw.m_24; break;
                    case 25: resource = R.raw.m_25; break;
                    case 26: resource = R.raw.m_26; break;
                    case 27: resource = R.raw.m_27; break;
                    case 28: resource = R.raw.m_28; break;
                    case 29: resource = R.raw.m_29; break;
                    case 30: resource = R.raw.m_30; break;
                    case 31: resource = R.raw.m_31; break;
                    case 32: resource = R.raw.m_32; break;
                    case 33: resource = R.raw.m_33; break;
                    case 34: resource = R.raw.m_34; break;
                    case 35: resource = R.raw.m_35; break;
                    case 36: resource = R.raw.m_36; break;
                    case 37: resource = R.raw.m_37; break;
                    case 38: resource = R.raw.m_38; break;
                    case 39: resource = R.raw.m_39; break;
                    case 40: resource = R.raw.m_40; break;
                    case 41: resource = R.raw.m_41; break;
                    case 42: resource = R.raw.m_42; break;
                    case 43: resource = R.raw.m_43; break;
                    case 44: resource = R.raw.m_44; break;
                    case 45: resource = R.raw.m_45; break;
                    case 46: resource = R.raw.m_46; break;
                    case 47: resource = R.raw.m_47; break;
                    case 48: resource = R.raw.m_48; break;
                    case 49: resource = R.raw.m_49; break;
                    case 50: resource = R.raw.m_50; break;
                    case 51: resource = R.raw.m_51; break;
                    case 52: resource = R.raw.m_52; break;
                    case 53: resource = R.raw.m_53; break;
                    case 54: resource = R.raw.m_54; break;
                    case 55: resource = R.raw.m_55; break;
                    case 56: resource = R.raw.m_56; break;
                    case 57: resource = R.raw.m_57; break;
                    case 58: resource = R.raw.m_58; break;
                    case 59: resource = R.raw.m_59; break;
                    case 60: resource = R.raw.m_60; break;
                    case 61: resource = R.raw.m_61; break;
                    case 62: resource = R.raw.m_62; break;
                    case 63: resource = R.raw.m_63; break;
                    case 64: resource = R.raw.m_64; break;
                    case 65: resource = R.raw.m_65; break;
                    case 66: resource = R.raw.m_66; break;
                    case 67: resource = R.raw.m_67; break;
                    case 68: resource = R.raw.m_68; break;
                    case 69: resource = R.raw.m_69; break;
                    case 70: resource = R.raw.m_70; break;
                    case 71: resource = R.raw.m_71; break;
                    case 72: resource = R.raw.m_72; break;
                    case 73: resource = R.raw.m_73; break;
                    case 74: resource = R.raw.m_74; break;
                    case 75: resource = R.raw.m_75; break;
                    case 76: resource = R.raw.m_76; break;
                    case 77: resource = R.raw.m_77; break;
                    case 78: resource = R.raw.m_78; break;
                    case 79: resource = R.raw.m_79; break;
                    case 80: resource = R.raw.m_80; break;
                    case 81: resource = R.raw.m_81; break;
                    case 82: resource = R.raw.m_82; break;
                    case 83: resource = R.raw.m_83; break;
                    case 84: resource = R.raw.m_84; break;
                    case 85: resource = R.raw.m_85; break;
                    case 86: resource = R.raw.m_86; break;
                    case 87: resource = R.raw.m_87; break;
                    case 88: resource = R.raw.m_88; break;
                    case 89: resource = R.raw.m_89; break;
                    case 90: resource = R.raw.m_90; break;
                    case 91: resource = R.raw.m_91; break;
                    case 92: resource = R.raw.m_92; break;
                    case 93: resource = R.raw.m_93; break;
                    case 94: resource = R.raw.m_94; break;
                    case 95: resource = R.raw.m_95; break;
                    case 96: resource = R.raw.m_96; break;
                    case 97: resource = R.raw.m_97; break;
                    case 98: resource = R.raw.m_98; break;
                    case 99: resource = R.raw.m_99; break;
                    case 100: resource = R.raw.m_100; break;
                    case 110: resource = R.raw.m_110; break;
                    case 120: resource = R.raw.m_120; break;
                    case 130: resource = R.raw.m_130; break;
                    case 140: resource = R.raw.m_140; break;
                    case 150: resource = R.raw.m_150; break;
                    case 160: resource = R.raw.m_160; break;
                    case 170: resource = R.raw.m_170; break;
                    case 180: resource = R.raw.m_180; break;
                    case 190: resource = R.raw.m_190; break;
                    case 200: resource = R.raw.m_200; break;
                    case 210: resource = R.raw.m_210; break;
                    case 220: resource = R.raw.m_220; break;
                    case 230: resource = R.raw.m_230; break;
                    case 240: resource = R.raw.m_240; break;
                    case 250: resource = R.raw.m_250; break;
                    case 260: resource = R.raw.m_260; break;
                    case 270: resource = R.raw.m_270; break;
                    case 280: resource = R.raw.m_280; break;
                    case 290: resource = R.raw.m_290; break;
                    case 300: resource = R.raw.m_300; break;
                    case 310: resource = R.raw.m_310; break;
                    case 320: resource = R.raw.m_320; break;
                    case 330: resource = R.raw.m_330; break;
                    case 340: resource = R.raw.m_340; break;
                    case 350: resource = R.raw.m_350; break;
                    case 360: resource = R.raw.m_360; break;
                    case 370: resource = R.raw.m_370; break;
                    case 380: resource = R.raw.m_380; break;
                    case 390: resource = R.raw.m_390; break;
                    case 400: resource = R.raw.m_400; break;
                    case 410: resource = R.raw.m_410; break;
                    case 420: resource = R.raw.m_420; break;
                    case 430: resource = R.raw.m_430; break;
                    case 440: resource = R.raw.m_440; break;
                    case 450: resource = R.raw.m_450; break;
                    case 460: resource = R.raw.m_460; break;
                    case 470: resource = R.raw.m_470; break;
                    case 480: resource = R.raw.m_480; break;
                    case 490: resource = R.raw.m_490; break;
                    case 500: resource = R.raw.m_500; break;
                    case 510: resource = R.raw.m_510; break;
                    case 520: resource = R.raw.m_520; break;
                    case 530: resource = R.raw.m_530; break;
                    case 540: resource = R.raw.m_540; break;
                    case 550: resource = R.raw.m_550; break;
                    case 560: resource = R.raw.m_560; break;
                    case 570: resource = R.raw.m_570; break;
                    case 580: resource = R.raw.m_580; break;
                    case 590: resource = R.raw.m_590; break;
                    case 600: resource = R.raw.m_600; break;
                    case 610: resource = R.raw.m_610; break;
                    case 620: resource = R.raw.m_620; break;
                    case 630: resource = R.raw.m_630; break;
                    case 640: resource = R.raw.m_640; break;
                    case 650: resource = R.raw.m_650; break;
                    case 660: resource = R.raw.m_660; break;
                    case 670: resource = R.raw.m_670; break;
                    case 680: resource = R.raw.m_680; break;
                    case 690: resource = R.raw.m_690; break;
                    case 700: resource = R.raw.m_700; break;
                    case 710: resource = R.raw.m_710; break;
                    case 720: resource = R.raw.m_720; break;
                    case 730: resource = R.raw.m_730; break;
                    case 740: resource = R.raw.m_740; break;
                    case 750: resource = R.raw.m_750; break;
                    case 760: resource = R.raw.m_760; break;
                    case 770: resource = R.raw.m_770; break;
                    case 780: resource = R.raw.m_780; break;
                    case 790: resource = R.raw.m_790; break;
                    case 800: resource = R.raw.m_800; break;
                    case 810: resource = R.raw.m_810; break;
                    case 820: resource = R.raw.m_820; break;
                    case 830: resource = R.raw.m_830; break;
                    case 840: resource = R.raw.m_840; break;
                    case 850: resource = R.raw.m_850; break;
                    case 860: resource = R.raw.m_860; break;
                    case 870: resource = R.raw.m_870; break;
                    case 880: resource = R.raw.m_880; break;
                    case 890: resource = R.raw.m_890; break;
                    case 900: resource = R.raw.m_900; break;
                    case 910: resource = R.raw.m_910; break;
                    case 920: resource = R.raw.m_920; break;
                    case 930: resource = R.raw.m_930; break;
                    case 940: resource = R.raw.m_940; break;
                    case 950: resource = R.raw.m_950; break;
                    case 960: resource = R.raw.m_960; break;
                    case 970: resource = R.raw.m_970; break;
                    case 980: resource = R.raw.m_980; break;
                    case 990: resource = R.raw.m_990; break;
                    case 1000: resource = R.raw.km_1_0; break;
                    case 1100: resource = R.raw.km_1_1; break;
                    case 1200: resource = R.raw.km_1_2; break;
                    case 1300: resource = R.raw.km_1_3; break;
                    case 1400: resource = R.raw.km_1_4; break;
                    case 1500: resource = R.raw.km_1_5; break;
                    case 1600: resource = R.raw.km_1_6; break;
                    case 1700: resource = R.raw.km_1_7; break;
                    case 1800: resource = R.raw.km_1_8; break;
                    case 1900: resource = R.raw.km_1_9; break;
                    case 2000: resource = R.raw.km_2_0; break;
                    case 2100: resource = R.raw.km_2_1; break;
                    case 2200: resource = R.raw.km_2_2; break;
                    case 2300: resource = R.raw.km_2_3; break;
                    case 2400: resource = R.raw.km_2_4; break;
                    case 2500: resource = R.raw.km_2_5; break;
                    case 2600: resource = R.raw.km_2_6; break;
                    case 2700: resource = R.raw.km_2_7; break;
                    case 2800: resource = R.raw.km_2_8; break;
                    case 2900: resource = R.raw.km_2_9; break;
                    case 3000: resource = R.raw.km_3_0; break;
                    case 3100: resource = R.raw.km_3_1; break;
                    case 3200: resource = R.raw.km_3_2; break;
                    case 3300: resource = R.raw.km_3_3; break;
                    case 3400: resource = R.raw.km_3_4; break;
                    case 3500: resource = R.raw.km_3_5; break;
                    case 3600: resource = R.raw.km_3_6; break;
                    case 3700: resource = R.raw.km_3_7; break;
                    case 3800: resource = R.raw.km_3_8; break;
                    case 3900: resource = R.raw.km_3_9; break;
                    case 4000: resource = R.raw.km_4_0; break;
                    case 4100: resource = R.raw.km_4_1; break;
                    case 4200: resource = R.raw.km_4_2; break;
                    case 4300: resource = R.raw.km_4_3; break;
                    case 4400: resource = R.raw.km_4_4; break;
                    case 4500: resource = R.raw.km_4_5; break;
                    case 4600: resource = R.raw.km_4_6; break;
                    case 4700: resource = R.raw.km_4_7; break;
                    case 4800: resource = R.raw.km_4_8; break;
                    case 4900: resource = R.raw.km_4_9; break;
                    case 5000: resource = R.raw.km_5_0; break;
                    case 5100: resource = R.raw.km_5_1; break;
                    case 5200: resource = R.raw.km_5_2; break;
                    case 5300: resource = R.raw.km_5_3; break;
                    case 5400: resource = R.raw.km_5_4; break;
                    case 5500: resource = R.raw.km_5_5; break;
                    case 5600: resource = R.raw.km_5_6; break;
                    case 5700: resource = R.raw.km_5_7; break;
                    case 5800: resource = R.raw.km_5_8; break;
                    case 5900: resource = R.raw.km_5_9; break;
                    case 6000: resource = R.raw.km_6_0; break;
                    case 6100: resource = R.raw.km_6_1; break;
                    case 6200: resource = R.raw.km_6_2; break;
                    case 6300: resource = R.raw.km_6_3; break;
                    case 6400: resource = R.raw.km_6_4; break;
                    case 6500: resource = R.raw.km_6_5; break;
                    case 6600: resource = R.raw.km_6_6; break;
                    case 6700: resource = R.raw.km_6_7; break;
                    case 6800: resource = R.raw.km_6_8; break;
                    case 6900: resource = R.raw.km_6_9; break;
                    case 7000: resource = R.raw.km_7_0; break;
                    case 7100: resource = R.raw.km_7_1; break;
                    case 7200: resource = R.raw.km_7_2; break;
                    case 7300: resource = R.raw.km_7_3; break;
                    case 7400: resource = R.raw.km_7_4; break;
                    case 7500: resource = R.raw.km_7_5; break;
                    case 7600: resource = R.raw.km_7_6; break;
                    case 7700: resource = R.raw.km_7_7; break;
                    case 7800: resource = R.raw.km_7_8; break;
                    case 7900: resource = R.raw.km_7_9; break;
                    case 8000: resource = R.raw.km_8_0; break;
                    case 8100: resource = R.raw.km_8_1; break;
                    case 8200: resource = R.raw.km_8_2; break;
                    case 8300: resource = R.raw.km_8_3; break;
                    case 8400: resource = R.raw.km_8_4; break;
                    case 8500: resource = R.raw.km_8_5; break;
                    case 8600: resource = R.raw.km_8_6; break;
                    case 8700: resource = R.raw.km_8_7; break;
                    case 8800: resource = R.raw.km_8_8; break;
                    case 8900: resource = R.raw.km_8_9; break;
                    case 9000: resource = R.raw.km_9_0; break;
                    case 9100: resource = R.raw.km_9_1; break;
                    case 9200: resource = R.raw.km_9_2; break;
                    case 9300: resource = R.raw.km_9_3; break;
                    case 9400: resource = R.raw.km_9_4; break;
                    case 9500: resource = R.raw.km_9_5; break;
                    case 9600: resource = R.raw.km_9_6; break;
                    case 9700: resource = R.raw.km_9_7; break;
                    case 9800: resource = R.raw.km_9_8; break;
                    case 9900: resource = R.raw.km_9_9; break;
                    case 10000: resource = R.raw.km_10; break;
                    case 11000: resource = R.raw.km_11; break;
                    case 12000: resource = R.raw.km_12; break;
                    case 13000: resource = R.raw.km_13; break;
                    case 14000: resource = R.raw.km_14; break;
                    case 15000: resource = R.raw.km_15; break;
                    case 16000: resource = R.raw.km_16; break;
                    case 17000: resource = R.raw.km_17; break;
                    case 18000: resource = R.raw.km_18; break;
                    case 19000: resource = R.raw.km_19; break;
                    case 20000: resource = R.raw.km_20; break;
                    case 21000: resource = R.raw.km_21; break;
                    case 22000: resource = R.raw.km_22; break;
                    case 23000: resource = R.raw.km_23; break;
                    case 24000: resource = R.raw.km_24; break;
                    case 25000: resource = R.raw.km_25; break;
                    case 26000: resource = R.raw.km_26; break;
                    case 27000: resource = R.raw.km_27; break;
                    case 28000: resource = R.raw.km_28; break;
                    case 29000: resource = R.raw.km_29; break;
                    case 30000: resource = R.raw.km_30; break;
                    case 31000: resource = R.raw.km_31; break;
                    case 32000: resource = R.raw.km_32; break;
                    case 33000: resource = R.raw.km_33; break;
                    case 34000: resource = R.raw.km_34; break;
                    case 35000: resource = R.raw.km_35; break;
                    case 36000: resource = R.raw.km_36; break;
                    case 37000: resource = R.raw.km_37; break;
                    case 38000: resource = R.raw.km_38; break;
                    case 39000: resource = R.raw.km_39; break;
                    case 40000: resource = R.raw.km_40; break;
                    case 41000: resource = R.raw.km_41; break;
                    case 42000: resource = R.raw.km_42; break;
                    case 43000: resource = R.raw.km_43; break;
                    case 44000: resource = R.raw.km_44; break;
                    case 45000: resource = R.raw.km_45; break;
                    case 46000: resource = R.raw.km_46; break;
                    case 47000: resource = R.raw.km_47; break;
                    case 48000: resource = R.raw.km_48; break;
                    case 49000: resource = R.raw.km_49; break;
                    case 50000: resource = R.raw.km_50; break;
                    case 51000: resource = R.raw.km_51; break;
                    case 52000: resource = R.raw.km_52; break;
                    case 53000: resource = R.raw.km_53; break;
                    case 54000: resource = R.raw.km_54; break;
                    case 55000: resource = R.raw.km_55; break;
                    case 56000: resource = R.raw.km_56; break;
                    case 57000: resource = R.raw.km_57; break;
                    case 58000: resource = R.raw.km_58; break;
                    case 59000: resource = R.raw.km_59; break;
                    case 60000: resource = R.raw.km_60; break;
                    case 61000: resource = R.raw.km_61; break;
                    case 62000: resource = R.raw.km_62; break;
                    case 63000: resource = R.raw.km_63; break;
                    case 64000: resource = R.raw.km_64; break;
                    case 65000: resource = R.raw.km_65; break;
                    case 66000: resource = R.raw.km_66; break;
                    case 67000: resource = R.raw.km_67; break;
                    case 68000: resource = R.raw.km_68; break;
                    case 69000: resource = R.raw.km_69; break;
                    case 70000: resource = R.raw.km_70; break;
                    case 71000: resource = R.raw.km_71; break;
                    case 72000: resource = R.raw.km_72; break;
                    case 73000: resource = R.raw.km_73; break;
                    case 74000: resource = R.raw.km_74; break;
                    case 75000: resource = R.raw.km_75; break;
                    case 76000: resource = R.raw.km_76; break;
                    case 77000: resource = R.raw.km_77; break;
                    case 78000: resource = R.raw.km_78; break;
                    case 79000: resource = R.raw.km_79; break;
                    case 80000: resource = R.raw.km_80; break;
                    case 81000: resource = R.raw.km_81; break;
                    case 82000: resource = R.raw.km_82; break;
                    case 83000: resource = R.raw.km_83; break;
                    case 84000: resource = R.raw.km_84; break;
                    case 85000: resource = R.raw.km_85; break;
                    case 86000: resource = R.raw.km_86; break;
                    case 87000: resource = R.raw.km_87; break;
                    case 88000: resource = R.raw.km_88; break;
                    case 89000: resource = R.raw.km_89; break;
                    case 90000: resource = R.raw.km_90; break;
                    case 91000: resource = R.raw.km_91; break;
                    case 92000: resource = R.raw.km_92; break;
                    case 93000: resource = R.raw.km_93; break;
                    case 94000: resource = R.raw.km_94; break;
                    case 95000: resource = R.raw.km_95; break;
                    case 96000: resource = R.raw.km_96; break;
                    case 97000: resource = R.raw.km_97; break;
                    case 98000: resource = R.raw.km_98; break;
                    case 99000: resource = R.raw.km_99; break;
                    case 100000: resource = R.raw.km_100; break;
                    case 101000: resource = R.raw.km_101; break;
                    case 102000: resource = R.raw.km_102; break;
                    case 103000: resource = R.raw.km_103; break;
                    case 104000: resource = R.raw.km_104; break;
                    case 105000: resource = R.raw.km_105; break;
                    case 106000: resource = R.raw.km_106; break;
                    case 107000: resource = R.raw.km_107; break;
                    case 108000: resource = R.raw.km_108; break;
                    case 109000: resource = R.raw.km_109; break;
                    case 110000: resource = R.raw.km_110; break;
                    case 111000: resource = R.raw.km_111; break;
                    case 112000: resource = R.raw.km_112; break;
                    case 113000: resource = R.raw.km_113; break;
                    case 114000: resource = R.raw.km_114; break;
                    case 115000: resource = R.raw.km_115; break;
                    case 116000: resource = R.raw.km_116; break;
                    case 117000: resource = R.raw.km_117; break;
                    case 118000: resource = R.raw.km_118; break;
                    case 119000: resource = R.raw.km_119; break;
                    case 120000: resource = R.raw.km_120; break;
                    case 121000: resource = R.raw.km_121; break;
                    case 122000: resource = R.raw.km_122; break;
                    case 123000: resource = R.raw.km_123; break;
                    case 124000: resource = R.raw.km_124; break;
                    case 125000: resource = R.raw.km_125; break;
                    case 126000: resource = R.raw.km_126; break;
                    case 127000: resource = R.raw.km_127; break;
                    case 128000: resource = R.raw.km_128; break;
                    case 129000: resource = R.raw.km_129; break;
                    case 130000: resource = R.raw.km_130; break;
                    case 131000: resource = R.raw.km_131; break;
                    case 132000: resource = R.raw.km_132; break;
                    case 133000: resource = R.raw.km_133; break;
                    case 134000: resource = R.raw.km_134; break;
                    case 135000: resource = R.raw.km_135; break;
                    case 136000: resource = R.raw.km_136; break;
                    case 137000: resource = R.raw.km_137; break;
                    case 138000: resource = R.raw.km_138; break;
                    case 139000: resource = R.raw.km_139; break;
                    case 140000: resource = R.raw.km_140; break;
                    case 141000: resource = R.raw.km_141; break;
                    case 142000: resource = R.raw.km_142; break;
                    case 143000: resource = R.raw.km_143; break;
                    case 144000: resource = R.raw.km_144; break;
                    case 145000: resource = R.raw.km_145; break;
                    case 146000: resource = R.raw.km_146; break;
                    case 147000: resource = R.raw.km_147; break;
                    case 148000: resource = R.raw.km_148; break;
                    case 149000: resource = R.raw.km_149; break;
                    case 150000: resource = R.raw.km_150; break;
                    case 151000: resource = R.raw.km_151; break;
                    case 152000: resource = R.raw.km_152; break;
                    case 153000: resource = R.raw.km_153; break;
                    case 154000: resource = R.raw.km_154; break;
                    case 155000: resource = R.raw.km_155; break;
                    case 156000: resource = R.raw.km_156; break;
                    case 157000: resource = R.raw.km_157; break;
                    case 158000: resource = R.raw.km_158; break;
                    case 159000: resource = R.raw.km_159; break;
                    case 160000: resource = R.raw.km_160; break;
                    case 161000: resource = R.raw.km_161; break;
                    case 162000: resource = R.raw.km_162; break;
                    case 163000: resource = R.raw.km_163; break;
                    case 164000: resource = R.raw.km_164; break;
                    case 165000: resource = R.raw.km_165; break;
                    case 166000: resource = R.raw.km_166; break;
                    case 167000: resource = R.raw.km_167; break;
                    case 168000: resource = R.raw.km_168; break;
                    case 169000: resource = R.raw.km_169; break;
                    case 170000: resource = R.raw.km_170; break;
                    case 171000: resource = R.raw.km_171; break;
                    case 172000: resource = R.raw.km_172; break;
                    case 173000: resource = R.raw.km_173; break;
                    case 174000: resource = R.raw.km_174; break;
                    case 175000: resource = R.raw.km_175; break;
                    case 176000: resource = R.raw.km_176; break;
                    case 177000: resource = R.raw.km_177; break;
                    case 178000: resource = R.raw.km_178; break;
                    case 179000: resource = R.raw.km_179; break;
                    case 180000: resource = R.raw.km_180; break;
                    case 181000: resource = R.raw.km_181; break;
                    case 182000: resource = R.raw.km_182; break;
                    case 183000: resource = R.raw.km_183; break;
                    case 184000: resource = R.raw.km_184; break;
                    case 185000: resource = R.raw.km_185; break;
                    case 186000: resource = R.raw.km_186; break;
                    case 187000: resource = R.raw.km_187; break;
                    case 188000: resource = R.raw.km_188; break;
                    case 189000: resource = R.raw.km_189; break;
                    case 190000: resource = R.raw.km_190; break;
                    case 191000: resource = R.raw.km_191; break;
                    case 192000: resource = R.raw.km_192; break;
                    case 193000: resource = R.raw.km_193; break;
                    case 194000: resource = R.raw.km_194; break;
                    case 195000: resource = R.raw.km_195; break;
                    case 196000: resource = R.raw.km_196; break;
                    case 197000: resource = R.raw.km_197; break;
                    case 198000: resource = R.raw.km_198; break;
                    case 199000: resource = R.raw.km_199; break;
                    case 200000: resource = R.raw.km_200; break;
                    case 201000: resource = R.raw.km_201; break;
                    case 202000: resource = R.raw.km_202; break;
                    case 203000: resource = R.raw.km_203; break;
                    case 204000: resource = R.raw.km_204; break;
                    case 205000: resource = R.raw.km_205; break;
                    case 206000: resource = R.raw.km_206; break;
                    case 207000: resource = R.raw.km_207; break;
                    case 208000: resource = R.raw.km_208; break;
                    case 209000: resource = R.raw.km_209; break;
                    case 210000: resource = R.raw.km_210; break;
                    case 211000: resource = R.raw.km_211; break;
                    case 212000: resource = R.raw.km_212; break;
                    case 213000: resource = R.raw.km_213; break;
                    case 214000: resource = R.raw.km_214; break;
                    case 215000: resource = R.raw.km_215; break;
                    case 216000: resource = R.raw.km_216; break;
                    case 217000: resource = R.raw.km_217; break;
                    case 218000: resource = R.raw.km_218; break;
                    case 219000: resource = R.raw.km_219; break;
                    case 220000: resource = R.raw.km_220; break;
                    case 221000: resource = R.raw.km_221; break;
                    case 222000: resource = R.raw.km_222; break;
                    case 223000: resource = R.raw.km_223; break;
                    case 224000: resource = R.raw.km_224; break;
                    case 225000: resource = R.raw.km_225; break;
                    case 226000: resource = R.raw.km_226; break;
                    case 227000: resource = R.raw.km_227; break;
                    case 228000: resource = R.raw.km_228; break;
                    case 229000: resource = R.raw.km_229; break;
                    case 230000: resource = R.raw.km_230; break;
                    case 231000: resource = R.raw.km_231; break;
                    case 232000: resource = R.raw.km_232; break;
                    case 233000: resource = R.raw.km_233; break;
                    case 234000: resource = R.raw.km_234; break;
                    case 235000: resource = R.raw.km_235; break;
                    case 236000: resource = R.raw.km_236; break;
                    case 237000: resource = R.raw.km_237; break;
                    case 238000: resource = R.raw.km_238; break;
                    case 239000: resource = R.raw.km_239; break;
                    case 240000: resource = R.raw.km_240; break;
                    case 241000: resource = R.raw.km_241; break;
                    case 242000: resource = R.raw.km_242; break;
                    case 243000: resource = R.raw.km_243; break;
                    case 244000: resource = R.raw.km_244; break;
                    case 245000: resource = R.raw.km_245; break;
                    case 246000: resource = R.raw.km_246; break;
                    case 247000: resource = R.raw.km_247; break;
                    case 248000: resource = R.raw.km_248; break;
                    case 249000: resource = R.raw.km_249; break;
                    // Throwing here skips the add below, so an unmatched value queues no distance
                    // clip at all.
                    default:
                        throw new IllegalArgumentException("No resource for distance: " + rounded);
                }
                // Reached only when a case matched, so at most one distance clip goes ahead of the
                // action clip.
                queue.add(resource);
            } catch (IllegalArgumentException e) {
                // The default branch and any IllegalArgumentException thrown by roundDistance both
                // end here. The failure is logged under the tag AudioManager and the method
                // carries on, so the action clip, the threshold update and the flush still happen.
                Log.w("AudioManager", e);
            }
        }

        // Action announcement for the upcoming maneuver
        switch (NavigationStateHelper.classify(nextManeuver)) {
            // The classify result selects the action clip. Results with no case here (10 to 14,
            // 25, and anything outside 1 to 26) add nothing, so the queue may end up holding only
            // the distance clip, or nothing at all.
            case 1:
                queue.add(R.raw.action_forward);
                break;
            case 2:
                queue.add(R.raw.action_right);
                break;
            case 3:
                queue.add(R.raw.action_left);
                break;
            case 4:
                queue.add(R.raw.action_easy_right);
                break;
            case 5:
                queue.add(R.raw.action_easy_left);
                break;
            case 6:
                queue.add(R.raw.action_hard_right);
                break;
            case 7:
                queue.add(R.raw.action_hard_left);
                break;
            case 8:
                queue.add(R.raw.action_keep_right);
                break;
            case 9:
                queue.add(R.raw.action_keep_left);
                break;
            case 15:
                queue.add(R.raw.action_exit);
                break;
            case 16:
                queue.add(R.raw.action_roundabout_1);
                break;
            case 17:
                queue.add(R.raw.action_roundabout_2);
                break;
            case 18:
                queue.add(R.raw.action_roundabout_3);
                break;
            case 19:
                queue.add(R.raw.action_roundabout_4);
                break;
            case 20:
                queue.add(R.raw.action_roundabout_5);
                break;
            case 21:
                queue.add(R.raw.action_roundabout_6);
                break;
            case 22:
                queue.add(R.raw.action_roundabout_7);
                break;
            case 23:
                queue.add(R.raw.action_roundabout_8);
                break;
            case 24:
                queue.add(R.raw.action_roundabout_9);
                break;
            case 26:
                queue.add(R.raw.action_reach_destination);
                break;
            // No clip for unlisted results; the threshold update and the flush below still run.
            default:
                break;
        }

        // Set next threshold
        if (distance > 200) {
            // distance / 2 is integer division before the value widens to float: 901 gives 450.0,
            // and 201, the smallest distance taking this branch, gives 100.0. At exactly 200 the
            // distance clip above was queued, since that test is >= 200, but this branch is
            // skipped and the threshold is disabled.
            announceThreshold = (distance / 2);
        } else {
            // Integer.MIN_VALUE, stored in a float, turns off distance-triggered announcements.
            // (int) getNextDistance() can never be below it, so onProgress stays silent until
            // another event calls announceStep and sets a new threshold.
            announceThreshold = Integer.MIN_VALUE;
        }

        // Immediate playback of this queue
        flushQueue();
    }

}
