/*
 * Caches the four child views of a category row, found by id once when the holder is made, so
 * binding code can set them directly.
 */
package app.station.list;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.velderex.radiosdehondurasgratis.R;

import f8.t0_2;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public final TextView categoryName;
    public final TextView nameWord;
    public final TextView stationCount;
    public final CardView parentLayout;

    /**
     * Each lookup is cast to its field's type, so the inflated layout must hold a view of that
     * type under each id. Otherwise the cast throws a ClassCastException.
     */
    public CategoryViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.category_name);
        t0_2.t("view.findViewById(R.id.category_name)", findViewById);
        this.categoryName = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.tv_name_word);
        t0_2.t("view.findViewById(R.id.tv_name_word)", findViewById2);
        this.nameWord = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.tv_stations);
        t0_2.t("view.findViewById(R.id.tv_stations)", findViewById3);
        this.stationCount = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.parent_layout);
        t0_2.t("view.findViewById(R.id.parent_layout)", findViewById4);
        this.parentLayout = (CardView) findViewById4;
    }
}
