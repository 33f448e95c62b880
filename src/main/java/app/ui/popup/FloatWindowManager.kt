/*
 * Adds a square button to the decor view of the companion's activity and, on tap, opens
 * AccountPopupWindow beside it. That activity must be set before construction, because the button
 * and the popup are built from it in property initializers. hideWindow undoes show by dismissing
 * the popup and detaching the button.
 */
package app.ui.popup

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.xqhy.gamesdk.R
import common.util.ToastUtils

/**
 * The float button over the game's activity. A tap shows AccountPopupWindow beside it, on the
 * side of the screen the button sits on.
 */
class FloatWindowManager {
    private val button = TextView(activity).apply {
        setText(R.string.float_button)
        gravity = Gravity.CENTER
        setBackgroundColor(0xFF2E7D32.toInt())
        setTextColor(0xFFFFFFFF.toInt())
    }
    private val popup = AccountPopupWindow(activity).apply { listener = FloatWindowCallback(this@FloatWindowManager) }

    fun show() {
        val size = ToastUtils.dp2px(48)
        val root = activity.window.decorView as ViewGroup
        // The button is a square of the computed size at the top left, lowered by twice that size:
        // if size is 144px, topMargin is 288px.
        root.addView(button, FrameLayout.LayoutParams(size, size, Gravity.TOP or Gravity.LEFT).apply { topMargin = size * 2 })
        button.setOnClickListener {
            val left = button.x + button.width / 2 < root.width / 2
            val location = IntArray(2).also { button.getLocationOnScreen(it) }
            // On the right side, x counts from the root's right edge, so the popup ends where the
            // button begins. For example, a root 1080 wide with the button at 1000 gives x = 80.
            popup.showAtLocation(
                button, if (left) Gravity.TOP or Gravity.LEFT else Gravity.TOP or Gravity.RIGHT,
                if (left) location[0] + button.width else root.width - location[0], location[1]
            )
        }
    }

    class FloatWindowCallback(val manager: FloatWindowManager) : AccountPopupWindow.AccountPopupListener

    companion object {
        lateinit var activity: Activity

        @JvmStatic
        fun hideWindow(manager: FloatWindowManager) {
            manager.popup.dismiss()
            (manager.button.parent as? ViewGroup)?.removeView(manager.button)
        }
    }
}
