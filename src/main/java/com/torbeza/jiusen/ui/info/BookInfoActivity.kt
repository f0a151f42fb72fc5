package com.torbeza.jiusen.ui.info

import androidx.appcompat.app.AppCompatActivity

// Smallest declaration while the issue "Book info, bookshelf and bookmarks" is open.
class BookInfoActivity : AppCompatActivity()
