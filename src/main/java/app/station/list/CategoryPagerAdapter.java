/*
 * Supplies ViewPager pages from fragments registered with addFragment, each with a matching page
 * title. During one pager update, instantiateItem, destroyItem and setPrimaryItem queue adds,
 * attaches, detaches and lifecycle caps on one shared pending transaction. finishUpdate then
 * commits that transaction immediately and clears it. Only the primary page is raised to RESUMED
 * with its menu visible; every other page is capped at STARTED. Pages are found again through a
 * tag built from the container id and the position.
 */
package app.station.list;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/**
 * Pager adapter over a list of fragments with matching tags; getCount() counts fragments, and addFragment
 * keeps both lists the same length.
 */
public final class CategoryPagerAdapter extends PagerAdapter {
    /**
     * True only while finishUpdate is inside its commit call.
     */
    public boolean updateInProgress;
    /**
     * Pending transaction shared by the item callbacks. It is null when nothing is queued, is
     * created on first need, and is cleared by finishUpdate.
     */
    public FragmentTransaction currentTransaction = null;
    /**
     * The fragment last made primary. It is null before the first setPrimaryItem call and after
     * that fragment is destroyed.
     */
    public Fragment currentPrimary = null;
    public final FragmentManager fragmentManager;
    public final int behavior;
    /**
     * Kept parallel with fragmentTags: the title at index i belongs to the fragment at index i.
     */
    public final ArrayList fragments;
    public final ArrayList fragmentTags;

    public CategoryPagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        this.behavior = 1;
        this.fragments = new ArrayList<>();
        this.fragmentTags = new ArrayList<>();
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        FragmentTransaction transaction = this.currentTransaction;
        FragmentManager manager = this.fragmentManager;
        // Reusing an open transaction lets several destroys in one update batch into a single
        // commit.
        if (transaction == null) {
            manager.getClass();
            this.currentTransaction = manager.beginTransaction();
        }
        FragmentTransaction activeTransaction = this.currentTransaction;
        activeTransaction.getClass();
        FragmentManager attachedManager = fragment.getFragmentManager();
        // Detaching through this manager's transaction is refused for a fragment held by a
        // different manager, so the call fails here rather than at commit.
        if (attachedManager != null && attachedManager != manager) {
            throw new IllegalStateException("Cannot detach Fragment attached to a different FragmentManager. Fragment " + fragment.toString() + " is already attached to a FragmentManager.");
        }
        activeTransaction.detach(fragment);
        // Clearing the reference keeps setPrimaryItem from later demoting a fragment that is no
        // longer attached.
        if (fragment.equals(this.currentPrimary)) {
            this.currentPrimary = null;
        }
    }

    @Override
    public final int getCount() {
        return this.fragments.size();
    }

    @Override
    public final void startUpdate(ViewGroup viewGroup) {
        // The fragment tags include the container id, so a pager with no id (-1, View.NO_ID) is
        // rejected before any page is made.
        if (viewGroup.getId() == -1) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }

    // Adds the fragment at its position on first use, re-attaches it after that, and resumes only
    // the primary one.
    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        if (this.currentTransaction == null) {
            this.currentTransaction = this.fragmentManager.beginTransaction();
        }
        // Example: a container with id 5 at position 2 gives the tag "android:switcher:5:2".
        String name = "android:switcher:" + container.getId() + ":" + position;
        Fragment fragment = this.fragmentManager.findFragmentByTag(name);
        if (fragment != null) {
            this.currentTransaction.attach(fragment);
        } else {
            // Position must be below getCount(), or the list lookup throws.
            fragment = (Fragment) this.fragments.get(position);
            this.currentTransaction.add(container.getId(), fragment, name);
        }
        // New or re-attached pages that are not primary start with their menu hidden and are held
        // at STARTED until setPrimaryItem picks them.
        if (fragment != this.currentPrimary) {
            fragment.setMenuVisibility(false);
            this.currentTransaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED);
        }
        return fragment;
    }

    @Override
    public final void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        // Selecting the same fragment again opens no transaction.
        if (fragment == this.currentPrimary) {
            return;
        }
        if (this.currentTransaction == null) {
            this.currentTransaction = this.fragmentManager.beginTransaction();
        }
        // The old primary is demoted before the new one is raised, so at most one fragment ends up
        // RESUMED with a visible menu.
        if (this.currentPrimary != null) {
            this.currentPrimary.setMenuVisibility(false);
            this.currentTransaction.setMaxLifecycle(this.currentPrimary, Lifecycle.State.STARTED);
        }
        fragment.setMenuVisibility(true);
        this.currentTransaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED);
        this.currentPrimary = fragment;
    }

    @Override
    public final void finishUpdate(ViewGroup container) {
        if (this.currentTransaction != null) {
            // commitNowAllowingStateLoss runs the queued operations synchronously, even after the
            // host's state has been saved.
            if (!this.updateInProgress) {
                this.updateInProgress = true;
                this.currentTransaction.commitNowAllowingStateLoss();
                this.updateInProgress = false;
            }
            this.currentTransaction = null;
        }
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // A pager child belongs to a page when it is that fragment's root view.
        return ((Fragment) object).getView() == view;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        // Position must be within the tag list's range.
        return (CharSequence) this.fragmentTags.get(position);
    }

    /**
     * Both lists grow together, so the new page's position equals the count before the call.
     */
    public final void addFragment(Fragment fragment, String tag) {
        this.fragments.add(fragment);
        this.fragmentTags.add(tag);
    }
}
