/*
 * Binds the activity_exemption layout: a back image, two LinearLayouts and a WebView under a
 * RelativeLayout root. inflate creates the view tree and sends it to bind, which looks up the four
 * children in order and builds the binding only once all are found. A missing child produces a
 * NullPointerException that names its resource.
 */
package com.torbeza.jiusen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbeza.jiusen.R;

public final class ActivityExemptionBinding implements ViewBinding {
  /**
   * The layout root, cast to RelativeLayout in bind and returned from getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView exemptionIvBack;

  @NonNull
  public final LinearLayout exemptionLlBack;

  @NonNull
  public final LinearLayout exemptionLlTitle;

  @NonNull
  public final WebView exemptionWebview;

  /**
   * exemptionLlBack and exemptionLlTitle are both LinearLayout, so their positions here and in
   * bind's call must stay matched.
   */
  private ActivityExemptionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView exemptionIvBack, @NonNull LinearLayout exemptionLlBack,
      @NonNull LinearLayout exemptionLlTitle, @NonNull WebView exemptionWebview) {
    this.rootView = rootView;
    this.exemptionIvBack = exemptionIvBack;
    this.exemptionLlBack = exemptionLlBack;
    this.exemptionLlTitle = exemptionLlTitle;
    this.exemptionWebview = exemptionWebview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExemptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExemptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this layout's root, not parent. addView then
    // attaches it only on request and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_exemption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExemptionBinding bind(@NonNull View rootView) {
    int id;
    // id records the ID being searched before each lookup, so a break carries it to the message.
    // For example, a layout without exemption_webview passes three checks and reports that fourth
    // ID.
    missingId: {
      id = R.id.exemption_iv_back;
      ImageView exemptionIvBack = (ImageView) rootView.findViewById(id);
      if (exemptionIvBack == null) {
        break missingId;
      }

      id = R.id.exemption_ll_back;
      LinearLayout exemptionLlBack = (LinearLayout) rootView.findViewById(id);
      if (exemptionLlBack == null) {
        break missingId;
      }

      id = R.id.exemption_ll_title;
      LinearLayout exemptionLlTitle = (LinearLayout) rootView.findViewById(id);
      if (exemptionLlTitle == null) {
        break missingId;
      }

      id = R.id.exemption_webview;
      WebView exemptionWebview = (WebView) rootView.findViewById(id);
      if (exemptionWebview == null) {
        break missingId;
      }

      // All four children exist here. The cast still requires the root to be a RelativeLayout.
      return new ActivityExemptionBinding((RelativeLayout) rootView, exemptionIvBack,
          exemptionLlBack, exemptionLlTitle, exemptionWebview);
    }
    // The resource name replaces the bare integer in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
