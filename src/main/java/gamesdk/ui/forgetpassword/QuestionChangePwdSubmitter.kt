/*
 * Validates the question-based password reset form. The account, question, answer and new password
 * are checked for emptiness in that order. The first empty field shows its toast, and only a full
 * pass calls activity.submit().
 */
package gamesdk.ui.forgetpassword

import common.util.ToastUtils
import com.xqhy.gamesdk.R
import com.xqhy.gamesdk.ui.forgetpssword.QuestionChangePwdActivity

internal class QuestionChangePwdSubmitter(private val activity: QuestionChangePwdActivity) : () -> Unit {
    override fun invoke() {
        when {
            activity.editUsername.text.toString().isEmpty() -> ToastUtils.show(activity, activity.getString(R.string.please_input_account))
            activity.editQuestion.text.toString().isEmpty() -> ToastUtils.show(activity, activity.getString(R.string.please_input_question))
            activity.editAnswer.text.toString().isEmpty() -> ToastUtils.show(activity, activity.getString(R.string.please_input_answer))
            // Unlike the phone reset, there is no length or repeat check on the new password here.
            activity.editNewPwd.text.toString().isEmpty() -> ToastUtils.show(activity, activity.getString(R.string.please_input_new_password))
            else -> activity.submit()
        }
    }
}
