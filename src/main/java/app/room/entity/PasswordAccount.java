/*
 * Room entity that stores one saved account and password per row of the password_login_account
 * table.
 */
package app.room.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import org.jetbrains.annotations.Nullable;

@Entity(tableName = "password_login_account")
public final class PasswordAccount {
    /**
     * Room assigns the id on insert while the field is still 0.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;

    @Nullable
    public String account;

    @Nullable
    public String password;

    // 账号列表按此字段倒序排列
    public long time;
}
