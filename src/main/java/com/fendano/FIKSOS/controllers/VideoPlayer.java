/*
 * Plays one video URL in a PlayerView that onCreate builds in code. The ExoPlayer exists only
 * between onStart and onStop. initializePlayer builds it and seeks to mLongSeekPosition,
 * releasePlayer writes the reached position back into that field and frees the player, and
 * onSaveInstanceState keeps the field so that a recreated screen resumes where it stopped.
 */
package com.fendano.FIKSOS.controllers;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Full-screen player of a home video banner. Started with the video's URL ("VideoURL") and the
 * position the banner had reached ("VideoSeekPos", ms); plays from there with the controls shown.
 */
public class VideoPlayer extends AppCompatActivity {

    FrameLayout mFrameLayoutContainer;
    ImageView mImageViewClose;
    PlayerView mPlayerView;
    SimpleExoPlayer mSimpleExoPlayer;
    /**
     * An empty string means no video, and initializePlayer then creates no player.
     */
    String mStringVideoURL = "";
    long mLongSeekPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);

        if (getIntent() != null) {
            if (getIntent().getStringExtra("VideoURL") != null) {
                mStringVideoURL = getIntent().getStringExtra("VideoURL");
            }
            // Defaults to 0, the start of the video, when no position was passed.
            mLongSeekPosition = getIntent().getLongExtra("VideoSeekPos", 0);
        }
        if (savedInstanceState != null) {
            // A position saved by a recreated screen takes precedence over the one in the intent.
            mLongSeekPosition = savedInstanceState.getLong("VideoSeekPos", mLongSeekPosition);
        }
        Utility.debugger("jvs video player url..." + mStringVideoURL + " pos..." + mLongSeekPosition);

        mFrameLayoutContainer = (FrameLayout) findViewById(R.id.activity_video_player_container);
        mImageViewClose = (ImageView) findViewById(R.id.activity_video_player_imageview_close);

        mPlayerView = new PlayerView(this);
        mPlayerView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        mPlayerView.setUseController(true);
        // Index 0 puts the player behind the container's existing children, which stay drawn over
        // it.
        mFrameLayoutContainer.addView(mPlayerView, 0);

        mImageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        initializePlayer();
    }

    @Override
    protected void onStop() {
        releasePlayer();
        super.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong("VideoSeekPos", mLongSeekPosition);
    }

    private void initializePlayer() {
        // Stops a second player from being built if onStart runs again before a release.
        if (mSimpleExoPlayer != null || mStringVideoURL.equalsIgnoreCase("")) {
            return;
        }
        mSimpleExoPlayer = new SimpleExoPlayer.Builder(this).build();
        mPlayerView.setPlayer(mSimpleExoPlayer);
        mSimpleExoPlayer.setMediaItem(MediaItem.fromUri(Uri.parse(mStringVideoURL)));
        // Seeking before prepare makes playback begin at the passed position; for example, 15000
        // ms starts 15 s in.
        mSimpleExoPlayer.seekTo(mLongSeekPosition);
        mSimpleExoPlayer.setPlayWhenReady(true);
        mSimpleExoPlayer.prepare();
    }

    private void releasePlayer() {
        if (mSimpleExoPlayer != null) {
            // The position is captured first, so the next onStart resumes from the same point.
            mLongSeekPosition = mSimpleExoPlayer.getContentPosition();
            // The view is detached before the player is released, and the field is then nulled so
            // that initializePlayer can build a new player.
            mPlayerView.setPlayer(null);
            mSimpleExoPlayer.release();
            mSimpleExoPlayer = null;
        }
    }
}
