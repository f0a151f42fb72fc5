/*
 * Binds the activity_main layout, whose ConstraintLayout root is exposed as container, along with
 * a BottomNavigationView and a NoScrollViewPager found by id. inflate creates the tree and passes
 * it to bind. bind throws a NullPointerException naming the first missing view.
 */
package com.torbeza.jiusen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.torbeza.jiusen.R;
import com.torbeza.jiusen.ui.widget.NoScrollViewPager;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView; bind takes it from the root rather than by lookup.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final BottomNavigationView navView;

    @NonNull
    public final NoScrollViewPager viewPagerMain;

    private ActivityMainBinding(@NonNull ConstraintLayout rootView,
                                @NonNull ConstraintLayout container, @NonNull BottomNavigationView navView,
                                @NonNull NoScrollViewPager viewPagerMain) {
        this.rootView = rootView;
        this.container = container;
        this.navView = navView;
        this.viewPagerMain = viewPagerMain;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView below, not by the inflater. A true attachToParent with a
        // null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            // The cast happens before any lookup, so a wrong root type throws ClassCastException
            // rather than the missing-view error.
            ConstraintLayout container = (ConstraintLayout) rootView;

            // If nav_view is missing, the break leaves id at nav_view and view_pager_main is never
            // checked.
            id = R.id.nav_view;
            BottomNavigationView navView = (BottomNavigationView) rootView.findViewById(id);
            if (navView == null) {
                break missingId;
            }

            id = R.id.view_pager_main;
            NoScrollViewPager viewPagerMain = (NoScrollViewPager) rootView.findViewById(id);
            if (viewPagerMain == null) {
                break missingId;
            }

            return new ActivityMainBinding((ConstraintLayout) rootView, container, navView,
                    viewPagerMain);
        }
        // Only reached through a break; id names the view that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
