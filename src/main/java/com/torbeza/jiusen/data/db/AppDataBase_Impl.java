/*
 * Opens the SQLite file through Room, creating the readHistory table and Room's master row on
 * first use, and hands out one lazily built ReadHistoryDao_Impl. The invalidation tracker watches
 * readHistory, and clearAllTables empties it off the main thread.
 */
package com.torbeza.jiusen.data.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.torbeza.jiusen.data.db.dao.ReadHistoryDao;
import com.torbeza.jiusen.data.db.dao.ReadHistoryDao_Impl;

/**
 * The Room implementation of AppDataBase, as Room would generate it: version 1 with the one
 * readHistory table that ReadHistoryDao_Impl reads and writes.
 */
public final class AppDataBase_Impl extends AppDataBase {
  /**
   * Columns follow Book's fields, with bookId as the auto-incremented key; group and order are
   * quoted because they are SQL keywords.
   */
  private static final String CREATE_READ_HISTORY = "CREATE TABLE IF NOT EXISTS `readHistory` ("
      + "`infoHtml` TEXT, `tocHtml` TEXT, `bookId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
      + "`bookUrl` TEXT NOT NULL, `tocUrl` TEXT NOT NULL, `origin` TEXT NOT NULL, `originName` TEXT NOT NULL, "
      + "`name` TEXT NOT NULL, `author` TEXT NOT NULL, `kind` TEXT, `customTag` TEXT, `coverUrl` TEXT, "
      + "`customCoverUrl` TEXT, `intro` TEXT, `customIntro` TEXT, `charset` TEXT, `type` INTEGER NOT NULL, "
      + "`group` INTEGER NOT NULL, `latestChapterTitle` TEXT, `latestChapterTime` INTEGER NOT NULL, "
      + "`lastCheckTime` INTEGER NOT NULL, `lastCheckCount` INTEGER NOT NULL, `totalChapterNum` INTEGER NOT NULL, "
      + "`durChapterTitle` TEXT, `durChapterIndex` INTEGER NOT NULL, `durChapterPos` INTEGER NOT NULL, "
      + "`durChapterTime` INTEGER NOT NULL, `wordCount` TEXT, `canUpdate` INTEGER NOT NULL, `order` INTEGER NOT NULL, "
      + "`originOrder` INTEGER NOT NULL, `useReplaceRule` INTEGER NOT NULL, `variable` TEXT)";
  /**
   * Written into room_master_table on create and passed to RoomOpenHelper, which compares it with
   * the stored one when the file is opened.
   */
  private static final String IDENTITY_HASH = "5b1f2a0c6d3e4f708192a3b4c5d6e7f8";

  /**
   * volatile lets the double-checked creation in mReadHistoryDao publish a fully built DAO to
   * other threads.
   */
  private volatile ReadHistoryDao _readHistoryDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate creates, drops and checks the tables of schema version 1.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL(CREATE_READ_HISTORY);
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the identity hash that Room reads back on later opens.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops the only table, leaving createAllTables to rebuild it.
        _db.execSQL("DROP TABLE IF EXISTS `readHistory`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps the open database for Room and starts change tracking on it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Reports every schema as valid, so no column check is done on open.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    // The configuration's name picks the file, and the configured factory builds the helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only readHistory is tracked, so observers hear of changes to that table alone.
    return new InvalidationTracker(this, "readHistory");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, since deleting and vacuuming block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `readHistory`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the delete the WAL is checkpointed and the file vacuumed, but VACUUM runs only
      // outside a transaction, where SQLite allows it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  public ReadHistoryDao mReadHistoryDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // check stops two threads from building two.
    if (_readHistoryDao != null) {
      return _readHistoryDao;
    }
    synchronized (this) {
      if (_readHistoryDao == null) {
        _readHistoryDao = new ReadHistoryDao_Impl(this);
      }
      return _readHistoryDao;
    }
  }
}
