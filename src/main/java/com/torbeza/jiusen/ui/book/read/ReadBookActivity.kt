package com.torbeza.jiusen.ui.book.read

import androidx.appcompat.app.AppCompatActivity

// Smallest declaration while the issue "Read a book" is open.
class ReadBookActivity : AppCompatActivity() {
    companion object {
        const val KEY_GUIDE = "guide"
    }
}
