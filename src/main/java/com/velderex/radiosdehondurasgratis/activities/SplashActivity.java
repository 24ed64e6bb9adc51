/*
 * Starts the app. It resets the splash flags, readies preferences and ads, then asks for the
 * start-up interstitial and fetches the station list side by side. The network callback links each
 * station to its category, stores the list in GlobalObject and sets the list-ready flag p. It
 * opens MainActivity only if the ad flag q is already set. A failed or empty response shows a
 * toast and leaves the splash on screen.
 */
package com.velderex.radiosdehondurasgratis.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.e_2;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.velderex.radiosdehondurasgratis.R;
import com.velderex.radiosdehondurasgratis.utils.APIService;

import ads.AdManager;
import ads.SplashInterstitialListener;
import common.Prefs;
import global.GlobalObject;
import models.Category;
import models.Station;
import models.StationsResponse;
import okhttp3.HttpUrl;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The launcher: loads the station list from the URL in the settings and asks for the start-up
 * interstitial; MainActivity opens once both are in, whichever comes last.
 */
public final class SplashActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The static flags are reset on each launch so values left from an earlier splash in the
        // same process cannot open the main screen early.
        e_2.r = this;
        e_2.p = false;
        e_2.q = false;
        // Both must run before the interstitial load below, which reads AdManager.adUnits and
        // adRequest as set by init.
        Prefs.init(getApplicationContext());
        AdManager.init(getApplicationContext());
        InterstitialAd.load(this, AdManager.adUnits.getInterstitialId(), AdManager.adRequest, new SplashInterstitialListener(true));
        // A stations_url saved in the settings preferences replaces the built-in default resource.
        String url = getSharedPreferences("settings", MODE_PRIVATE).getString("stations_url", getString(R.string.stations_url));
        new Retrofit.Builder().baseUrl(HttpUrl.get(url).resolve("/")).callbackExecutor(ContextCompat.getMainExecutor(this))
                .addConverterFactory(GsonConverterFactory.create()).build()
                .create(APIService.class).fetchUrl(url).enqueue(new Callback<StationsResponse>() {
                    @Override
                    public void onResponse(Call<StationsResponse> call, Response<StationsResponse> response) {
                        StationsResponse radioData = response.body();
                        // Retrofit returns a null body for a non-2xx reply or an empty one, so
                        // both cases are sent to onFailure and show the same toast.
                        if (radioData == null) {
                            onFailure(call, new IllegalStateException("HTTP " + response.code()));
                            return;
                        }
                        // Station.category is transient and not in the JSON, so each station is
                        // linked to its category here, before the data is shared.
                        for (Category category : radioData.getCategories()) {
                            for (Station station : category.getStations()) {
                                station.setCategory(category);
                            }
                        }
                        GlobalObject.instance.radioData = radioData;
                        e_2.p = true;
                        // Opens the main screen only if the interstitial has already answered;
                        // finish takes the splash off the back stack.
                        if (e_2.q) {
                            startActivity(new Intent(SplashActivity.this, MainActivity.class));
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(Call<StationsResponse> call, Throwable t) {
                        // Nothing is retried; the splash stays up with this message.
                        Toast.makeText(SplashActivity.this, R.string.no_station_found, Toast.LENGTH_LONG).show();
                    }
                });
    }
}
