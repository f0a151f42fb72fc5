/*
 * Binds the dialog_title_config layout, a LinearLayout root holding three DetailSeekBar views,
 * three radio buttons and their radio group, and exposes each one as a public final field. The
 * inflate overloads inflate the layout and pass its root to bind. bind looks up all seven children
 * by ID and throws on the first one it cannot find, so a binding is never built with only some of
 * its fields set.
 */
package com.torbeza.jiusen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbeza.jiusen.R;
import com.torbeza.jiusen.ui.widget.DetailSeekBar;

public final class DialogTitleConfigBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; bind casts the incoming view to LinearLayout, which
   * throws ClassCastException for any other root type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three seek bars are resolved first in bind, in the order bottom, size, top.
   */
  @NonNull
  public final DetailSeekBar dsbTitleBottom;

  @NonNull
  public final DetailSeekBar dsbTitleSize;

  @NonNull
  public final DetailSeekBar dsbTitleTop;

  @NonNull
  public final RadioButton rbTitleMode1;

  @NonNull
  public final RadioButton rbTitleMode2;

  @NonNull
  public final RadioButton rbTitleMode3;

  /**
   * The group is looked up after its buttons, so if a button and the group are both absent, the
   * error names the button.
   */
  @NonNull
  public final RadioGroup rgTitleMode;

  private DialogTitleConfigBinding(@NonNull LinearLayout rootView,
      @NonNull DetailSeekBar dsbTitleBottom, @NonNull DetailSeekBar dsbTitleSize,
      @NonNull DetailSeekBar dsbTitleTop, @NonNull RadioButton rbTitleMode1,
      @NonNull RadioButton rbTitleMode2, @NonNull RadioButton rbTitleMode3,
      @NonNull RadioGroup rgTitleMode) {
    this.rootView = rootView;
    this.dsbTitleBottom = dsbTitleBottom;
    this.dsbTitleSize = dsbTitleSize;
    this.dsbTitleTop = dsbTitleTop;
    this.rbTitleMode1 = rbTitleMode1;
    this.rbTitleMode2 = rbTitleMode2;
    this.rbTitleMode3 = rbTitleMode3;
    this.rgTitleMode = rgTitleMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTitleConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTitleConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attachToRoot
    // stays false so the layout root, not the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.dialog_title_config, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTitleConfigBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Reached only after every view is found; a failed lookup breaks out here with id set to the
    // ID that failed.
    missingId: {
      id = R.id.dsb_title_bottom;
      DetailSeekBar dsbTitleBottom = rootView.findViewById(id);
      if (dsbTitleBottom == null) {
        break missingId;
      }

      id = R.id.dsb_title_size;
      DetailSeekBar dsbTitleSize = rootView.findViewById(id);
      if (dsbTitleSize == null) {
        break missingId;
      }

      id = R.id.dsb_title_top;
      DetailSeekBar dsbTitleTop = rootView.findViewById(id);
      if (dsbTitleTop == null) {
        break missingId;
      }

      id = R.id.rb_title_mode1;
      RadioButton rbTitleMode1 = rootView.findViewById(id);
      if (rbTitleMode1 == null) {
        break missingId;
      }

      id = R.id.rb_title_mode2;
      RadioButton rbTitleMode2 = rootView.findViewById(id);
      if (rbTitleMode2 == null) {
        break missingId;
      }

      id = R.id.rb_title_mode3;
      RadioButton rbTitleMode3 = rootView.findViewById(id);
      if (rbTitleMode3 == null) {
        break missingId;
      }

      id = R.id.rg_title_mode;
      RadioGroup rgTitleMode = rootView.findViewById(id);
      if (rgTitleMode == null) {
        break missingId;
      }

      return new DialogTitleConfigBinding((LinearLayout) rootView, dsbTitleBottom, dsbTitleSize,
          dsbTitleTop, rbTitleMode1, rbTitleMode2, rbTitleMode3, rgTitleMode);
    }
    // Turns the failing ID into its resource name for the message, for example one ending in
    // id/rb_title_mode2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
