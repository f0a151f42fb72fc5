/*
 * Binds the item_search layout: a ConstraintLayout root carrying a BadgeView, a CoverImageView, a
 * LabelsBar, a MultilineTextView and three plain TextViews. Either inflate overload inflates the
 * layout and passes the root to bind. bind resolves each child by ID in the same order the fields
 * are declared and builds the holder only once all are found. clContent and getRoot return the
 * same object.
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
import com.torbeza.jiusen.ui.widget.LabelsBar;
import com.torbeza.jiusen.ui.widget.image.CoverImageView;
import com.torbeza.jiusen.ui.widget.text.BadgeView;
import com.torbeza.jiusen.ui.widget.text.MultilineTextView;

public final class ItemSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BadgeView bvOriginCount;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final CoverImageView ivCover;

  @NonNull
  public final LabelsBar llKind;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final MultilineTextView tvIntroduce;

  @NonNull
  public final TextView tvLasted;

  @NonNull
  public final TextView tvName;

  private ItemSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull BadgeView bvOriginCount, @NonNull ConstraintLayout clContent,
      @NonNull CoverImageView ivCover, @NonNull LabelsBar llKind, @NonNull TextView tvAuthor,
      @NonNull MultilineTextView tvIntroduce, @NonNull TextView tvLasted, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.bvOriginCount = bvOriginCount;
    this.clContent = clContent;
    this.ivCover = ivCover;
    this.llKind = llKind;
    this.tvAuthor = tvAuthor;
    this.tvIntroduce = tvIntroduce;
    this.tvLasted = tvLasted;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params. The view is attached solely through addView
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup skips construction and lands on the throw below, with id holding the
    // failing resource. Because bv_originCount is searched first, a layout lacking it reports that
    // ID even if later children are also missing.
    missingId: {
      id = R.id.bv_originCount;
      BadgeView bvOriginCount = rootView.findViewById(id);
      if (bvOriginCount == null) {
        break missingId;
      }

      // No ID is checked for clContent: the root is cast directly, so a root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view error.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.iv_cover;
      CoverImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ll_kind;
      LabelsBar llKind = rootView.findViewById(id);
      if (llKind == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = rootView.findViewById(id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      MultilineTextView tvIntroduce = rootView.findViewById(id);
      if (tvIntroduce == null) {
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

      // The root is passed twice, once as rootView and once as clContent.
      return new ItemSearchBinding((ConstraintLayout) rootView, bvOriginCount, clContent, ivCover,
          llKind, tvAuthor, tvIntroduce, tvLasted, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
