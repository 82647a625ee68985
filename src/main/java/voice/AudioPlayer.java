/*
 * Sequential clip player: play() hands control to the current PlaybackTask, which takes clip ids
 * from playlist one by one; stop() cuts off the task and releases the playing MediaPlayer.
 */
package voice;

import android.content.Context;
import android.media.MediaPlayer;

import java.util.LinkedList;

/**
 * Plays a playlist of raw clip ids in order, one MediaPlayer per clip.
 */
public final class AudioPlayer {

    public final Context context;

    /**
     * Clips still to play.
     */
    public LinkedList<Integer> playlist = new LinkedList<>();

    /**
     * Playback of the current playlist; a finished clip hands on only while it is still this one.
     */
    public PlaybackTask task;

    /**
     * The clip playing now.
     */
    public MediaPlayer current;

    public AudioPlayer(Context context) {
        this.context = context;
    }

    /**
     * Does nothing until task has been set.
     */
    public void play() {
        if (task != null) {
            task.next();
        }
    }

    /**
     * Ends the current clip and cancels the task.
     */
    public void stop() {
        // Clearing task first means the old task's completion callback sees that it was replaced
        // and plays nothing more; playlist itself is left as it is.
        task = null;
        if (current != null) {
            current.release();
            current = null;
        }
    }
}
