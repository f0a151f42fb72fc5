/*
 * Binds the activity_book_search layout to sixteen typed final fields under a ConstraintLayout
 * root. These include four RecyclerViews, five TextViews, three LinearLayouts, a floating action
 * button and several app widgets. inflate always routes through bind. bind walks the sixteen IDs
 * in a fixed order and either returns a fully populated instance or throws naming the first ID it
 * could not find. Together the two paths ensure a caller never holds an instance with an
 * unresolved child.
 */
package com.torbeza.jiusen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torbeza.jiusen.R;
import com.torbeza.jiusen.ui.widget.SearchTitleBar;
import com.torbeza.jiusen.ui.widget.anima.RefreshProgressBar;
import com.torbeza.jiusen.ui.widget.dynamiclayout.DynamicFrameLayout;

public final class ActivityBookSearchBinding implements ViewBinding {
  /**
   * The ConstraintLayout root. bind's final cast requires the layout or passed view to have
   * exactly this root class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bookmailBtnReflesh;

  @NonNull
  public final LinearLayout bookmailLlReflesh;

  @NonNull
  public final LinearLayout bookmailTitle;

  /**
   * DynamicFrameLayout is an app widget. bind casts the view found under content_view to it, so a
   * different class there raises ClassCastException.
   */
  @NonNull
  public final DynamicFrameLayout contentView;

  @NonNull
  public final FloatingActionButton fbStop;

  @NonNull
  public final LinearLayout llHistory;

  /**
   * Four fields share the RecyclerView type and differ only by the ID each was found under:
   * recycler_view, rv_bookshelf_search, rv_guess_like and rv_history_key. Callers must pick the
   * field that matches the ID they mean.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Like searchTitleBar, this is an app widget class. It is checked only by the cast in bind, not
   * by any further test.
   */
  @NonNull
  public final RefreshProgressBar refreshProgressBar;

  @NonNull
  public final RecyclerView rvBookshelfSearch;

  @NonNull
  public final RecyclerView rvGuessLike;

  @NonNull
  public final RecyclerView rvHistoryKey;

  @NonNull
  public final SearchTitleBar searchTitleBar;

  @NonNull
  public final TextView tvBookShow;

  @NonNull
  public final TextView tvClearHistory;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvSearchNone;

