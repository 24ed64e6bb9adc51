/*
 * Lists the stations of one category, picked by the launching intent's "category_id" extra, in a
 * RecyclerView whose row taps return through onStationSelected to start playback on the shared
 * RadioManager. A mini player (subPlayer) mirrors the manager's current station: updateSubPlayer
 * fills it and hands the seek bar to the running RadioService. Playback status strings arrive over
 * EventBus only between onStart and onStop, and they switch the spinner, thumbnail, play icon and
 * mini player visibility. Drawer items lead back to MainActivity, to helper calls or to the about
 * screen, and banner and interstitial ads are requested through AdManager.
 */
package com.velderex.radiosdehondurasgratis.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ItemAnimator;

import com.bumptech.glide.e_2;
import com.velderex.radiosdehondurasgratis.R;
import com.velderex.radiosdehondurasgratis.player.RadioService;
import com.google.android.material.navigation.NavigationView;

import app.station.list.StationListAdapter;

import ads.AdManager;

import com.google.android.gms.ads.AdView;

import callback.StationSelectionCallback;

import global.GlobalObject;

import listeners.ControlClickListener;
import listeners.SeekListener;

import models.Station;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import radio.RadioManager;

import java.util.ArrayList;
import java.util.Objects;

public final class StationsActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, StationSelectionCallback {
    /**
     * Constant zero, assigned in the static initializer below.
     */
    public static final int DEFAULT_INDEX;

    public View subPlayer;
    public ImageView playTrigger;
    public ImageView stopTrigger;
    public TextView channelTitle;
    public TextView categoryName;
    public ImageView channelThumbnail;
    public RecyclerView recyclerView;
    public RadioManager radioManager;
    /**
     * Stations of the chosen category, or an empty list when the intent carries no category id; it
     * is handed to the adapter once in onCreate.
     */
    public ArrayList stations;
    /**
     * Number of categories in GlobalObject's radio data. With exactly one category this screen
     * acts as home, so several drawer items skip starting MainActivity.
     */
    public int categoryCount;
    public String categoryTitle;
    public SeekBar seekBar;
    public ProgressBar progressBar;

