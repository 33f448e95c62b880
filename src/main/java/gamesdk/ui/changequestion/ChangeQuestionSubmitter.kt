/*
 * Validates the change-security-question form. The password, old question, old answer, new
 * question and new answer must each be non-empty, checked in that order. The first empty field
 * shows its own toast and stops the check.
 */
package gamesdk.ui.changequestion

import common.util.ToastUtils
import com.xqhy.gamesdk.R
import com.xqhy.gamesdk.ui.changequestion.ChangeQuestionActivity

internal class ChangeQuestionSubmitter(private val activity: ChangeQuestionActivity) : () -> Unit {
    override fun invoke() {
        // No field is compared with anything here, so any set of five non-empty values is passed
        // to activity.submit().
        when {
            activity.editPassword.text.toString().isEmpty() -> ToastUtils.show(activity, activity.getString(R.string.please_input_password))
            activity.editOldQuestion.text.toString().isEmpty() -> ToastUtils.show(activity, activity.getString(R.string.please_input_old_question))
            activity.editOldAnswer.text.toString().isEmpty() -> ToastUtils.show(activity, activity.getString(R.string.please_input_old_answer))
            activity.editNewQuestion.text.toString().isEmpty() -> ToastUtils.show(activity, activity.getString(R.string.please_input_new_question))
            activity.editNewAnswer.text.toString().isEmpty() -> ToastUtils.show(activity, activity.getString(R.string.please_input_new_answer))
            else -> activity.submit()
        }
    }
}
