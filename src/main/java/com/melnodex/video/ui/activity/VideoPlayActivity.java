/*
 * Plays catalog videos one after another in a VideoView, starting from the entry whose id came in
 * the "cid" extra. It rebuilds the catalog from assets and hands it, with the found index, to a
 * PlayList. On each completion it asks that list for the next entry.
 */
package com.melnodex.video.ui.activity;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.VideoView;

import com.melnodex.child.story.R;
import com.melnodex.video.player.data.PlayList;

import java.util.List;

import model.CacheEntry;

/**
 * Plays the catalog from the video whose id is the "cid" extra, moving on to the next one as each
 * completes.
 */
public class VideoPlayActivity extends Activity {
    private PlayList playList;
    private VideoView videoView;
    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        videoView = findViewById(R.id.video_view);
        titleView = findViewById(R.id.tv_title);

        List<CacheEntry> catalog = VideoListActivity.loadCatalog(this);
        int cid = getIntent().getIntExtra("cid", -1);
        // Stays -1 when no entry matches or the extra is absent. With duplicate ids the last match
        // wins, since the loop never stops early.
        int index = -1;
        for (int i = 0; i < catalog.size(); i++) {
            if (catalog.get(i).id == cid) {
                index = i;
            }
        }
        playList = new PlayList(null, catalog, index);

        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                play(playList.getNext());
            }
        });
        play(playList.getCurBean());
    }

    private void play(CacheEntry entry) {
        // A null entry leaves the current video and title as they are.
        if (entry == null) {
            return;
        }
        titleView.setText(entry.title);
        videoView.setVideoURI(Uri.parse(entry.url));
        videoView.start();
    }
}
