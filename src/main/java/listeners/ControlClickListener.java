/*
 * Sends a mini player tap to the activity's RadioManager. Action 0 calls onPlayResume and any
 * other value pauses. Either call does nothing while no service is bound.
 */
package listeners;

import android.view.View;

import com.velderex.radiosdehondurasgratis.activities.StationsActivity;

/**
 * The station list's mini player buttons: action 0 plays, 1 pauses.
 */
public final class ControlClickListener implements View.OnClickListener {
    public final StationsActivity activity;
    public final int action;

    public ControlClickListener(StationsActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        if (action == 0) {
            activity.radioManager.onPlayResume();
        } else {
            activity.radioManager.onPause();
        }
    }
}
