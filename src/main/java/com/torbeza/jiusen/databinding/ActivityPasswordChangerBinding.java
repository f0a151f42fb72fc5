/*
 * Binds the activity_password_changer layout under a LinearLayout root. Its fields are a change
 * text view, a back container and three edit fields for the old, new and confirmed password.
 * inflate creates the tree and passes it to bind. bind finds the five views by id in a fixed order
 * and throws a NullPointerException naming the first one that is absent.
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

public final class ActivityPasswordChangerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView passwordChangeBtnChange;

    @NonNull
    public final LinearLayout passwordChangeLlBack;

    @NonNull
    public final EditText passwordEditConfirmPwd;

    @NonNull
    public final EditText passwordEditNewpwd;

    @NonNull
    public final EditText passwordEditOldpwd;

    /**
     * Private; bind is the only caller and supplies views it has already checked.
     */
    private ActivityPasswordChangerBinding(@NonNull LinearLayout rootView,
                                           @NonNull TextView passwordChangeBtnChange,
                                           @NonNull LinearLayout passwordChangeLlBack,
                                           @NonNull EditText passwordEditConfirmPwd,
                                           @NonNull EditText passwordEditNewpwd,
                                           @NonNull EditText passwordEditOldpwd) {
        this.rootView = rootView;
        this.passwordChangeBtnChange = passwordChangeBtnChange;
        this.passwordChangeLlBack = passwordChangeLlBack;
        this.passwordEditConfirmPwd = passwordEditConfirmPwd;
        this.passwordEditNewpwd = passwordEditNewpwd;
        this.passwordEditOldpwd = passwordEditOldpwd;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPasswordChangerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPasswordChangerBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // parent, if given, only shapes layout params here. Attaching happens in the addView
        // below, which throws NullPointerException when attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.activity_password_changer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPasswordChangerBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Each failed lookup breaks out with id set to that view's id. For example, when
        // password_edit_newpwd is missing, the button, back container and confirm field are found
        // first. The message then names password_edit_newpwd, and password_edit_oldpwd goes
        // unchecked.
        missingId: {
            id = R.id.password_change_btn_change;
            TextView passwordChangeBtnChange = (TextView) rootView.findViewById(id);
            if (passwordChangeBtnChange == null) {
                break missingId;
            }

            id = R.id.password_change_ll_back;
            LinearLayout passwordChangeLlBack = (LinearLayout) rootView.findViewById(id);
            if (passwordChangeLlBack == null) {
                break missingId;
            }

            // Lookup order follows the field order, so the confirm field is checked before the new
            // and old ones.
            id = R.id.password_edit_confirm_pwd;
            EditText passwordEditConfirmPwd = (EditText) rootView.findViewById(id);
            if (passwordEditConfirmPwd == null) {
                break missingId;
            }

            id = R.id.password_edit_newpwd;
            EditText passwordEditNewpwd = (EditText) rootView.findViewById(id);
            if (passwordEditNewpwd == null) {
                break missingId;
            }

            id = R.id.password_edit_oldpwd;
            EditText passwordEditOldpwd = (EditText) rootView.findViewById(id);
            if (passwordEditOldpwd == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all lookups succeed; another root type
            // throws ClassCastException.
            return new ActivityPasswordChangerBinding((LinearLayout) rootView,
                    passwordChangeBtnChange, passwordChangeLlBack, passwordEditConfirmPwd,
                    passwordEditNewpwd, passwordEditOldpwd);
        }
        // Builds the message from the resource name of the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
