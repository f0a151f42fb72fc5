/*
 * Keeps a single LiveData string, seeded with a fixed message in the constructor, and hands
 * observers a read-only view of it through getText.
 */
package com.torbeza.jiusen.ui.bookshelf;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class BookShelfViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public BookShelfViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is home fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
