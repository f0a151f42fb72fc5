/*
 * Binds the activity_chapter_list layout's title bar and ViewPager under a LinearLayout root.
 * inflate builds the tree and passes it to bind. bind finds both children by ID, throwing with the
 * resource name of whichever is missing first.
 */
package com.torbeza.jiusen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.torbeza.jiusen.R;
import com.torbeza.jiusen.ui.widget.CommonTitleBar;

public final class ActivityChapterListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleBar commonTitleBar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Receives both children from bind only after they have been found, so neither field is null.
   */
  private ActivityChapterListBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBar commonTitleBar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.commonTitleBar = commonTitleBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChapterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChapterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root comes back. A non-null parent is needed only when
    // attachToParent asks for addView.
    View root = inflater.inflate(R.layout.activity_chapter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChapterListBinding bind(@NonNull View rootView) {
    int id;
    // common_title_bar is checked before view_pager, so if both are missing only common_title_bar
    // is named in the exception.
    missingId: {
      id = R.id.common_title_bar;
      CommonTitleBar commonTitleBar = (CommonTitleBar) rootView.findViewById(id);
      if (commonTitleBar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ActivityChapterListBinding((LinearLayout) rootView, commonTitleBar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
