/*
 * Holds the five child views of one station row, looked up once by id when the holder is created,
 * so StationBindTask can fill them on each bind without searching the layout again.
 */
package app.station.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.velderex.radiosdehondurasgratis.R;
import com.like.LikeButton;

public final class StationViewHolder extends RecyclerView.ViewHolder {
    public final TextView channelTitle;
    public final TextView categoryName;
    public final ConstraintLayout container;
    public final ImageView thumbnail;
    public final LikeButton likeButton;

    public StationViewHolder(View view) {
        super(view);
        // Each cast must fit the view's type in the inflated layout, or construction throws
        // ClassCastException, while an id not found yields a null field.
        View channelTitleView = view.findViewById(R.id.channel_title);
        this.channelTitle = (TextView) channelTitleView;
        View categoryNameView = view.findViewById(R.id.category_name);
        this.categoryName = (TextView) categoryNameView;
        View containerView = view.findViewById(R.id.cont_main_layout);
        this.container = (ConstraintLayout) containerView;
        View thumbnailView = view.findViewById(R.id.cv_channel_thumbnail);
        this.thumbnail = (ImageView) thumbnailView;
        View likeButtonView = view.findViewById(R.id.like_button);
        this.likeButton = (LikeButton) likeButtonView;
    }
}
