package com.torbeza.jiusen.ui.book_list

import androidx.appcompat.app.AppCompatActivity

// Smallest declaration while the issue "Read history and the book list" is open.
class ExploreShowActivity : AppCompatActivity()
