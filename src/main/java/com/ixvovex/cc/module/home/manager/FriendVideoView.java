/*
 * Hosts a single video player view produced by the VideoPlayerManager singleton. The play methods
 * clear existing children, make the container visible and add a fresh player view. Mute, volume
 * and pause go to the shared manager rather than to this view's child, so they act on whatever the
 * manager is currently driving. releaseVideo removes the player view, hides the container and
 * releases the manager.
 */
package com.ixvovex.cc.module.home.manager;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import app.core.friend.video.VideoPlayerManager;

import io.reactivex.annotations.Nullable;

public class FriendVideoView extends FrameLayout {

    public int playPosition;

    public FriendVideoView(@NonNull Context context) {
        super(context);
    }

    public FriendVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FriendVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Starts from position 0 with sound on.
     */
    public void playVideo(String path) {
        playVideoAt(path, 0, false);
    }

    public void playVideoAt(String path, int progress, boolean isMuted) {
        // The start position is kept in playPosition. Any previous player view is removed first.
        this.playPosition = progress;
        removeAllViews();

        setVisibility(View.VISIBLE);
        View videoView = VideoPlayerManager.getInstance().createVideoView(getContext(), path, progress, isMuted);
        addView(videoView);
    }

    public void setMuted(boolean muted) {
        VideoPlayerManager.getInstance().setMute(muted);
    }

    public void setVolume(float volume) {
        VideoPlayerManager.getInstance().setVolume(volume);
    }

    public void pauseVideo() {
        VideoPlayerManager.getInstance().pause();
    }

    public void releaseVideo() {
        removeAllViews();
        setVisibility(View.GONE);
        VideoPlayerManager.getInstance().release();
    }

    /**
     * Unlike playVideoAt, this does not update playPosition. The long progress is cast to int, so
     * values outside the int range wrap around.
     */
    public void playVideoFrom(String videoUrl, long progress, boolean isMuted) {
        Log.e("videoView", "start:" + videoUrl);
        setVisibility(View.VISIBLE);
        removeAllViews();

        // Playback starts at progress.
        addView(VideoPlayerManager.getInstance().createVideoView(getContext(), videoUrl, (int) progress, isMuted));
    }

}
