// Stand-in for XPopup, which no registry serves: the confirm button's listener.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
