/*
 * Builds its list in code, with no layout file, over a StationsAdapter of the shared categories.
 */
package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.station.list.StationsAdapter;
import global.GlobalObject;

/**
 * The Categories tab: a card per category.
 */
public final class CategoriesFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(requireContext());
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The categories are read once, when the view is created; a later change to radioData
        // shows only after the view is rebuilt.
        list.setAdapter(new StationsAdapter(requireActivity(), GlobalObject.instance.radioData.getCategories()));
        return list;
    }
}
