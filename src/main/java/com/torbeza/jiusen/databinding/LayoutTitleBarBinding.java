/*
 * Turns the layout_title_bar layout into an object holding its back image, back container and
 * title text as final typed fields. The inflate overloads create the tree and delegate to bind.
 * bind finds the three children by id, checking each for null before the constructor runs. The
 * finished object never changes, and getRoot returns the same LinearLayout that was bound.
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

public final class LayoutTitleBarBinding implements ViewBinding {
  /**
   * The bound root, held as LinearLayout because bind casts the incoming view to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCommonBarBack;

  @NonNull
  public final LinearLayout llCommonBarBack;

  @NonNull
  public final TextView tvCommonBarTitle;

  private LayoutTitleBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCommonBarBack,
      @NonNull LinearLayout llCommonBarBack, @NonNull TextView tvCommonBarTitle) {
    this.rootView = rootView;
    this.imgCommonBarBack = imgCommonBarBack;
    this.llCommonBarBack = llCommonBarBack;
    this.tvCommonBarTitle = tvCommonBarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; it is attached by hand below, and a
    // null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleBarBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // Three required lookups in field order; the first id that resolves to null is the one
    // reported after the block.
    missingId: {
      id = R.id.img_common_bar_back;
      ImageView imgCommonBarBack = rootView.findViewById(id);
      if (imgCommonBarBack == null) {
        break missingId;
      }

      id = R.id.ll_common_bar_back;
      LinearLayout llCommonBarBack = rootView.findViewById(id);
      if (llCommonBarBack == null) {
        break missingId;
      }

      id = R.id.tv_common_bar_title;
      TextView tvCommonBarTitle = rootView.findViewById(id);
      if (tvCommonBarTitle == null) {
        break missingId;
      }

      // The LinearLayout cast can still throw ClassCastException once all three children are
      // found, if the root is of another type.
      return new LayoutTitleBarBinding((LinearLayout) rootView, imgCommonBarBack, llCommonBarBack,
          tvCommonBarTitle);
    }
    // id is left at the failing lookup, for example tv_common_bar_title when only the title is
    // gone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
