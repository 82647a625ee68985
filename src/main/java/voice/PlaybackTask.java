/*
 * Completion-driven playlist walker: next() opens and starts the first clip that opens, and each
 * clip's completion releases it and calls next() again while this task is still the player's task.
 */
package voice;

import android.media.MediaPlayer;

/**
 * Steps through the player's playlist, starting each clip when the one before it completes.
 */
public final class PlaybackTask implements MediaPlayer.OnCompletionListener {

    public final AudioPlayer player;

    public PlaybackTask(AudioPlayer player) {
        this.player = player;
    }

    /**
     * Starts the next clip that can be opened; one that cannot (such as an empty file) is skipped.
     */
    public void next() {
        // Cleared first, so current is null once the playlist runs out.
        player.current = null;
        while (!player.playlist.isEmpty()) {
            // poll removes the head, so a clip id is tried only once; create returns null when the
            // clip cannot be opened, and the loop moves on.
            MediaPlayer clip = MediaPlayer.create(player.context, player.playlist.poll());
            if (clip != null) {
                player.current = clip;
                clip.setOnCompletionListener(this);
                clip.start();
                return;
            }
        }
    }

    @Override
    public void onCompletion(MediaPlayer clip) {
        // Each player is released as soon as its clip ends.
        clip.release();
        // a stopped or replaced task plays nothing more
        if (player.task == this) {
            next();
        }
    }
}
