package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.velderex.radiosdehondurasgratis.R;

/**
 * The app's own helper: image loading, the store and share links, and the splash's state.
 */
public final class e_2 {
    // The splash has its station list.
    public static boolean p;
    // The start-up interstitial has answered, loaded or not.
    public static boolean q;
    // The splash activity, which opens MainActivity once p and q are both set.
    public static Activity r;

    // Loads an image into an ImageView, or as the background of any other view.
    public static void E(String url, View view, Context context) {
        if (view instanceof ImageView) {
            Glide.with(context).load(url).into((ImageView) view);
            return;
        }
        Glide.with(context).load(url).into(new CustomViewTarget<View, Drawable>(view) {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                view.setBackground(resource);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
            }

            @Override
            protected void onResourceCleared(Drawable placeholder) {
            }
        });
    }

    // Rate the app: its store page.
    public static void S(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storePage(activity))));
    }

    // More apps: the maker's page, from the settings.
    public static void F(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.more_apps_url))));
    }

    // Share the app's store link.
    public static void h0(Activity activity) {
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.app_name) + " " + storePage(activity));
        activity.startActivity(Intent.createChooser(share, null));
    }

    private static String storePage(Context context) {
        return "https://play.google.com/store/apps/details?id=" + context.getPackageName();
    }
}
