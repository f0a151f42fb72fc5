/*
 * Binds the activity_book_info layout to typed fields. These are plain TextViews and ImageViews,
 * three AccentBgTextViews, a ScrollTextView, a LabelsBar, a CoverImageView, an ArcView, a
 * ScrollView, a CommonTitleBar and three LinearLayouts. inflate builds the view tree and passes it
 * to bind. bind looks up all twenty-two views under the ConstraintLayout root in a fixed order and
 * returns a binding only when every one is found. Callers then read the public final fields, and
 * getRoot returns the root.
 */
package com.torbeza.jiusen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbeza.jiusen.R;
import com.torbeza.jiusen.ui.widget.ArcView;
import com.torbeza.jiusen.ui.widget.CommonTitleBar;
import com.torbeza.jiusen.ui.widget.LabelsBar;
import com.torbeza.jiusen.ui.widget.image.CoverImageView;
import com.torbeza.jiusen.ui.widget.text.AccentBgTextView;
import com.torbeza.jiusen.ui.widget.text.ScrollTextView;

public final class ActivityBookInfoBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, typed as the ConstraintLayout that bind casts
   * the root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ArcView arcView;

  @NonNull
  public final ImageView bgBook;

  @NonNull
  public final LinearLayout flAction;

  @NonNull
  public final ImageView icBookLast;

  @NonNull
  public final ImageView ivBookmark;

  /**
   * The audio play binding reads the same iv_cover id as a CircleImageView; here the assignment
   * casts to CoverImageView, so a view of another class throws ClassCastException.
   */
  @NonNull
  public final CoverImageView ivCover;

  @NonNull
  public final ImageView ivWeb;

  @NonNull
  public final LabelsBar lbKind;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Typed CommonTitleBar, while the audio play binding reads title_bar as a TitleBar; each binding
   * casts to its own class.
   */
  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final AccentBgTextView tvChangeSource;

  @NonNull
  public final ScrollTextView tvIntro;

  @NonNull
  public final TextView tvLasted;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrigin;

  @NonNull
  public final AccentBgTextView tvRead;

  @NonNull
  public final TextView tvShelf;

  @NonNull
  public final TextView tvToc;

  @NonNull
  public final AccentBgTextView tvTocView;

  /**
   * vw_bg is a LinearLayout here but a plain View in the audio play binding, so LinearLayout
   * methods are available only through this binding.
   */
  @NonNull
  public final LinearLayout vwBg;

  /**
   * Private, so every instance comes from bind with all twenty-two views found.
   */
  private ActivityBookInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ArcView arcView,
      @NonNull ImageView bgBook, @NonNull LinearLayout flAction, @NonNull ImageView icBookLast,
      @NonNull ImageView ivBookmark, @NonNull CoverImageView ivCover, @NonNull ImageView ivWeb,
      @NonNull LabelsBar lbKind, @NonNull LinearLayout llInfo, @NonNull ScrollView scrollView,
      @NonNull CommonTitleBar titleBar, @NonNull TextView tvAuthor,
      @NonNull AccentBgTextView tvChangeSource, @NonNull ScrollTextView tvIntro,
      @NonNull TextView tvLasted, @NonNull TextView tvName, @NonNull TextView tvOrigin,
      @NonNull AccentBgTextView tvRead, @NonNull TextView tvShelf, @NonNull TextView tvToc,
      @NonNull AccentBgTextView tvTocView, @NonNull LinearLayout vwBg) {
    this.rootView = rootView;
    this.arcView = arcView;
    this.bgBook = bgBook;
    this.flAction = flAction;
    this.icBookLast = icBookLast;
    this.ivBookmark = ivBookmark;
    this.ivCover = ivCover;
    this.ivWeb = ivWeb;
    this.lbKind = lbKind;
    this.llInfo = llInfo;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    this.tvAuthor = tvAuthor;
    this.tvChangeSource = tvChangeSource;
    this.tvIntro = tvIntro;
    this.tvLasted = tvLasted;
    this.tvName = tvName;
    this.tvOrigin = tvOrigin;
    this.tvRead = tvRead;
    this.tvShelf = tvShelf;
    this.tvToc = tvToc;
    this.tvTocView = tvTocView;
    this.vwBg = vwBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching is left to addView below,
    // which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_book_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup jumps out of the labeled block with id still set. Lookups run in
    // declaration order, so if both arc_view and tv_toc are missing, only arc_view is reported.
    missingId: {
      id = R.id.arc_view;
      ArcView arcView = rootView.findViewById(id);
      if (arcView == null) {
        break missingId;
      }

      id = R.id.bg_book;
      ImageView bgBook = rootView.findViewById(id);
      if (bgBook == null) {
        break missingId;
      }

      id = R.id.fl_action;
      LinearLayout flAction = rootView.findViewById(id);
      if (flAction == null) {
        break missingId;
      }

      id = R.id.ic_book_last;
      ImageView icBookLast = rootView.findViewById(id);
      if (icBookLast == null) {
        break missingId;
      }

      id = R.id.iv_bookmark;
      ImageView ivBookmark = rootView.findViewById(id);
      if (ivBookmark == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      CoverImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_web;
      ImageView ivWeb = rootView.findViewById(id);
      if (ivWeb == null) {
        break missingId;
      }

      id = R.id.lb_kind;
      LabelsBar lbKind = rootView.findViewById(id);
      if (lbKind == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // findViewById searches the root and all its descendants, so views nested inside this
      // ScrollView are still found from rootView.
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = rootView.findViewById(id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_change_source;
      AccentBgTextView tvChangeSource = rootView.findViewById(id);
      if (tvChangeSource == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      // tv_intro is read as a ScrollTextView; a view of another class there throws
      // ClassCastException at this assignment, not the missing-view error.
      ScrollTextView tvIntro = rootView.findViewById(id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_lasted;
      TextView tvLasted = rootView.findViewById(id);
      if (tvLasted == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_origin;
      TextView tvOrigin = rootView.findViewById(id);
      if (tvOrigin == null) {
        break missingId;
      }

      id = R.id.tv_read;
      AccentBgTextView tvRead = rootView.findViewById(id);
      if (tvRead == null) {
        break missingId;
      }

      id = R.id.tv_shelf;
      TextView tvShelf = rootView.findViewById(id);
      if (tvShelf == null) {
        break missingId;
      }

      id = R.id.tv_toc;
      TextView tvToc = rootView.findViewById(id);
      if (tvToc == null) {
        break missingId;
      }

      id = R.id.tv_toc_view;
      AccentBgTextView tvTocView = rootView.findViewById(id);
      if (tvTocView == null) {
        break missingId;
      }

      id = R.id.vw_bg;
      LinearLayout vwBg = rootView.findViewById(id);
      if (vwBg == null) {
        break missingId;
      }

      // Built only after all twenty-two lookups pass; the root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ActivityBookInfoBinding((ConstraintLayout) rootView, arcView, bgBook, flAction,
          icBookLast, ivBookmark, ivCover, ivWeb, lbKind, llInfo, scrollView, titleBar, tvAuthor,
          tvChangeSource, tvIntro, tvLasted, tvName, tvOrigin, tvRead, tvShelf, tvToc, tvTocView,
          vwBg);
    }
    // id still holds the failed lookup. For example, it is R.id.tv_toc_view if only that view is
    // absent, and getResourceName renders it as package:id/tv_toc_view for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
