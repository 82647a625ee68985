/*
 * Drives a VoiceNavigator directly with route callbacks and reads what its player queues and
 * plays. ShadowMediaPlayer fakes playback with 100 ms clips, so advancing the main looper clock
 * moves the player from the current clip to the next one in its playlist. Each test starts the
 * navigator in setup and stops it in teardown.
 */
package nav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.telephony.TelephonyManager;

import app.route.Route;

import com.pribeza.egerut.R;

import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import voice.VoiceNavigator;

/** Voice guidance: which clips are queued, and how the player plays them. */
@RunWith(RobolectricTestRunner.class)
public class NavVoiceTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final VoiceNavigator voice = new VoiceNavigator();

    @Before
    public void start() {
        // every clip lasts 100 ms
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        voice.start(app);
    }

    @After
    public void stop() {
        voice.stop(app);
    }

    private int playing() {
        // Reads the raw resource id the current player was created from.
        return shadowOf(voice.player.current).getSourceResId();
    }

    private DataSource clip(int id) {
        // Builds the android.resource URI for a raw clip, so an exception registered for it is
        // raised when the player loads that clip.
        return DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + id);
    }

    @Test
    public void speaksDistanceThenActionAndAgainAtHalfTheDistance() {
        Route route = NavFixtures.route();
        voice.onRouteCalculated(route, false);
        // About 445 m to the right turn: the distance clip plays first, and the action clip waits
        // in the playlist.
        assertEquals(R.raw.m_440, playing());
        assertEquals(Arrays.asList(R.raw.action_right), voice.player.playlist);
        // 150 ms covers the 100 ms distance clip, so the action clip is now current.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        assertEquals(R.raw.action_right, playing());
        // The next announcement is set at half the distance, 222 m.
        assertEquals(222.0F, voice.announceThreshold, 0.0F);

        // under 200 m only the action is said, and no more distance announcements follow
        route.snappedPoint = new geo.LatLng(47.5025, 19.0);
        route.pointIndex = 2;
        voice.onRouteProgress(route);
        assertEquals(R.raw.action_right, playing());
        // Integer.MIN_VALUE as the threshold means no later distance is announced.
        assertEquals(Integer.MIN_VALUE, voice.announceThreshold, 0.0F);
    }

    @Test
    public void skipsAClipThatCannotBeOpened() {
        ShadowMediaPlayer.addException(clip(R.raw.event_replanning_short), new IOException("empty"));
        // The replanning clip fails to open and is skipped, leaving no current player.
        voice.onRouteUpdateRequested();
        assertNull(voice.player.current);
        // A later clip still plays, so one failed clip does not block the player.
        voice.onRouteCleared();
        assertEquals(R.raw.event_navigation_finished, playing());
    }

    @Test
    public void phoneCallSilencesGuidance() {
        // Ringing suppresses clips entirely; returning to idle lets them play again.
        voice.callStateListener.onCallStateChanged(TelephonyManager.CALL_STATE_RINGING, "");
        voice.onRouteCleared();
        assertNull(voice.player.current);
        voice.callStateListener.onCallStateChanged(TelephonyManager.CALL_STATE_IDLE, "");
        voice.onRouteCleared();
        assertEquals(R.raw.event_navigation_finished, playing());
    }
}