  /**
   * Seventeen arguments arrive positionally from bind's return statement. Because several share a
   * type, swapping two RecyclerView or TextView arguments would compile yet bind fields to the
   * wrong views, so order here and in bind must stay aligned.
   */
  private ActivityBookSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bookmailBtnReflesh, @NonNull LinearLayout bookmailLlReflesh,
      @NonNull LinearLayout bookmailTitle, @NonNull DynamicFrameLayout contentView,
      @NonNull FloatingActionButton fbStop, @NonNull LinearLayout llHistory,
      @NonNull RecyclerView recyclerView, @NonNull RefreshProgressBar refreshProgressBar,
      @NonNull RecyclerView rvBookshelfSearch, @NonNull RecyclerView rvGuessLike,
      @NonNull RecyclerView rvHistoryKey, @NonNull SearchTitleBar searchTitleBar,
      @NonNull TextView tvBookShow, @NonNull TextView tvClearHistory, @NonNull TextView tvHistory,
      @NonNull TextView tvSearchNone) {
    this.rootView = rootView;
    this.bookmailBtnReflesh = bookmailBtnReflesh;
    this.bookmailLlReflesh = bookmailLlReflesh;
    this.bookmailTitle = bookmailTitle;
    this.contentView = contentView;
    this.fbStop = fbStop;
    this.llHistory = llHistory;
    this.recyclerView = recyclerView;
    this.refreshProgressBar = refreshProgressBar;
    this.rvBookshelfSearch = rvBookshelfSearch;
    this.rvGuessLike = rvGuessLike;
    this.rvHistoryKey = rvHistoryKey;
    this.searchTitleBar = searchTitleBar;
    this.tvBookShow = tvBookShow;
    this.tvClearHistory = tvClearHistory;
    this.tvHistory = tvHistory;
    this.tvSearchNone = tvSearchNone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut for inflating without a parent; the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns this layout's root; with attachment it
    // would return parent instead. The manual addView below then attaches only when asked. A null
    // parent combined with attachToParent true fails at that call.
    View root = inflater.inflate(R.layout.activity_book_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookSearchBinding bind(@NonNull View rootView) {
    // id always holds the ID most recently searched for. Declaring it outside the labeled block
    // keeps it in scope for the error message after a break.
    int id;
    // Sixteen lookups run top to bottom, each breaking out at the first null. For example, if only
    // tv_clear_history and tv_search_none are absent, fourteen lookups run, the fourteenth breaks,
    // and tv_clear_history is the ID reported.
    missingId: {
      id = R.id.bookmail_btn_reflesh;
      TextView bookmailBtnReflesh = (TextView) rootView.findViewById(id);
      if (bookmailBtnReflesh == null) {
        break missingId;
      }

      id = R.id.bookmail_ll_reflesh;
      LinearLayout bookmailLlReflesh = (LinearLayout) rootView.findViewById(id);
      if (bookmailLlReflesh == null) {
        break missingId;
      }

      id = R.id.bookmail_title;
      LinearLayout bookmailTitle = (LinearLayout) rootView.findViewById(id);
      if (bookmailTitle == null) {
        break missingId;
      }

      id = R.id.content_view;
      DynamicFrameLayout contentView = (DynamicFrameLayout) rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.fb_stop;
      // FloatingActionButton comes from the Material Components library. The cast requires the
      // view under fb_stop to be that class or a subclass.
      FloatingActionButton fbStop = (FloatingActionButton) rootView.findViewById(id);
      if (fbStop == null) {
        break missingId;
      }

      id = R.id.ll_history;
      LinearLayout llHistory = (LinearLayout) rootView.findViewById(id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_progress_bar;
      RefreshProgressBar refreshProgressBar = (RefreshProgressBar) rootView.findViewById(id);
      if (refreshProgressBar == null) {
        break missingId;
      }

      id = R.id.rv_bookshelf_search;
      RecyclerView rvBookshelfSearch = (RecyclerView) rootView.findViewById(id);
      if (rvBookshelfSearch == null) {
        break missingId;
      }

      id = R.id.rv_guess_like;
      RecyclerView rvGuessLike = (RecyclerView) rootView.findViewById(id);
      if (rvGuessLike == null) {
        break missingId;
      }

      id = R.id.rv_history_key;
      RecyclerView rvHistoryKey = (RecyclerView) rootView.findViewById(id);
      if (rvHistoryKey == null) {
        break missingId;
      }

      // The search bar is looked up like every other child. A layout that omits search_title_bar
      // stops binding here, even though earlier children were found.
      id = R.id.search_title_bar;
      SearchTitleBar searchTitleBar = (SearchTitleBar) rootView.findViewById(id);
      if (searchTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_book_show;
      TextView tvBookShow = (TextView) rootView.findViewById(id);
      if (tvBookShow == null) {
        break missingId;
      }

      id = R.id.tv_clear_history;
      TextView tvClearHistory = (TextView) rootView.findViewById(id);
      if (tvClearHistory == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = (TextView) rootView.findViewById(id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_search_none;
      TextView tvSearchNone = (TextView) rootView.findViewById(id);
      if (tvSearchNone == null) {
        break missingId;
      }

      // All sixteen children are non-null at this point, so the constructor receives no nulls.
      // Only the root cast can still fail.
      return new ActivityBookSearchBinding((ConstraintLayout) rootView, bookmailBtnReflesh,
          bookmailLlReflesh, bookmailTitle, contentView, fbStop, llHistory, recyclerView,
          refreshProgressBar, rvBookshelfSearch, rvGuessLike, rvHistoryKey, searchTitleBar,
          tvBookShow, tvClearHistory, tvHistory, tvSearchNone);
    }
    // Reached only through a break. The resource name, rather than the raw integer, is put into
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
