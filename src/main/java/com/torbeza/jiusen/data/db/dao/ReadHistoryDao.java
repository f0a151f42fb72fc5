/*
 * Room reads, writes and deletes Book rows of the readHistory table through these methods.
 */
package com.torbeza.jiusen.data.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.torbeza.jiusen.booksource.data.entities.Book;

import java.util.List;

/**
 * The books that were read; ReadHistoryDao_Impl is its Room implementation.
 */
@Dao
public interface ReadHistoryDao {
    /**
     * A book whose bookId already exists replaces that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Book book);

    @Delete
    void deleteAll(List<Book> all);

    @Update
    void update(Book book);

    @Query("select * from readHistory")
    List<Book> getAllHistory();

    /**
     * Finds a row by exact name; with several matches one book is returned.
     */
    @Query("select * from readHistory WHERE name= :readHistory")
    Book getBookName(String readHistory);
}
