/*
 * Inflates the view_dynamic layout straight into a caller-supplied container and binds two
 * ViewStubs found under it. Unlike the other bindings, inflate requires a parent and attaches at
 * once, and the parent itself becomes the root. bind searches that root for both stubs and throws
 * naming the first missing id. The root is held as a plain View, so no cast can fail.
 */
package com.torbeza.jiusen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torbeza.jiusen.R;

public final class ViewDynamicBinding implements ViewBinding {
  /**
   * After inflate this is the parent passed in, not a view created from the layout, so getRoot
   * returns the caller's own container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ViewStub errorViewStub;

  @NonNull
  public final ViewStub progressViewStub;

  private ViewDynamicBinding(@NonNull View rootView, @NonNull ViewStub errorViewStub,
      @NonNull ViewStub progressViewStub) {
    this.rootView = rootView;
    this.errorViewStub = errorViewStub;
    this.progressViewStub = progressViewStub;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checks the parent explicitly before inflating, so a null parent fails here with the message
    // "parent" and not inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, which is why binding is done
    // on parent and not on the returned view.
    inflater.inflate(R.layout.view_dynamic, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDynamicBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // The two stubs are looked up in field order; if both are absent, only error_view_stub is
    // reported.
    missingId: {
      id = R.id.error_view_stub;
      ViewStub errorViewStub = rootView.findViewById(id);
      if (errorViewStub == null) {
        break missingId;
      }

      id = R.id.progress_view_stub;
      ViewStub progressViewStub = rootView.findViewById(id);
      if (progressViewStub == null) {
        break missingId;
      }

      return new ViewDynamicBinding(rootView, errorViewStub, progressViewStub);
    }
    // Only a break reaches here, so id is the stub lookup that returned null, reported by its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
