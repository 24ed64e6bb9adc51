package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.station.list.StationsAdapter;
import callback.StationSelectionCallback;

/**
 * The Favourites tab, shown anew each time the tab comes up. Its rows hand a tapped station to
 * the adapter's activity, which is the callback given here.
 */
public final class FavouritesFragment extends Fragment {
    private StationsAdapter adapter;

    public FavouritesFragment(StationSelectionCallback callback) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        adapter = new StationsAdapter(requireActivity());
        RecyclerView list = new RecyclerView(requireContext());
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        adapter.notifyDataSetChanged();
    }
}
