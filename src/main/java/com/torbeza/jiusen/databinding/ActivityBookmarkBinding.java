/*
 * Wraps the activity_bookmark layout in a LinearLayout-rooted binding with five typed fields: a
 * text view, a back image, two LinearLayouts and a RecyclerView. inflate creates the tree and
 * hands it to bind. bind resolves the five IDs in a fixed order before calling the private
 * constructor, so an instance exists only if every view was found. The first absent ID ends
 * binding with a NullPointerException naming it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torbeza.jiusen.R;

public final class ActivityBookmarkBinding implements ViewBinding {
  /**
   * The root of the layout. bind casts the passed view to LinearLayout, so getRoot returns it with
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bookmarkAdd;

  @NonNull
  public final ImageView bookmarkIvBack;

  @NonNull
  public final LinearLayout bookmarkLlBack;

  @NonNull
  public final LinearLayout bookmarkLlNone;

  @NonNull
  public final RecyclerView bookmarkRecycerview;

  /**
   * bookmarkLlBack and bookmarkLlNone share the LinearLayout type. Swapping them in bind's call
   * would compile but attach each field to the other view.
   */
  private ActivityBookmarkBinding(@NonNull LinearLayout rootView, @NonNull TextView bookmarkAdd,
      @NonNull ImageView bookmarkIvBack, @NonNull LinearLayout bookmarkLlBack,
      @NonNull LinearLayout bookmarkLlNone, @NonNull RecyclerView bookmarkRecycerview) {
    this.rootView = rootView;
    this.bookmarkAdd = bookmarkAdd;
    this.bookmarkIvBack = bookmarkIvBack;
    this.bookmarkLlBack = bookmarkLlBack;
    this.bookmarkLlNone = bookmarkLlNone;
    this.bookmarkRecycerview = bookmarkRecycerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false yields the layout root, and parent only contributes layout
    // params. When attachToParent is true, parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookmarkBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left either by returning a finished binding or by a break at the first
    // failed lookup. After a break, id still holds that lookup's ID; for example, a missing
    // bookmark_ll_back gives the third ID in the sequence.
    missingId: {
      id = R.id.bookmark_add;
      TextView bookmarkAdd = (TextView) rootView.findViewById(id);
      if (bookmarkAdd == null) {
        break missingId;
      }

      id = R.id.bookmark_iv_back;
      ImageView bookmarkIvBack = (ImageView) rootView.findViewById(id);
      if (bookmarkIvBack == null) {
        break missingId;
      }

      id = R.id.bookmark_ll_back;
      LinearLayout bookmarkLlBack = (LinearLayout) rootView.findViewById(id);
      if (bookmarkLlBack == null) {
        break missingId;
      }

      id = R.id.bookmark_ll_none;
      LinearLayout bookmarkLlNone = (LinearLayout) rootView.findViewById(id);
      if (bookmarkLlNone == null) {
        break missingId;
      }

      id = R.id.bookmark_recycerview;
      RecyclerView bookmarkRecycerview = (RecyclerView) rootView.findViewById(id);
      if (bookmarkRecycerview == null) {
        break missingId;
      }

      // Every child is non-null here. A ClassCastException is still possible if the root is not a
      // LinearLayout.
      return new ActivityBookmarkBinding((LinearLayout) rootView, bookmarkAdd, bookmarkIvBack,
          bookmarkLlBack, bookmarkLlNone, bookmarkRecycerview);
    }
    // Reports the missing view by resource name, so the exception can be traced to a layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
