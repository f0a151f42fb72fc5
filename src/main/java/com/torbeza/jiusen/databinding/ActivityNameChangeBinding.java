/*
 * Gives typed access to the activity_name_change layout: a name edit field, a back container and a
 * save text view, all under a LinearLayout root. inflate creates the tree and forwards it to bind.
 * bind looks the three views up by id and throws a NullPointerException naming the first one
 * absent.
 */
package com.torbeza.jiusen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbeza.jiusen.R;

public final class ActivityNameChangeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText nameChangeEditName;

    @NonNull
    public final LinearLayout nameChangeLlBack;

    @NonNull
    public final TextView nameChangeTvSave;

    /**
     * Private, so an instance exists only once bind has found all three views.
     */
    private ActivityNameChangeBinding(@NonNull LinearLayout rootView,
                                      @NonNull EditText nameChangeEditName,
                                      @NonNull LinearLayout nameChangeLlBack,
                                      @NonNull TextView nameChangeTvSave) {
        this.rootView = rootView;
        this.nameChangeEditName = nameChangeEditName;
        this.nameChangeLlBack = nameChangeLlBack;
        this.nameChangeTvSave = nameChangeTvSave;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNameChangeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, leaving the tree detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNameChangeBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here. The addView below does so when asked, and then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_name_change, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNameChangeBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Lookups run in declaration order. For example, if name_change_ll_back is missing, the
        // edit field is found first. The break then leaves id at name_change_ll_back for the
        // message, and the save view is not checked.
        missingId: {
            id = R.id.name_change_edit_name;
            EditText nameChangeEditName = (EditText) rootView.findViewById(id);
            if (nameChangeEditName == null) {
                break missingId;
            }

            id = R.id.name_change_ll_back;
            LinearLayout nameChangeLlBack = (LinearLayout) rootView.findViewById(id);
            if (nameChangeLlBack == null) {
                break missingId;
            }

            id = R.id.name_change_tv_save;
            TextView nameChangeTvSave = (TextView) rootView.findViewById(id);
            if (nameChangeTvSave == null) {
                break missingId;
            }

            // Casts the root to LinearLayout, throwing ClassCastException for any other root type.
            return new ActivityNameChangeBinding((LinearLayout) rootView, nameChangeEditName,
                    nameChangeLlBack, nameChangeTvSave);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
