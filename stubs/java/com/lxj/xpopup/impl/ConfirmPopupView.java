// Stand-in for XPopup, which no registry serves: a confirm popup shown as an AlertDialog.
package com.lxj.xpopup.impl;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView {
    private final AlertDialog.Builder builder;

    public ConfirmPopupView(Context context, CharSequence title, CharSequence content,
                            OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (confirmListener != null) confirmListener.onConfirm();
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    if (cancelListener != null) cancelListener.onCancel();
                });
    }

    /** Shows the popup; like any view, it is shown from the main thread. */
    public ConfirmPopupView show() {
        builder.show();
        return this;
    }
}
