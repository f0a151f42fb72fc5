/*
 * Wraps the activity_login layout in an object whose fields point at its views: eleven children
 * found by id, plus the root itself. inflate builds the tree and hands it to bind. bind looks the
 * children up in a fixed order and throws a NullPointerException naming the first one missing.
 * Otherwise it constructs the binding around the root, cast to RelativeLayout.
 */
package com.torbeza.jiusen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbeza.jiusen.R;

public final class ActivityLoginBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView btnForgetPwd;

    @NonNull
    public final TextView btnLogin;

    @NonNull
    public final TextView btnRegister;

    @NonNull
    public final TextView btnTip;

    @NonNull
    public final EditText editPhone;

    @NonNull
    public final EditText editPwd;

    @NonNull
    public final ImageView ivWeixin;

    @NonNull
    public final LinearLayout loginLlBack;

    @NonNull
    public final LinearLayout otherLoginTip;

    /**
     * Refers to the same RelativeLayout as rootView. bind takes it from the root itself rather
     * than by lookup, so it can never be missing.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final ImageView tip;

    @NonNull
    public final LinearLayout tipGroup;

    /**
     * Private, so instances come only from bind, once every view has been found.
     */
    private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnForgetPwd,
                                 @NonNull TextView btnLogin, @NonNull TextView btnRegister, @NonNull TextView btnTip,
                                 @NonNull EditText editPhone, @NonNull EditText editPwd,
                                 @NonNull ImageView ivWeixin, @NonNull LinearLayout loginLlBack,
                                 @NonNull LinearLayout otherLoginTip, @NonNull RelativeLayout root,
                                 @NonNull ImageView tip, @NonNull LinearLayout tipGroup) {
        this.rootView = rootView;
        this.btnForgetPwd = btnForgetPwd;
        this.btnLogin = btnLogin;
        this.btnRegister = btnRegister;
        this.btnTip = btnTip;
        this.editPhone = editPhone;
        this.editPwd = editPwd;
        this.ivWeixin = ivWeixin;
        this.loginLlBack = loginLlBack;
        this.otherLoginTip = otherLoginTip;
        this.root = root;
        this.tip = tip;
        this.tipGroup = tipGroup;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached: no parent is given and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled by the explicit addView below rather than by the inflater, and
        // parent is used only for layout params. Passing true with a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Each failed check breaks out to the error path with id left at the failing view. For
        // example, with edit_pwd absent, the four text views and edit_phone are found, the break
        // fires and the message names edit_pwd. Later views such as iv_weixin are never checked.
        missingId: {
            id = R.id.btn_forget_pwd;
            TextView btnForgetPwd = (TextView) rootView.findViewById(id);
            if (btnForgetPwd == null) {
                break missingId;
            }

            id = R.id.btn_login;
            TextView btnLogin = (TextView) rootView.findViewById(id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.btn_register;
            TextView btnRegister = (TextView) rootView.findViewById(id);
            if (btnRegister == null) {
                break missingId;
            }

            id = R.id.btn_tip;
            TextView btnTip = (TextView) rootView.findViewById(id);
            if (btnTip == null) {
                break missingId;
            }

            id = R.id.edit_phone;
            EditText editPhone = (EditText) rootView.findViewById(id);
            if (editPhone == null) {
                break missingId;
            }

            id = R.id.edit_pwd;
            EditText editPwd = (EditText) rootView.findViewById(id);
            if (editPwd == null) {
                break missingId;
            }

            id = R.id.iv_weixin;
            ImageView ivWeixin = (ImageView) rootView.findViewById(id);
            if (ivWeixin == null) {
                break missingId;
            }

            id = R.id.login_ll_back;
            LinearLayout loginLlBack = (LinearLayout) rootView.findViewById(id);
            if (loginLlBack == null) {
                break missingId;
            }

            id = R.id.other_login_tip;
            LinearLayout otherLoginTip = (LinearLayout) rootView.findViewById(id);
            if (otherLoginTip == null) {
                break missingId;
            }

            // Casts the root view itself. A root that is not a RelativeLayout throws
            // ClassCastException here, before tip and tip_group are looked up.
            RelativeLayout root = (RelativeLayout) rootView;

            id = R.id.tip;
            ImageView tip = (ImageView) rootView.findViewById(id);
            if (tip == null) {
                break missingId;
            }

            id = R.id.tip_group;
            LinearLayout tipGroup = (LinearLayout) rootView.findViewById(id);
            if (tipGroup == null) {
                break missingId;
            }

            // The root goes in twice: once as the private rootView and once, through the local
            // root, as the public root field.
            return new ActivityLoginBinding((RelativeLayout) rootView, btnForgetPwd, btnLogin,
                    btnRegister, btnTip, editPhone, editPwd, ivWeixin, loginLlBack, otherLoginTip,
                    root, tip, tipGroup);
        }
        // Resolves the numeric id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
