/*
 * Binds the fragment_bookmail layout, a NestedScrollView root holding a text field, a frame
 * layout, a search icon and three text views, and exposes each as a public final field. Either
 * inflate overload inflates the layout and passes its root to bind, which can also take a view
 * that is already inflated. bind finds all six children by ID before calling the private
 * constructor, and throws on the first one that is absent.
 */
package com.torbeza.jiusen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.torbeza.jiusen.R;

public final class FragmentBookmailBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming view to NestedScrollView, which throws
   * ClassCastException for any other root type.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each child field is final and is set only from a successful lookup in bind, so none of them is
   * null.
   */
  @NonNull
  public final EditText etBookName;

  @NonNull
  public final FrameLayout flHomeVideo;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final TextView tvCollection;

  @NonNull
  public final TextView tvHomeList;

  @NonNull
  public final TextView tvReadHistory;

  private FragmentBookmailBinding(@NonNull NestedScrollView rootView, @NonNull EditText etBookName,
      @NonNull FrameLayout flHomeVideo, @NonNull ImageView ivSearch,
      @NonNull TextView tvCollection, @NonNull TextView tvHomeList,
      @NonNull TextView tvReadHistory) {
    this.rootView = rootView;
    this.etBookName = etBookName;
    this.flHomeVideo = flHomeVideo;
    this.ivSearch = ivSearch;
    this.tvCollection = tvCollection;
    this.tvHomeList = tvHomeList;
    this.tvReadHistory = tvReadHistory;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookmailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout params for that
    // container while keeping it detached, so bind gets the layout root.
    View root = inflater.inflate(R.layout.fragment_bookmail, parent, false);
    // When true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookmailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Runs the lookups from et_book_name to tv_read_history; the first null breaks out of the
    // block with id holding the ID that failed, skipping the constructor.
    missingId: {
      id = R.id.et_book_name;
      EditText etBookName = rootView.findViewById(id);
      if (etBookName == null) {
        break missingId;
      }

      id = R.id.fl_home_video;
      FrameLayout flHomeVideo = rootView.findViewById(id);
      if (flHomeVideo == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.tv_collection;
      TextView tvCollection = rootView.findViewById(id);
      if (tvCollection == null) {
        break missingId;
      }

      id = R.id.tv_home_list;
      TextView tvHomeList = rootView.findViewById(id);
      if (tvHomeList == null) {
        break missingId;
      }

      id = R.id.tv_read_history;
      TextView tvReadHistory = rootView.findViewById(id);
      if (tvReadHistory == null) {
        break missingId;
      }

      return new FragmentBookmailBinding((NestedScrollView) rootView, etBookName, flHomeVideo,
          ivSearch, tvCollection, tvHomeList, tvReadHistory);
    }
    // For example, if only tv_home_list is absent, the lookups before it succeed and the message
    // ends in id/tv_home_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
