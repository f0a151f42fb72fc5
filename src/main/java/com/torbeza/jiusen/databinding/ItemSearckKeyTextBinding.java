/*
 * Wraps the item_searck_key_text layout, whose root is a lone TextView exposed both by getRoot and
 * as textKey. inflate builds the view and delegates to bind, which does no ID lookups and only
 * checks and casts the root.
 */
package com.torbeza.jiusen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbeza.jiusen.R;

public final class ItemSearckKeyTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textKey;

  private ItemSearckKeyTextBinding(@NonNull TextView rootView, @NonNull TextView textKey) {
    this.rootView = rootView;
    this.textKey = textKey;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearckKeyTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearckKeyTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_searck_key_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearckKeyTextBinding bind(@NonNull View rootView) {
    // This check is the only guard against a null root: casting null would not throw, and the
    // holder would store null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView textKey = (TextView) rootView;

    return new ItemSearckKeyTextBinding((TextView) rootView, textKey);
  }
}
