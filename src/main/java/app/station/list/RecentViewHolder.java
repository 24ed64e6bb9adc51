/*
 * Caches the five child views of a recent-station row, each found by id once, so every bind can
 * fill them without another lookup.
 */
package app.station.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.velderex.radiosdehondurasgratis.R;
import com.like.LikeButton;

import f8.t0_2;

/**
 * Row holder for recent_list_layout, built by RecentStationAdapter.onCreateViewHolder and filled by
 * BindRecentRunnable.
 */
public final class RecentViewHolder extends RecyclerView.ViewHolder {
    /**
     * Shows the station's category name, read from the view with id category_name.
     */
    public final TextView categoryLabel;
    public final TextView channelTitle;
    /**
     * Receives a fresh click listener on each bind, and a tap on it moves the station to the front
     * of the recents.
     */
    public final ConstraintLayout contentLayout;
    /**
     * Set liked when the station's id is in the stored favourites; on each bind it gets a listener
     * in mode 1.
     */
    public final LikeButton likeButton;
    public final ImageView thumbnail;

    /**
     * Each lookup is cast to its field's type, so recent_list_layout must hold a view of that type
     * under each id, or a ClassCastException is thrown.
     */
    public RecentViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.channel_title);
        t0_2.t("view.findViewById(R.id.channel_title)", findViewById);
        this.channelTitle = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.category_name);
        t0_2.t("view.findViewById(R.id.category_name)", findViewById2);
        this.categoryLabel = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.cont_main_layout);
        t0_2.t("view.findViewById(R.id.cont_main_layout)", findViewById3);
        this.contentLayout = (ConstraintLayout) findViewById3;
        View findViewById4 = view.findViewById(R.id.cv_channel_thumbnail);
        t0_2.t("view.findViewById(R.id.cv_channel_thumbnail)", findViewById4);
        this.thumbnail = (ImageView) findViewById4;
        View findViewById5 = view.findViewById(R.id.like_button);
        t0_2.t("view.findViewById(R.id.like_button)", findViewById5);
        this.likeButton = (LikeButton) findViewById5;
    }
}
