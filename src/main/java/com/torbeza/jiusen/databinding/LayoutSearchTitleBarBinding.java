/*
 * Binds the layout_search_title_bar layout to five typed fields, one of them the app's own
 * SearchView widget. Inflation goes through the two inflate overloads and always finishes in bind,
 * which resolves every child by id before anything is constructed. A failed lookup stops bind with
 * an exception naming the id, so a returned instance never holds a null field. getRoot hands back
 * the LinearLayout at the top of the tree.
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
import com.torbeza.jiusen.ui.widget.SearchView;

public final class LayoutSearchTitleBarBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the given view to LinearLayout before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView searchIvBack;

  @NonNull
  public final LinearLayout searchLlBack;

  @NonNull
  public final LinearLayout searchLlTitle;

  @NonNull
  public final TextView searchTvCacel;

  @NonNull
  public final SearchView searchViewSs;

  private LayoutSearchTitleBarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView searchIvBack, @NonNull LinearLayout searchLlBack,
      @NonNull LinearLayout searchLlTitle, @NonNull TextView searchTvCacel,
      @NonNull SearchView searchViewSs) {
    this.rootView = rootView;
    this.searchIvBack = searchIvBack;
    this.searchLlBack = searchLlBack;
    this.searchLlTitle = searchLlTitle;
    this.searchTvCacel = searchTvCacel;
    this.searchViewSs = searchViewSs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling inflate with a null parent and false, leaving the new root detached
    // and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must not be null, because the addView call below
    // dereferences it.
    View root = inflater.inflate(R.layout.layout_search_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchTitleBarBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // The checks run in field order, so a layout missing both search_ll_back and search_view_ss
    // reports only search_ll_back.
    missingId: {
      id = R.id.search_iv_back;
      ImageView searchIvBack = rootView.findViewById(id);
      if (searchIvBack == null) {
        break missingId;
      }

      id = R.id.search_ll_back;
      LinearLayout searchLlBack = rootView.findViewById(id);
      if (searchLlBack == null) {
        break missingId;
      }

      id = R.id.search_ll_title;
      LinearLayout searchLlTitle = rootView.findViewById(id);
      if (searchLlTitle == null) {
        break missingId;
      }

      id = R.id.search_tv_cacel;
      TextView searchTvCacel = rootView.findViewById(id);
      if (searchTvCacel == null) {
        break missingId;
      }

      id = R.id.search_view_ss;
      // findViewById is generic, so the assignment casts the result to SearchView; a view with
      // this id that is not a SearchView throws ClassCastException here, not the missing-view
      // exception.
      SearchView searchViewSs = rootView.findViewById(id);
      if (searchViewSs == null) {
        break missingId;
      }

      return new LayoutSearchTitleBarBinding((LinearLayout) rootView, searchIvBack, searchLlBack,
          searchLlTitle, searchTvCacel, searchViewSs);
    }
    // Only a break reaches here, and id then holds the unresolved lookup, which getResourceName
    // turns into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
