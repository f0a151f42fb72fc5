/*
 * Stores and loads Book records in the readHistory table, mapping each of the 33 columns to a Book
 * field by hand. The writes insert, update and deleteAll each open a transaction on the shared
 * RoomDatabase and run one of three prepared statement adapters built in the constructor. The
 * reads getAllHistory and getBookName run a SELECT naming all 33 columns and rebuild each Book
 * from the cursor. Writes and reads agree only through position and name, so the column lists in
 * the SQL, the bind positions and the Book constructor's argument order must all change together.
 */
package com.torbeza.jiusen.data.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torbeza.jiusen.booksource.data.entities.Book;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ReadHistoryDao. It keeps no cached rows, so each read queries the database again and
 * sees every write committed before it.
 */
public final class ReadHistoryDao_Impl implements ReadHistoryDao {
  /**
   * The database that every statement and transaction in this class runs on. The three adapters
   * below are built on this same instance.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement and the binding that fills its 33 placeholders from a
   * Book. It is used only by insert().
   */
  private final EntityInsertionAdapter<Book> __insertionAdapterOfBook;

  /**
   * Holds the DELETE statement keyed on bookId. It is used only by deleteAll().
   */
  private final EntityDeletionOrUpdateAdapter<Book> __deletionAdapterOfBook;

  /**
   * Holds the UPDATE statement that rewrites all 33 columns of the row matched by bookId. It is
   * used only by update().
   */
  private final EntityDeletionOrUpdateAdapter<Book> __updateAdapterOfBook;

