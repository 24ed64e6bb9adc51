package common;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stored lists of station id strings, such as "favorite_radio_stations" and
 * "recent_radio_stations", kept in order in SharedPreferences.
 */
public final class Prefs {
    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences("radio_stations", Context.MODE_PRIVATE);
    }

    public static ArrayList<String> get(String key) {
        return new ArrayList<>(Arrays.asList(TextUtils.split(preferences.getString(key, ""), ",")));
    }

    public static void put(String key, List<?> list) {
        preferences.edit().putString(key, TextUtils.join(",", list)).apply();
    }
}
