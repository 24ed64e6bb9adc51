/*
 * Wraps RadioService for the screens. play records the station and seek bar, then either plays at
 * once or binds the service and plays from onServiceConnected. The service reference is static, so
 * a connection made by one instance is reused by all. Play, pause and seek calls are ignored while
 * it is null.
 */
package radio;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.widget.SeekBar;

import com.velderex.radiosdehondurasgratis.player.RadioService;

import models.Station;

/**
 * Plays stations through RadioService, bound once and shared by both screens.
 */
public final class RadioManager {
    public static RadioManager instance;
    public static RadioService service;

    private final Context context;
    private Station currentStation;
    private SeekBar seekBar;
    /**
     * Set when play comes before the service is bound. It is cleared once the deferred play runs,
     * so a later reconnect does not start it again.
     */
    private boolean playOnConnect;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            service = ((RadioService.RadioBinder) binder).getService();
            if (playOnConnect) {
                playOnConnect = false;
                service.play(currentStation, seekBar);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Cleared on disconnect, so the next play binds again.
            service = null;
        }
    };

    public RadioManager(Context context) {
        // The application context keeps the binding from holding on to an activity that may be
        // destroyed.
        this.context = context.getApplicationContext();
    }

    public Station getCurrentStation() {
        return currentStation;
    }

    public void play(Station station, SeekBar seekBar) {
        currentStation = station;
        this.seekBar = seekBar;
        if (service == null) {
            playOnConnect = true;
            bind();
        } else {
            service.play(station, seekBar);
        }
    }

    public void onPlayResume() {
        if (service != null) {
            service.resume();
        }
    }

    public void onPause() {
        if (service != null) {
            service.pause();
        }
    }

    public void seekTo(long position) {
        if (service != null) {
            service.player.seekTo(position);
        }
    }

    public void bind() {
        if (service == null) {
            context.bindService(new Intent(context, RadioService.class), connection, Context.BIND_AUTO_CREATE);
        }
    }
}
