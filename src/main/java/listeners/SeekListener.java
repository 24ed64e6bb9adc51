package listeners;

import android.widget.SeekBar;

import com.velderex.radiosdehondurasgratis.activities.StationsActivity;

/**
 * The station list's seek bar: only a user's drag seeks, so the progress the service sets never
 * feeds back into seekTo.
 */
public final class SeekListener implements SeekBar.OnSeekBarChangeListener {
    public final StationsActivity activity;

    // The second argument picks the listener's kind; the seek bar's is the only one.
    public SeekListener(StationsActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            activity.radioManager.seekTo(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
