/*
 * Wraps the item_payrule layout in a holder exposing its LinearLayout root and two TextViews. The
 * public inflate overloads inflate the layout and delegate to bind, which resolves the two text
 * children by ID and reports the first one it cannot find. The private constructor only stores
 * what bind passes it.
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

public final class ItemPayruleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItemPayrule;

  @NonNull
  public final TextView tvPayruleMoney;

  @NonNull
  public final TextView tvPayruleTime;

  private ItemPayruleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llItemPayrule,
      @NonNull TextView tvPayruleMoney, @NonNull TextView tvPayruleTime) {
    this.rootView = rootView;
    this.llItemPayrule = llItemPayrule;
    this.tvPayruleMoney = tvPayruleMoney;
    this.tvPayruleTime = tvPayruleTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayruleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayruleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, a null parent throws NullPointerException at addView, so callers
    // passing true must supply a parent.
    View root = inflater.inflate(R.layout.item_payrule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayruleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // llItemPayrule is the root cast to LinearLayout, not a searched child, so it and getRoot
      // refer to one object and no ID is checked for it. id is still unassigned here, but it is
      // set before any break can read it.
      LinearLayout llItemPayrule = (LinearLayout) rootView;

      id = R.id.tv_payrule_money;
      TextView tvPayruleMoney = rootView.findViewById(id);
      if (tvPayruleMoney == null) {
        break missingId;
      }

      id = R.id.tv_payrule_time;
      TextView tvPayruleTime = rootView.findViewById(id);
      if (tvPayruleTime == null) {
        break missingId;
      }

      return new ItemPayruleBinding((LinearLayout) rootView, llItemPayrule, tvPayruleMoney,
          tvPayruleTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
