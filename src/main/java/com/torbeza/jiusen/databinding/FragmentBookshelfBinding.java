/*
 * Binds the fragment_bookshelf layout, a RelativeLayout root whose children include two text
 * views, two image views, a LinearLayout, a RecyclerView, a FloatingActionButton and a
 * ShadowLayout, and exposes each as a public final field. The inflate overloads inflate the layout
 * and send its root to bind. bind resolves all eight children by ID in a fixed order and throws on
 * the first one it cannot find, so the private constructor runs only when every view is present.
 */
package com.torbeza.jiusen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lihang.ShadowLayout;
import com.torbeza.jiusen.R;

public final class FragmentBookshelfBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts to RelativeLayout, so a root of another type throws
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bookshelfAdd;

  @NonNull
  public final TextView bookshelfBtnDelete;

  @NonNull
  public final ImageView bookshelfIvManager;

  @NonNull
  public final ImageView bookshelfIvSearch;

  @NonNull
  public final LinearLayout bookshelfLlNone;

  @NonNull
  public final RecyclerView bookshelfRecycerview;

  /**
   * Material design floating action button, found by the ID fb_stop.
   */
  @NonNull
  public final FloatingActionButton fbStop;

  /**
   * Found by the ID mShadowLayout, whose name matches the field's, and the last view bind looks
   * up.
   */
  @NonNull
  public final ShadowLayout mShadowLayout;

  /**
   * Private, so instances come only through bind, after every lookup has succeeded.
   */
  private FragmentBookshelfBinding(@NonNull RelativeLayout rootView, @NonNull TextView bookshelfAdd,
      @NonNull TextView bookshelfBtnDelete, @NonNull ImageView bookshelfIvManager,
      @NonNull ImageView bookshelfIvSearch, @NonNull LinearLayout bookshelfLlNone,
      @NonNull RecyclerView bookshelfRecycerview, @NonNull FloatingActionButton fbStop,
      @NonNull ShadowLayout mShadowLayout) {
    this.rootView = rootView;
    this.bookshelfAdd = bookshelfAdd;
    this.bookshelfBtnDelete = bookshelfBtnDelete;
    this.bookshelfIvManager = bookshelfIvManager;
    this.bookshelfIvSearch = bookshelfIvSearch;
    this.bookshelfLlNone = bookshelfLlNone;
    this.bookshelfRecycerview = bookshelfRecycerview;
    this.fbStop = fbStop;
    this.mShadowLayout = mShadowLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookshelfBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookshelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens in addView below, because
    // inflating with attachToRoot true would return the parent rather than the layout root.
    View root = inflater.inflate(R.layout.fragment_bookshelf, parent, false);
    // A true flag with a null parent fails in addView, so callers must pass a parent whenever they
    // ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookshelfBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Any null lookup breaks out of this block with id naming the failed view; only the return at
    // the end leaves it when all views exist.
    missingId: {
      id = R.id.bookshelf_add;
      TextView bookshelfAdd = rootView.findViewById(id);
      if (bookshelfAdd == null) {
        break missingId;
      }

      id = R.id.bookshelf_btn_delete;
      TextView bookshelfBtnDelete = rootView.findViewById(id);
      if (bookshelfBtnDelete == null) {
        break missingId;
      }

      id = R.id.bookshelf_iv_manager;
      ImageView bookshelfIvManager = rootView.findViewById(id);
      if (bookshelfIvManager == null) {
        break missingId;
      }

      id = R.id.bookshelf_iv_search;
      ImageView bookshelfIvSearch = rootView.findViewById(id);
      if (bookshelfIvSearch == null) {
        break missingId;
      }

      id = R.id.bookshelf_ll_none;
      LinearLayout bookshelfLlNone = rootView.findViewById(id);
      if (bookshelfLlNone == null) {
        break missingId;
      }

      // The ID is spelled bookshelf_recycerview, so the layout must use that same spelling for
      // this lookup to succeed.
      id = R.id.bookshelf_recycerview;
      RecyclerView bookshelfRecycerview = rootView.findViewById(id);
      if (bookshelfRecycerview == null) {
        break missingId;
      }

      id = R.id.fb_stop;
      FloatingActionButton fbStop = rootView.findViewById(id);
      if (fbStop == null) {
        break missingId;
      }

      id = R.id.mShadowLayout;
      ShadowLayout mShadowLayout = rootView.findViewById(id);
      if (mShadowLayout == null) {
        break missingId;
      }

      return new FragmentBookshelfBinding((RelativeLayout) rootView, bookshelfAdd,
          bookshelfBtnDelete, bookshelfIvManager, bookshelfIvSearch, bookshelfLlNone,
          bookshelfRecycerview, fbStop, mShadowLayout);
    }
    // Converts the failing ID to its resource name; a missing fb_stop, for example, gives a
    // message ending in id/fb_stop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
