/*
 * Binds the item_find_book layout: a LinearLayout root holding a FlexboxLayout, a status
 * ImageView, a title LinearLayout, a RotateLoading widget and a name TextView. inflate builds the
 * view tree and hands it to bind, which resolves each child by ID in a fixed order and fails on
 * the first absent one. bind can also be applied to a view that was inflated elsewhere.
 */
package com.torbeza.jiusen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.torbeza.jiusen.R;
import com.torbeza.jiusen.ui.widget.anima.RotateLoading;

public final class ItemFindBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout glChild;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RotateLoading rotateLoading;

  @NonNull
  public final TextView tvName;

  private ItemFindBookBinding(@NonNull LinearLayout rootView, @NonNull FlexboxLayout glChild,
      @NonNull ImageView ivStatus, @NonNull LinearLayout llContent, @NonNull LinearLayout llTitle,
      @NonNull RotateLoading rotateLoading, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.glChild = glChild;
    this.ivStatus = ivStatus;
    this.llContent = llContent;
    this.llTitle = llTitle;
    this.rotateLoading = rotateLoading;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFindBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFindBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view joins parent only through the addView
    // below. When attachToParent is true, a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.item_find_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFindBookBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run gl_child, iv_status, ll_title, rotate_loading, tv_name. A break leaves id at the
    // lookup that failed, so if gl_child and iv_status resolve but ll_title does not, the thrown
    // message names ll_title.
    missingId: {
      id = R.id.gl_child;
      FlexboxLayout glChild = rootView.findViewById(id);
      if (glChild == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      // llContent is the root itself, cast rather than searched for, so it is the same object
      // getRoot returns and can never trigger the missing-view error. A root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rotate_loading;
      RotateLoading rotateLoading = rootView.findViewById(id);
      if (rotateLoading == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemFindBookBinding((LinearLayout) rootView, glChild, ivStatus, llContent, llTitle,
          rotateLoading, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
