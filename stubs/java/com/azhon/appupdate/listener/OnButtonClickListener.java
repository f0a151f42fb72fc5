// Stand-in for com.azhon.appupdate: hears which button of the update dialog was pressed.
package com.azhon.appupdate.listener;

public interface OnButtonClickListener {
    int UPDATE = 0;
    int CANCEL = 1;

    void onButtonClick(int id);
}
