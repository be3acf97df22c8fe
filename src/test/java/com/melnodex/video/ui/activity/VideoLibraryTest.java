/*
 * Drives the video screens from the game bridge: PlayVideo opens VideoListActivity, whose list
 * shows a three-title catalog, and tapping an item opens VideoPlayActivity with a "cid" extra.
 * PlayVideoById opens the player directly, and each playback completion advances to the next
 * catalog entry, wrapping from the last back to the first.
 */
package com.melnodex.video.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.melnodex.child.story.R;
import com.melnodex.child.story.thirdparty.cocos.NativeInteraction;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class VideoLibraryTest {

    @Test
    public void listShowsTheCatalogAndAChoiceOpensThePlayer() {
        AppActivity game = Robolectric.buildActivity(AppActivity.class).setup().get();
        NativeInteraction.PlayVideo();
        Intent started = shadowOf(game).getNextStartedActivity();
        assertEquals(VideoListActivity.class.getName(), started.getComponent().getClassName());

        VideoListActivity list = Robolectric.buildActivity(VideoListActivity.class, started).setup().get();
        ListView videos = list.findViewById(R.id.lv_videos);
        assertEquals(3, videos.getAdapter().getCount());
        assertEquals("The Three Little Pigs", videos.getAdapter().getItem(1));

        // Position 1 holds the second title and yields cid 2, so in this catalog cid is the list
        // position plus one.
        videos.performItemClick(null, 1, 0);
        Intent play = shadowOf(list).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(2, play.getIntExtra("cid", -1));
    }

    /**
     * Builds the player from the intent the bridge started on a fresh game activity, so each call
     * goes through the same path a script call would.
     */
    private static VideoPlayActivity playById(int cid) {
        AppActivity game = Robolectric.buildActivity(AppActivity.class).setup().get();
        NativeInteraction.PlayVideoById(cid);
        Intent started = shadowOf(game).getNextStartedActivity();
        return Robolectric.buildActivity(VideoPlayActivity.class, started).setup().get();
    }

    /**
     * Checks the title view, the URI given to the VideoView and that playback was started.
     */
    private static void assertPlaying(VideoPlayActivity player, String title, String url) {
        assertEquals(title, ((TextView) player.findViewById(R.id.tv_title)).getText().toString());
        ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.video_view));
        assertEquals(url, video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }

    @Test
    public void playerPlaysTheChosenVideoThenMovesOn() {
        VideoPlayActivity player = playById(2);
        assertPlaying(player, "The Three Little Pigs", "https://example.com/videos/2.mp4");

        ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.video_view));
        // Firing the registered completion listener directly moves from cid 2 to cid 3, then wraps
        // to cid 1.
        video.getOnCompletionListener().onCompletion(null);
        assertPlaying(player, "The Tortoise and the Hare", "https://example.com/videos/3.mp4");
        video.getOnCompletionListener().onCompletion(null);
        assertPlaying(player, "The Little Red Hen", "https://example.com/videos/1.mp4");
    }

    @Test
    public void anUnknownIdStartsFromTheFirstVideo() {
        // An id outside the catalog, here 99, falls back to the first video.
        assertPlaying(playById(99), "The Little Red Hen", "https://example.com/videos/1.mp4");
    }
}
