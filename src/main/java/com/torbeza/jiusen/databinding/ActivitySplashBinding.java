/*
 * Binds the splash layout: bind finds the content frame and the background image under a
 * FrameLayout root, and throws naming the first id it cannot find.
 */
package com.torbeza.jiusen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.torbeza.jiusen.R;

/**
 * Holds the views of R.layout.activity_splash.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivSplashBg;

  /**
   * Reached only through bind, once both views were found.
   */
  private ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContent, @NonNull ImageView ivSplashBg) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.ivSplashBg = ivSplashBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root, as setContentView(binding.root) in BaseBindingActivity expects.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes layout params here; addView below attaches.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // fl_content is checked first, so if both views are missing the message names it.
      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_splash_bg;
      ImageView ivSplashBg = rootView.findViewById(id);
      if (ivSplashBg == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout for this cast.
      return new ActivitySplashBinding((FrameLayout) rootView, flContent, ivSplashBg);
    }
    // getResourceName turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
