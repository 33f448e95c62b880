/*
 * A no-argument function object that makes the pay activity's panel visible when invoked.
 */
package app.pay.action

import com.xqhy.gamesdk.ui.pay.PayActivity

internal class ShowPayPanelAction(val activity: PayActivity) : Function0<Unit> {
    override fun invoke() {
        activity.setPanelVisible(true)
    }
}
