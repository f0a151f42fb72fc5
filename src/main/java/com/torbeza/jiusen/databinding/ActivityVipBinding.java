/*
 * Binds the VIP layout's back image, title and open button under a LinearLayout root; either
 * inflate overload passes its root to bind, which stops at the first absent view.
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
import com.torbeza.jiusen.R;

/**
 * Holds the views of R.layout.activity_vip.
 */
public final class ActivityVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView vipBtnOpen;

  /**
   * Only bind calls this, with every field non-null.
   */
  private ActivityVipBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull TextView tvTitle, @NonNull TextView vipBtnOpen) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.vipBtnOpen = vipBtnOpen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating into no parent without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    if (attachToParent) {
      // Adds the root only when asked, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, reused by the throw below.
    int id;
    missingId: {
      // Lookups run in field order, iv_back, tv_title, vip_btn_open; a missing tv_title ends the
      // search before vip_btn_open is tried.
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vip_btn_open;
      TextView vipBtnOpen = rootView.findViewById(id);
      if (vipBtnOpen == null) {
        break missingId;
      }

      return new ActivityVipBinding((LinearLayout) rootView, ivBack, tvTitle, vipBtnOpen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws with the missing view's resource name rather than returning a half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
