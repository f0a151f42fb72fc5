package com.torbeza.jiusen.ui.search

import androidx.appcompat.app.AppCompatActivity

// Smallest declaration while the issue "Search across the book sources" is open.
class SearchActivity : AppCompatActivity()