  /**
   * Only builds the three adapters and runs no SQL. Each adapter supplies a query string and a
   * bind method that reads Book getters into numbered placeholders.
   */
  public ReadHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBook = new EntityInsertionAdapter<Book>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the bind positions: infoHtml is 1, tocHtml is 2, bookId is 3 and
        // variable is 33. nullif(?, 0) on the third placeholder writes a bookId of 0 as NULL,
        // while any other id is stored as given. With OR REPLACE, a row that clashes with an
        // existing one on a unique or primary key replaces that row instead of raising an error.
        return "INSERT OR REPLACE INTO `readHistory` (`infoHtml`,`tocHtml`,`bookId`,`bookUrl`,`tocUrl`,`origin`,`originName`,`name`,`author`,`kind`,`customTag`,`coverUrl`,`customCoverUrl`,`intro`,`customIntro`,`charset`,`type`,`group`,`latestChapterTitle`,`latestChapterTime`,`lastCheckTime`,`lastCheckCount`,`totalChapterNum`,`durChapterTitle`,`durChapterIndex`,`durChapterPos`,`durChapterTime`,`wordCount`,`canUpdate`,`order`,`originOrder`,`useReplaceRule`,`variable`) VALUES (?,?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Book value) {
        // Each nullable String goes in the same way: null becomes SQL NULL through bindNull, and
        // anything else, including the empty string, is bound as text. The position number must
        // match the field's place in the column list above.
        if (value.getInfoHtml() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getInfoHtml());
        }
        if (value.getTocHtml() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTocHtml());
        }
        // bookId is a primitive and is always bound. The nullif in the SQL then turns 0 into NULL,
        // so for example bookId 7 is stored as 7 and bookId 0 as NULL.
        stmt.bindLong(3, value.getBookId());
        if (value.getBookUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBookUrl());
        }
        if (value.getTocUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTocUrl());
        }
        if (value.getOrigin() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOrigin());
        }
        if (value.getOriginName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOriginName());
        }
        if (value.getName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getName());
        }
        if (value.getAuthor() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAuthor());
        }
        if (value.getKind() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getKind());
        }
        if (value.getCustomTag() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCustomTag());
        }
        if (value.getCoverUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCoverUrl());
        }
        if (value.getCustomCoverUrl() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCustomCoverUrl());
        }
        if (value.getIntro() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getIntro());
        }
        if (value.getCustomIntro() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCustomIntro());
        }
        if (value.getCharset() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCharset());
        }
        // type and group are bound as integers. group and order are backtick-quoted in the SQL
        // because both are SQL keywords.
        stmt.bindLong(17, value.getType());
        stmt.bindLong(18, value.getGroup());
        if (value.getLatestChapterTitle() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getLatestChapterTitle());
        }
        // The three time fields and the two counters are bound as integers with no conversion, so
        // whatever units the Book holds are stored unchanged.
        stmt.bindLong(20, value.getLatestChapterTime());
        stmt.bindLong(21, value.getLastCheckTime());
        stmt.bindLong(22, value.getLastCheckCount());
        stmt.bindLong(23, value.getTotalChapterNum());
        if (value.getDurChapterTitle() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getDurChapterTitle());
        }
        stmt.bindLong(25, value.getDurChapterIndex());
        stmt.bindLong(26, value.getDurChapterPos());
        stmt.bindLong(27, value.getDurChapterTime());
        if (value.getWordCount() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getWordCount());
        }
        // Booleans are stored as 1 for true and 0 for false. The read path turns any non-zero
        // value back into true, so both values survive a round trip.
        final int _tmp = value.getCanUpdate() ? 1 : 0;
        stmt.bindLong(29, _tmp);
        stmt.bindLong(30, value.getOrder());
        stmt.bindLong(31, value.getOriginOrder());
        final int _tmp_1 = value.getUseReplaceRule() ? 1 : 0;
        stmt.bindLong(32, _tmp_1);
        if (value.getVariable() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getVariable());
        }
      }
    };
    // Builds the delete adapter, which is bound once for each Book passed to deleteAll().
    this.__deletionAdapterOfBook = new EntityDeletionOrUpdateAdapter<Book>(__db) {
      @Override
      public String createQuery() {
        // Only bookId selects the row. Every other field of the given Book is ignored, so a copy
        // with out-of-date fields still deletes the row with its id.
        return "DELETE FROM `readHistory` WHERE `bookId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Book value) {
        // bookId is bound here without the nullif used on insert. A Book whose bookId is 0
        // therefore matches only a row whose stored bookId is 0.
        stmt.bindLong(1, value.getBookId());
      }
    };
    this.__updateAdapterOfBook = new EntityDeletionOrUpdateAdapter<Book>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint violation stops this statement and throws, and update() then
        // rolls its transaction back. bookId appears in both the SET list and the WHERE clause, so
        // the row is found by the Book's current id and its key is rewritten with that same value.
        // An update never moves a row to another id.
        return "UPDATE OR ABORT `readHistory` SET `infoHtml` = ?,`tocHtml` = ?,`bookId` = ?,`bookUrl` = ?,`tocUrl` = ?,`origin` = ?,`originName` = ?,`name` = ?,`author` = ?,`kind` = ?,`customTag` = ?,`coverUrl` = ?,`customCoverUrl` = ?,`intro` = ?,`customIntro` = ?,`charset` = ?,`type` = ?,`group` = ?,`latestChapterTitle` = ?,`latestChapterTime` = ?,`lastCheckTime` = ?,`lastCheckCount` = ?,`totalChapterNum` = ?,`durChapterTitle` = ?,`durChapterIndex` = ?,`durChapterPos` = ?,`durChapterTime` = ?,`wordCount` = ?,`canUpdate` = ?,`order` = ?,`originOrder` = ?,`useReplaceRule` = ?,`variable` = ? WHERE `bookId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Book value) {
        // Positions 1 to 33 follow the SET list, which has the same order as the insert column
        // list, so this body mirrors the insert binding. When a column is added or moved, both
        // bodies and both SQL strings need the same change.
        if (value.getInfoHtml() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getInfoHtml());
        }
        if (value.getTocHtml() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTocHtml());
        }
        // Unlike the insert, there is no nullif here, so a bookId of 0 is written as 0.
        stmt.bindLong(3, value.getBookId());
        if (value.getBookUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBookUrl());
        }
        if (value.getTocUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTocUrl());
        }
        if (value.getOrigin() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOrigin());
        }
        if (value.getOriginName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOriginName());
        }
        if (value.getName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getName());
        }
        if (value.getAuthor() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAuthor());
        }
        if (value.getKind() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getKind());
        }
        if (value.getCustomTag() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCustomTag());
        }
        if (value.getCoverUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCoverUrl());
        }
        if (value.getCustomCoverUrl() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCustomCoverUrl());
        }
        if (value.getIntro() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getIntro());
        }
        if (value.getCustomIntro() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCustomIntro());
        }
        if (value.getCharset() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCharset());
        }
        stmt.bindLong(17, value.getType());
        stmt.bindLong(18, value.getGroup());
        if (value.getLatestChapterTitle() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getLatestChapterTitle());
        }
        stmt.bindLong(20, value.getLatestChapterTime());
        stmt.bindLong(21, value.getLastCheckTime());
        stmt.bindLong(22, value.getLastCheckCount());
        stmt.bindLong(23, value.getTotalChapterNum());
        if (value.getDurChapterTitle() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getDurChapterTitle());
        }
        stmt.bindLong(25, value.getDurChapterIndex());
        stmt.bindLong(26, value.getDurChapterPos());
        stmt.bindLong(27, value.getDurChapterTime());
        if (value.getWordCount() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getWordCount());
        }
        final int _tmp = value.getCanUpdate() ? 1 : 0;
        stmt.bindLong(29, _tmp);
        stmt.bindLong(30, value.getOrder());
        stmt.bindLong(31, value.getOriginOrder());
        final int _tmp_1 = value.getUseReplaceRule() ? 1 : 0;
        stmt.bindLong(32, _tmp_1);
        if (value.getVariable() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getVariable());
        }
        // Position 34 is the WHERE key and repeats the value bound at position 3. If no row has
        // this bookId, nothing changes and no error is raised.
        stmt.bindLong(34, value.getBookId());
      }
    };
  }

  /**
   * Writes one Book in its own transaction. If the insert throws, setTransactionSuccessful is
   * skipped and endTransaction discards the write.
   */
  @Override
  public void insert(final Book book) {
    // This Room check throws before any work starts when the call is made inside a suspending
    // transaction, where a blocking transaction cannot be opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBook.insert(book);
      // This must come after the write and before endTransaction. Without it, endTransaction
      // treats the transaction as failed and rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      // The finally block ends the transaction on every path, whether it succeeded or threw, so
      // the connection is never left inside an open transaction.
      __db.endTransaction();
    }
  }

  /**
   * Deletes each listed Book by its bookId, all in one transaction, so either every delete commits
   * or, if one throws, none do. Books with no matching row are passed over without error, and an
   * empty list commits a transaction that changes nothing.
   */
  @Override
  public void deleteAll(final List<Book> all) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The delete statement is bound and run once for each element, in list order.
      __deletionAdapterOfBook.handleMultiple(all);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the stored row for this Book's bookId in its own transaction. An ABORT from the
   * UPDATE propagates out of this method after the rollback in finally.
   */
  @Override
  public void update(final Book book) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfBook.handle(book);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Loads every row of readHistory into a new list. With no ORDER BY, rows come back in whatever
   * order SQLite yields, so callers that need an order must sort the list themselves. An empty
   * table gives an empty list, not null.
   */
  @Override
  public List<Book> getAllHistory() {
    final String _sql = "select `readHistory`.`infoHtml` AS `infoHtml`, `readHistory`.`tocHtml` AS `tocHtml`, `readHistory`.`bookId` AS `bookId`, `readHistory`.`bookUrl` AS `bookUrl`, `readHistory`.`tocUrl` AS `tocUrl`, `readHistory`.`origin` AS `origin`, `readHistory`.`originName` AS `originName`, `readHistory`.`name` AS `name`, `readHistory`.`author` AS `author`, `readHistory`.`kind` AS `kind`, `readHistory`.`customTag` AS `customTag`, `readHistory`.`coverUrl` AS `coverUrl`, `readHistory`.`customCoverUrl` AS `customCoverUrl`, `readHistory`.`intro` AS `intro`, `readHistory`.`customIntro` AS `customIntro`, `readHistory`.`charset` AS `charset`, `readHistory`.`type` AS `type`, `readHistory`.`group` AS `group`, `readHistory`.`latestChapterTitle` AS `latestChapterTitle`, `readHistory`.`latestChapterTime` AS `latestChapterTime`, `readHistory`.`lastCheckTime` AS `lastCheckTime`, `readHistory`.`lastCheckCount` AS `lastCheckCount`, `readHistory`.`totalChapterNum` AS `totalChapterNum`, `readHistory`.`durChapterTitle` AS `durChapterTitle`, `readHistory`.`durChapterIndex` AS `durChapterIndex`, `readHistory`.`durChapterPos` AS `durChapterPos`, `readHistory`.`durChapterTime` AS `durChapterTime`, `readHistory`.`wordCount` AS `wordCount`, `readHistory`.`canUpdate` AS `canUpdate`, `readHistory`.`order` AS `order`, `readHistory`.`originOrder` AS `originOrder`, `readHistory`.`useReplaceRule` AS `useReplaceRule`, `readHistory`.`variable` AS `variable` from readHistory";
    // Takes a pooled Room query that has no arguments. It has to be returned with release() in the
    // finally block below so the pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The read runs outside any transaction this method opens. It sees the data committed at the
    // time the query runs.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, and reused for every row. A
      // name missing from the result throws here, before any Book is built.
      final int _cursorIndexOfInfoHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "infoHtml");
      final int _cursorIndexOfTocHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "tocHtml");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfBookUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUrl");
      final int _cursorIndexOfTocUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "tocUrl");
      final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "origin");
      final int _cursorIndexOfOriginName = CursorUtil.getColumnIndexOrThrow(_cursor, "originName");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
      final int _cursorIndexOfCustomTag = CursorUtil.getColumnIndexOrThrow(_cursor, "customTag");
      final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "coverUrl");
      final int _cursorIndexOfCustomCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "customCoverUrl");
      final int _cursorIndexOfIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "intro");
      final int _cursorIndexOfCustomIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "customIntro");
      final int _cursorIndexOfCharset = CursorUtil.getColumnIndexOrThrow(_cursor, "charset");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
      final int _cursorIndexOfLatestChapterTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "latestChapterTitle");
      final int _cursorIndexOfLatestChapterTime = CursorUtil.getColumnIndexOrThrow(_cursor, "latestChapterTime");
      final int _cursorIndexOfLastCheckTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCheckTime");
      final int _cursorIndexOfLastCheckCount = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCheckCount");
      final int _cursorIndexOfTotalChapterNum = CursorUtil.getColumnIndexOrThrow(_cursor, "totalChapterNum");
      final int _cursorIndexOfDurChapterTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "durChapterTitle");
      final int _cursorIndexOfDurChapterIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "durChapterIndex");
      final int _cursorIndexOfDurChapterPos = CursorUtil.getColumnIndexOrThrow(_cursor, "durChapterPos");
      final int _cursorIndexOfDurChapterTime = CursorUtil.getColumnIndexOrThrow(_cursor, "durChapterTime");
      final int _cursorIndexOfWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "wordCount");
      final int _cursorIndexOfCanUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "canUpdate");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfOriginOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "originOrder");
      final int _cursorIndexOfUseReplaceRule = CursorUtil.getColumnIndexOrThrow(_cursor, "useReplaceRule");
      final int _cursorIndexOfVariable = CursorUtil.getColumnIndexOrThrow(_cursor, "variable");
      // The list capacity comes from the cursor's row count, so the list never has to grow while
      // rows are added.
      final List<Book> _result = new ArrayList<Book>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Book _item;
        final int _tmpBookId;
        // Each column is read with the getter that matches the Book field's type: getInt for int
        // fields, getLong for the three time fields, and getString for text.
        _tmpBookId = _cursor.getInt(_cursorIndexOfBookId);
        final String _tmpBookUrl;
        _tmpBookUrl = _cursor.getString(_cursorIndexOfBookUrl);
        final String _tmpTocUrl;
        _tmpTocUrl = _cursor.getString(_cursorIndexOfTocUrl);
        final String _tmpOrigin;
        _tmpOrigin = _cursor.getString(_cursorIndexOfOrigin);
        final String _tmpOriginName;
        _tmpOriginName = _cursor.getString(_cursorIndexOfOriginName);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpAuthor;
        _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        final String _tmpKind;
        _tmpKind = _cursor.getString(_cursorIndexOfKind);
        final String _tmpCustomTag;
        _tmpCustomTag = _cursor.getString(_cursorIndexOfCustomTag);
        final String _tmpCoverUrl;
        _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
        final String _tmpCustomCoverUrl;
        _tmpCustomCoverUrl = _cursor.getString(_cursorIndexOfCustomCoverUrl);
        final String _tmpIntro;
        _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
        final String _tmpCustomIntro;
        _tmpCustomIntro = _cursor.getString(_cursorIndexOfCustomIntro);
        final String _tmpCharset;
        _tmpCharset = _cursor.getString(_cursorIndexOfCharset);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final int _tmpGroup;
        _tmpGroup = _cursor.getInt(_cursorIndexOfGroup);
        final String _tmpLatestChapterTitle;
        _tmpLatestChapterTitle = _cursor.getString(_cursorIndexOfLatestChapterTitle);
        final long _tmpLatestChapterTime;
        _tmpLatestChapterTime = _cursor.getLong(_cursorIndexOfLatestChapterTime);
        final long _tmpLastCheckTime;
        _tmpLastCheckTime = _cursor.getLong(_cursorIndexOfLastCheckTime);
        final int _tmpLastCheckCount;
        _tmpLastCheckCount = _cursor.getInt(_cursorIndexOfLastCheckCount);
        final int _tmpTotalChapterNum;
        _tmpTotalChapterNum = _cursor.getInt(_cursorIndexOfTotalChapterNum);
        final String _tmpDurChapterTitle;
        _tmpDurChapterTitle = _cursor.getString(_cursorIndexOfDurChapterTitle);
        final int _tmpDurChapterIndex;
        _tmpDurChapterIndex = _cursor.getInt(_cursorIndexOfDurChapterIndex);
        final int _tmpDurChapterPos;
        _tmpDurChapterPos = _cursor.getInt(_cursorIndexOfDurChapterPos);
        final long _tmpDurChapterTime;
        _tmpDurChapterTime = _cursor.getLong(_cursorIndexOfDurChapterTime);
        final String _tmpWordCount;
        _tmpWordCount = _cursor.getString(_cursorIndexOfWordCount);
        final boolean _tmpCanUpdate;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCanUpdate);
        // The stored 1 or 0 is turned into a boolean by comparing with zero, the reverse of the
        // 1/0 mapping used when binding.
        _tmpCanUpdate = _tmp != 0;
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        final int _tmpOriginOrder;
        _tmpOriginOrder = _cursor.getInt(_cursorIndexOfOriginOrder);
        final boolean _tmpUseReplaceRule;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfUseReplaceRule);
        _tmpUseReplaceRule = _tmp_1 != 0;
        final String _tmpVariable;
        _tmpVariable = _cursor.getString(_cursorIndexOfVariable);
        // The constructor takes 31 values in the SELECT order with the first two columns left out.
        // infoHtml and tocHtml are not constructor parameters and are set through setters right
        // after.
        _item = new Book(_tmpBookId,_tmpBookUrl,_tmpTocUrl,_tmpOrigin,_tmpOriginName,_tmpName,_tmpAuthor,_tmpKind,_tmpCustomTag,_tmpCoverUrl,_tmpCustomCoverUrl,_tmpIntro,_tmpCustomIntro,_tmpCharset,_tmpType,_tmpGroup,_tmpLatestChapterTitle,_tmpLatestChapterTime,_tmpLastCheckTime,_tmpLastCheckCount,_tmpTotalChapterNum,_tmpDurChapterTitle,_tmpDurChapterIndex,_tmpDurChapterPos,_tmpDurChapterTime,_tmpWordCount,_tmpCanUpdate,_tmpOrder,_tmpOriginOrder,_tmpUseReplaceRule,_tmpVariable);
        final String _tmpInfoHtml;
        _tmpInfoHtml = _cursor.getString(_cursorIndexOfInfoHtml);
        // infoHtml and tocHtml are read only after the object exists because they can only be set
        // after construction. Leaving out these setters would lose both columns on read.
        _item.setInfoHtml(_tmpInfoHtml);
        final String _tmpTocHtml;
        _tmpTocHtml = _cursor.getString(_cursorIndexOfTocHtml);
        _item.setTocHtml(_tmpTocHtml);
        // Each Book is added in cursor order, so the list order is the query's row order.
        _result.add(_item);
      }
      // Returning from inside the try still runs the finally block, so the cursor is closed before
      // the caller receives the list.
      return _result;
    } finally {
      // The cursor is closed first, then the statement is released to the pool. Both steps run
      // even when building a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up a history entry whose name column equals the argument; despite its name, readHistory
   * holds the book name. It returns the first matching row, or null when there is none. If several
   * rows share a name, which one is returned is not fixed, because there is no ORDER BY.
   */
  @Override
  public Book getBookName(final String readHistory) {
    final String _sql = "select `readHistory`.`infoHtml` AS `infoHtml`, `readHistory`.`tocHtml` AS `tocHtml`, `readHistory`.`bookId` AS `bookId`, `readHistory`.`bookUrl` AS `bookUrl`, `readHistory`.`tocUrl` AS `tocUrl`, `readHistory`.`origin` AS `origin`, `readHistory`.`originName` AS `originName`, `readHistory`.`name` AS `name`, `readHistory`.`author` AS `author`, `readHistory`.`kind` AS `kind`, `readHistory`.`customTag` AS `customTag`, `readHistory`.`coverUrl` AS `coverUrl`, `readHistory`.`customCoverUrl` AS `customCoverUrl`, `readHistory`.`intro` AS `intro`, `readHistory`.`customIntro` AS `customIntro`, `readHistory`.`charset` AS `charset`, `readHistory`.`type` AS `type`, `readHistory`.`group` AS `group`, `readHistory`.`latestChapterTitle` AS `latestChapterTitle`, `readHistory`.`latestChapterTime` AS `latestChapterTime`, `readHistory`.`lastCheckTime` AS `lastCheckTime`, `readHistory`.`lastCheckCount` AS `lastCheckCount`, `readHistory`.`totalChapterNum` AS `totalChapterNum`, `readHistory`.`durChapterTitle` AS `durChapterTitle`, `readHistory`.`durChapterIndex` AS `durChapterIndex`, `readHistory`.`durChapterPos` AS `durChapterPos`, `readHistory`.`durChapterTime` AS `durChapterTime`, `readHistory`.`wordCount` AS `wordCount`, `readHistory`.`canUpdate` AS `canUpdate`, `readHistory`.`order` AS `order`, `readHistory`.`originOrder` AS `originOrder`, `readHistory`.`useReplaceRule` AS `useReplaceRule`, `readHistory`.`variable` AS `variable` from readHistory WHERE name= ?";
    // Takes a pooled Room query with one argument slot, which is filled at index 1 just below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument is bound as SQL NULL. Because name = NULL is never true in SQL, a null name
    // always returns null, even when rows with a null name exist.
    if (readHistory == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, readHistory);
    }
    __db.assertNotSuspendingTransaction();
    // The query runs on this thread without a transaction, just like getAllHistory.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The column lookup is the same as in getAllHistory. It is done here even when no row
      // matches, so a missing column throws before the emptiness check.
      final int _cursorIndexOfInfoHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "infoHtml");
      final int _cursorIndexOfTocHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "tocHtml");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfBookUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUrl");
      final int _cursorIndexOfTocUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "tocUrl");
      final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "origin");
      final int _cursorIndexOfOriginName = CursorUtil.getColumnIndexOrThrow(_cursor, "originName");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
      final int _cursorIndexOfCustomTag = CursorUtil.getColumnIndexOrThrow(_cursor, "customTag");
      final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "coverUrl");
      final int _cursorIndexOfCustomCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "customCoverUrl");
      final int _cursorIndexOfIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "intro");
      final int _cursorIndexOfCustomIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "customIntro");
      final int _cursorIndexOfCharset = CursorUtil.getColumnIndexOrThrow(_cursor, "charset");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
      final int _cursorIndexOfLatestChapterTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "latestChapterTitle");
      final int _cursorIndexOfLatestChapterTime = CursorUtil.getColumnIndexOrThrow(_cursor, "latestChapterTime");
      final int _cursorIndexOfLastCheckTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCheckTime");
      final int _cursorIndexOfLastCheckCount = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCheckCount");
      final int _cursorIndexOfTotalChapterNum = CursorUtil.getColumnIndexOrThrow(_cursor, "totalChapterNum");
      final int _cursorIndexOfDurChapterTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "durChapterTitle");
      final int _cursorIndexOfDurChapterIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "durChapterIndex");
      final int _cursorIndexOfDurChapterPos = CursorUtil.getColumnIndexOrThrow(_cursor, "durChapterPos");
      final int _cursorIndexOfDurChapterTime = CursorUtil.getColumnIndexOrThrow(_cursor, "durChapterTime");
      final int _cursorIndexOfWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "wordCount");
      final int _cursorIndexOfCanUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "canUpdate");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfOriginOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "originOrder");
      final int _cursorIndexOfUseReplaceRule = CursorUtil.getColumnIndexOrThrow(_cursor, "useReplaceRule");
      final int _cursorIndexOfVariable = CursorUtil.getColumnIndexOrThrow(_cursor, "variable");
      final Book _result;
      // Only the first row is mapped. moveToFirst returns false when nothing matched, which leads
      // to the null return.
      if(_cursor.moveToFirst()) {
        final int _tmpBookId;
        _tmpBookId = _cursor.getInt(_cursorIndexOfBookId);
        final String _tmpBookUrl;
        _tmpBookUrl = _cursor.getString(_cursorIndexOfBookUrl);
        final String _tmpTocUrl;
        _tmpTocUrl = _cursor.getString(_cursorIndexOfTocUrl);
        final String _tmpOrigin;
        _tmpOrigin = _cursor.getString(_cursorIndexOfOrigin);
        final String _tmpOriginName;
        _tmpOriginName = _cursor.getString(_cursorIndexOfOriginName);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpAuthor;
        _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        final String _tmpKind;
        _tmpKind = _cursor.getString(_cursorIndexOfKind);
        final String _tmpCustomTag;
        _tmpCustomTag = _cursor.getString(_cursorIndexOfCustomTag);
        final String _tmpCoverUrl;
        _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
        final String _tmpCustomCoverUrl;
        _tmpCustomCoverUrl = _cursor.getString(_cursorIndexOfCustomCoverUrl);
        final String _tmpIntro;
        _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
        final String _tmpCustomIntro;
        _tmpCustomIntro = _cursor.getString(_cursorIndexOfCustomIntro);
        final String _tmpCharset;
        _tmpCharset = _cursor.getString(_cursorIndexOfCharset);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final int _tmpGroup;
        _tmpGroup = _cursor.getInt(_cursorIndexOfGroup);
        final String _tmpLatestChapterTitle;
        _tmpLatestChapterTitle = _cursor.getString(_cursorIndexOfLatestChapterTitle);
        final long _tmpLatestChapterTime;
        _tmpLatestChapterTime = _cursor.getLong(_cursorIndexOfLatestChapterTime);
        final long _tmpLastCheckTime;
        _tmpLastCheckTime = _cursor.getLong(_cursorIndexOfLastCheckTime);
        final int _tmpLastCheckCount;
        _tmpLastCheckCount = _cursor.getInt(_cursorIndexOfLastCheckCount);
        final int _tmpTotalChapterNum;
        _tmpTotalChapterNum = _cursor.getInt(_cursorIndexOfTotalChapterNum);
        final String _tmpDurChapterTitle;
        _tmpDurChapterTitle = _cursor.getString(_cursorIndexOfDurChapterTitle);
        final int _tmpDurChapterIndex;
        _tmpDurChapterIndex = _cursor.getInt(_cursorIndexOfDurChapterIndex);
        final int _tmpDurChapterPos;
        _tmpDurChapterPos = _cursor.getInt(_cursorIndexOfDurChapterPos);
        final long _tmpDurChapterTime;
        _tmpDurChapterTime = _cursor.getLong(_cursorIndexOfDurChapterTime);
        final String _tmpWordCount;
        _tmpWordCount = _cursor.getString(_cursorIndexOfWordCount);
        final boolean _tmpCanUpdate;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCanUpdate);
        _tmpCanUpdate = _tmp != 0;
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        final int _tmpOriginOrder;
        _tmpOriginOrder = _cursor.getInt(_cursorIndexOfOriginOrder);
        final boolean _tmpUseReplaceRule;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfUseReplaceRule);
        _tmpUseReplaceRule = _tmp_1 != 0;
        final String _tmpVariable;
        _tmpVariable = _cursor.getString(_cursorIndexOfVariable);
        // The mapping is the same as in getAllHistory, with 31 constructor arguments followed by
        // the two setters. Any change to the Book fields has to be made in both methods.
        _result = new Book(_tmpBookId,_tmpBookUrl,_tmpTocUrl,_tmpOrigin,_tmpOriginName,_tmpName,_tmpAuthor,_tmpKind,_tmpCustomTag,_tmpCoverUrl,_tmpCustomCoverUrl,_tmpIntro,_tmpCustomIntro,_tmpCharset,_tmpType,_tmpGroup,_tmpLatestChapterTitle,_tmpLatestChapterTime,_tmpLastCheckTime,_tmpLastCheckCount,_tmpTotalChapterNum,_tmpDurChapterTitle,_tmpDurChapterIndex,_tmpDurChapterPos,_tmpDurChapterTime,_tmpWordCount,_tmpCanUpdate,_tmpOrder,_tmpOriginOrder,_tmpUseReplaceRule,_tmpVariable);
        final String _tmpInfoHtml;
        _tmpInfoHtml = _cursor.getString(_cursorIndexOfInfoHtml);
        // As in getAllHistory, both HTML fields are set after construction because the constructor
        // does not take them.
        _result.setInfoHtml(_tmpInfoHtml);
        final String _tmpTocHtml;
        _tmpTocHtml = _cursor.getString(_cursorIndexOfTocHtml);
        _result.setTocHtml(_tmpTocHtml);
      } else {
        // No matching row gives null rather than an exception, so callers must check the result
        // before using it.
        _result = null;
      }
      // The result is returned from inside the try, and the finally block still closes the cursor
      // and releases the pooled statement.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
