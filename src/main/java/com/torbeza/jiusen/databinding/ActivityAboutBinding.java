/*
 * Binds the activity_about layout to typed fields. inflate builds the view tree and hands it to
 * bind. bind looks up one ImageView and three LinearLayouts by id and wraps them, together with
 * the root RelativeLayout, in a binding. Callers read the views through the final fields and the
 * root through getRoot.
 */
package com.torbeza.jiusen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbeza.jiusen.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView aboutIvBack;

  @NonNull
  public final LinearLayout aboutLlBack;

  @NonNull
  public final LinearLayout aboutLlTitle;

  @NonNull
  public final LinearLayout aboutLlWebview;

  private ActivityAboutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView aboutIvBack,
      @NonNull LinearLayout aboutLlBack, @NonNull LinearLayout aboutLlTitle,
      @NonNull LinearLayout aboutLlWebview) {
    this.rootView = rootView;
    this.aboutIvBack = aboutIvBack;
    this.aboutLlBack = aboutLlBack;
    this.aboutLlTitle = aboutLlTitle;
    this.aboutLlWebview = aboutLlWebview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the parent, when given, only supplies layout params; attaching happens
    // in addView below. A null parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.about_iv_back;
      ImageView aboutIvBack = rootView.findViewById(id);
      if (aboutIvBack == null) {
        break missingId;
      }

      id = R.id.about_ll_back;
      LinearLayout aboutLlBack = rootView.findViewById(id);
      if (aboutLlBack == null) {
        break missingId;
      }

      id = R.id.about_ll_title;
      LinearLayout aboutLlTitle = rootView.findViewById(id);
      if (aboutLlTitle == null) {
        break missingId;
      }

      id = R.id.about_ll_webview;
      LinearLayout aboutLlWebview = rootView.findViewById(id);
      if (aboutLlWebview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, instead of the
      // missing-view error.
      return new ActivityAboutBinding((RelativeLayout) rootView, aboutIvBack, aboutLlBack,
          aboutLlTitle, aboutLlWebview);
    }
    // Reached only by a break, so id still holds the first lookup that found nothing; its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
