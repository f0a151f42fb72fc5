/*
 * Gives typed access to the views of the view_book_page layout: a content text view between a
 * header row and a footer row, with dividers and a status-bar frame. Both inflate overloads create
 * the tree and pass its root to bind. bind resolves fourteen children by id in field order, takes
 * pagePanel straight from the root, and passes all fifteen, with the root, to the private
 * constructor. A missing child ends bind with an exception naming its id, so a returned instance
 * never holds a null field. The tree is not changed after construction, and getRoot returns the
 * same LinearLayout each time.
 */
package com.torbeza.jiusen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbeza.jiusen.R;
import com.torbeza.jiusen.ui.book.read.page.ContentTextView;
import com.torbeza.jiusen.ui.widget.BatteryView;

public final class ViewBookPageBinding implements ViewBinding {
  /**
   * The root of the tree, cast to LinearLayout in bind; pagePanel refers to this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as BatteryView; bind checks that the view under bv_footer_left has that type when it
   * assigns it.
   */
  @NonNull
  public final BatteryView bvFooterLeft;

  @NonNull
  public final BatteryView bvHeaderLeft;

  @NonNull
  public final ContentTextView contentTextView;

  @NonNull
  public final ConstraintLayout llFooter;

  @NonNull
  public final ConstraintLayout llHeader;

  /**
   * Not found with findViewById but taken from the root itself, so it can never be the missing
   * view and always equals rootView.
   */
  @NonNull
  public final LinearLayout pagePanel;

  /**
   * Although its name suggests text, the three footer slots and the three header slots below it
   * are all BatteryView, and the assignments in bind check that type.
   */
  @NonNull
  public final BatteryView tvFooterLeft;

  @NonNull
  public final BatteryView tvFooterMiddle;

  @NonNull
  public final BatteryView tvFooterRight;

  @NonNull
  public final BatteryView tvHeaderLeft;

  @NonNull
  public final BatteryView tvHeaderMiddle;

  @NonNull
  public final BatteryView tvHeaderRight;

  @NonNull
  public final View vwBottomDivider;

  /**
   * A FrameLayout rather than a plain View, so code may add children to it; dividers are plain
   * Views.
   */
  @NonNull
  public final FrameLayout vwStatusBar;

  @NonNull
  public final View vwTopDivider;

  /**
   * All fifteen view arguments are stored as given; the caller, bind, has already checked each one
   * for null.
   */
  private ViewBookPageBinding(@NonNull LinearLayout rootView, @NonNull BatteryView bvFooterLeft,
      @NonNull BatteryView bvHeaderLeft, @NonNull ContentTextView contentTextView,
      @NonNull ConstraintLayout llFooter, @NonNull ConstraintLayout llHeader,
      @NonNull LinearLayout pagePanel, @NonNull BatteryView tvFooterLeft,
      @NonNull BatteryView tvFooterMiddle, @NonNull BatteryView tvFooterRight,
      @NonNull BatteryView tvHeaderLeft, @NonNull BatteryView tvHeaderMiddle,
      @NonNull BatteryView tvHeaderRight, @NonNull View vwBottomDivider,
      @NonNull FrameLayout vwStatusBar, @NonNull View vwTopDivider) {
    this.rootView = rootView;
    this.bvFooterLeft = bvFooterLeft;
    this.bvHeaderLeft = bvHeaderLeft;
    this.contentTextView = contentTextView;
    this.llFooter = llFooter;
    this.llHeader = llHeader;
    this.pagePanel = pagePanel;
    this.tvFooterLeft = tvFooterLeft;
    this.tvFooterMiddle = tvFooterMiddle;
    this.tvFooterRight = tvFooterRight;
    this.tvHeaderLeft = tvHeaderLeft;
    this.tvHeaderMiddle = tvHeaderMiddle;
    this.tvHeaderRight = tvHeaderRight;
    this.vwBottomDivider = vwBottomDivider;
    this.vwStatusBar = vwStatusBar;
    this.vwTopDivider = vwTopDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBookPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the new page tree has no container-derived
    // layout params until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBookPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens through addView below, so
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.view_book_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookPageBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // Fourteen lookups run in field order, so if both content_text_view and vw_top_divider are
    // absent the message names only content_text_view.
    missingId: {
      id = R.id.bv_footer_left;
      // The generic findViewById casts to the declared type at this assignment, so a view under
      // this id of another class throws ClassCastException, not the missing-view exception.
      BatteryView bvFooterLeft = rootView.findViewById(id);
      if (bvFooterLeft == null) {
        break missingId;
      }

      id = R.id.bv_header_left;
      BatteryView bvHeaderLeft = rootView.findViewById(id);
      if (bvHeaderLeft == null) {
        break missingId;
      }

      id = R.id.content_text_view;
      ContentTextView contentTextView = rootView.findViewById(id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.ll_footer;
      ConstraintLayout llFooter = rootView.findViewById(id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.ll_header;
      ConstraintLayout llHeader = rootView.findViewById(id);
      if (llHeader == null) {
        break missingId;
      }

      // Its cast is placed among the lookups, but it depends only on the root, so a
      // non-LinearLayout root throws ClassCastException here even before the later lookups run.
      LinearLayout pagePanel = (LinearLayout) rootView;

      id = R.id.tv_footer_left;
      BatteryView tvFooterLeft = rootView.findViewById(id);
      if (tvFooterLeft == null) {
        break missingId;
      }

      id = R.id.tv_footer_middle;
      BatteryView tvFooterMiddle = rootView.findViewById(id);
      if (tvFooterMiddle == null) {
        break missingId;
      }

      id = R.id.tv_footer_right;
      BatteryView tvFooterRight = rootView.findViewById(id);
      if (tvFooterRight == null) {
        break missingId;
      }

      id = R.id.tv_header_left;
      BatteryView tvHeaderLeft = rootView.findViewById(id);
      if (tvHeaderLeft == null) {
        break missingId;
      }

      id = R.id.tv_header_middle;
      BatteryView tvHeaderMiddle = rootView.findViewById(id);
      if (tvHeaderMiddle == null) {
        break missingId;
      }

      id = R.id.tv_header_right;
      BatteryView tvHeaderRight = rootView.findViewById(id);
      if (tvHeaderRight == null) {
        break missingId;
      }

      id = R.id.vw_bottom_divider;
      View vwBottomDivider = rootView.findViewById(id);
      if (vwBottomDivider == null) {
        break missingId;
      }

      id = R.id.vw_status_bar;
      // The result must be a FrameLayout; a plain View under vw_status_bar would throw
      // ClassCastException at this assignment.
      FrameLayout vwStatusBar = rootView.findViewById(id);
      if (vwStatusBar == null) {
        break missingId;
      }

      id = R.id.vw_top_divider;
      View vwTopDivider = rootView.findViewById(id);
      if (vwTopDivider == null) {
        break missingId;
      }

      // The root is cast a second time for the constructor's first argument; after the cast above
      // it, this one cannot fail.
      return new ViewBookPageBinding((LinearLayout) rootView, bvFooterLeft, bvHeaderLeft,
          contentTextView, llFooter, llHeader, pagePanel, tvFooterLeft, tvFooterMiddle,
          tvFooterRight, tvHeaderLeft, tvHeaderMiddle, tvHeaderRight, vwBottomDivider, vwStatusBar,
          vwTopDivider);
    }
    // Reached only through a break, so id holds the one lookup that returned null, and
    // getResourceName gives it as a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
