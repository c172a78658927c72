/*
 * Supplies the tab fragments for a package-purchase pager. With is_crash set, position 0 is the
 * pack details and position 1 is unique features. Otherwise positions 0 to 2 are subjects, pack
 * details and unique features. Live fragments are tracked through weak references keyed by
 * position, so getFragment can reach the page currently shown without keeping destroyed pages
 * alive. numberOfTabs must match the mode, because positions past the switch return null.
 */
package com.Mivinex.neetaiimspreparation.adapters;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.Mivinex.neetaiimspreparation.buymodel.PackDetailsFragment;
import com.Mivinex.neetaiimspreparation.buymodel.SubjectsDetailsFragment;
import com.Mivinex.neetaiimspreparation.buymodel.UniqueFeatureDetailsFragment;

import java.lang.ref.WeakReference;

public class BuyPackageFragmentStatePagerAdapter extends FragmentStatePagerAdapter {
    private boolean is_crash;
    private int numberOfTabs;

    public BuyPackageFragmentStatePagerAdapter(FragmentManager fragmentManager, Context context, int numberOfTabs, boolean is_crash) {
        super(fragmentManager);

        // With a null context both fields keep their defaults: zero tabs and is_crash false.
        if (context != null) {
            this.numberOfTabs = numberOfTabs;
            this.is_crash = is_crash;
        }
    }

    public Fragment getItem(int i) {
        if (is_crash) {
            switch (i) {
                case 0:
                    return new PackDetailsFragment();

                case 1:
                    return new UniqueFeatureDetailsFragment();
                default:
                    return null;

            }
        } else {
            switch (i) {
                case 0:
                    return new SubjectsDetailsFragment();

                case 1:
                    return new PackDetailsFragment();

                case 2:
                    return new UniqueFeatureDetailsFragment();

                default:
                    return null;
            }
        }
    }

    public int getCount() {
        return this.numberOfTabs;

    }


    /**
     * Weak references let fragments be collected after the pager releases them, even if an entry
     * was not removed.
     */
    private final SparseArray<WeakReference<Fragment>> instantiatedFragments = new SparseArray<>();


    @NonNull
    public Object instantiateItem(ViewGroup container, int position) {
        // super may hand back a fragment restored by the FragmentManager instead of calling
        // getItem, so recording here captures both new and restored pages.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        instantiatedFragments.put(position, new WeakReference<>(fragment));
        return fragment;
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        // The entry is removed before super destroys the page, so getFragment returns null for it
        // afterwards.
        instantiatedFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Nullable
    public Fragment getFragment(int position) {
        // Returns null if the position was never instantiated, was destroyed, or its fragment has
        // been garbage-collected.
        WeakReference<Fragment> wr = instantiatedFragments.get(position);
        if (wr != null) {
            return wr.get();
        } else {
            return null;
        }
    }


}
