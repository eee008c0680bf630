/*
 * Shows a single YouTube player view whose video id comes from the VIDEO_ID intent extra. The view
 * is added as a lifecycle observer. A listener loads the video only once the player reports it is
 * ready, starting at 0 seconds.
 */
package io.velbetia.gamechanger.versions.shared.activities;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

import io.velbetia.gamechanger.databinding.ActivityYoutubePlayerBinding;
import io.velbetia.gamechanger.versions.gamechanger.activities.BaseActivity;

/**
 * Plays the YouTube video named by the VIDEO_ID extra. The player view follows this activity's
 * lifecycle, so it pauses and is released with it.
 */
public class YoutubePlayerActivity extends BaseActivity {

    private ActivityYoutubePlayerBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityYoutubePlayerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Read once in onCreate and declared final so the anonymous listener below can capture it.
        final String videoId = getIntent().getStringExtra("VIDEO_ID");
        getLifecycle().addObserver(binding.youtubePlayerView);
        // onReady is the first point where a YouTubePlayer instance is available, which is why
        // loading waits for this callback.
        binding.youtubePlayerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                // With no id there is nothing to load, and the player stays empty.
                if (videoId != null) youTubePlayer.loadVideo(videoId, 0f);
            }
        });
    }
}
