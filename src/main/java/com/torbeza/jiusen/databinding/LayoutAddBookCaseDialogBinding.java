/*
 * Binds the layout_add_book_case_dialog layout: a LinearLayout root with a CheckBox, a close
 * ImageView, a ShadowLayout, and confirm and title TextViews. inflate inflates the layout and
 * forwards the root to bind. bind finds the five children by ID and either returns a holder with
 * every field set or throws naming the first ID it could not find. bind also accepts a root
 * obtained elsewhere, as long as it is a LinearLayout containing those IDs.
 */
package com.torbeza.jiusen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;
import com.torbeza.jiusen.R;

public final class LayoutAddBookCaseDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox ckSelect;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ShadowLayout slBtnConfirm;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private LayoutAddBookCaseDialogBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox ckSelect, @NonNull ImageView ivClose, @NonNull ShadowLayout slBtnConfirm,
      @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ckSelect = ckSelect;
    this.ivClose = ivClose;
    this.slBtnConfirm = slBtnConfirm;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddBookCaseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddBookCaseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with parent supplying layout params. When attachToParent is
    // true, the root is added to parent below, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_add_book_case_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddBookCaseDialogBinding bind(@NonNull View rootView) {
    int id;
    // Search order is ck_select, iv_close, sl_btn_confirm, tv_confirm, tv_title. A layout missing
    // both iv_close and tv_title reports iv_close, because the block is left at the first failure.
    missingId: {
      id = R.id.ck_select;
      CheckBox ckSelect = rootView.findViewById(id);
      if (ckSelect == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.sl_btn_confirm;
      ShadowLayout slBtnConfirm = rootView.findViewById(id);
      if (slBtnConfirm == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens only after all five lookups succeed. A root of the wrong type
      // therefore surfaces as ClassCastException here rather than as the missing-view message.
      return new LayoutAddBookCaseDialogBinding((LinearLayout) rootView, ckSelect, ivClose,
          slBtnConfirm, tvConfirm, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
