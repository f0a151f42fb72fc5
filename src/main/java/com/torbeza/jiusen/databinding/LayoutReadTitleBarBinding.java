/*
 * Wraps the layout_read_title_bar layout in an object whose final fields point at its seven
 * required child views. Control always ends in bind. The inflate overloads create the tree from
 * the layout resource and then bind it, while bind alone serves a tree the caller already has.
 * bind fills the fields in one pass and fails fast if a child is missing. Nothing is reassigned
 * after the private constructor runs, so one instance can be kept for as long as its view tree
 * lives.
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

public final class LayoutReadTitleBarBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind; both the back and change containers are LinearLayouts
   * found below it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgReadBarBack;

  @NonNull
  public final LinearLayout llReadBarBack;

  @NonNull
  public final LinearLayout llReadBarChange;

  @NonNull
  public final TextView tvChapterName;

  @NonNull
  public final TextView tvChapterUrl;

  @NonNull
  public final TextView tvReadBarChange;

  @NonNull
  public final TextView tvReadBarTitle;

  private LayoutReadTitleBarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgReadBarBack, @NonNull LinearLayout llReadBarBack,
      @NonNull LinearLayout llReadBarChange, @NonNull TextView tvChapterName,
      @NonNull TextView tvChapterUrl, @NonNull TextView tvReadBarChange,
      @NonNull TextView tvReadBarTitle) {
    this.rootView = rootView;
    this.imgReadBarBack = imgReadBarBack;
    this.llReadBarBack = llReadBarBack;
    this.llReadBarChange = llReadBarChange;
    this.tvChapterName = tvChapterName;
    this.tvChapterUrl = tvChapterUrl;
    this.tvReadBarChange = tvReadBarChange;
    this.tvReadBarTitle = tvReadBarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReadTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the three-argument form with no parent and no attaching, so the caller must
    // place getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReadTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; the root is added with addView only after inflation, which
    // needs a non-null parent whenever the flag is true.
    View root = inflater.inflate(R.layout.layout_read_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReadTitleBarBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // Each findViewById searches the whole subtree under rootView, so a child may sit at any
    // depth, but it must be present for the binding to exist at all.
    missingId: {
      id = R.id.img_read_bar_back;
      ImageView imgReadBarBack = rootView.findViewById(id);
      if (imgReadBarBack == null) {
        break missingId;
      }

      id = R.id.ll_read_bar_back;
      LinearLayout llReadBarBack = rootView.findViewById(id);
      if (llReadBarBack == null) {
        break missingId;
      }

      id = R.id.ll_read_bar_change;
      LinearLayout llReadBarChange = rootView.findViewById(id);
      if (llReadBarChange == null) {
        break missingId;
      }

      id = R.id.tv_chapter_name;
      TextView tvChapterName = rootView.findViewById(id);
      if (tvChapterName == null) {
        break missingId;
      }

      id = R.id.tv_chapter_url;
      TextView tvChapterUrl = rootView.findViewById(id);
      if (tvChapterUrl == null) {
        break missingId;
      }

      id = R.id.tv_read_bar_change;
      TextView tvReadBarChange = rootView.findViewById(id);
      if (tvReadBarChange == null) {
        break missingId;
      }

      id = R.id.tv_read_bar_title;
      TextView tvReadBarTitle = rootView.findViewById(id);
      if (tvReadBarTitle == null) {
        break missingId;
      }

      // Every child has been checked non-null before this point, which is what lets the fields
      // carry @NonNull; the root cast still throws ClassCastException if the layout's top view is
      // not a LinearLayout.
      return new LayoutReadTitleBarBinding((LinearLayout) rootView, imgReadBarBack, llReadBarBack,
          llReadBarChange, tvChapterName, tvChapterUrl, tvReadBarChange, tvReadBarTitle);
    }
    // id holds whichever lookup broke out first, for example tv_chapter_url when only that view is
    // absent, so the exception names exactly one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
