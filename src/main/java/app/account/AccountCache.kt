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
            insertDao.db.assertNotSuspendingTransaction()
            insertDao.db.beginTransaction()
            try {
                insertDao.insertionAdapter.insert(arrayOf(newAccount))
                insertDao.db.setTransactionSuccessful()
            } finally {
                insertDao.db.endTransaction()
            }
        } else {
            //更新老账号
            val storeAccount = allAccount[index]
            storeAccount.password = password
            storeAccount.time = System.currentTimeMillis()
            val updateDao = ToastUtils.getDatabase().accountDao() as PasswordAccountDaoImpl
            updateDao.db.assertNotSuspendingTransaction()
            updateDao.db.beginTransaction()
            try {
                updateDao.updateAdapter.handleMultiple(arrayOf(storeAccount))
                updateDao.db.setTransactionSuccessful()
            } finally {
                updateDao.db.endTransaction()
            }
        }
    }
}
