/*
 * Room DAO interface for saved password accounts, declaring no methods itself.
 */
package app.room.dao;

import androidx.room.Dao;

@Dao
public interface PasswordAccountDao {
}