    static {
        DEFAULT_INDEX = 0;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        Intent intent;
        if (itemId == R.id.nav_home) {
            // With a single category there is no MainActivity to return to, so Home only closes
            // the drawer.
            if (categoryCount > 1) {
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        } else if (itemId == R.id.nav_share) {
            e_2.h0(this);
        } else if (itemId == R.id.rate_app) {
            e_2.S(this);
        } else if (itemId == R.id.more_apps) {
            e_2.F(this);
        } else if (itemId == R.id.about_us) {
            startActivity(new Intent(this, AboutUsActivity.class));
        } else {
            GlobalObject globalObject = GlobalObject.instance;
            if (itemId == R.id.nav_favorite) {
                // The favourites flag is set before leaving so that the main screen can read it.
                globalObject.updateFavouritesFragmentOpen(true);
                if (categoryCount > 1) {
                    intent = new Intent(this, MainActivity.class);
                    startActivity(intent);
                }
                // Finishes even when MainActivity is not started, so with one category this screen
                // simply closes.
                finish();
            } else if (itemId == R.id.nav_recent) {
                globalObject.updateFavouritesFragmentOpen(false);
                // The recent flag makes MainActivity open on its Recent tab.
                globalObject.isRecentFragmentOpen = true;
                if (categoryCount > 1) {
                    intent = new Intent(this, MainActivity.class);
                    startActivity(intent);
                }
                finish();
            }
        }
        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawers();
        return true;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_stations);
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        subPlayer = findViewById(R.id.sub_player);
        playTrigger = (ImageView) findViewById(R.id.playTrigger);
        stopTrigger = (ImageView) findViewById(R.id.stopTrigger);
        channelTitle = (TextView) findViewById(R.id.channel_title);
        categoryName = (TextView) findViewById(R.id.category_name);
        channelThumbnail = (ImageView) findViewById(R.id.iv_channel_thumbnail);
        recyclerView = (RecyclerView) findViewById(R.id.list_recycler_view);
        GlobalObject globalObject = GlobalObject.instance;
        // Read before the ad logic below, which depends on whether exactly one category exists.
        categoryCount = globalObject.radioData.getCategories().size();
        seekBar = (SeekBar) findViewById(R.id.seekBar);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        if (categoryCount == 1) {
            Context applicationContext = getApplicationContext();
            // Only once per run when there is a single category
            if (!AdManager.startAdRequested) {
                AdManager.startAdRequested = true;
                if (AdManager.showAdOnStart) {
                    AdManager.clickCounter = 3;
                }
                AdManager.showInterstitialAd(this, applicationContext);
            }
        }
        Context applicationContext = getApplicationContext();
        // Requested on every creation, in addition to the one-time request above, so a
        // single-category start reaches showInterstitialAd twice.
        AdManager.showInterstitialAd(this, applicationContext);
        ViewGroup adContainer = (RelativeLayout) findViewById(R.id.adView);
        // The banner is built in code and added to the layout's RelativeLayout container before
        // loading.
        AdView bannerView = new AdView(this);
        adContainer.addView(bannerView);
        AdManager.loadBannerAd(this, bannerView);
        // The manager is created lazily as a singleton with this activity as its context, and
        // later instances of this screen reuse it.
        if (RadioManager.instance == null) {
            RadioManager.instance = new RadioManager(this);
        }
        radioManager = RadioManager.instance;
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setTitle(getString(R.string.radio_stations_title));
        }
        setSupportActionBar(toolbar);
        // The toggle links the toolbar's drawer icon to the drawer; syncState after
        // setSupportActionBar sets the icon to match the drawer's current open state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        if (drawerLayout != null) {
            drawerLayout.addDrawerListener(toggle);
        }
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);
        stations = new ArrayList<>();
        categoryTitle = "";
        // -1 is the sentinel for a missing extra. Any other value is used directly as a position
        // in the categories list, e.g. 2 selects the third category.
        int categoryId = getIntent().getIntExtra("category_id", -1);
        if (categoryId != -1) {
            stations = globalObject.radioData.getCategories().get(categoryId).getStations();
            categoryTitle = globalObject.radioData.getCategories().get(categoryId).getCategory_name();
        } else {
            Toast.makeText(this, getString(R.string.no_station_found), Toast.LENGTH_LONG).show();
        }
        if (playTrigger != null) {
            playTrigger.setOnClickListener(new ControlClickListener(this, 0));
        }
        if (stopTrigger != null) {
            stopTrigger.setOnClickListener(new ControlClickListener(this, 1));
        }
        if (categoryCount == 1) {
            navigationView.setCheckedItem(R.id.nav_home);
        }
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(new SeekListener(this, 1));
        }
        // Both were initialised above, so these checks hold and only guard the adapter's
        // arguments.
        Objects.requireNonNull(categoryTitle);
        Objects.requireNonNull(stations);
        StationListAdapter adapter = new StationListAdapter(categoryTitle, stations, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Row selections from the adapter arrive in onStationSelected.
        adapter.listener = this;
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        // Non-null and safe to cast because a DefaultItemAnimator was set on the line before.
        Objects.requireNonNull(itemAnimator);
        ((DefaultItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        // The layout manager and animator are set before the adapter, so the first layout already
        // uses them.
        recyclerView.setAdapter(adapter);
    }

    /**
     * Does nothing when there is no manager or no current station, so the mini player keeps
     * whatever state it had.
     */
    public final void updateSubPlayer() {
        Station station;
        if (radioManager != null) {
            station = radioManager.getCurrentStation();
        } else {
            station = null;
        }
        if (station != null) {
            channelTitle.setText(station.getName());
            String thumbnailUrl = station.getThumbnail_url();
            e_2.E(thumbnailUrl, channelThumbnail, this);
            categoryName.setText(station.getCategory().getCategory_name());
            // Only shown here, never hidden; hiding happens in onEvent on the IDLE and STOPPED
            // statuses.
            if (subPlayer.getVisibility() == View.GONE) {
                subPlayer.setVisibility(View.VISIBLE);
            }
            if (radioManager != null) {
                SeekBar seekBar = this.seekBar;
                RadioService service = RadioManager.service;
                if (service != null) {
                    // Gives the running service this screen's seek bar so it can update that bar
                    // for the new station.
                    service.seekBar = seekBar;
                    // Hide the seek bar for streams without a known duration
                    seekBar.setVisibility(service.player.getDuration() <= 0L ? View.GONE : View.VISIBLE);
                }
            }
        }
    }

    @Override
    public final void onStationSelected(Station station) {
        // The seek bar is passed along with the station, then the mini player is refreshed from
        // the manager's new current station and an interstitial is requested.
        radioManager.play(station, seekBar);
        updateSubPlayer();
        Context applicationContext = getApplicationContext();
        AdManager.showInterstitialAd(this, applicationContext);
    }

    @Override
    public final void onBackPressed() {
        // Ends the screen directly rather than calling the superclass handler.
        finish();
    }

    /**
     * Invoked by EventBus for every String event posted while this activity is registered, i.e.
     * between onStart and onStop.
     */
    @Subscribe
    public final void onEvent(String status) {
        switch (status) {
            case "PlaybackStatus_PAUSED":
                if (progressBar != null) {
                    progressBar.setVisibility(View.INVISIBLE);
                }
                if (channelThumbnail != null) {
                    channelThumbnail.setVisibility(View.VISIBLE);
                }
                break;
            // The spinner takes the thumbnail's place while the stream loads, and the mini player
            // is refreshed so it already shows the station being loaded.
            case "PlaybackStatus_LOADING":
                if (progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                if (channelThumbnail != null) {
                    channelThumbnail.setVisibility(View.INVISIBLE);
                }
                updateSubPlayer();
                break;
            case "PlaybackStatus_ERROR":
                Toast.makeText(this, R.string.no_stream, Toast.LENGTH_SHORT).show();
                if (progressBar != null) {
                    progressBar.setVisibility(View.INVISIBLE);
                }
                if (channelThumbnail != null) {
                    channelThumbnail.setVisibility(View.VISIBLE);
                }
                break;
            // IDLE and STOPPED both hide the whole mini player, leaving the icon change below as
            // the only other effect.
            case "PlaybackStatus_IDLE":
                subPlayer.setVisibility(View.GONE);
                break;
            case "PlaybackStatus_STOPPED":
                subPlayer.setVisibility(View.GONE);
                break;
            case "PlaybackStatus_PLAYING":
                if (progressBar != null) {
                    progressBar.setVisibility(View.INVISIBLE);
                }
                if (channelThumbnail != null) {
                    channelThumbnail.setVisibility(View.VISIBLE);
                }
                updateSubPlayer();
                break;
            default:
                break;
        }
        // Runs for every status, including unknown strings: only PLAYING shows the pause icon,
        // while PAUSED, ERROR or an unrecognised value such as "x" shows the play icon.
        playTrigger.setImageResource("PlaybackStatus_PLAYING".equals(status)
                ? R.drawable.ic_action_pause
                : R.drawable.ic_action_play);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Set in onCreate, which always runs before onResume.
        Objects.requireNonNull(radioManager);
        // Binding and refreshing happen only when a station was already chosen, e.g. when
        // returning to this screen while a stream is playing.
        if (radioManager.getCurrentStation() != null) {
            radioManager.bind();
            updateSubPlayer();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Paired with unregister in onStop; EventBus throws if the same subscriber is registered
        // twice, so the two calls must stay balanced.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        // Unregistered before super.onStop so no status event reaches the views once the activity
        // is no longer visible.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }
}
