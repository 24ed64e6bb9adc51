/*
 * Shows the about screen. onCreate only inflates the activity_about_us layout; it loads no data
 * and attaches no listeners.
 */
package com.velderex.radiosdehondurasgratis.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.velderex.radiosdehondurasgratis.R;

public final class AboutUsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
    }
}
