/*
 * Plays stations through the running RadioService and checks that the mini player follows. It
 * waits on service.status for PLAYING, PAUSED or ERROR, then compares the shown texts, the
 * play/pause icon, the recents stored in Prefs and the player position after seek bar changes. The
 * second test picks a stream that cannot be reached and expects the no-stream toast and the play
 * icon.
 */
package com.velderex.radiosdehondurasgratis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.velderex.radiosdehondurasgratis.activities.MainActivity;
import com.velderex.radiosdehondurasgratis.activities.StationsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import common.Prefs;

public class PlaybackTest extends AppTest {
    /**
     * The drawable resource the play/pause image was created from, so the icon can be compared
     * with R.drawable ids.
     */
    private static int icon(android.app.Activity screen) {
        return shadowOf(((ImageView) screen.findViewById(R.id.playTrigger)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void aStationTapPlaysAndTheMiniPlayerFollowsPauseResumeAndSeek() {
        MainActivity main = start("stations.json");
        ((RecyclerView) page(main, 1)).findViewHolderForAdapterPosition(2).itemView.performClick();
        StationsActivity stations = open(StationsActivity.class, shadowOf(main).getNextStartedActivity());
        RecyclerView list = stations.findViewById(R.id.list_recycler_view);
        // Row 0 of Music is Hit Radio.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> "PlaybackStatus_PLAYING".equals(service.status));
        idle();
        View player = stations.findViewById(R.id.sub_player);
        assertEquals("[Hit Radio, Music]", texts(player).toString());
        // The MainActivity mini player shows the same station as the one on the station list.
        assertEquals("[Hit Radio, Music]", texts(main.findViewById(R.id.sub_player)).toString());
        assertEquals(R.drawable.ic_action_pause, icon(stations));
        // Playing Hit Radio records its id, 3, as the only recent.
        assertEquals("[3]", Prefs.get("recent_radio_stations").toString());

        stations.findViewById(R.id.stopTrigger).performClick();
        waitFor(() -> "PlaybackStatus_PAUSED".equals(service.status));
        assertEquals(R.drawable.ic_action_play, icon(stations));
        stations.findViewById(R.id.playTrigger).performClick();
        waitFor(() -> "PlaybackStatus_PLAYING".equals(service.status));

        // Only a user's drag seeks.
        SeekBar seekBar = stations.findViewById(R.id.seekBar);
        assertEquals(View.VISIBLE, seekBar.getVisibility());
        assertEquals(6000, seekBar.getMax());
        // A change with fromUser false must leave the position below 4000.
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 4000, false);
        assertTrue(service.player.getCurrentPosition() < 4000);
        // The same value with fromUser true seeks, and the position reaches 4000 or more.
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 4000, true);
        assertTrue(service.player.getCurrentPosition() >= 4000);
    }

    @Test
    public void anUnreachableStreamGivesErrorAndTheNoStreamToast() {
        MainActivity main = start("stations.json");
        // With no recents, the Recent tab lists the last category: Hit Radio, Off Air FM.
        ((RecyclerView) page(main, 0)).findViewHolderForAdapterPosition(1).itemView.performClick();
        // The stream fails, so the service ends in ERROR rather than PLAYING.
        waitFor(() -> "PlaybackStatus_ERROR".equals(service.status));
        idle();
        assertEquals(main.getString(R.string.no_stream), ShadowToast.getTextOfLatestToast());
        // The mini player still shows the station that failed.
        assertEquals("[Off Air FM, Music]", texts(main.findViewById(R.id.sub_player)).toString());
        assertEquals(R.drawable.ic_action_play, icon(main));
    }
}
