/*
 * Base for tests that run the whole app under Robolectric. Before each test, startHost starts an
 * HTTP server, clears statics left by earlier tests, creates RadioService and registers it so
 * binding returns that instance. After each test, stopHost stops every activity opened through
 * open, destroys the service and stops the server. start writes the station-list URL into the
 * settings preferences, lets SplashActivity load it and replays the intent it starts. It depends
 * on base, so startHost must run first. idle and waitFor advance the main looper, and page and
 * texts read what the screens show.
 */
package com.velderex.radiosdehondurasgratis;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.media.AudioTrack;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.velderex.radiosdehondurasgratis.activities.MainActivity;
import com.velderex.radiosdehondurasgratis.activities.SplashActivity;
import com.velderex.radiosdehondurasgratis.player.RadioService;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAudioTrack;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import ads.AdManager;
import global.GlobalObject;
import radio.RadioManager;
import stubserver.StubServer;

/**
 * Starts the app as a user would: the stub server runs, the splash loads its station list and
 * opens MainActivity. Robolectric plays the host: it binds RadioService.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTest.RealTimeAudioTrack.class)
public abstract class AppTest {
    // The host's audio output, which plays in real time by the host's clock; Robolectric's own
    // takes all data at once.
    @Implements(AudioTrack.class)
    public static class RealTimeAudioTrack extends ShadowAudioTrack {
        /**
         * The AudioTrack this shadow stands behind, used to read its play state and sample rate.
         */
        @RealObject
        private AudioTrack track;
        /**
         * Uptime of the previous call; -1 until the first call, so the first call counts no time.
         */
        private long lastCall = -1;
        /**
         * Frames counted as played so far.
         */
        private long played;

        @Implementation
        @Override
        protected int getPlaybackHeadPosition() {
            long now = SystemClock.uptimeMillis();
            // Time advances the head only while the track plays. For example, 20 ms at 44100 Hz
            // adds 20 * 44100 / 1000 = 882 frames.
            if (lastCall >= 0 && track.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
                played += (now - lastCall) * track.getSampleRate() / 1000;
            }
            lastCall = now;
            // Capped by the position Robolectric's own shadow reports, so the head never runs past
            // that count.
            played = Math.min(played, super.getPlaybackHeadPosition());
            return (int) played;
        }
    }

    protected HttpServer server;
    protected String base;
    /**
     * The service instance the app binds to, so tests can read its status and player.
     */
    protected RadioService service;
    /**
     * Every activity opened through open, in order; stopHost stops each of them, and index 0 is
     * the MainActivity from start.
     */
    protected final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void startHost() throws Exception {
        server = StubServer.start();
        base = "http://localhost:" + server.getAddress().getPort();
        // Statics outlive a test in Robolectric's class loader; a new process starts without them.
        RadioManager.instance = null;
        RadioManager.service = null;
        AdManager.startAdRequested = false;
        AdManager.clickCounter = 0;
        AdManager.interstitial = null;
        AdManager.nativeAdQueue.clear();
        GlobalObject.instance.updateFavouritesFragmentOpen(false);
        GlobalObject.instance.isRecentFragmentOpen = false;
        // The service is created directly, then its binder is registered so the app's bindService
        // reaches this same instance.
        service = Robolectric.setupService(RadioService.class);
        shadowOf(app()).setComponentNameAndServiceForBindService(new ComponentName(app(), RadioService.class), service.onBind(null));
    }

    @After
    public void stopHost() {
        // Stopped, not destroyed: MainActivity's onDestroy ends the process.
        for (ActivityController<?> controller : started) {
            controller.pause().stop();
        }
        // The player is released before the server stops.
        service.onDestroy();
        server.stop(0);
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    protected MainActivity start(String list) {
        // commit writes synchronously, so the splash reads the new URL when it starts.
        app().getSharedPreferences("settings", 0).edit().putString("stations_url", base + "/" + list).commit();
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // The list loads off the main thread, so the test waits until the splash has requested its
        // next activity.
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // Robolectric records a started activity without creating it, so the intent is replayed
        // through open.
        return open(MainActivity.class, shadowOf(splash).getNextStartedActivity());
    }

    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup runs the activity through create, start and resume, then the controller is kept
        // for stopHost.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        idle();
        return controller.get();
    }

    protected static void idle() {
        // Five steps of 50 ms give delayed posts 250 ms of main-looper time.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    protected static void waitFor(BooleanSupplier condition) {
        // A 20-second real-time limit, after which the test fails with "timed out".
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Each round advances the main looper 20 ms and sleeps 5 ms of real time, so server
            // and player threads can make progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    // The view of the main screen's tab at this index.
    protected static View page(MainActivity main, int index) {
        // ViewPager's fragment adapter tags its pages as "android:switcher:<pager id>:<index>". A
        // page not yet created gives a null fragment here and a NullPointerException.
        return main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + index).getView();
    }

    // The texts a view shows, in layout order, hidden views left out.
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Both INVISIBLE and GONE views are skipped together with their children.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        // Empty texts are left out, so a blank label adds nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
