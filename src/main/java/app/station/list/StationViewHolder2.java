/*
 * Caches the five child views of a station row by id, so each bind sets them without searching the
 * row again.
 */
package app.station.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velderex.radiosdehondurasgratis.R;
import com.like.LikeButton;

import f8.t0_2;

/**
 * Row holder for item_station_layout, built by StationListAdapter.onCreateViewHolder; the like button and item
 * layout get new listeners on every bind.
 */
public final class StationViewHolder2 extends RecyclerView.ViewHolder {
    /**
     * Receives the adapter's category title, the same text on every row.
     */
    public final TextView categoryLabel;
    public final TextView title;
    public final ImageView icon;
    public final LikeButton likeButton;
    /**
     * Takes the row's click listener on each bind.
     */
    public final RelativeLayout itemLayout;

    /**
     * Each lookup is cast to its field's type, so item_station_layout must contain a view of that
     * type under each id. Otherwise the cast throws a ClassCastException.
     */
    public StationViewHolder2(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.tv_category);
        t0_2.t("view.findViewById(R.id.tv_category)", findViewById);
        this.categoryLabel = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.title);
        t0_2.t("view.findViewById(R.id.title)", findViewById2);
        this.title = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.icon);
        t0_2.t("view.findViewById(R.id.icon)", findViewById3);
        this.icon = (ImageView) findViewById3;
        View findViewById4 = view.findViewById(R.id.like_button);
        t0_2.t("view.findViewById(R.id.like_button)", findViewById4);
        this.likeButton = (LikeButton) findViewById4;
        View findViewById5 = view.findViewById(R.id.item_layout);
        t0_2.t("view.findViewById(R.id.item_layout)", findViewById5);
        this.itemLayout = (RelativeLayout) findViewById5;
    }
}
