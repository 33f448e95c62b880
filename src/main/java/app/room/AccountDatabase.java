/*
 * Room database at schema version 1 with no exported schema, whose single DAO is built on the
 * first request and then reused.
 */
package app.room;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.room.dao.PasswordAccountDaoImpl;
import app.room.entity.PasswordAccount;

/**
 * 本地保存的登录账号。Room 依据 PasswordAccount 建表，查询与写入由 PasswordAccountDaoImpl 完成。
 */
@Database(entities = {PasswordAccount.class}, version = 1, exportSchema = false)
public abstract class AccountDatabase extends RoomDatabase {

    private PasswordAccountDaoImpl accountDao;

    // synchronized keeps two threads that call at the same time from building two DAOs.
    public synchronized PasswordAccountDaoImpl accountDao() {
        if (accountDao == null) {
            accountDao = new PasswordAccountDaoImpl(this);
        }
        return accountDao;
    }
}
