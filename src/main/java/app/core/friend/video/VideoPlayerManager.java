/*
 * A single instance holds at most one MediaPlayer. Each createVideoView call releases it and
 * builds a new player and TextureView. Every listener compares the current player with the one it
 * was made for, so callbacks from a replaced player do nothing. The prepared and playWhenPrepared
 * flags decide whether pause can act and whether playback starts. Muting and volume are combined
 * in applyVolume.
 */
package app.core.friend.video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

/**
 * One shared video player for the friend cards: a MediaPlayer drawing into the TextureView that
 * {@link #createVideoView} hands out. Creating a new view releases the previous player.
 */
public class VideoPlayerManager {

    private static final VideoPlayerManager INSTANCE = new VideoPlayerManager();

    /**
     * Null after release until the next createVideoView.
     */
    private MediaPlayer player;
    /**
     * Set only in onPrepared; pause checks it so it acts on the player only after preparation.
     */
    private boolean prepared;
    /**
     * Cleared by pause and release, so a pause before preparation ends keeps the video from
     * starting.
     */
    private boolean playWhenPrepared;
    private boolean muted;
    /**
     * Kept across players and applied to each new one by applyVolume.
     */
    private float volume = 1f;

    public static VideoPlayerManager getInstance() {
        return INSTANCE;
    }

    /**
     * A view that plays path (looping) from progressMs, muted or not. The player is prepared at
     * once; the picture appears when the view's surface is ready.
     */
    public View createVideoView(Context context, String path, int progressMs, boolean muted) {
        // The old player is freed first; its listeners then fail the identity checks.
        release();
        this.muted = muted;
        final MediaPlayer mp = new MediaPlayer();
        player = mp;
        playWhenPrepared = true;
        TextureView view = new TextureView(context);
        view.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                // The surface goes only to the current player; a view from an earlier call stays
                // blank.
                if (player == mp) {
                    mp.setSurface(new Surface(texture));
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                if (player == mp) {
                    mp.setSurface(null);
                }
                // Returning true lets the TextureView release the SurfaceTexture itself.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {
            }
        });
        try {
            mp.setDataSource(path);
            mp.setLooping(true);
            // Mute and volume are applied before preparing, so a muted video never starts with
            // sound.
            applyVolume();
            mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer p) {
                    if (player != mp) {
                        return;
                    }
                    prepared = true;
                    // A progress of 0 or below plays from the start; the seek happens before
                    // start.
                    if (progressMs > 0) {
                        mp.seekTo(progressMs);
                    }
                    if (playWhenPrepared) {
                        mp.start();
                    }
                }
            });
            mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer p, int what, int extra) {
                    Log.w("VideoPlayerManager", "playback error " + what + "/" + extra);
                    // Returning true marks the error handled, so MediaPlayer does not go on to
                    // report completion.
                    return true;
                }
            });
            // Preparation runs asynchronously; onPrepared fires later.
            mp.prepareAsync();
        } catch (Exception e) {
            // A failing setDataSource is logged, and the view is still returned; the player stays
            // current but never prepares.
            Log.w("VideoPlayerManager", "cannot play " + path + ": " + e);
        }
        return view;
    }

    public void setMute(boolean muted) {
        this.muted = muted;
        applyVolume();
    }

    /** Volume from 0 to 1; takes effect when not muted. */
    public void setVolume(float volume) {
        this.volume = volume;
        applyVolume();
    }

    public void pause() {
        playWhenPrepared = false;
        // Before preparation only the flag changes.
        if (player != null && prepared && player.isPlaying()) {
            player.pause();
        }
    }

    /** Stops and frees the player; a view handed out before shows nothing more. */
    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        // The flags are reset even when there was no player.
        prepared = false;
        playWhenPrepared = false;
    }

    private void applyVolume() {
        if (player != null) {
            // Muted gives 0 on both channels; otherwise the stored volume, e.g. 0.5, goes to left
            // and right.
            float v = muted ? 0f : volume;
            player.setVolume(v, v);
        }
    }
}
