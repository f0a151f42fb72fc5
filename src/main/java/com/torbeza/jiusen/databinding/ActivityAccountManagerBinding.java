/*
 * Binds the activity_account_manager layout to typed fields: two TextViews for text, one exit
 * TextView, and three LinearLayout rows. inflate creates the view tree and passes it to bind. bind
 * requires all six views to be present under the root LinearLayout before it builds the binding,
 * so no binding is ever built with a missing view. The views stay reachable through the public
 * final fields and getRoot.
 */
package com.torbeza.jiusen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbeza.jiusen.R;

public final class ActivityAccountManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountmanagerBtnExit;

  @NonNull
  public final LinearLayout accountmanagerLlChangeNickname;

  @NonNull
  public final LinearLayout accountmanagerLlChangePwd;

  @NonNull
  public final LinearLayout accoutmanagerLlBack;

  @NonNull
  public final TextView accoutmanagerTvNichname;

  @NonNull
  public final TextView accoutmanagerTvPhone;

  private ActivityAccountManagerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountmanagerBtnExit, @NonNull LinearLayout accountmanagerLlChangeNickname,
      @NonNull LinearLayout accountmanagerLlChangePwd, @NonNull LinearLayout accoutmanagerLlBack,
      @NonNull TextView accoutmanagerTvNichname, @NonNull TextView accoutmanagerTvPhone) {
    this.rootView = rootView;
    this.accountmanagerBtnExit = accountmanagerBtnExit;
    this.accountmanagerLlChangeNickname = accountmanagerLlChangeNickname;
    this.accountmanagerLlChangePwd = accountmanagerLlChangePwd;
    this.accoutmanagerLlBack = accoutmanagerLlBack;
    this.accoutmanagerTvNichname = accoutmanagerTvNichname;
    this.accoutmanagerTvPhone = accoutmanagerTvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params here; addView below attaches the root, and
    // it throws NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_account_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountManagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order, and the first null skips the rest. Only one missing id is
    // reported even if several views are absent. findViewById also matches the root view itself.
    missingId: {
      id = R.id.accountmanager_btn_exit;
      TextView accountmanagerBtnExit = rootView.findViewById(id);
      if (accountmanagerBtnExit == null) {
        break missingId;
      }

      id = R.id.accountmanager_ll_change_nickname;
      LinearLayout accountmanagerLlChangeNickname = rootView.findViewById(id);
      if (accountmanagerLlChangeNickname == null) {
        break missingId;
      }

      id = R.id.accountmanager_ll_change_pwd;
      LinearLayout accountmanagerLlChangePwd = rootView.findViewById(id);
      if (accountmanagerLlChangePwd == null) {
        break missingId;
      }

      id = R.id.accoutmanager_ll_back;
      LinearLayout accoutmanagerLlBack = rootView.findViewById(id);
      if (accoutmanagerLlBack == null) {
        break missingId;
      }

      id = R.id.accoutmanager_tv_nichname;
      TextView accoutmanagerTvNichname = rootView.findViewById(id);
      if (accoutmanagerTvNichname == null) {
        break missingId;
      }

      id = R.id.accoutmanager_tv_phone;
      TextView accoutmanagerTvPhone = rootView.findViewById(id);
      if (accoutmanagerTvPhone == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout; otherwise the cast throws ClassCastException
      // rather than the missing-view error.
      return new ActivityAccountManagerBinding((LinearLayout) rootView, accountmanagerBtnExit,
          accountmanagerLlChangeNickname, accountmanagerLlChangePwd, accoutmanagerLlBack,
          accoutmanagerTvNichname, accoutmanagerTvPhone);
    }
    // getResourceName turns the stored id into a package:id/entry name for the message. For
    // example, an absent exit button is reported as its accountmanager_btn_exit entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
