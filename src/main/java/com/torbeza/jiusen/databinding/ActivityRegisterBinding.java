/*
 * Binds the activity_register layout: two text views, five edit fields and an image view, all
 * found by id under a RelativeLayout root. inflate builds the tree and passes it to bind. bind
 * checks the eight lookups in order and throws a NullPointerException naming the first missing
 * view. When all are present, it builds the binding around the root.
 */
package com.torbeza.jiusen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbeza.jiusen.R;

public final class ActivityRegisterBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView btnRegister;

    @NonNull
    public final EditText registerEditCode;

    @NonNull
    public final EditText registerEditConfirmPwd;

    @NonNull
    public final EditText registerEditName;

    @NonNull
    public final EditText registerEditPhone;

    @NonNull
    public final EditText registerEditPwd;

    @NonNull
    public final ImageView registerIvCode;

    @NonNull
    public final TextView registerTitle;

    /**
     * Private, so every instance comes from bind with all eight views already checked non-null.
     */
    private ActivityRegisterBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnRegister,
                                    @NonNull EditText registerEditCode,
                                    @NonNull EditText registerEditConfirmPwd,
                                    @NonNull EditText registerEditName,
                                    @NonNull EditText registerEditPhone,
                                    @NonNull EditText registerEditPwd,
                                    @NonNull ImageView registerIvCode,
                                    @NonNull TextView registerTitle) {
        this.rootView = rootView;
        this.btnRegister = btnRegister;
        this.registerEditCode = registerEditCode;
        this.registerEditConfirmPwd = registerEditConfirmPwd;
        this.registerEditName = registerEditName;
        this.registerEditPhone = registerEditPhone;
        this.registerEditPwd = registerEditPwd;
        this.registerIvCode = registerIvCode;
        this.registerTitle = registerTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached; no parent is used.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by the addView below rather than by the inflater, and parent here only
        // supplies layout params. A true attachToParent with a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_register, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // The lookups run in field order, and the first failure breaks out with id set to it. For
        // example, if register_edit_phone is missing, btn_register and three edit fields are found
        // and the message names register_edit_phone. register_edit_pwd, register_iv_code and
        // register_title then go unchecked.
        missingId: {
            // btn_register is also looked up by the login binding. The search covers only rootView
            // and its descendants, so each binding finds the view in its own tree.
            id = R.id.btn_register;
            TextView btnRegister = (TextView) rootView.findViewById(id);
            if (btnRegister == null) {
                break missingId;
            }

            id = R.id.register_edit_code;
            EditText registerEditCode = (EditText) rootView.findViewById(id);
            if (registerEditCode == null) {
                break missingId;
            }

            id = R.id.register_edit_confirm_pwd;
            EditText registerEditConfirmPwd = (EditText) rootView.findViewById(id);
            if (registerEditConfirmPwd == null) {
                break missingId;
            }

            id = R.id.register_edit_name;
            EditText registerEditName = (EditText) rootView.findViewById(id);
            if (registerEditName == null) {
                break missingId;
            }

            id = R.id.register_edit_phone;
            EditText registerEditPhone = (EditText) rootView.findViewById(id);
            if (registerEditPhone == null) {
                break missingId;
            }

            id = R.id.register_edit_pwd;
            EditText registerEditPwd = (EditText) rootView.findViewById(id);
            if (registerEditPwd == null) {
                break missingId;
            }

            id = R.id.register_iv_code;
            ImageView registerIvCode = (ImageView) rootView.findViewById(id);
            if (registerIvCode == null) {
                break missingId;
            }

            id = R.id.register_title;
            TextView registerTitle = (TextView) rootView.findViewById(id);
            if (registerTitle == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only now, after every lookup; another root type
            // throws ClassCastException.
            return new ActivityRegisterBinding((RelativeLayout) rootView, btnRegister,
                    registerEditCode, registerEditConfirmPwd, registerEditName, registerEditPhone,
                    registerEditPwd, registerIvCode, registerTitle);
        }
        // Reached only through a break; turns the failing id into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
