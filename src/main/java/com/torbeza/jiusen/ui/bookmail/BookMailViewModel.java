/*
 * Holds one text value as LiveData, set to a fixed string when constructed and exposed to
 * observers only through the read-only getText.
 */
package com.torbeza.jiusen.ui.bookmail;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class BookMailViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public BookMailViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is dashboard fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
