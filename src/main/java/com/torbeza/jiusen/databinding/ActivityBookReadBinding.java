/*
 * Exposes the activity_book_read layout through twelve final fields: a WebView, a RelativeLayout,
 * six image views, a LinearLayout, a PageView, a ReadMenu and one plain View, all under a
 * FrameLayout root. Callers either inflate, which builds the tree and passes it to bind, or call
 * bind on a tree they already have. bind checks the twelve children one after another and builds
 * the binding only when every one is present. Otherwise it throws, naming the first missing ID.
 */
package com.torbeza.jiusen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbeza.jiusen.R;
import com.torbeza.jiusen.ui.book.read.ReadMenu;
import com.torbeza.jiusen.ui.book.read.page.PageView;

public final class ActivityBookReadBinding implements ViewBinding {
  /**
   * Typed as FrameLayout so getRoot can return the concrete root class and callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView adH5Webview;

  @NonNull
  public final RelativeLayout adflow;

  @NonNull
  public final ImageView cursorLeft;

  @NonNull
  public final ImageView cursorRight;

  @NonNull
  public final ImageView ivLine1;

  @NonNull
  public final ImageView ivLine2;

  @NonNull
  public final ImageView ivReadBookGuide;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llAd;

  /**
   * PageView and ReadMenu are app classes. If the view under page_view or read_menu is of another
   * class, bind's cast fails with ClassCastException instead of reporting a missing view.
   */
  @NonNull
  public final PageView pageView;

  @NonNull
  public final ReadMenu readMenu;

  /**
   * Declared as plain View, so the layout may use any view class under text_menu_position without
   * a cast failing in bind.
   */
  @NonNull
  public final View textMenuPosition;

  /**
   * Parameters must arrive in the same order bind passes them. Six are ImageView, so swapping two
   * of those would still compile but point fields at the wrong views.
   */
  private ActivityBookReadBinding(@NonNull FrameLayout rootView, @NonNull WebView adH5Webview,
      @NonNull RelativeLayout adflow, @NonNull ImageView cursorLeft, @NonNull ImageView cursorRight,
      @NonNull ImageView ivLine1, @NonNull ImageView ivLine2,
      @NonNull ImageView ivReadBookGuide, @NonNull ImageView ivVip, @NonNull LinearLayout llAd,
      @NonNull PageView pageView, @NonNull ReadMenu readMenu, @NonNull View textMenuPosition) {
    this.rootView = rootView;
    this.adH5Webview = adH5Webview;
    this.adflow = adflow;
    this.cursorLeft = cursorLeft;
    this.cursorRight = cursorRight;
    this.ivLine1 = ivLine1;
    this.ivLine2 = ivLine2;
    this.ivReadBookGuide = ivReadBookGuide;
    this.ivVip = ivVip;
    this.llAd = llAd;
    this.pageView = pageView;
    this.readMenu = readMenu;
    this.textMenuPosition = textMenuPosition;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookReadBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the returned root carries no container layout params
    // until someone adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root itself. Attaching
    // is done separately below, which means parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_book_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookReadBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, and the labeled break carries that ID to the
    // throw. Lookups run in source order, so if both page_view and read_menu are missing, only
    // page_view is reported.
    missingId: {
      id = R.id.ad_h5_webview;
      WebView adH5Webview = (WebView) rootView.findViewById(id);
      if (adH5Webview == null) {
        break missingId;
      }

      id = R.id.adflow;
      RelativeLayout adflow = (RelativeLayout) rootView.findViewById(id);
      if (adflow == null) {
        break missingId;
      }

      id = R.id.cursor_left;
      ImageView cursorLeft = (ImageView) rootView.findViewById(id);
      if (cursorLeft == null) {
        break missingId;
      }

      id = R.id.cursor_right;
      ImageView cursorRight = (ImageView) rootView.findViewById(id);
      if (cursorRight == null) {
        break missingId;
      }

      id = R.id.iv_line1;
      ImageView ivLine1 = (ImageView) rootView.findViewById(id);
      if (ivLine1 == null) {
        break missingId;
      }

      id = R.id.iv_line2;
      ImageView ivLine2 = (ImageView) rootView.findViewById(id);
      if (ivLine2 == null) {
        break missingId;
      }

      id = R.id.iv_read_book_guide;
      ImageView ivReadBookGuide = (ImageView) rootView.findViewById(id);
      if (ivReadBookGuide == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = (ImageView) rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ll_ad;
      LinearLayout llAd = (LinearLayout) rootView.findViewById(id);
      if (llAd == null) {
        break missingId;
      }

      id = R.id.page_view;
      PageView pageView = (PageView) rootView.findViewById(id);
      if (pageView == null) {
        break missingId;
      }

      id = R.id.read_menu;
      ReadMenu readMenu = (ReadMenu) rootView.findViewById(id);
      if (readMenu == null) {
        break missingId;
      }

      id = R.id.text_menu_position;
      View textMenuPosition = rootView.findViewById(id);
      if (textMenuPosition == null) {
        break missingId;
      }

      // Reaching this point means all twelve lookups succeeded. The only remaining failure is a
      // root that is not a FrameLayout.
      return new ActivityBookReadBinding((FrameLayout) rootView, adH5Webview, adflow, cursorLeft,
          cursorRight, ivLine1, ivLine2, ivReadBookGuide, ivVip, llAd, pageView, readMenu,
          textMenuPosition);
    }
    // getResourceName turns the numeric ID into its full resource name, so the exception text
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
