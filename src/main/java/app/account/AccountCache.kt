package app.account

import android.text.TextUtils
import app.room.dao.PasswordAccountDaoImpl
import app.room.entity.PasswordAccount
import common.util.ToastUtils

object AccountCache {
    /**
     * 保存账户信息
     */
    fun saveAccount(account: String, password: String) {
        if (TextUtils.isEmpty(account)) return
        val dao = ToastUtils.getDatabase().accountDao() as PasswordAccountDaoImpl
        val allAccount = dao.allAccounts
        var index = 0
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
            val insertDao = ToastUtils.getDatabase().accountDao() as PasswordAccountDaoImpl
            insertDao.__db.assertNotSuspendingTransaction()
            insertDao.__db.beginTransaction()
            try {
                insertDao.__insertionAdapterOfPasswordAccount.insert(arrayOf(newAccount))
                insertDao.__db.setTransactionSuccessful()
            } finally {
                insertDao.__db.endTransaction()
            }
        } else {
            //更新老账号
            val storeAccount = allAccount[index]
            storeAccount.password = password
            storeAccount.time = System.currentTimeMillis()
            val updateDao = ToastUtils.getDatabase().accountDao() as PasswordAccountDaoImpl
            updateDao.__db.assertNotSuspendingTransaction()
            updateDao.__db.beginTransaction()
            try {
                updateDao.__updateAdapterOfPasswordAccount.handleMultiple(arrayOf(storeAccount))
                updateDao.__db.setTransactionSuccessful()
            } finally {
                updateDao.__db.endTransaction()
            }
        }
    }
}
