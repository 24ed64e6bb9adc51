/*
 * Builds its list in code over a RecentStationAdapter and sets that adapter's listener to the
 * callback given at construction. Taps on recent rows therefore reach whoever created the
 * fragment.
 */
package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.station.list.RecentStationAdapter;
import callback.StationSelectionCallback;

/**
 * The Recent tab: played stations, newest first, shown anew each time the tab comes up.
 */
public final class RecentFragment extends Fragment {
    private final StationSelectionCallback callback;
    private RecentStationAdapter adapter;

    /**
     * The callback is kept until onCreateView, which is where the adapter is made.
     */
    public RecentFragment(StationSelectionCallback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        adapter = new RecentStationAdapter(requireActivity());
        adapter.listener = callback;
        RecyclerView list = new RecyclerView(requireContext());
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-binds every row on each resume, so stations played while the tab was hidden appear
        // when it returns.
        adapter.notifyDataSetChanged();
    }
}
