/*
 * Gives typed access to the activity_book_list layout: a back image, a title bar, a list and two
 * text views, each held in a final field. Both inflate overloads end in bind. bind finds each
 * required child by ID in a fixed order and calls the private constructor only after all five are
 * found, so no field of a returned instance is null. If any child is absent, bind throws before an
 * instance exists and names the first ID that failed.
 */
package com.torbeza.jiusen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torbeza.jiusen.R;

public final class ActivityBookListBinding implements ViewBinding {
  /**
   * This is the layout's root, cast to RelativeLayout in bind. getRoot returns it to whoever
   * installs the screen's content.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvBookList;

  @NonNull
  public final TextView tvEmptyMsg;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this constructor, and only with views it has already checked, so the
   * constructor itself does no checking.
   */
  private ActivityBookListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvBookList,
      @NonNull TextView tvEmptyMsg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rlTitle = rlTitle;
    this.rvBookList = rvBookList;
    this.tvEmptyMsg = tvEmptyMsg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root instead of parent, while a
    // non-null parent still supplies its layout params. If attachToParent is true, parent must be
    // non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_book_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookListBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so a break leaves it holding the ID that came back
    // null. For example, a layout lacking tv_empty_msg passes three checks, breaks at the fourth,
    // and the message names tv_empty_msg.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = (RelativeLayout) rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_book_list;
      RecyclerView rvBookList = (RecyclerView) rootView.findViewById(id);
      if (rvBookList == null) {
        break missingId;
      }

      id = R.id.tv_empty_msg;
      TextView tvEmptyMsg = (TextView) rootView.findViewById(id);
      if (tvEmptyMsg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must actually be a RelativeLayout. Any other root class fails here with
      // ClassCastException rather than the missing-view error.
      return new ActivityBookListBinding((RelativeLayout) rootView, ivBack, rlTitle, rvBookList,
          tvEmptyMsg, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
