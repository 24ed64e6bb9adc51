/*
 * Handles a tap on a category card. When the category holds at least one station, it opens
 * StationsActivity with the card's adapter position as the "category_id" extra. Otherwise it shows
 * a long toast built from the no_station_found string, using the adapter's activity in both cases.
 */
package app.station.list;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.velderex.radiosdehondurasgratis.R;
import com.velderex.radiosdehondurasgratis.activities.StationsActivity;

import models.Category;

public final class CategoryClickListener implements View.OnClickListener {
    public final Category category;
    public final StationsAdapter adapter;
    public final int position;

    @Override
    public void onClick(View view) {
        Category category = this.category;
        StationsAdapter adapter = this.adapter;
        int size = category.getStations().size();
        Activity activity = adapter.activity;
        if (size > 0) {
            Intent intent = new Intent(activity, StationsActivity.class);
            // The value sent is the adapter position, not an id read from the category.
            intent.putExtra("category_id", this.position);
            activity.startActivity(intent);
        } else {
            Toast.makeText(activity, activity.getString(R.string.no_station_found), Toast.LENGTH_LONG).show();
        }
    }

    public CategoryClickListener(Category category, StationsAdapter adapter, int position) {
        this.category = category;
        this.adapter = adapter;
        this.position = position;
    }
}
