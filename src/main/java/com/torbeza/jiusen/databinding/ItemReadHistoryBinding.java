/*
 * Gives typed access to the item_read_history layout: a ConstraintLayout root with chapter and
 * title TextViews. inflate creates the tree from the layout, and bind looks up tv_chapter and then
 * tv_title, throwing a NullPointerException that names the first one absent. Instances come only
 * from bind, since the constructor is private.
 */
package com.torbeza.jiusen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbeza.jiusen.R;

public final class ItemReadHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final TextView tvChapter;

  @NonNull
  public final TextView tvTitle;

  private ItemReadHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull TextView tvChapter, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.tvChapter = tvChapter;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReadHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added with addView afterwards only when requested. The
    // parent argument still shapes its layout params.
    View root = inflater.inflate(R.layout.item_read_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clContent is the root cast to ConstraintLayout, so it aliases getRoot. A root of any other
      // type throws ClassCastException before any lookup runs.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.tv_chapter;
      TextView tvChapter = rootView.findViewById(id);
      if (tvChapter == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemReadHistoryBinding((ConstraintLayout) rootView, clContent, tvChapter, tvTitle);
    }
    // This is reached only by a break, so id names the missing view. For example, a layout with
    // tv_chapter but no tv_title puts tv_title's resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
