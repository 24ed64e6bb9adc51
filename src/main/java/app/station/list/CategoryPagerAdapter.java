package app.station.list;

import android.view.ViewGroup;

import androidx.fragment.app.o0_2;
import androidx.fragment.app.r_2;
import androidx.fragment.app.v0_2;

import java.util.ArrayList;

/**
 * Pager adapter over a list of fragments with matching tags; b() counts fragments, and addFragment
 * keeps both lists the same length.
 */
public final class CategoryPagerAdapter extends b2.a_2 {
    public boolean updateInProgress;
    public androidx.fragment.app.a_2 currentTransaction = null;
    public r_2 currentPrimary = null;
    public final o0_2 fragmentManager;
    public final int behavior;
    public final ArrayList fragments;
    public final ArrayList fragmentTags;

    public CategoryPagerAdapter(o0_2 fragmentManager) {
        this.fragmentManager = fragmentManager;
        this.behavior = 1;
        this.fragments = new ArrayList<>();
        this.fragmentTags = new ArrayList<>();
    }

    @Override
    public final void a(r_2 fragment) {
        androidx.fragment.app.a_2 transaction = this.currentTransaction;
        o0_2 manager = this.fragmentManager;
        // One transaction is created only when none is held, and further detaches are added to
        // that same transaction.
        if (transaction == null) {
            manager.getClass();
            this.currentTransaction = new androidx.fragment.app.a_2(manager);
        }
        androidx.fragment.app.a_2 activeTransaction = this.currentTransaction;
        activeTransaction.getClass();
        o0_2 attachedManager = fragment.U;
        // A fragment attached to a manager other than the transaction's is rejected before the
        // detach is queued; an unattached fragment passes.
        if (attachedManager != null && attachedManager != activeTransaction.p) {
            throw new IllegalStateException("Cannot detach Fragment attached to a different FragmentManager. Fragment " + fragment.toString() + " is already attached to a FragmentManager.");
        }
        // Operation 6 detaches the fragment.
        activeTransaction.b(new v0_2(6, fragment));
        // Detaching the current primary fragment clears currentPrimary, so it never points at a
        // detached fragment.
        if (fragment.equals(this.currentPrimary)) {
            this.currentPrimary = null;
        }
    }

    @Override
    public final int b() {
        return this.fragments.size();
    }

    @Override
    public final void d(ViewGroup viewGroup) {
        // View.NO_ID (-1) is refused: the container must have an id.
        if (viewGroup.getId() == -1) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }

    public final void addFragment(r_2 fragment, String tag) {
        this.fragments.add(fragment);
        this.fragmentTags.add(tag);
    }
}
