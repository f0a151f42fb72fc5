/*
 * Binds the dialog_vip_open layout, a LinearLayout root with a nested LinearLayout, two text views
 * and a RecyclerView, and exposes each as a public final field. The inflate overloads inflate the
 * layout and hand it to bind, which finds all four children by ID and throws on the first missing
 * one.
 */
package com.torbeza.jiusen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torbeza.jiusen.R;

public final class DialogVipOpenBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts to LinearLayout, so a root of another type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A separate LinearLayout found inside the root by the ID ll_open; it is not the root itself.
   */
  @NonNull
  public final LinearLayout llOpen;

  @NonNull
  public final TextView payInfo;

  @NonNull
  public final TextView vipOpen;

  @NonNull
  public final RecyclerView vipRecyclerviewRule;

  private DialogVipOpenBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llOpen,
      @NonNull TextView payInfo, @NonNull TextView vipOpen,
      @NonNull RecyclerView vipRecyclerviewRule) {
    this.rootView = rootView;
    this.llOpen = llOpen;
    this.payInfo = payInfo;
    this.vipOpen = vipOpen;
    this.vipRecyclerviewRule = vipRecyclerviewRule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching waits for addView below, so bind receives
    // the layout root.
    View root = inflater.inflate(R.layout.dialog_vip_open, parent, false);
    // Needs a non-null parent when true, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipOpenBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in the order ll_open, pay_info, vip_open, vip_recyclerview_rule, and the first
    // null breaks out with id naming the one that failed.
    missingId: {
      id = R.id.ll_open;
      LinearLayout llOpen = rootView.findViewById(id);
      if (llOpen == null) {
        break missingId;
      }

      id = R.id.pay_info;
      TextView payInfo = rootView.findViewById(id);
      if (payInfo == null) {
        break missingId;
      }

      id = R.id.vip_open;
      TextView vipOpen = rootView.findViewById(id);
      if (vipOpen == null) {
        break missingId;
      }

      id = R.id.vip_recyclerview_rule;
      RecyclerView vipRecyclerviewRule = rootView.findViewById(id);
      if (vipRecyclerviewRule == null) {
        break missingId;
      }

      return new DialogVipOpenBinding((LinearLayout) rootView, llOpen, payInfo, vipOpen,
          vipRecyclerviewRule);
    }
    // Builds the error message from the failing ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
