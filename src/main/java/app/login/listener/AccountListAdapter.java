/*
 * Shows saved PasswordAccount rows in a RecyclerView and handles two taps per row. Tapping the
 * text sends that row's account and password to the listener. Tapping the clear icon deletes the
 * stored rows with that account in one transaction, removes the row from the constructor's list in
 * place, and reports how many remain.
 */
package app.login.listener;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.room.dao.PasswordAccountDaoImpl;
import app.room.entity.PasswordAccount;

import common.util.ToastUtils;

import com.xqhy.gamesdk.R;

import java.util.List;

public class AccountListAdapter extends RecyclerView.Adapter {

    public final List<PasswordAccount> accounts;

    public interface OnAccountActionListener{
        void onAccountSelected(String account,String password);
        void onAccountRemoved(int size);
    }

    public OnAccountActionListener listener;

    /**
     * While this is null or empty, binding leaves each row's selected flag as it was.
     */
    public String selectedAccount;

    public AccountListAdapter(List<PasswordAccount> accounts) {
        this.accounts = accounts;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_psw_login_account, parent, false);
        return new AccountViewHolder(inflate);
    }

    public void onBindViewHolder(@NonNull final AccountViewHolder holder, int position) {
        final String accountStr=accounts.get(position).account;
        holder.accountText.setText(accountStr);
        // Example: with selectedAccount "a1", the "a1" row is marked selected and every other row
        // is cleared.
        if (!TextUtils.isEmpty(selectedAccount)) {
            if (selectedAccount.equals(accountStr)) {
                holder.accountText.setSelected(true);
            } else {
                holder.accountText.setSelected(false);
            }
        }
        holder.clearButton.setOnClickListener((v)-> deleteAccount(accountStr, holder));

        holder.accountText.setOnClickListener((v)-> notifyAccountSelected(holder));
    }

    private void notifyAccountSelected(@NonNull AccountViewHolder holder) {
        if (listener != null) {
            // The position is read at click time, so after an earlier removal the tap still maps
            // to the row now shown.
            listener.onAccountSelected(this.accounts.get(holder.getAdapterPosition()).account,this.accounts.get(holder.getAdapterPosition()).password);
        }
    }

    private void deleteAccount(String accountStr, @NonNull AccountViewHolder holder) {
        int index = holder.getAdapterPosition();
        PasswordAccountDaoImpl dao = ToastUtils.getInstance().getDao();
        // Fails fast if called inside a suspending Room transaction, where this synchronous delete
        // must not run.
        dao.__db.assertNotSuspendingTransaction();
        // 按账号删除本地保存的记录
        SupportSQLiteStatement statement = dao.__preparedStmtOfDeleteByAccount.acquire();
        // A null account binds SQL NULL, and account=NULL matches no row, so nothing is deleted.
        if (accountStr == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, accountStr);
        }
        // endTransaction commits only if setTransactionSuccessful was reached, and the shared
        // statement is released for reuse either way.
        dao.__db.beginTransaction();
        int res;
        try {
            res = statement.executeUpdateDelete();
            dao.__db.setTransactionSuccessful();
        } finally {
            dao.__db.endTransaction();
            dao.__preparedStmtOfDeleteByAccount.release(statement);
        }
        // res counts the deleted rows, and at 0 the list stays as it is. Two stored rows with
        // account "a1" give res 2, but only the tapped entry leaves this list.
        if (res > 0) {
            accounts.remove(index);
            notifyDataSetChanged();
            if (listener != null) {
                listener.onAccountRemoved(accounts.size());
            }
        }
    }

    @Override
    public int getItemCount() {
        return accounts.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder, so the cast to AccountViewHolder holds.
        onBindViewHolder((AccountViewHolder) holder, position);
    }

    public class AccountViewHolder extends RecyclerView.ViewHolder {

        public TextView accountText;
        public ImageView clearButton;

        public AccountViewHolder(View view) {
            super(view);
            accountText=view.findViewById(R.id.tv_psw_login_account);
            clearButton=view.findViewById(R.id.iv_psw_login_clear);
        }
    }
}
