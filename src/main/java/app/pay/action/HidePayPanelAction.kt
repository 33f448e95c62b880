/*
 * A no-argument function object that hides the pay activity's panel when invoked.
 */
package app.pay.action

import com.xqhy.gamesdk.ui.pay.PayActivity

internal class HidePayPanelAction(val activity: PayActivity) : Function0<Unit> {
    override fun invoke() {
        activity.setPanelVisible(false)
    }
}
