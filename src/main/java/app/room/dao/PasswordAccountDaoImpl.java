/*
 * Data access for the password_login_account table over a RoomDatabase. The constructor builds an
 * insert adapter, an update-by-id adapter and a shared delete-by-account statement once, and these
 * are reused on every call. getAllAccounts reads every row, newest time first, into new
 * PasswordAccount objects. The fields are public, and the account list adapter drives the shared
 * statement and transaction through them itself.
 */
package app.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.room.entity.PasswordAccount;

import java.util.ArrayList;
import java.util.List;

public final class PasswordAccountDaoImpl implements PasswordAccountDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<PasswordAccount> __insertionAdapterOfPasswordAccount;

  public final EntityDeletionOrUpdateAdapter<PasswordAccount> __updateAdapterOfPasswordAccount;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByAccount;

  public PasswordAccountDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPasswordAccount = new EntityInsertionAdapter<PasswordAccount>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next row id, while a
        // nonzero id is stored as given. OR ABORT fails the insert when that id already exists.
        // Example: a new PasswordAccount with id 0 gets a fresh id.
        return "INSERT OR ABORT INTO `password_login_account` (`id`,`account`,`password`,`time`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PasswordAccount value) {
        // Bindings follow the column order id, account, password, time. Null strings go through
        // bindNull because bindString rejects null.
        stmt.bindLong(1, value.id);
        if (value.account == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.account);
        }
        if (value.password == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.password);
        }
        stmt.bindLong(4, value.time);
      }
    };
    this.__updateAdapterOfPasswordAccount = new EntityDeletionOrUpdateAdapter<PasswordAccount>(__db) {
      @Override
      public String createQuery() {
        // Overwrites every column of the row matched by id, and parameter 5 repeats the id for the
        // WHERE clause.
        return "UPDATE OR ABORT `password_login_account` SET `id` = ?,`account` = ?,`password` = ?,`time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PasswordAccount value) {
        stmt.bindLong(1, value.id);
        if (value.account == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.account);
        }
        if (value.password == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.password);
        }
        stmt.bindLong(4, value.time);
        stmt.bindLong(5, value.id);
      }
    };
    this.__preparedStmtOfDeleteByAccount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches by account text, so every row with that account is removed. Callers bind
        // parameter 1 themselves and must release the statement after use.
        final String _query = "DELETE FROM password_login_account WHERE account=?";
        return _query;
      }
    };
  }

  public List<PasswordAccount> getAllAccounts() {
    final String _sql = "SELECT * FROM password_login_account ORDER BY time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is used as returned rather than first copied into memory.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is resolved once by name, and a missing column throws instead of reading
      // the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      // The list is presized to the row count and is empty when the table has no rows.
      final List<PasswordAccount> _result = new ArrayList<PasswordAccount>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PasswordAccount _item;
        _item = new PasswordAccount();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.account = _cursor.getString(_cursorIndexOfAccount);
        _item.password = _cursor.getString(_cursorIndexOfPassword);
        _item.time = _cursor.getLong(_cursorIndexOfTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
