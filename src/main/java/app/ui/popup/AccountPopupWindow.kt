/*
 * Builds a transparent popup with two icons side by side. One icon hides the floating window and
 * then opens an account screen. The other icon only hides the floating window. When the popup is
 * shown at top-left or top-right gravity, the layout rules are rewritten so the account icon sits
 * against that edge and the exit icon sits beside it on the inner side.
 */
package app.ui.popup

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import common.util.ToastUtils
import com.xqhy.gamesdk.R
import com.xqhy.gamesdk.ui.account.AccountActivity

open class AccountPopupWindow(context: Context) : PopupWindow() {
    lateinit var accountIcon: ImageView
    lateinit var exitIcon: ImageView
    /**
     * Both click handlers do nothing while this is null. Otherwise they cast it to
     * FloatWindowManager.FloatWindowCallback to reach the manager, so a listener of any other type
     * throws on click.
     */
    var listener: AccountPopupListener? = null
    /**
     * Icon side and horizontal margin in pixels, converted from dp once at construction.
     */
    val iconSize = ToastUtils.dp2px(44)
    val iconMargin = ToastUtils.dp2px(6)

    init {
        val contentView = RelativeLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
        }

        accountIcon = ImageView(context).apply {
            // Both icons get generated ids because the exit icon's position rules refer to the
            // account icon by id.
            id = View.generateViewId()
            setImageResource(R.drawable.xqhy_icon_gamesdk_account)
            layoutParams = RelativeLayout.LayoutParams(iconSize, iconSize).apply {
                addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                // Only the account icon has margins, so the gap sits around it and none is added
                // beside the exit icon.
                setMargins(iconMargin, 0, iconMargin, 0)
            }
        }
        contentView.addView(accountIcon)

        exitIcon = ImageView(context).apply {
            id = View.generateViewId()
            setImageResource(R.drawable.xqhy_icon_gamesdk_exit)
            layoutParams = RelativeLayout.LayoutParams(iconSize, iconSize).apply {
                addRule(RelativeLayout.RIGHT_OF, accountIcon.id)
            }
        }
        contentView.addView(exitIcon)

        setContentView(contentView)
        // The account icon with its two side margins, plus the exit icon: 2 × 44dp + 2 × 6dp = 100dp.
        width = iconSize * 2 + iconMargin * 2
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // A fully transparent background, so only the icons show.
        setBackgroundDrawable(ColorDrawable(0))

        accountIcon.setOnClickListener {
            listener?.let {
                // The floating window is hidden first, then the account screen is started from
                // FloatWindowManager's activity.
                FloatWindowManager.hideWindow((it as FloatWindowManager.FloatWindowCallback).manager)
                FloatWindowManager.activity.let { activity ->
                    activity.startActivity(Intent(activity, AccountActivity::class.java))
                }
            }
        }
        exitIcon.setOnClickListener {
            listener?.let {
                FloatWindowManager.hideWindow((it as FloatWindowManager.FloatWindowCallback).manager)
            }
        }
    }

    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        // Dismissing first lets a popup that is already visible be shown again at the new spot
        // with the updated rules.
        if (isShowing) dismiss()
        val aLp = accountIcon.layoutParams as RelativeLayout.LayoutParams
        val eLp = exitIcon.layoutParams as RelativeLayout.LayoutParams
        // Mirror the icons depending on which screen edge the popup is anchored to
        when (gravity) {
            Gravity.TOP or Gravity.LEFT -> {
                // Each branch removes the opposite rule before adding its own, because the same
                // layout params are reused from one show to the next.
                aLp.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                aLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                eLp.removeRule(RelativeLayout.LEFT_OF)
                eLp.addRule(RelativeLayout.RIGHT_OF, accountIcon.id)
            }
            Gravity.TOP or Gravity.RIGHT -> {
                aLp.removeRule(RelativeLayout.ALIGN_PARENT_LEFT)
                aLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                eLp.removeRule(RelativeLayout.RIGHT_OF)
                eLp.addRule(RelativeLayout.LEFT_OF, accountIcon.id)
            }
        }
        // Any other gravity matches no branch and keeps the arrangement left by the previous show.
        super.showAtLocation(parent, gravity, x, y)
    }

    /**
     * A marker interface with no members; the click handlers depend on the concrete type behind
     * it.
     */
    interface AccountPopupListener
}
