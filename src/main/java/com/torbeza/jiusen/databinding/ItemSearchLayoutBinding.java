/*
 * Holds typed references for the item_search_layout layout: a LinearLayout root containing a
 * FrameLayout, an inner LinearLayout, four TextViews and a MultilineTextView. The inflate
 * overloads inflate the layout and call bind, which finds all seven children by ID and builds the
 * holder only when every lookup succeeds. Otherwise it throws a NullPointerException naming the
 * first ID not found. itemLlSearch is found by ID rather than taken from the root.
 */
package com.torbeza.jiusen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbeza.jiusen.R;
import com.torbeza.jiusen.ui.widget.text.MultilineTextView;

public final class ItemSearchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flSearchAd;

  @NonNull
  public final LinearLayout itemLlSearch;

  @NonNull
  public final TextView tvSearchAuthor;

  @NonNull
  public final TextView tvSearchBookName;

  @NonNull
  public final TextView tvSearchOrigin;

  @NonNull
  public final TextView tvSearchOriginName;

  @NonNull
  public final MultilineTextView tvSearckIntrodution;

  private ItemSearchLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flSearchAd, @NonNull LinearLayout itemLlSearch,
      @NonNull TextView tvSearchAuthor, @NonNull TextView tvSearchBookName,
      @NonNull TextView tvSearchOrigin, @NonNull TextView tvSearchOriginName,
      @NonNull MultilineTextView tvSearckIntrodution) {
    this.rootView = rootView;
    this.flSearchAd = flSearchAd;
    this.itemLlSearch = itemLlSearch;
    this.tvSearchAuthor = tvSearchAuthor;
    this.tvSearchBookName = tvSearchBookName;
    this.tvSearchOrigin = tvSearchOrigin;
    this.tvSearchOriginName = tvSearchOriginName;
    this.tvSearckIntrodution = tvSearckIntrodution;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater sizes the root's layout params for parent but leaves
    // the root detached. addView then attaches it only on request, and throws NullPointerException
    // if parent is null.
    View root = inflater.inflate(R.layout.item_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go fl_search_ad, item_ll_search, tv_search_author, tv_search_bookName,
    // tv_search_origin, tv_search_originName, tv_searck_introdution. Each assignment to id comes
    // before its search, so a break leaves id on the lookup that failed.
    missingId: {
      id = R.id.fl_search_ad;
      FrameLayout flSearchAd = rootView.findViewById(id);
      if (flSearchAd == null) {
        break missingId;
      }

      id = R.id.item_ll_search;
      LinearLayout itemLlSearch = rootView.findViewById(id);
      if (itemLlSearch == null) {
        break missingId;
      }

      id = R.id.tv_search_author;
      TextView tvSearchAuthor = rootView.findViewById(id);
      if (tvSearchAuthor == null) {
        break missingId;
      }

      id = R.id.tv_search_bookName;
      TextView tvSearchBookName = rootView.findViewById(id);
      if (tvSearchBookName == null) {
        break missingId;
      }

      id = R.id.tv_search_origin;
      TextView tvSearchOrigin = rootView.findViewById(id);
      if (tvSearchOrigin == null) {
        break missingId;
      }

      id = R.id.tv_search_originName;
      TextView tvSearchOriginName = rootView.findViewById(id);
      if (tvSearchOriginName == null) {
        break missingId;
      }

      // tv_searck_introdution is the last lookup, so when only it is absent, the message names it
      // after all six earlier searches have succeeded.
      id = R.id.tv_searck_introdution;
      MultilineTextView tvSearckIntrodution = rootView.findViewById(id);
      if (tvSearckIntrodution == null) {
        break missingId;
      }

      return new ItemSearchLayoutBinding((LinearLayout) rootView, flSearchAd, itemLlSearch,
          tvSearchAuthor, tvSearchBookName, tvSearchOrigin, tvSearchOriginName,
          tvSearckIntrodution);
    }
    // getResourceName turns the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
