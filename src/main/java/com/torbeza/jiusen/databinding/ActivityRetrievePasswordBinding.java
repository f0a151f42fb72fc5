/*
 * Inflates or wraps the retrieve-password layout and finds its six views by id, failing with the
 * missing id's resource name if any is absent. bind does all lookups, and both inflate overloads
 * end in it.
 */
package com.torbeza.jiusen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.torbeza.jiusen.R;

/**
 * Holds the views of R.layout.activity_retrieve_password.
 */
public final class ActivityRetrievePasswordBinding implements ViewBinding {
  /**
   * The layout's root, which bind expects to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnRetrieve;

  @NonNull
  public final EditText retrieveEditCode;

  @NonNull
  public final EditText retrieveEditConfirmPwd;

  @NonNull
  public final EditText retrieveEditPhone;

  @NonNull
  public final EditText retrieveEditPwd;

  @NonNull
  public final ImageView retrieveIvCode;

  /**
   * Private, so instances come only from bind, after every view was found.
   */
  private ActivityRetrievePasswordBinding(@NonNull LinearLayout rootView, @NonNull TextView btnRetrieve, @NonNull EditText retrieveEditCode, @NonNull EditText retrieveEditConfirmPwd, @NonNull EditText retrieveEditPhone, @NonNull EditText retrieveEditPwd, @NonNull ImageView retrieveIvCode) {
    this.rootView = rootView;
    this.btnRetrieve = btnRetrieve;
    this.retrieveEditCode = retrieveEditCode;
    this.retrieveEditConfirmPwd = retrieveEditConfirmPwd;
    this.retrieveEditPhone = retrieveEditPhone;
    this.retrieveEditPwd = retrieveEditPwd;
    this.retrieveIvCode = retrieveIvCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRetrievePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRetrievePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets a given parent supply layout params; the root is
    // added by hand only when asked.
    View root = inflater.inflate(R.layout.activity_retrieve_password, parent, false);
    if (attachToParent) {
      // attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRetrievePasswordBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so on failure it names the view that was missing.
    int id;
    // Any break leaves this block and falls to the throw below; only a full set of views reaches
    // the return.
    missingId: {
      id = R.id.btn_retrieve;
      TextView btnRetrieve = rootView.findViewById(id);
      if (btnRetrieve == null) {
        break missingId;
      }

      id = R.id.retrieve_edit_code;
      EditText retrieveEditCode = rootView.findViewById(id);
      if (retrieveEditCode == null) {
        break missingId;
      }

      id = R.id.retrieve_edit_confirm_pwd;
      EditText retrieveEditConfirmPwd = rootView.findViewById(id);
      if (retrieveEditConfirmPwd == null) {
        break missingId;
      }

      id = R.id.retrieve_edit_phone;
      EditText retrieveEditPhone = rootView.findViewById(id);
      if (retrieveEditPhone == null) {
        break missingId;
      }

      id = R.id.retrieve_edit_pwd;
      EditText retrieveEditPwd = rootView.findViewById(id);
      if (retrieveEditPwd == null) {
        break missingId;
      }

      id = R.id.retrieve_iv_code;
      ImageView retrieveIvCode = rootView.findViewById(id);
      if (retrieveIvCode == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with any other root type throws
      // ClassCastException.
      return new ActivityRetrievePasswordBinding((LinearLayout) rootView, btnRetrieve, retrieveEditCode, retrieveEditConfirmPwd, retrieveEditPhone, retrieveEditPwd, retrieveIvCode);
    }
    // For example, a layout without retrieve_edit_pwd fails with a message naming that id's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
