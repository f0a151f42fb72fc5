/*
 * Binds the view_detail_seek_bar layout to five final fields: plus and minus icons, the app's
 * ATESeekBar, and title and value text. The two inflate overloads create the tree and end in bind,
 * which also serves trees the caller already has. bind finds every child by id and builds the
 * object only when all are present, otherwise it throws naming the first missing id. getRoot
 * returns the LinearLayout that was bound.
 */
package com.torbeza.jiusen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.torbeza.jiusen.R;
import com.torbeza.jiusen.lib.theme.view.ATESeekBar;

public final class ViewDetailSeekBarBinding implements ViewBinding {
  /**
   * The bound root, stored after bind casts the incoming view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * An AppCompatImageView, so the view under iv_seek_plus must be that class or a subclass for
   * bind to assign it.
   */
  @NonNull
  public final AppCompatImageView ivSeekPlus;

  @NonNull
  public final AppCompatImageView ivSeekReduce;

  @NonNull
  public final ATESeekBar seekBar;

  @NonNull
  public final TextView tvSeekTitle;

  @NonNull
  public final TextView tvSeekValue;

  private ViewDetailSeekBarBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivSeekPlus, @NonNull AppCompatImageView ivSeekReduce,
      @NonNull ATESeekBar seekBar, @NonNull TextView tvSeekTitle, @NonNull TextView tvSeekValue) {
    this.rootView = rootView;
    this.ivSeekPlus = ivSeekPlus;
    this.ivSeekReduce = ivSeekReduce;
    this.seekBar = seekBar;
    this.tvSeekTitle = tvSeekTitle;
    this.tvSeekValue = tvSeekValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDetailSeekBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the new root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDetailSeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation gets the parent for layout params only; the root is added by hand below, and a
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.view_detail_seek_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDetailSeekBarBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // The five lookups run in field order, so if both seek_bar and tv_seek_value are missing only
    // seek_bar is reported.
    missingId: {
      id = R.id.iv_seek_plus;
      AppCompatImageView ivSeekPlus = rootView.findViewById(id);
      if (ivSeekPlus == null) {
        break missingId;
      }

      id = R.id.iv_seek_reduce;
      AppCompatImageView ivSeekReduce = rootView.findViewById(id);
      if (ivSeekReduce == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      // The assignment casts to ATESeekBar, so a view with this id of another class throws
      // ClassCastException here instead of the missing-view exception.
      ATESeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_seek_title;
      TextView tvSeekTitle = rootView.findViewById(id);
      if (tvSeekTitle == null) {
        break missingId;
      }

      id = R.id.tv_seek_value;
      TextView tvSeekValue = rootView.findViewById(id);
      if (tvSeekValue == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast, even after all
      // five children were found.
      return new ViewDetailSeekBarBinding((LinearLayout) rootView, ivSeekPlus, ivSeekReduce,
          seekBar, tvSeekTitle, tvSeekValue);
    }
    // id holds the failed lookup, turned into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
