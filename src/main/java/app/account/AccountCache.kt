/*
 * Keeps remembered accounts in the local database. It inserts a new row when no stored row has the
 * same account name, and otherwise updates the matching row's password and time. Each write runs
 * in its own transaction, and the timestamp is refreshed on both paths.
 */
package app.account

import android.text.TextUtils
import app.room.entity.PasswordAccount
import common.util.ToastUtils

object AccountCache {
    /**
     * 保存账户信息
     */
    fun saveAccount(account: String, password: String) {
        // An empty account name is ignored, so nothing is written for it.
        if (TextUtils.isEmpty(account)) return
        val dao = ToastUtils.getDatabase().accountDao()
        val allAccount = dao.allAccounts
        var index = 0
        // A linear search by exact account string. When nothing matches, index ends equal to the
        // list size, which selects the insert branch below.
        while (index < allAccount.size) {
            if (allAccount[index].account == account) {
                break
            }
            index++
        }
        if (index >= allAccount.size) {
            //存储新账号
            val newAccount = PasswordAccount()
            newAccount.account = account
            newAccount.password = password
            newAccount.time = System.currentTimeMillis()
            dao.__db.assertNotSuspendingTransaction()
            dao.__db.beginTransaction()
            try {
                dao.__insertionAdapterOfPasswordAccount.insert(arrayOf(newAccount))
                dao.__db.setTransactionSuccessful()
            } finally {
                // endTransaction runs even if the write throws; setTransactionSuccessful will not
                // have run then, so the transaction is not committed.
                dao.__db.endTransaction()
            }
        } else {
            //更新老账号
            val storeAccount = allAccount[index]
            storeAccount.password = password
            storeAccount.time = System.currentTimeMillis()
            dao.__db.assertNotSuspendingTransaction()
            dao.__db.beginTransaction()
            try {
                dao.__updateAdapterOfPasswordAccount.handleMultiple(arrayOf(storeAccount))
                dao.__db.setTransactionSuccessful()
            } finally {
                dao.__db.endTransaction()
            }
        }
    }
}
