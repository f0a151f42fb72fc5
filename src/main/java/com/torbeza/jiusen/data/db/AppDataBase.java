/*
 * Provides one process-wide Room database stored in the file wd_data.db, created on the first
 * getInstance call and shared by every later caller, who reaches the read-history DAO through it.
 */
package com.torbeza.jiusen.data.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.torbeza.jiusen.data.db.dao.ReadHistoryDao;
import com.torbeza.jiusen.util.LogUtils;

public abstract class AppDataBase extends RoomDatabase {

    private static final String LOG_TAG = "AppDataBase";
    private static final Object LOCK = new Object();
    private static final String DATABASE_NAME = "wd_data.db";
    /**
     * Volatile so that a thread which skips the lock still sees a fully built instance.
     */
    private static volatile AppDataBase sInstance;

    public abstract ReadHistoryDao mReadHistoryDao();

    /**
     * The context is used only on the first call; later calls ignore it and return the stored
     * instance.
     */
    public static AppDataBase getInstance(Context context) {
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    LogUtils.d(LOG_TAG, "Creating new database instance");
                    sInstance = Room.databaseBuilder(context.getApplicationContext(),
                            AppDataBase.class, AppDataBase.DATABASE_NAME)
                            .build();
                }
            }
        }
        LogUtils.d(LOG_TAG, "Getting the database instance");
        return sInstance;
    }



}
