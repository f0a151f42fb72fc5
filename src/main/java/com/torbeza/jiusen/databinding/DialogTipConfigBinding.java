/*
 * Wraps the dialog_tip_config layout, a LinearLayout root holding two switches and six text views,
 * in an object whose public final fields point straight at those views. Both inflate overloads end
 * in bind, and bind can also be given a view that is already inflated. bind resolves every child
 * by ID before it builds anything, so any instance that is returned has all eight fields set.
 */
package com.torbeza.jiusen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbeza.jiusen.R;

public final class DialogTipConfigBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts the given view to LinearLayout, so a root
   * of any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each switch and text view field is assigned once in the constructor from the lookups in bind,
   * so it refers to the same view for the life of the binding.
   */
  @NonNull
  public final Switch swHideFooter;

  @NonNull
  public final Switch swHideHeader;

  @NonNull
  public final TextView tvFooterLeft;

  @NonNull
  public final TextView tvFooterMiddle;

  @NonNull
  public final TextView tvFooterRight;

  @NonNull
  public final TextView tvHeaderLeft;

  @NonNull
  public final TextView tvHeaderMiddle;

  @NonNull
  public final TextView tvHeaderRight;

  /**
   * Private, so instances come only from bind, which has already found every argument.
   */
  private DialogTipConfigBinding(@NonNull LinearLayout rootView, @NonNull Switch swHideFooter,
      @NonNull Switch swHideHeader, @NonNull TextView tvFooterLeft, @NonNull TextView tvFooterMiddle,
      @NonNull TextView tvFooterRight, @NonNull TextView tvHeaderLeft,
      @NonNull TextView tvHeaderMiddle, @NonNull TextView tvHeaderRight) {
    this.rootView = rootView;
    this.swHideFooter = swHideFooter;
    this.swHideHeader = swHideHeader;
    this.tvFooterLeft = tvFooterLeft;
    this.tvFooterMiddle = tvFooterMiddle;
    this.tvFooterRight = tvFooterRight;
    this.tvHeaderLeft = tvHeaderLeft;
    this.tvHeaderMiddle = tvHeaderMiddle;
    this.tvHeaderRight = tvHeaderRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for that container, and false keeps the
    // root detached; with true the inflater would return the parent instead, and bind would search
    // the wrong view.
    View root = inflater.inflate(R.layout.dialog_tip_config, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipConfigBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Every failed lookup leaves this labelled block with id still holding the ID that failed; the
    // only normal exit is the return, so reaching the code after the block means a view was
    // missing.
    missingId: {
      id = R.id.sw_hide_footer;
      Switch swHideFooter = rootView.findViewById(id);
      if (swHideFooter == null) {
        break missingId;
      }

      id = R.id.sw_hide_header;
      Switch swHideHeader = rootView.findViewById(id);
      if (swHideHeader == null) {
        break missingId;
      }

      id = R.id.tv_footer_left;
      TextView tvFooterLeft = rootView.findViewById(id);
      if (tvFooterLeft == null) {
        break missingId;
      }

      id = R.id.tv_footer_middle;
      TextView tvFooterMiddle = rootView.findViewById(id);
      if (tvFooterMiddle == null) {
        break missingId;
      }

      id = R.id.tv_footer_right;
      TextView tvFooterRight = rootView.findViewById(id);
      if (tvFooterRight == null) {
        break missingId;
      }

      id = R.id.tv_header_left;
      TextView tvHeaderLeft = rootView.findViewById(id);
      if (tvHeaderLeft == null) {
        break missingId;
      }

      id = R.id.tv_header_middle;
      TextView tvHeaderMiddle = rootView.findViewById(id);
      if (tvHeaderMiddle == null) {
        break missingId;
      }

      id = R.id.tv_header_right;
      TextView tvHeaderRight = rootView.findViewById(id);
      if (tvHeaderRight == null) {
        break missingId;
      }

      return new DialogTipConfigBinding((LinearLayout) rootView, swHideFooter, swHideHeader,
          tvFooterLeft, tvFooterMiddle, tvFooterRight, tvHeaderLeft, tvHeaderMiddle,
          tvHeaderRight);
    }
    // getResourceName turns the numeric ID into a readable name, so a missing sw_hide_header gives
    // a message ending in id/sw_hide_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
